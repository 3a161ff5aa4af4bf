package exceptions

import e7.a_2

open class ThrowableStrategy : a_2() {

    override fun a(cause: Throwable, exception: Throwable) {
        // Only a known API level below 19 falls back to the parent; an unknown level uses
        // addSuppressed.
        if (SdkVersion.sdkInt?.let { it < 19 } == true) {
            // The device running on is older than API 19.
            super.a(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    private object SdkVersion {

        val sdkInt: Int?

        init {
            // The level stays null when reflection fails or the field is not an Int.
            var apiLevel: Int? = null
            // If sdkInt is not defined, return null.
            runCatching {
                // Standard Android use VERSION.SDK_INT field to indicate the SDK version.
                // Referring value by reflect in case this strategy is run outside the Android OS.
                val versionField = Class.forName(
                    "android.os.Build\$VERSION"
                ).getField("SDK_INT")
                // `null` is expected for static fields.
                val value = versionField.get(null)
                if (value is Int) {
                    apiLevel = value
                }
            }.onFailure {
                // No old version Android OS so nothing to do.
            }
            // Zero or negative levels count as unknown.
            sdkInt = if (apiLevel?.let { it > 0 } == true) apiLevel else null
        }
    }
}
