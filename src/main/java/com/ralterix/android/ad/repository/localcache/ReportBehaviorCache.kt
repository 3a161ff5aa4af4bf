/*
 * Stores the three reporting rules from the launch report in the app's StorageSource, each reading
 * 0 if never saved; ReportBehaviorBean.save writes all three together.
 */
package com.ralterix.android.ad.repository.localcache

import com.ralterix.android.ad.core.AdCore

/**
 * The reporting rules the launch report returns: when to send the activation and the cpm
 * threshold.
 */
object ReportBehaviorCache {

    private val storage get() = AdCore.config.storageSource

    /** 2: the activation waits for the first reported cpm; otherwise it follows the launch report. */
    var activatePlan: Int
        get() = storage.getInt("activate_plan", 0)
        set(value) = storage.putInt("activate_plan", value)

    /** The cpm total after which the access-cpm report is sent; 0 or less turns it off. */
    var cpmComplete: Int
        get() = storage.getInt("cpm_complete", 0)
        set(value) = storage.putInt("cpm_complete", value)

    /** 0 starts the activation straight after the launch report. */
    var lowSplashCpmFilter: Int
        get() = storage.getInt("low_splash_cpm_filter", 0)
        set(value) = storage.putInt("low_splash_cpm_filter", value)

    /**
     * One line of text with the three current values, read fresh from storage on each call.
     */
    fun dump(): String =
        "activatePlan $activatePlan, cpmComplete $cpmComplete, lowSplashCpmFilter $lowSplashCpmFilter"
}
