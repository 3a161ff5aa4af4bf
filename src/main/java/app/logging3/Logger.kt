package app.logging3

import androidx.annotation.RestrictTo
import com.ralterix.android.ad.core.AdCore

/**
 * Restricted to use inside the library that declares it.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
object Logger {

    class AdLogger : Logger2.AndroidLogTree() {

        override fun isLoggable(tag: String?): Boolean {
            // Null, empty, "CJAdSdk" and "CJAdSdk.MMKV" tags are dropped; every other tag is
            // written.
            if (tag.isNullOrEmpty() || tag == "CJAdSdk" || tag == "CJAdSdk.MMKV") {
                // AdCore is referenced here, its value is not used
                AdCore
                return false
            }
            return true
        }

        /**
         * Returns the message as given, so args never fill placeholders in this tree.
         */
        override fun formatMessage(message: String, args: Array<out Any?>): String {
            return message
        }
    }

    val debugTree = AdLogger()

    fun debug(tag: String?, message: String?, vararg args: Any?) {
        Logger2.forest.let {
            it.setTag(tag)
            // args is handed on as a single element, not spread
            it.debug(message, args)
        }
    }

    fun error(tag: String?, message: String?, vararg args: Any?) {
        Logger2.forest.let {
            it.setTag(tag)
            // args is handed on as a single element, not spread
            it.errorMessage(message, args)
        }
    }

    fun info(tag: String?, message: String?) {
        debug(tag, message)
    }

    fun log(tag: String?, message: String?) {
        debug(tag, message)
    }

    fun logw(tag: String?, message: String?) {
        debug(tag, message)
    }

    fun d(tag: String?, message: String?) {
        debug(tag, message)
    }

    fun logd(message: String?) {
        debug("CJAdSdk.AdCallback", message)
    }
}
