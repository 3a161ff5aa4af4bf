/*
 * Declares get and set pairs per value type, plus a key check and removal, so callers can store
 * settings without knowing the backing store.
 */
package com.ralterix.android.tools.widget.yunshi

import android.os.Parcelable

/**
 * A typed key-value store: each getter returns the stored value, or default when the key holds
 * none.
 */
interface IPreferences {

    fun containsKey(key: String): Boolean

    fun removeValueForKey(key: String)

    /**
     * Defaults are nullable, so passing null lets a caller tell a missing key from a stored value.
     */
    fun getFloat(key: String, default: Float?): Float?

    fun setFloat(key: String, value: Float)

    fun getByteArray(key: String, default: ByteArray?): ByteArray?

    fun setByteArray(key: String, value: ByteArray)

    fun getString(key: String, default: String?): String?

    fun setString(key: String, value: String)

    /**
     * Takes the class instead of a default value, so an implementation knows which type to
     * rebuild.
     */
    fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>): T?

    fun setParcelable(key: String, value: Parcelable)

    fun getLong(key: String, default: Long?): Long?

    fun setLong(key: String, value: Long)

    fun getStringSet(key: String, default: MutableSet<String>?): MutableSet<String>?

    fun setStringSet(key: String, value: MutableSet<String>)

    fun getDouble(key: String, default: Double?): Double?

    fun setDouble(key: String, value: Double)

    fun getInt(key: String, default: Int?): Int?

    fun setInt(key: String, value: Int)

    fun getBoolean(key: String, default: Boolean?): Boolean?

    fun setBoolean(key: String, value: Boolean)
}
