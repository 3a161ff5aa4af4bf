/*
 * The parsed ad switch, which save() copies into AdConfigCache.
 */
package com.ralterix.android.ad.repository.model

import com.ralterix.android.ad.repository.localcache.AdConfigCache

/**
 * The ad switch from the ad server: the device's business id and its black-list state.
 */
data class AdConfigBean(
    val businessId: String? = null,
    val isBlack: String? = null,
    val blackType: String? = null
) {
    fun save() {
        // A null or empty business id keeps the stored one.
        if (!businessId.isNullOrEmpty()) {
            AdConfigCache.businessId = businessId
        }
        // Only the string "1" sets the flag; null or any other value clears it.
        AdConfigCache.isBlack = isBlack == "1"
        AdConfigCache.blackType = blackType ?: ""
    }
}
