package app.handlers

import com.jallenia.walke.ui.activity.DeviceDetailsActivity
import netspeed.DownloadResult

/**
 * Shows the result text once the download succeeded.
 */
class DeviceDetailsResultHandler(
    val activity: DeviceDetailsActivity,
) :
    Function2<DownloadResult, Boolean, Unit> {

    override fun invoke(downloadResult: DownloadResult, z: Boolean) {
        // A failed download leaves the previous status text; the Boolean argument is not read.
        if (downloadResult.success) {
            val defaultCode = DeviceDetailsActivity.defaultCode
            (activity.binding).statusText.text = downloadResult.text
        }
    }
}
