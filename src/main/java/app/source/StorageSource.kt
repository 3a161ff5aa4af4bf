/*
 * Typed get and put pairs for strings, booleans, ints and longs; every getter takes the value to
 * return when the key is missing.
 */
package app.source

/**
 * The key-value store the ad layer keeps its local caches in.
 */
interface StorageSource {
    fun getString(key: String, defValue: String): String
    fun putString(key: String, value: String)
    fun getBoolean(key: String, defValue: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean)
    fun getInt(key: String, defValue: Int): Int
    fun putInt(key: String, value: Int)
    fun getLong(key: String, defValue: Long): Long
    fun putLong(key: String, value: Long)
}
