package app.handlers

import com.jallenia.walke.ui.activity.DeviceDetailsActivity
import bean.DownloadResult

/**
 * Shows this device's own address once the Wi-Fi scan reaches it.
 */
class DeviceDetailsResultHandler(
    val activity: DeviceDetailsActivity,
) :
    Function2<DownloadResult, Boolean, Unit> {

    override fun invoke(downloadResult: DownloadResult, z: Boolean) {
        // Other hosts and the end marker leave the address text as it is; the Boolean argument is
        // not read.
        if (downloadResult.isWifi) {
            val defaultCode = DeviceDetailsActivity.defaultCode
            (activity.binding).ddBaseInfoIp.text = downloadResult.ip
        }
    }
}
