/*
 * Callback pair for reporting load progress and registering a ready action.
 */
package ad.loader

interface AdLoadCallback {
    fun onProgress(progress: Int)
    fun onReady(listener: () -> Unit)
}
