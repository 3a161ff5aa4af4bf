/*
 * Reads and writes each per-device value straight through the app's StorageSource under a fixed
 * key, with no in-memory copy, so every read sees the latest write. Missing keys fall back to 0,
 * false, an empty string or -1. canShowSplashAd combines the stored consent with lastSplashTime,
 * which must be updated when a splash ends for the 30 s gap to hold.
 */
package com.ralterix.android.ad.repository.localcache

import android.os.SystemClock
import com.ralterix.android.ad.core.AdCore

/**
 * The ad layer's per-device state: the device id, the privacy consent, the reporting marks and the
 * running cpm total, kept in the app's StorageSource.
 */
object AdLocalCache {

    /** The shortest gap between two hot-start splash ads. */
    private const val SPLASH_INTERVAL_MILLIS = 30_000L

    /**
     * Looked up on every access, so AdCore.config must be set before any property here is read.
     */
    private val storage get() = AdCore.config.storageSource

    var oaid: String
        get() = storage.getString("oaid", "")
        set(value) = storage.putString("oaid", value)

    /**
     * The running cpm total; it reads 0 until first written.
     */
    var totalCpm: Int
        get() = storage.getInt("total_cpm", 0)
        set(value) = storage.putInt("total_cpm", value)

    /**
     * Each reporting mark reads false until it is written true, and nothing in this object resets
     * it.
     */
    var sysInfoReported: Boolean
        get() = storage.getBoolean("sys_info_reported", false)
        set(value) = storage.putBoolean("sys_info_reported", value)

    var activeReported: Boolean
        get() = storage.getBoolean("active_reported", false)
        set(value) = storage.putBoolean("active_reported", value)

    var reActiveReported: Boolean
        get() = storage.getBoolean("re_active_reported", false)
        set(value) = storage.putBoolean("re_active_reported", value)

    /** The day (a time in it) on which the next-day activation report is due. */
    var reActiveReportTime: Long
        get() = storage.getLong("re_active_report_time", 0L)
        set(value) = storage.putLong("re_active_report_time", value)

    var accessCpmReported: Boolean
        get() = storage.getBoolean("access_cpm_reported", false)
        set(value) = storage.putBoolean("access_cpm_reported", value)

    /** When the device last booted, in wall-clock milliseconds. */
    val deviceStartTime: Long
        get() = System.currentTimeMillis() - SystemClock.elapsedRealtime()

    /** When the last splash ad ended. */
    var lastSplashTime: Long
        get() = storage.getLong("last_splash_time", 0L)
        set(value) = storage.putLong("last_splash_time", value)

    /** How many hot-start splash ads were asked for. */
    var splashCount: Int
        get() = storage.getInt("splash_count", 0)
        set(value) = storage.putInt("splash_count", value)

    /** Whether a hot-start splash ad is on screen. */
    var splashShown: Boolean
        get() = storage.getBoolean("splash_shown", false)
        set(value) = storage.putBoolean("splash_shown", value)

    /**
     * When the last interstitial asked for by AdLoaders.showInsertAd was shown (elapsed realtime,
     * -1 for none).
     */
    var lastInsertAdTime: Long
        get() = storage.getLong("last_insert_ad_time", -1L)
        set(value) = storage.putLong("last_insert_ad_time", value)

    /**
     * Consent defaults to false, so a fresh install gets no hot-start splash until
     * setPrivacyAgree(true) is called.
     */
    fun isPrivacyAgree(): Boolean = storage.getBoolean("privacy_agree", false)

    fun setPrivacyAgree(agree: Boolean) {
        storage.putBoolean("privacy_agree", agree)
    }

    /**
     * A hot-start splash ad needs the privacy consent and a gap of 30 s since the last splash ad.
     */
    fun canShowSplashAd(): Boolean {
        // Example: the last splash ended at 100 000 ms and now is 120 000 ms; the gap is 20 000,
        // under 30 000, so the result is false. While lastSplashTime is still 0, the gap is the
        // whole wall-clock time and only the consent decides.
        return isPrivacyAgree() && System.currentTimeMillis() - lastSplashTime >= SPLASH_INTERVAL_MILLIS
    }
}
