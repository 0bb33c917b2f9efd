// Stand-in for Realm Java's io.realm.RealmQuery (stubs/, not the Realm library): the conditions the
// app uses, all of which must hold, checked against the stored objects' fields.
package io.realm

class RealmQuery<E : RealmModel> internal constructor(private val clazz: Class<E>) {

    private val conditions = ArrayList<(Any) -> Boolean>()

    fun equalTo(fieldName: String, value: String?) = where(fieldName, String::class.java) { it == value }

    fun equalTo(fieldName: String, value: Boolean?) = where(fieldName, Boolean::class.java) { it == value }

    /** An empty [values] matches nothing. */
    fun `in`(fieldName: String, values: Array<String>) =
        where(fieldName, String::class.java) { value -> values.any { it == value } }

    /** Unmanaged copies of the matching objects. */
    internal fun findAll(): List<E> = Realm.findAll(clazz, ::matches)

    internal fun deleteAll() = Realm.delete(clazz, ::matches)

    private fun matches(row: Any) = conditions.all { it(row) }

    private fun where(fieldName: String, type: Class<*>, test: (Any?) -> Boolean): RealmQuery<E> {
        val field = Realm.field(clazz, fieldName)
        require(field.type.kotlin.javaObjectType == type.kotlin.javaObjectType) {
            "Field '$fieldName' of ${clazz.simpleName} is not of type ${type.simpleName}"
        }
        conditions += { test(field.get(it)) }
        return this
    }
}
