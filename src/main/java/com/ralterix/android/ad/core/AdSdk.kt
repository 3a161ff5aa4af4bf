/*
 * One process-wide flag. @Volatile makes a write on one thread visible to readers on every other
 * thread.
 */
package com.ralterix.android.ad.core

/** Whether the ad SDK has been started; every ad load checks it first. */
object AdSdk {
    @Volatile
    internal var sdkInit = false

    fun isSdkInit(): Boolean = sdkInit
}
