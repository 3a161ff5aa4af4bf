/*
 * Progress-then-result contract for a download, carrying only a percentage and no speed.
 */
package com.ralterix.android.tools.downloader

/**
 * Hears one download started through AriaDownloadNewManagement: its percentage while it runs, then
 * once whether it succeeded.
 */
interface AriaDownloadNewCallback {
    fun onDownloadProgress(percent: Int)

    fun onDownloadComplete(isSuccess: Boolean)
}
