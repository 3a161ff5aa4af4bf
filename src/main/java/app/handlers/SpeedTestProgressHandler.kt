/*
 * Turns speed test stage reports into the device details screen's download and upload rows. Stages
 * 1 and 4 show the latest sample from the download or upload list, 2 and 5 show the bean's final
 * download or upload speed, and 3 and 6 write a failure label. Each speed goes through
 * ByteFormatter.formatSize and is shown with a /s suffix; download text goes to ddBaseInfoDown and
 * upload text to ddNetworkUp.
 */
package app.handlers

import com.jallenia.walke.ui.activity.DeviceDetailsActivity
import com.google.gson.internal.j_2
import app.bean.SpeedTestBean
import app.util4.ByteFormatter

/**
 * Shows speed test progress; [num] tells which stage reported.
 */
class SpeedTestProgressHandler(
    val activity: DeviceDetailsActivity,
) :
    Function2<SpeedTestBean, Int, Unit> {

    override fun invoke(speedTestBean: SpeedTestBean, num: Int) {
        val netType: String
        when (num) {
            1 -> {
                val speeds = speedTestBean.downloadSpeeds
                // The latest sample is the last element; the isEmpty check keeps an empty list
                // from indexing at -1 and throwing, and leaves the row as it was.
                if (!speeds.isEmpty()) {
                    val speed = speeds[speeds.size - 1]
                    val mbps = j_2.formatBitRate(speed)
                    // Only the formatSize text reaches the view, with /s appended, so the row
                    // reads as an amount per second.
                    val formattedSpeed = ByteFormatter.formatSize(speed)
                    val sb = StringBuilder()
                    sb.append(">>>\u5f53\u524d\u4e0b\u8f7d\u901f\u5ea6: ")
                    sb.append(formattedSpeed)
                    sb.append("/s   \u5f53\u524dMbps: ")
                    sb.append(mbps)
                    val defaultCode = DeviceDetailsActivity.defaultCode
                    (activity.binding).ddBaseInfoDown.text = "$formattedSpeed/s"
                }
            }
            2 -> {
                // Stage 2 reads downloadSpeed, a single value on the bean rather than a list
                // entry, and overwrites whatever stage 1 last wrote.
                val avgSpeed = speedTestBean.downloadSpeed
                val speedMbps = j_2.formatBitRate(avgSpeed)
                val speedDisplay = ByteFormatter.formatSize(avgSpeed)
                val sb2 = StringBuilder()
                sb2.append("\u5f53\u524d\u4e0b\u8f7d\u5b8c\u6210\u901f\u5ea6: ")
                sb2.append(speedDisplay)
                sb2.append("/s   \u5f53\u524d\u5e73\u5747Mbps: ")
                sb2.append(speedMbps)
                val defaultCodeDL = DeviceDetailsActivity.defaultCode
                (activity.binding).ddBaseInfoDown.text = "$speedDisplay/s"
            }
            3 -> {
                val defaultCodeDLFail = DeviceDetailsActivity.defaultCode
                (activity.binding).ddBaseInfoDown.text = "\u6d4b\u8bd5\u5931\u8d25"
            }
            4 -> {
                // Same as stage 1 but reads uploadSpeeds and writes ddNetworkUp; an empty list
                // leaves the upload row unchanged.
                val speeds2 = speedTestBean.uploadSpeeds
                if (!speeds2.isEmpty()) {
                    val speed2 = speeds2[speeds2.size - 1]
                    val mbps2 = j_2.formatBitRate(speed2)
                    val formattedSpeed2 = ByteFormatter.formatSize(speed2)
                    val sb3 = StringBuilder()
                    sb3.append(">>>\u5f53\u524d\u4e0a\u4f20\u901f\u5ea6: ")
                    sb3.append(formattedSpeed2)
                    sb3.append("/s   \u5f53\u524dMbps: ")
                    sb3.append(mbps2)
                    val defaultCodeUL = DeviceDetailsActivity.defaultCode
                    (activity.binding).ddNetworkUp.text = "$formattedSpeed2/s"
                }
            }
            5 -> {
                // The final upload figure from uploadSpeed replaces the last stage 4 sample.
                val avgSpeed2 = speedTestBean.uploadSpeed
                val speedMbps2 = j_2.formatBitRate(avgSpeed2)
                val speedDisplay2 = ByteFormatter.formatSize(avgSpeed2)
                val sb4 = StringBuilder()
                sb4.append("\u5f53\u524d\u4e0a\u4f20\u5b8c\u6210\u901f\u5ea6: ")
                sb4.append(speedDisplay2)
                sb4.append("/s   \u5f53\u524d\u5e73\u5747Mbps: ")
                sb4.append(speedMbps2)
                val defaultCodeUL2 = DeviceDetailsActivity.defaultCode
                (activity.binding).ddNetworkUp.text = "$speedDisplay2/s"
            }
            6 -> {
                // The upload failure label is written to the upload row only.
                val defaultCodeULFail = DeviceDetailsActivity.defaultCode
                (activity.binding).ddNetworkUp.text = "\u6d4b\u8bd5\u5931\u8d25"
            }
            7 -> {
                // Codes 0, 1 and 9 each get their own label; every other code, negatives included,
                // falls to the else label.
                netType = when (speedTestBean.netType) {
                    0 -> "\u65e0\u7f51"
                    1 -> "WIFI"
                    9 -> "\u6709\u7ebf"
                    else -> "\u672a\u77e5"
                }
                val sb5 = StringBuilder()
                sb5.append("\u7f51\u7edc\u7c7b\u578b\u4e3a: ")
                sb5.append(netType)
            }
            8 -> {
                val sb6 = StringBuilder()
                sb6.append("\u7f51\u7edc\u5ef6\u8fdf\u4e3a: ")
                sb6.append(speedTestBean.delay)
                sb6.append("ms")
            }
            9 -> {
                val sb7 = StringBuilder()
                sb7.append("\u7f51\u7edc\u6d4b\u901f\u5b8c\u6210: ")
                sb7.append(speedTestBean)
            }
        }
    }
}
