// Stand-in for Realm Java's @PrimaryKey (stubs/, not the Realm library): the stored object with the
// same key is replaced on copyToRealmOrUpdate.
package io.realm.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
