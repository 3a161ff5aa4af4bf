/*
 * Reads and writes MMKV's default store, choosing the typed call from the value's runtime type:
 * String, Int, Boolean or Long. Other types are silently skipped on write and read back as null;
 * on read, the value doubles as the default.
 */
package app.dialog

import com.tencent.mmkv.MMKV

object PreferenceHelper {
    @JvmStatic
    val store by lazy { MMKV.defaultMMKV() }

    @JvmStatic
    fun putValue(key: String?, value: Any?) {
        when (value) {
            is String -> store.encode(key, value)
            is Int -> store.encode(key, value)
            is Boolean -> store.encode(key, value)
            is Long -> store.encode(key, value)

        }
    }

    @JvmStatic
    fun getStoredValue(key: String?, value: Any?): Any? {
        return when (value) {
            is String -> store.decodeString(key, value)
            is Int -> store.decodeInt(key, value)
            is Boolean -> store.decodeBool(key, value)
            is Long -> store.decodeLong(key, value)
            else -> null
        }
    }

}
