// Stand-in for Realm Java's io.realm.RealmModel (stubs/, not the Realm library): marks a stored class.
package io.realm

interface RealmModel
