/*
 * Tests the FLAG_DEBUGGABLE bit of the app's ApplicationInfo flags, which mirrors the manifest's
 * debuggable setting.
 */
package com.google.gson.internal

import android.content.Context
import android.content.pm.ApplicationInfo

/** Whether the app runs as a debuggable build. */
object DebugUtil {
    fun isDebug(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
