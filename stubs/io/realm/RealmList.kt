// Stand-in for Realm Java's io.realm.RealmList (stubs/, not the Realm library): a plain list of
// values or of stored objects.
package io.realm

class RealmList<E> : ArrayList<E>()
