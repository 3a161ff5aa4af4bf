package com.ralterix.android.ad.util

/**
 * Switches of the ad layer that the app does not change at run time.
 */
object AdConfig {
    /** Counts the navigation bar into the splash height on devices that hide it by gesture. */
    val navBarCompat: Boolean = true

    /** Whether the SDK may read the installed-app list. */
    val alistEnabled: Boolean = false

    /** A restricted privacy setting hands the SDK no privacy map at all. */
    val privacyRestricted: Boolean = false

    /** The key the business id is derived from when the device has no oaid. */
    val businessKey: String = "CJAdSdk"
}
