/*
 * Collects the speed samples of the transfer that TestSpeed starts in step 4 into uploadSpeeds,
 * and reports step 4 for each sample. The test ends after limitCount samples, or once running is
 * cleared: every transfer is stopped and the mean of the samples becomes uploadSpeed, reported as
 * step 5. Step 6 is reported instead when the transfer fails with no samples. Running is then
 * cleared and step 9 closes the run.
 */
package app.speedtest

import app.bean.SpeedTestBean
import app.handlers.SpeedTestProgressHandler
import com.ralterix.android.tools.downloader.AriaDownloadCallback
import com.ralterix.android.tools.downloader.AriaDownloadManagement

class DownloadCallback(val testSpeed: TestSpeed, val onComplete:SpeedTestProgressHandler) : AriaDownloadCallback {
    override fun onDownloadProgress(process: Int, speed: Long) {
        if (testSpeed.speedResult == null) {
            testSpeed.speedResult = SpeedTestBean()
        }

        val mSpeeds: MutableList<Long> = testSpeed.speedResult!!.uploadSpeeds
        mSpeeds.add(speed)

        onComplete(testSpeed.speedResult!!, 4) //step notify
        // With limitCount at 20, the twentieth sample ends the test even while the transfer is
        // still going.
        if (mSpeeds.size >= testSpeed.limitCount || !testSpeed.running) {
            AriaDownloadManagement.getInstance().stopAllDownloadFile(true)
            onDownloadComplete(true)
        }
    }

    override fun onDownloadComplete(flag: Boolean) {
        if (testSpeed.speedResult == null) {
            testSpeed.speedResult = SpeedTestBean()
        }
        if (flag) {
            val mSpeeds: MutableList<Long> = testSpeed.speedResult!!.uploadSpeeds
            if (mSpeeds.isNotEmpty()) {
                val sum =
                    mSpeeds.sumOf { it }
                // This is integer division, so samples of 100, 200 and 250 give 550 / 3 = 183.
                testSpeed.speedResult!!.uploadSpeed = sum / mSpeeds.size
            }

            onComplete(
                testSpeed.speedResult!!,
                5
            ) //step notify
        } else {
            // A failure that comes after at least one sample is handled as a success, using the
            // samples collected so far.
            if (testSpeed.speedResult!!.uploadSpeeds.isNotEmpty()) {
                onDownloadComplete(true)
                return
            }
            onComplete(
                testSpeed.speedResult!!,
                6
            ) //step notify
        }
        testSpeed.running = false
        onComplete(testSpeed.speedResult!!, 9) //step notify
    }
}
