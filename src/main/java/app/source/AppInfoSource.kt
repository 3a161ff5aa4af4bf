/*
 * A provider contract of three string getters that the ad layer reads.
 */
package app.source

/**
 * The app's name and the two texts the ad layer shows about the app.
 */
interface AppInfoSource {
    fun getAppName(): String
    fun getPrimaryText(): String
    fun getSecondaryText(): String
}
