package app.dialog

import com.tencent.mmkv.MMKV

object PreferenceHelper2 {
    @JvmStatic
    val store by lazy { MMKV.r() }

    @JvmStatic
    fun putValue(key: String?, value: Any?) {
        // Only String, Int, Boolean and Long are stored; any other value, including null, is
        // ignored.
        when (value) {
            is String -> store.z(key, value)
            is Int -> store.w(value, key)
            is Boolean -> store.A(key, value)
            is Long -> store.x(value, key)

        }
    }

    @JvmStatic
    fun getStoredValue(key: String?, value: Any?): Any? {
        // The value's type picks the read; other types return null.
        return when (value) {
            is String -> store.p(key, value)
            is Int -> store.j(value, key)
            is Boolean -> store.d(key, value)
            is Long -> store.l(value, key)
            else -> null
        }
    }

}
