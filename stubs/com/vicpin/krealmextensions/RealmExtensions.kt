// Stand-in for com.vicpin.krealmextensions (stubs/, not that library): the extension functions the
// repositories call, over the io.realm stand-in. Queries answer unmanaged copies; every write runs
// in a transaction, or joins the one already open on this thread.
package com.vicpin.krealmextensions

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import io.realm.RealmQuery

typealias Query<T> = RealmQuery<T>.() -> Unit

/**
 * No model registers a configuration of its own (the library's RealmConfigStore.init is never
 * called), so every model lives in the default Realm.
 */
object RealmConfigStore {
    fun <T : RealmModel> fetchConfiguration(modelClass: Class<T>): RealmConfiguration? = null
}

fun RealmConfiguration.realm(): Realm = Realm.getInstance(this)

private fun <T : RealmModel> T.realmOf(): Realm =
    RealmConfigStore.fetchConfiguration(javaClass)?.realm() ?: Realm.getDefaultInstance()

fun Realm.transaction(action: (Realm) -> Unit) {
    if (isInTransaction) return action(this)
    beginTransaction()
    try {
        action(this)
    } catch (e: Throwable) {
        cancelTransaction()
        throw e
    }
    commitTransaction()
}

fun executeTransaction(realm: Realm = Realm.getDefaultInstance(), transaction: (Realm) -> Unit) =
    realm.transaction(transaction)

fun <T : RealmModel> T.query(query: Query<T>): List<T> = realmOf().where(javaClass).apply(query).findAll()

fun <T : RealmModel> T.queryAll(): List<T> = realmOf().where(javaClass).findAll()

/** Emits all objects of this class now, and again after each transaction that changes them. */
fun <T : RealmModel> T.queryAllAsFlowable(): Flowable<List<T>> = Flowable.create({ source ->
    val model = this
    val emitter = source.serialize()
    val listener = { changed: Set<Class<*>> -> if (model.javaClass in changed) emitter.onNext(model.queryAll()) }
    Realm.addChangeListener(listener)
    emitter.setCancellable { Realm.removeChangeListener(listener) }
    emitter.onNext(queryAll())
}, BackpressureStrategy.LATEST)

fun <T : RealmModel> T.delete(query: Query<T>) = realmOf().transaction { it.where(javaClass).apply(query).deleteAll() }

fun <T : RealmModel> T.save() = realmOf().transaction { store(it) }

fun <T : RealmModel> Collection<T>.saveAll() {
    if (isEmpty()) return
    first().realmOf().transaction { realm -> forEach { it.store(realm) } }
}

fun <T : RealmModel> T.createOrUpdate() = realmOf().transaction { it.copyToRealmOrUpdate(this) }

private fun <T : RealmModel> T.store(realm: Realm) {
    if (hasPrimaryKey(realm)) realm.copyToRealmOrUpdate(this) else realm.copyToRealm(this)
}

/** The library's @AutoIncrementPK is not part of this stand-in, and no model here numbers its keys. */
fun <T : RealmModel> T.isAutoIncrementPK(): Boolean = false

/** Numbers auto-increment keys; with no such model here (see [isAutoIncrementPK]) there is nothing to do. */
fun <T : RealmModel> Collection<T>.initPk(@Suppress("UNUSED_PARAMETER") realm: Realm) = Unit

fun <T : RealmModel> T.hasPrimaryKey(@Suppress("UNUSED_PARAMETER") realm: Realm): Boolean =
    Realm.primaryKey(javaClass) != null
