// Stand-in for Realm Java's io.realm.RealmConfiguration (stubs/, not the Realm library). The store is
// in memory, so there is no file to migrate or delete: the settings are only kept.
package io.realm

class RealmConfiguration private constructor(
    val schemaVersion: Long,
    val shouldDeleteRealmIfMigrationNeeded: Boolean
) {

    class Builder {
        private var schemaVersion = 0L
        private var deleteRealmIfMigrationNeeded = false

        fun deleteRealmIfMigrationNeeded() = apply { deleteRealmIfMigrationNeeded = true }

        fun schemaVersion(schemaVersion: Long) = apply { this.schemaVersion = schemaVersion }

        fun build() = RealmConfiguration(schemaVersion, deleteRealmIfMigrationNeeded)
    }
}
