// Stand-in for Realm Java's io.realm.Realm (stubs/, not the Realm library, whose native part does not
// load on a desktop JVM): one object store in memory per process, emptied by Realm.init. Objects are
// copied in and out, so callers never hold a stored one; a class with a @PrimaryKey keeps one object
// per key; a transaction holds one lock, is rolled back when it fails and, once committed, tells the
// listeners which classes it changed.
package io.realm

import android.content.Context
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.Date
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class Realm private constructor(val configuration: RealmConfiguration) {

    val isInTransaction: Boolean get() = inTransaction.get()

    fun beginTransaction() {
        check(!isInTransaction) { "The Realm is already in a write transaction" }
        lock.lock()
        inTransaction.set(true)
        snapshot = copyTables()
    }

    fun commitTransaction() {
        val changedClasses = endTransaction()
        if (changedClasses.isNotEmpty()) listeners.forEach { it(changedClasses) }
    }

    fun cancelTransaction() {
        tables = snapshot
        endTransaction()
    }

    /** Stores a copy of [obj] and of the objects it holds; a key that is already stored is an error. */
    fun <E : RealmModel> copyToRealm(obj: E): E = store(obj, update = false)

    /** Like [copyToRealm], but the stored object with the same primary key is replaced. */
    fun <E : RealmModel> copyToRealmOrUpdate(obj: E): E {
        requireNotNull(primaryKey(obj.javaClass)) { "${obj.javaClass.simpleName} has no @PrimaryKey to update by" }
        return store(obj, update = true)
    }

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(checkSchema(clazz))

    private fun <E : Any> store(obj: E, update: Boolean): E {
        check(isInTransaction) { "Changing Realm data can only be done from inside a transaction" }
        return copy(obj, IdentityHashMap()) { put(it, update) }
    }

    companion object {
        private val lock = ReentrantLock()
        private val inTransaction = ThreadLocal.withInitial { false }
        private var tables = HashMap<Class<*>, MutableList<Any>>()
        private var snapshot = tables
        private val changed = HashSet<Class<*>>()
        private val listeners = CopyOnWriteArrayList<(Set<Class<*>>) -> Unit>()
        private val fieldsByClass = ConcurrentHashMap<Class<*>, List<Field>>()
        private var defaultConfiguration: RealmConfiguration? = null

        /** A new process starts with an empty store and the default configuration. */
        @JvmStatic
        fun init(@Suppress("UNUSED_PARAMETER") context: Context) = lock.withLock {
            tables = HashMap()
            defaultConfiguration = RealmConfiguration.Builder().build()
        }

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultInstance(): Realm =
            getInstance(checkNotNull(defaultConfiguration) { "Call Realm.init(Context) first" })

        @JvmStatic
        fun getInstance(configuration: RealmConfiguration) = Realm(configuration)

        internal fun addChangeListener(listener: (Set<Class<*>>) -> Unit) = listeners.add(listener)

        internal fun removeChangeListener(listener: (Set<Class<*>>) -> Unit) = listeners.remove(listener)

        internal fun <E : Any> findAll(clazz: Class<E>, matches: (Any) -> Boolean): List<E> = lock.withLock {
            val copies = IdentityHashMap<Any, Any>()
            tables[clazz].orEmpty().filter(matches).map { clazz.cast(copy(it, copies, null)) }
        }

        /** Deletes the matching objects of [clazz] and takes them out of every list that holds them. */
        internal fun delete(clazz: Class<*>, matches: (Any) -> Boolean) {
            check(inTransaction.get()) { "Changing Realm data can only be done from inside a transaction" }
            val deleted = tables[clazz].orEmpty().filter(matches)
            if (deleted.isEmpty()) return
            val isDeleted = { item: Any? -> deleted.any { it === item } }
            tables[clazz]!!.removeAll(isDeleted)
            changed += clazz
            tables.values.flatten().forEach { row ->
                fields(row.javaClass).forEach { field ->
                    if ((field.get(row) as? RealmList<*>)?.removeAll(isDeleted) == true) changed += row.javaClass
                }
            }
        }

        internal fun <C : Class<*>> checkSchema(clazz: C): C = clazz.also {
            require(it.isAnnotationPresent(RealmClass::class.java)) { "${it.simpleName} is not part of the schema for this Realm" }
        }

        internal fun primaryKey(clazz: Class<*>) = fields(clazz).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }

        internal fun field(clazz: Class<*>, name: String) = fields(clazz).firstOrNull { it.name == name }
            ?: throw IllegalArgumentException("Invalid query: field '$name' not found in class '${clazz.simpleName}'")

        private fun fields(clazz: Class<*>): List<Field> = fieldsByClass.getOrPut(clazz) {
            generateSequence<Class<*>>(clazz) { it.superclass }.takeWhile { it != Any::class.java }
                .flatMap { it.declaredFields.asSequence() }
                .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
                .onEach { it.isAccessible = true }
                .toList()
        }

        /** Adds [row] to its class's table, or, with [update], writes it over the stored one with its key. */
        private fun put(row: Any, update: Boolean): Any {
            val table = tables.getOrPut(checkSchema(row.javaClass)) { ArrayList() }
            val key = primaryKey(row.javaClass)
            val stored = key?.let { table.firstOrNull { stored -> it.get(stored) == it.get(row) } }
            changed += row.javaClass
            return when {
                stored == null -> row.also { table += it }
                update -> stored.also { fields(row.javaClass).forEach { field -> field.set(it, field.get(row)) } }
                else -> throw IllegalArgumentException("Primary key value already exists: ${key.get(row)}")
            }
        }

        /**
         * Copies [obj] with the stored objects and lists it holds; each copy of a RealmModel is handed
         * to [store], whose answer takes its place. [copies] keeps shared objects shared.
         */
        private fun <E : Any> copy(obj: E, copies: IdentityHashMap<Any, Any>, store: ((Any) -> Any)?): E {
            @Suppress("UNCHECKED_CAST")
            copies[obj]?.let { return it as E }
            val copy = obj.javaClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            copies[obj] = copy
            fields(obj.javaClass).forEach { it.set(copy, copyValue(it.get(obj), copies, store)) }
            @Suppress("UNCHECKED_CAST")
            return (store?.invoke(copy) ?: copy).also { copies[obj] = it } as E
        }

        private fun copyValue(value: Any?, copies: IdentityHashMap<Any, Any>, store: ((Any) -> Any)?): Any? =
            when (value) {
                is RealmModel -> copy(value, copies, store)
                is RealmList<*> -> value.mapTo(RealmList<Any?>()) { copyValue(it, copies, store) }
                is Date -> Date(value.time)
                else -> value
            }

        private fun copyTables(): HashMap<Class<*>, MutableList<Any>> {
            val copies = IdentityHashMap<Any, Any>()
            return tables.mapValuesTo(HashMap()) { (_, rows) -> rows.mapTo(ArrayList()) { copy(it, copies, null) } }
        }

        private fun endTransaction(): Set<Class<*>> {
            val changedClasses = changed.toSet()
            changed.clear()
            snapshot = tables
            inTransaction.set(false)
            lock.unlock()
            return changedClasses
        }
    }
}
