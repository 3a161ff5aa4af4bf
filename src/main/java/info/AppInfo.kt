package info

/**
 * The build's channel (e.g. "003" for a review build) and package name, registered in Koin at start.
 */
data class AppInfo(val channel: String, val packageName: String)
