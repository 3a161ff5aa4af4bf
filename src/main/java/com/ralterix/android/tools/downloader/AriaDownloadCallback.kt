/*
 * Contract for one AriaDownloadManagement transfer; uploads report through these same two methods,
 * with success passed as the flag.
 */
package com.ralterix.android.tools.downloader

/**
 * Hears one transfer started through AriaDownloadManagement: its percentage and its speed in bytes
 * per second about once a second while it runs, then once whether it succeeded.
 */
interface AriaDownloadCallback {
    fun onDownloadProgress(process: Int, speed: Long)

    fun onDownloadComplete(flag: Boolean)
}
