/*
 * Turns the numbers a finished speed test passes in into a result page. startActivity stores the
 * delay and the two averages in the intent. initView reads them back, with a missing delay read as
 * -1 and missing speeds as 0. It formats the speeds with ByteFormatter and grades the download
 * with grade. That one grade drives both the rating bar and the line chosen from USES.
 */
package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import app.handlers.ClickListener
import app.handlers.SwitchClickListener2
import app.util4.ByteFormatter
import com.google.gson.internal.j_2
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel

/**
 * The result of a speed test: the delay, the average download and upload speeds, the download
 * speed as a bit rate (the broadband it equals), a one-to-five star grade of it and what it is
 * fast enough for. Back closes the page; "test again" opens a new speed test in its place.
 */
class SpeedResultActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        private const val KEY_DELAY = "delay"
        private const val KEY_DOWNLOAD = "downloadSpeed"
        private const val KEY_UPLOAD = "uploadSpeed"

        /** Bit rates in Mbit/s from which the grade rises to 2, 3, 4 and 5 stars. */
        private val GRADE_STEPS = doubleArrayOf(1.0, 4.0, 10.0, 50.0)

        /** What each grade of speed is enough for, by stars minus one. */
        private val USES = arrayOf(
            "适合浏览网页、收发消息",
            "可流畅观看标清视频",
            "可流畅观看高清视频",
            "可流畅观看超清视频、畅玩网游",
            "可流畅观看4K视频、快速下载大文件"
        )

        /**
         * Opens the page for a test that measured [delay] ms (-1 without answer) and averaged
         * [downloadSpeed] and [uploadSpeed] bytes per second.
         */
        fun startActivity(context: Context, delay: Long, downloadSpeed: Long, uploadSpeed: Long) {
            val intent = Intent(context, SpeedResultActivity::class.java)
            intent.putExtra(KEY_DELAY, delay)
            intent.putExtra(KEY_DOWNLOAD, downloadSpeed)
            intent.putExtra(KEY_UPLOAD, uploadSpeed)
            context.startActivity(intent)
        }

        /** Stars for a download speed in bytes per second: one, plus one for each step reached. */
        @JvmStatic
        fun grade(downloadSpeed: Long): Int {
            // Bytes per second times 8 gives bits, and dividing by 1048576 (1024 × 1024) gives the
            // rate. Example: 1310720 bytes/s is 10485760 bits, so the rate is 10.0. That reaches
            // the 1, 4 and 10 steps, so grade returns 4 stars.
            val mbps = downloadSpeed * 8 / 1048576.0
            // With four steps the result is always 1 to 5, which keeps USES[stars - 1] in range. A
            // zero or negative speed gives 1.
            return 1 + GRADE_STEPS.count { mbps >= it }
        }

        /** The back button closes the page. */
        @JvmStatic
        fun handleClick(activity: SpeedResultActivity, view: View?) = activity.finish()

        /** "Test again": a new speed test replaces this page. */
        @JvmStatic
        fun onViewClick(activity: SpeedResultActivity, view: View?) {
            // The new test starts before finish, so this page leaves the back stack, and back from
            // the new test does not return here.
            activity.startActivity(Intent(activity, SpeedTestActivity::class.java))
            activity.finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_speed_result

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initDataObserver() {}

    override fun initView() {
        val top = findViewById<View?>(R.id.must_top_any)
        ImmersionBar.with(this).apply {
            top?.let { titleBar(it) }
            statusBarDarkFont(darkFront)
        }.init()
        findViewById<TextView?>(R.id.must_title_tv)?.text = "测速结果"
        findViewById<View>(R.id.must_back_any).setOnClickListener(ClickListener(3, this))
        findViewById<View>(R.id.must_restart_any).setOnClickListener(SwitchClickListener2(3, this))

        // -1 is the value the test passes for a delay without answer, so a missing extra also
        // shows as a timeout.
        val delay = intent.getLongExtra(KEY_DELAY, -1L)
        val download = intent.getLongExtra(KEY_DOWNLOAD, 0L)
        val upload = intent.getLongExtra(KEY_UPLOAD, 0L)
        val stars = grade(download)
        findViewById<TextView>(R.id.must_network_delay_tv).text = if (delay < 0) "超时" else "${delay}ms"
        findViewById<TextView>(R.id.must_download_speed_tv).text = ByteFormatter.formatSize(download) + "/s"
        findViewById<TextView>(R.id.must_upload_speed_tv).text = ByteFormatter.formatSize(upload) + "/s"
        // The bit rate is formatted by j_2.formatBitRate from the same bytes-per-second value that
        // grade uses.
        findViewById<TextView>(R.id.must_bandwidth_tv).text = "相当于" + j_2.formatBitRate(download) + "宽带"
        findViewById<RatingBar>(R.id.must_rb).rating = stars.toFloat()
        // stars runs from 1 to 5 and USES from index 0 to 4, hence the minus one.
        findViewById<TextView>(R.id.must_can_do_tv).text = USES[stars - 1]
    }
}
