/*
 * Runs a fixed number of pings as a chain. start resets the list and calls next. Each ping's
 * callback appends a NetWorkPingBean, inserts one bar and calls next again, and after ROUNDS
 * results finishRounds writes the summary. The running flag is shared across these steps: start
 * sets it and ignores taps while it is set, and only finishRounds clears it. data is the list
 * PingAdapter draws, so every change to it is followed by the matching notify call.
 */
package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.NetWorkPingBean
import com.ralterix.android.tools.common.WifiUtils
import com.ralterix.android.tools.common.clickDelay

/**
 * Pings a host ROUNDS times one after another and draws each round trip as a bar, then shows the
 * mean, the best and the worst round and how many got no answer.
 */
class PingRoundnessLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        /** A click passed in from outside the screen, handled as the screen handles it. */
        fun onViewClick(activity: PingRoundnessLibActivity, view: View) {
            // Only the back and start ids act; any other view is ignored.
            when (view.id) {
                R.id.must_back_any -> activity.finish()
                R.id.must_but_start_ping_tv -> activity.start()
            }
        }

        private const val ROUNDS = 20
        private const val HOST = "www.baidu.com"

        fun startActivity(context: Context, @LayoutRes layoutResId: Int?) {
            val intent = Intent(context, PingRoundnessLibActivity::class.java)
            layoutResId?.let { intent.putExtra("layoutResID", it) }
            context.startActivity(intent)
        }
    }

    private val data = mutableListOf<NetWorkPingBean>()
    private lateinit var adapter: PingAdapter
    private var running = false

    override fun getLayoutId(): Int = R.layout.activity_ping_roundness

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initDataObserver() {}

    override fun initView() {
        val top = findViewById<View?>(R.id.must_top_any)
        ImmersionBar.with(this).apply {
            top?.let { titleBar(it) }
            statusBarDarkFont(darkFront)
        }.init()
        findViewById<View?>(R.id.must_back_any)?.clickDelay { finish() }
        findViewById<TextView?>(R.id.must_ping_url_tv)?.text = HOST
        adapter = PingAdapter(data)
        findViewById<RecyclerView?>(R.id.must_ping_chart_rv)?.let {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
        }
        findViewById<View>(R.id.must_but_start_ping_tv).clickDelay { start() }
    }

    private fun start() {
        if (running) return
        running = true
        // The old size is taken before clearing because notifyItemRangeRemoved needs the number of
        // bars that were shown.
        val size = data.size
        data.clear()
        adapter.notifyItemRangeRemoved(0, size)
        findViewById<TextView?>(R.id.must_ping_state_tv)?.text = "测试中…"
        next()
    }

    private fun next() {
        if (data.size >= ROUNDS) {
            finishRounds()
            return
        }
        // There is one ping per round and the next starts only from this callback, so rounds never
        // overlap and bars appear in order. A negative delay is kept as a lost round.
        WifiUtils.getDelayedNet(HOST, 1) { delay ->
            if (isDestroyed) return@getDelayedNet
            data.add(NetWorkPingBean(delay))
            adapter.notifyItemInserted(data.size - 1)
            next()
        }
    }

    private fun finishRounds() {
        running = false
        // Example: delays 30, -1 and 50 leave 30 and 50 as answered, giving a mean of 40, best 30,
        // worst 50 and one lost. toLong cuts the mean to whole milliseconds.
        val answered = data.filter { it.netDelay >= 0 }.map { it.netDelay }
        val lost = data.size - answered.size
        findViewById<TextView?>(R.id.must_ping_state_tv)?.text = "测试完成"
        // With no answered round there is no mean, minimum or maximum to take, so only the lost
        // count is shown.
        findViewById<TextView?>(R.id.must_ping_tv)?.text = if (answered.isEmpty()) {
            "无响应，丢包${lost}次"
        } else {
            "平均${answered.average().toLong()}ms  最快${answered.min()}ms  最慢${answered.max()}ms  丢包${lost}次"
        }
    }
}
