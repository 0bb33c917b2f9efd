/*
 * Wraps one SharedPreferences file with typed reads and writes of longs, strings and booleans, and
 * every read falls back to a default.
 */
package ru.brirolor.core.storage

import android.content.Context
import android.content.SharedPreferences

open class Preferences(private val sharedPreferences: SharedPreferences) {
    constructor(context: Context, fileName: String, fileMode: Int = Context.MODE_PRIVATE)
            : this(context.getSharedPreferences(fileName, fileMode))

    /**
     * apply() saves in the background, and later gets on this file see the new value at once.
     */
    fun putLong(key: String, value: Long) = sharedPreferences.edit().putLong(key, value).apply()
    fun getLong(key: String, defValue: Long = 0L): Long = sharedPreferences.getLong(key, defValue)

    fun putString(key: String, value: String?) = sharedPreferences.edit().putString(key, value).apply()
    /**
     * The elvis keeps the result non-null.
     */
    fun getString(key: String, defValue: String = ""): String = sharedPreferences.getString(key, defValue) ?: defValue

    fun putBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()
    fun getBoolean(key: String, defValue: Boolean = false): Boolean = sharedPreferences.getBoolean(key, defValue)
}
