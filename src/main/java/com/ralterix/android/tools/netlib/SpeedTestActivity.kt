/*
 * Measures download and upload speed against one test host in two chained phases. initView
 * measures the default host's delay and passes the host list to MultiCallbackDispatcher.
 * onSpeedTestCallback stores the hosts and picks host, which startTest needs. startTest downloads
 * the host's file through AriaDownloadManagement, collecting every reported speed, and on
 * completion uploads the same file, collecting again. The testing flag ties this together: the
 * start button reads it to choose start or stop, and both completion callbacks return early once
 * it is cleared. A stopped test therefore neither starts the upload nor opens the result.
 */
package com.ralterix.android.tools.netlib

import android.view.View
import android.widget.TextView
import app.handlers.ViewClickListener
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.WifiUtils
import com.ralterix.android.tools.downloader.AriaDownloadCallback
import com.ralterix.android.tools.downloader.AriaDownloadManagement
import app.util4.ByteFormatter

/**
 * Network speed test against a test host: on opening, the host's delay is measured and the host is
 * shown; the start button downloads the host's test file, then uploads it back, showing the live
 * speed and each phase's average. A second tap, or leaving, stops the test. A test that measured
 * both phases gives way to its result page.
 */
class SpeedTestActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        private const val DOWNLOAD_URL = "https://resource.speedhost.example/download_test"
        private const val UPLOAD_URL = "https://wifi-api-cdn.speedhost.example/upload/testNetSpeedUpload"

        /**
         * The hosts are known: the first default host (the fastest one when delays were measured)
         * becomes the test host.
         */
        @JvmStatic
        fun onSpeedTestCallback(
            activity: SpeedTestActivity,
            isPing: Boolean,
            defaultHostsData: ArrayList<SpeedTestHostBean>,
            hosts: ArrayList<SpeedTestHostBean>
        ) {
            // The whole host list is replaced on each call, so a repeated callback leaves no
            // duplicates.
            activity.hosts.clear()
            activity.hosts.addAll(hosts)
            // Default hosts win; the full list is used only when there are none.
            val candidates = defaultHostsData.ifEmpty { hosts }
            val host = if (isPing) {
                // Example: delays 80, -1 and 35 leave 80 and 35, so the 35 ms host is chosen. If
                // every delay is null or negative, the first candidate is taken. The !! holds
                // because the filter has already dropped null delays.
                candidates.filter { (it.delay ?: -1) >= 0 }.minByOrNull { it.delay!! } ?: candidates.firstOrNull()
            } else candidates.firstOrNull()
            activity.host = host
            activity.findViewById<TextView?>(R.id.must_test_name_tv)?.text = host?.name ?: "无可用测速服务器"
            // -1 is the no-answer value and reads as a timeout. No host, or a host without a
            // measured delay, shows '--'.
            activity.findViewById<TextView?>(R.id.must_network_delay_tv)?.text = when (val delay = host?.delay) {
                null -> "--"
                -1L -> "超时"
                else -> "${delay}ms"
            }
        }

        /** Clicks of the screen: back closes it, start begins or stops the test. */
        @JvmStatic
        fun handleClick(activity: SpeedTestActivity, view: View) {
            when (view.id) {
                R.id.must_back_any -> activity.finish()
                R.id.must_start_tv -> if (activity.testing) activity.stopTest() else activity.startTest()
            }
        }
    }

    private val hosts = ArrayList<SpeedTestHostBean>()
    /**
     * host is null until onSpeedTestCallback runs, and stays null when there were no candidates;
     * startTest refuses to run in either case.
     */
    private var host: SpeedTestHostBean? = null
    private var testing = false
    /**
     * These lists hold every speed reported during a phase. Both are cleared at each start and
     * averaged when the phase ends.
     */
    private val downloadSpeeds = ArrayList<Long>()
    private val uploadSpeeds = ArrayList<Long>()

    override fun getLayoutId(): Int = R.layout.activity_speed_test

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initDataObserver() {}

    override fun initView() {
        val top = findViewById<View?>(R.id.must_top_any)
        ImmersionBar.with(this).apply {
            top?.let { titleBar(it) }
            statusBarDarkFont(darkFront)
        }.init()
        findViewById<TextView?>(R.id.must_title_tv)?.text = "网络测速"
        findViewById<View?>(R.id.must_back_any)?.setOnClickListener(ViewClickListener(4, this))
        findViewById<View>(R.id.must_start_tv).setOnClickListener(ViewClickListener(4, this))

        // A single built-in host serves both the download and the upload URL.
        val defaults = arrayListOf(SpeedTestHostBean("测速服务器", DOWNLOAD_URL, UPLOAD_URL))
        WifiUtils.getDelayedNet(DOWNLOAD_URL, 3) { delay ->
            if (isFinishing || isDestroyed) return@getDelayedNet
            defaults[0].delay = delay
            // isPing is true because the delay was just measured. The second list is a separate
            // copy holding the same host.
            MultiCallbackDispatcher(this).onResult(true, defaults, ArrayList(defaults))
        }
    }

    private fun show(id: Int, text: String) {
        findViewById<TextView?>(id)?.text = text
    }

    private fun startTest() {
        val testHost = host ?: run {
            showToast("无可用测速服务器")
            return
        }
        testing = true
        downloadSpeeds.clear()
        uploadSpeeds.clear()
        show(R.id.must_start_tv, "停止测速")
        show(R.id.must_download_speed_tv, "--")
        show(R.id.must_upload_speed_tv, "--")
        val manager = AriaDownloadManagement.getInstance()
        // Earlier test files are cleared first. The timestamp gives each run a new file name, and
        // the upload later sends back the file under that same name.
        manager.clearFile()
        val fileName = "speed_test_" + System.currentTimeMillis()
        manager.startDownloadFile(testHost.downloadUrl, fileName, object : AriaDownloadCallback {
            override fun onDownloadProgress(process: Int, speed: Long) {
                downloadSpeeds.add(speed)
                show(R.id.tv_current_speed, ByteFormatter.formatSize(speed) + "/s")
            }

            override fun onDownloadComplete(flag: Boolean) {
                if (!testing) return
                show(R.id.must_download_speed_tv, average(downloadSpeeds, flag))
                manager.startUploadFile(testHost.uploadUrl, fileName, object : AriaDownloadCallback {
                    override fun onDownloadProgress(process: Int, speed: Long) {
                        uploadSpeeds.add(speed)
                        show(R.id.tv_current_speed, ByteFormatter.formatSize(speed) + "/s")
                    }

                    override fun onDownloadComplete(flag: Boolean) {
                        if (!testing) return
                        show(R.id.must_upload_speed_tv, average(uploadSpeeds, flag))
                        finishTest()
                        // A phase without any sample has no average to pass on. The page then
                        // stays on its own text instead of opening the result.
                        if (downloadSpeeds.isEmpty() || uploadSpeeds.isEmpty()) return
                        // Averages are whole bytes per second from integer division. Example:
                        // samples 100, 200 and 301 give 200.
                        SpeedResultActivity.startActivity(
                            this@SpeedTestActivity, testHost.delay ?: -1L,
                            downloadSpeeds.sum() / downloadSpeeds.size, uploadSpeeds.sum() / uploadSpeeds.size
                        )
                        // Closing this page after opening the result keeps back from returning to
                        // a finished test.
                        finish()
                    }
                })
            }
        })
    }

    /** The phase's average speed, or 测试失败 when it failed before any sample. */
    private fun average(speeds: List<Long>, ok: Boolean): String =
        if (speeds.isEmpty()) (if (ok) "--" else "测试失败")
        else ByteFormatter.formatSize(speeds.sum() / speeds.size) + "/s"

    private fun finishTest() {
        testing = false
        show(R.id.must_start_tv, "重新测速")
    }

    private fun stopTest() {
        // The transfers are stopped before the flag is cleared, so any completion callback that
        // still arrives returns early.
        AriaDownloadManagement.getInstance().stopAllDownloadFile(true)
        finishTest()
    }

    override fun onDestroy() {
        // A test still running when the page goes away is stopped first, so no transfer keeps
        // calling back into the destroyed activity.
        if (testing) stopTest()
        super.onDestroy()
    }
}
