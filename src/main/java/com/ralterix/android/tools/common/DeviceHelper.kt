/*
 * Detects MIUI from a system property read by reflection, with the device manufacturer as a second
 * test.
 */
package com.ralterix.android.tools.common

import android.os.Build

/**
 * Facts about the device the tools pages adapt to.
 */
object DeviceHelper {

    /** True on Xiaomi's MIUI, whose own wallpaper setting page is used instead of the system's. */
    @JvmStatic
    fun isMIUI(): Boolean {
        // SystemProperties is a hidden class, so it is reached by reflection. Any failure counts
        // as no version name.
        val version = try {
            Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java)
                .invoke(null, "ro.miui.ui.version.name") as? String
        } catch (e: Exception) {
            null
        }
        // Either test is enough: a non-empty MIUI version name, or the manufacturer Xiaomi in any
        // letter case.
        return !version.isNullOrEmpty() || Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)
    }
}
