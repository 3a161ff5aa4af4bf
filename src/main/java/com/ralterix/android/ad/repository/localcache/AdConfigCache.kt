/*
 * Keeps the server's ad switch in the app's StorageSource and mirrors the business id into a
 * StateFlow. The setter writes storage first and then the flow, so collectors see the stored
 * value. Reading businessIdFlow reloads the flow from storage. isBlack() widens the stored flag
 * with the app's ad mode.
 */
package com.ralterix.android.ad.repository.localcache

import com.ralterix.android.ad.core.AdCore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The ad switch the ad server hands out: the device's business id and whether the device is on the
 * black list (then only self-served ads are shown).
 */
object AdConfigCache {

    private val storage get() = AdCore.config.storageSource

    private val businessIdState = MutableStateFlow("")

    /** Emits the business id each time it changes; empty until one is known. */
    val businessIdFlow: StateFlow<String> get() = businessIdState.also { it.value = businessId }

    var businessId: String
        get() = storage.getString("business_id", "")
        set(value) {
            storage.putString("business_id", value)
            businessIdState.value = value
        }

    /** The black-list flag the server last sent. */
    var isBlack: Boolean
        /**
         * The JvmName renames are needed because this property's getter would otherwise have the
         * same JVM signature, isBlack(), as the function below.
         */
        @JvmName("getBlackFlag") get() = storage.getBoolean("is_black", false)
        @JvmName("setBlackFlag") set(value) = storage.putBoolean("is_black", value)

    var blackType: String
        get() = storage.getString("black_type", "")
        set(value) = storage.putString("black_type", value)

    /** Self-served ads only: the device is black-listed or the app runs in ad mode "1". */
    fun isBlack(): Boolean = isBlack || AdCore.config.adMode == "1"
}
