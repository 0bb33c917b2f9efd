// Stand-in for Realm Java's @RealmClass (stubs/, not the Realm library): a RealmModel class without
// it is not part of the schema.
package io.realm.annotations

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RealmClass
