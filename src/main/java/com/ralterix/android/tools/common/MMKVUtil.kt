/*
 * Stores and reads simple values in MMKV's default store, choosing the encode or decode call from
 * the runtime type of the value or the default. Anything that is not an Int, Long, Float, Double
 * or Boolean is stored as its toString text. A value saved that way comes back from get as a
 * String, not as its original type.
 */
package com.ralterix.android.tools.common

import com.tencent.mmkv.MMKV

/**
 * Values of the tools pages kept in MMKV's default store. The value's type chooses how it is
 * stored, and get reads a key back as the type of the default it is given.
 */
object MMKVUtil {

    /**
     * The store is fetched again on every use, so MMKV has to be initialised before the first save
     * or get.
     */
    private val store: MMKV get() = MMKV.defaultMMKV()

    @JvmStatic
    fun save(key: String, value: Any) {
        when (value) {
            is Int -> store.encode(key, value)
            is Long -> store.encode(key, value)
            is Float -> store.encode(key, value)
            is Double -> store.encode(key, value)
            is Boolean -> store.encode(key, value)
            else -> store.encode(key, value.toString())
        }
    }

    @JvmStatic
    fun get(key: String, defaultValue: Any): Any = when (defaultValue) {
        is Int -> store.decodeInt(key, defaultValue)
        is Long -> store.decodeLong(key, defaultValue)
        is Float -> store.decodeFloat(key, defaultValue)
        is Double -> store.decodeDouble(key, defaultValue)
        is Boolean -> store.decodeBool(key, defaultValue)
        else -> store.decodeString(key, defaultValue.toString()) ?: defaultValue.toString()
    }
}
