/*
 * Runs the network test as a chain of steps on one shared instance. Step 1 reads the active
 * network type, step 2 measures latency, and step 3 starts the download, whose callback later
 * launches step 4, the upload. Progress reaches the handler as codes: 7 for network type, 8 for
 * latency and 9 for finished, while the transfer callbacks report the others. The callbacks share
 * running, speedResult and taskTag with this class, and startTestSpeedCoroutine sets all three
 * before it calls step 1.
 */
package app.speedtest

import android.content.Context
import android.net.ConnectivityManager
import app.bean.SpeedTestBean
import app.handlers.SpeedTestProgressHandler
import com.jallenia.walke.App
import com.ralterix.android.tools.downloader.AriaDownloadManagement
import com.ralterix.android.tools.network.ToolsHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.InetAddress

class TestSpeed {
    companion object {
        val instance: TestSpeed by lazy { TestSpeed() }
    }

    private val downloadUrl="https://resource.speedhost.example/download_test"
    private val uploadUrl="https://wifi-api-cdn.speedhost.example/upload/testNetSpeedUpload"
    var job: Job?=null
    var taskTag=""

    var running: Boolean = false
    var speedResult: SpeedTestBean?=null

    /**
     * This is the number of upload samples after which DownloadCallback stops the upload.
     */
    val limitCount =20

    fun runStep(step: Int, onComplete: SpeedTestProgressHandler) {
        when (step) {
            1 -> {
                val context = App.appContext
                // A missing service or a disconnected network maps to 0, which step 1 treats as no
                // network; otherwise the ConnectivityManager type constant is kept.
                val netType = when (val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE)) {
                    is ConnectivityManager -> {
                        val network = manager.activeNetworkInfo
                        if (network != null && network.isConnected) {
                            network.type
                        } else {
                            0 // 0 表示无网络
                        }
                    }
                    else -> 0
                }

                if (speedResult == null) {
                    speedResult = SpeedTestBean()
                }
                speedResult?.apply {
                    this.netType = netType
                }

                onComplete(speedResult!!, 7) //step notify

                // If running was cleared or there is no connection, the run ends here with step 9
                // and no ping is sent.
                if (running) {
                    if (netType != 0) {
                        running = true
                        runStep(2, onComplete)
                    } else {
                        running = false
                        onComplete(speedResult!!, 9) //step notify
                    }
                } else {
                    onComplete(speedResult!!, 9) //step notify
                }
            }
            2->{
                // 收到平均延迟（不可达时为 -1）后继续下载测速
                val onDelay: (Long) -> Unit = { delayMillis ->
                    if (speedResult == null) {
                        speedResult = SpeedTestBean()
                    }
                    speedResult!!.delay = delayMillis
                    onComplete(speedResult!!, 8) //step notify
                    runStep(3, onComplete)
                }
                // The ping goes where the download and upload go: the tools host setting.
                val host1 = ToolsHost.host
                // Three pings of up to 1000 ms each run on the IO dispatcher, so this step returns
                // before the latency is known.
                val testCount = 3
                val timeOut = 1000
                CoroutineScope(Dispatchers.IO).launch {
                    var duration = 0L
                    var validCount = 0
                    for (i in 0 until testCount) {
                        val start = System.currentTimeMillis()
                        try {
                            // An exception counts as an unreachable attempt, so it adds to neither
                            // validCount nor duration.
                            val reachable: Boolean = InetAddress.getByName(host1).isReachable(timeOut)
                            if (reachable) {
                                validCount++
                                duration += System.currentTimeMillis() - start
                            }
                        } catch (e: Exception) {
                        }
                    }
                    withContext(Dispatchers.Main) {
                        // The mean covers reachable attempts only: 30 ms and 50 ms with one
                        // failure give 80 / 2 = 40. If no attempt is reachable, or every reachable
                        // attempt took 0 ms, -1 is reported.
                        if (duration != 0L) {
                            onDelay(duration / validCount)
                        } else {
                            onDelay(-1L)
                        }
                    }
                }
            }
            3 -> {
                if (!running) {
                    onComplete(speedResult!!, 9) //step notify
                    return
                }

                if (speedResult == null) {
                    speedResult = SpeedTestBean()
                }

                // Old samples are cleared so that UploadCallback averages only this run's
                // download.
                speedResult?.downloadSpeeds?.clear()

                AriaDownloadManagement.getInstance().clearFile()

                val downloadManager = AriaDownloadManagement.getInstance()
                // The run's taskTag names the transfer; UploadCallback collects its samples and
                // launches step 4 when it completes.
                downloadManager.startDownloadFile(downloadUrl, taskTag,UploadCallback(this,onComplete))
            }
            4 -> {
                if (!running) {
                    onComplete(speedResult!!, 9) //step notify
                    return
                }

                if (speedResult == null) {
                    speedResult = SpeedTestBean()
                }

                // Samples left from a previous run are cleared, since DownloadCallback counts
                // toward limitCount from this list.
                speedResult?.uploadSpeeds?.clear()

                val downloadManager = AriaDownloadManagement.getInstance()
                downloadManager.startUploadFile(uploadUrl, taskTag,DownloadCallback(this,onComplete))
            }
        }
    }
}
