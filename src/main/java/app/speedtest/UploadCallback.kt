/*
 * Handles the transfer that TestSpeed starts in step 3. Each progress speed is appended to
 * downloadSpeeds and reported as step 1. On completion, the integer mean is stored in
 * downloadSpeed and step 2 is reported, or step 3 on failure. Step 4 is then launched two seconds
 * later on the main thread.
 */
package app.speedtest

import app.bean.SpeedTestBean
import app.handlers.SpeedTestProgressHandler
import com.ralterix.android.tools.downloader.AriaDownloadCallback
import com.ralterix.android.tools.downloader.AriaDownloadManagement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UploadCallback(val testSpeed: TestSpeed, val onComplete:SpeedTestProgressHandler) : AriaDownloadCallback {
    override fun onDownloadProgress(process: Int, speed: Long) {
        if (testSpeed.speedResult == null) {
            testSpeed.speedResult = SpeedTestBean()
        }
        testSpeed.speedResult!!.downloadSpeeds.add(speed)
        onComplete(testSpeed.speedResult!!, 1) //step notify
        // No sample limit applies here, so sampling ends only when the transfer completes or
        // running is cleared.
        if (!testSpeed.running) {
            AriaDownloadManagement.getInstance().stopAllDownloadFile(true)
            onDownloadComplete(true)
        }
    }

    override fun onDownloadComplete(flag: Boolean) {
        if (testSpeed.speedResult == null) {
            testSpeed.speedResult = SpeedTestBean()
        }
        if (flag) {
            val mSpeeds: MutableList<Long> = testSpeed.speedResult!!.downloadSpeeds
            if (mSpeeds.isNotEmpty()) {
                val sum =
                    mSpeeds.sumOf { it }
                testSpeed.speedResult!!.downloadSpeed = sum / mSpeeds.size
            }

            onComplete(
                testSpeed.speedResult!!,
                2
            ) //step notify
        } else {
            onComplete(
                testSpeed.speedResult!!,
                3
            ) //step notify
        }
        // This runs even after a failure or a stop; step 4 itself reports step 9 and returns when
        // running is false.
        CoroutineScope(Dispatchers.Main).launch {
            delay(2000L)
            testSpeed.runStep(4, onComplete)
        }
    }
}
