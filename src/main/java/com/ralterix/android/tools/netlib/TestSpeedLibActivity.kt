/*
 * Opens a list of the sites for one TestSpeedEnum kind and times how long each one takes to
 * answer. startActivity packs the kind, both layouts, the title and the probe count into the
 * intent. initView reads them back, builds one TestSpeedModel row per configured site, attaches
 * the adapter and calls measure at once. measure resets every row, asks WifiUtils.getDelayedNet to
 * probe each row's address, and redraws only the row a result belongs to. The data list is shared
 * by the adapter and measure, so a row's index in it is also its adapter position.
 */
package com.ralterix.android.tools.netlib

import android.annotation.SuppressLint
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
import com.ralterix.android.tools.common.WifiUtils
import com.ralterix.android.tools.common.clickDelay

/**
 * Measures how fast the popular sites of one kind answer (videos, games, live streams; the other
 * kinds use the popular web sites), each site's mean delay over mCountDown probes, and lists them.
 * The sites are those of RemoveObstaclesConfig. useTemplate or type 1 picks the newer page and row
 * layouts when the starter gives none.
 */
class TestSpeedLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * Intent extra keys; each must match the key initView or measure reads back. "layoutResID" and
     * "darkID" are written as literal strings instead.
     */
    companion object {
        private const val AD_TYPE = "ad_type"
        private const val KEY_TYPE = "testSpeedEnum"
        private const val KEY_ITEM_LAYOUT = "itemLayoutResId"
        private const val KEY_TITLE = "title"
        private const val KEY_COUNT = "countDown"

        /** The page's clicks: back closes it, restart probes every site again. */
        @JvmStatic
        fun handleClick(activity: TestSpeedLibActivity, view: View?) {
            // A null view matches neither id, so nothing happens.
            when (view?.id) {
                R.id.must_back_any -> activity.finish()
                R.id.must_restart_any -> activity.measure()
            }
        }

        fun startActivity(
            context: Context,
            testSpeedEnum: TestSpeedEnum,
            @LayoutRes layoutResId: Int? = null,
            @LayoutRes itemLayoutResId: Int? = null,
            adType: Int = 0,
            darkId: Boolean = false,
            mTitle: String = "",
            type: Int = 0,
            useTemplate: Int = 0,
            mCountDown: Int = 1,
        ) {
            // Either flag switches both defaults to the newer templates. For example, type 0 with
            // useTemplate 1 gives activity_test_speed_new and item_test_speed_new, unless the
            // caller passes its own layouts, which always win.
            val newTemplate = type == 1 || useTemplate == 1
            val intent = Intent(context, TestSpeedLibActivity::class.java)
            intent.putExtra("layoutResID", layoutResId ?: if (newTemplate) R.layout.activity_test_speed_new else R.layout.activity_test_speed)
            intent.putExtra(KEY_ITEM_LAYOUT, itemLayoutResId ?: if (newTemplate) R.layout.item_test_speed_new else R.layout.item_test_speed)
            intent.putExtra(AD_TYPE, adType)
            intent.putExtra("darkID", darkId)
            intent.putExtra(KEY_TYPE, testSpeedEnum)
            intent.putExtra(KEY_TITLE, mTitle)
            intent.putExtra(KEY_COUNT, mCountDown)
            context.startActivity(intent)
        }
    }

    /**
     * One row per configured site, in the order of the config list; measure uses each row's index
     * here as its adapter position.
     */
    private val data = mutableListOf<TestSpeedModel>()
    private lateinit var adapter: TestSpeedAdapter

    override fun getLayoutId(): Int = R.layout.activity_test_speed

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initDataObserver() {}

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // titleBar is only applied when the layout has a top bar.
        val top = findViewById<View?>(R.id.must_top_any)
        ImmersionBar.with(this).apply {
            top?.let { titleBar(it) }
            statusBarDarkFont(darkFront)
        }.init()
        findViewById<View?>(R.id.must_back_any)?.clickDelay { finish() }

        @Suppress("DEPRECATION")
        val kind = intent.getSerializableExtra(KEY_TYPE) as? TestSpeedEnum ?: TestSpeedEnum.VIDEO
        // An absent or empty title shows the kind's own title.
        val title = intent.getStringExtra(KEY_TITLE).orEmpty().ifEmpty { kind.title }
        findViewById<TextView?>(R.id.must_title_tv)?.text = title

        val config = RemoveObstaclesConfig()
        // Only VIDEO, GAME and STREAM have their own lists; every other kind probes the web list.
        val sites = when (kind) {
            TestSpeedEnum.VIDEO -> config.testSpeedVideoList
            TestSpeedEnum.GAME -> config.testSpeedGameList
            TestSpeedEnum.STREAM -> config.testSpeedStreamList
            else -> config.testSpeedWebList
        }
        // The site's url is kept in the ip field, which is the address measure probes.
        sites.forEach { data.add(TestSpeedModel(it.iconResId, it.title, ip = it.url)) }
        adapter = TestSpeedAdapter(data, intent.getIntExtra(KEY_ITEM_LAYOUT, R.layout.item_test_speed))
        findViewById<RecyclerView?>(R.id.must_recycler_view)?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        // The restart button reruns measure over the same rows; nothing is rebuilt.
        findViewById<View?>(R.id.must_restart_any)?.clickDelay { measure() }
        measure()
    }

    /** Probes every site again and shows each mean delay as it arrives, or 超时 without answer. */
    @SuppressLint("NotifyDataSetChanged")
    private fun measure() {
        // A missing, zero or negative count becomes 1. For example, mCountDown 0 still probes each
        // site once.
        val count = intent.getIntExtra(KEY_COUNT, 1).coerceAtLeast(1)
        // Every row is first reset to "--ms" so that results from the previous run are cleared.
        data.forEachIndexed { index, model ->
            model.speed = "--ms"
            // Probes the row's address count times. Results that arrive after the screen is
            // finishing or destroyed are dropped, so the adapter is never touched once the screen
            // is gone. A negative delay means no answer.
            WifiUtils.getDelayedNet(model.ip, count) { delay ->
                if (isFinishing || isDestroyed) return@getDelayedNet
                model.speed = if (delay < 0) "超时" else "${delay}ms"
                adapter.notifyItemChanged(index)
            }
        }
        // Redraws all the placeholders at once; later results each redraw only their own row.
        adapter.notifyDataSetChanged()
    }
}
