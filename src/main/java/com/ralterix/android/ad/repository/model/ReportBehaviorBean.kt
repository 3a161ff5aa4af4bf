/*
 * Reporting rules from the launch report; save() overwrites all three stored values with this
 * bean's, defaults included.
 */
package com.ralterix.android.ad.repository.model

import com.ralterix.android.ad.repository.localcache.ReportBehaviorCache

/** The reporting rules the launch report returns. */
data class ReportBehaviorBean(
    val activatePlan: Int = 0,
    val cpmComplete: Int = 0,
    val lowSplashCpmFilter: Int = 0
) {
    fun save() {
        ReportBehaviorCache.activatePlan = activatePlan
        ReportBehaviorCache.cpmComplete = cpmComplete
        ReportBehaviorCache.lowSplashCpmFilter = lowSplashCpmFilter
    }
}
