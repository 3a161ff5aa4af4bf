/*
 * Runs a timed, step-by-step network check page that shows a question and answers, tests the Wi-Fi
 * connection, fills in Wi-Fi details and a count of scanned networks, then shows a text verdict or
 * a grid of speed-test results. startActivity packs the function type and config into the Intent.
 * initView binds the views, initData reads those extras and hands the config to the view model,
 * and startRemoveObstacles then drives a chain of nested postDelayed callbacks that reveal each
 * step in turn. mRssi and mNumOfConn are gathered along the way and passed to
 * mViewModel.getResult. Rotating spinners mark pending checks, and scrollToBottom follows each
 * newly shown section.
 */
package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.common.GridDividerItemDecoration
import com.ralterix.android.tools.common.WifiUtils
import com.ralterix.android.tools.common.ext.getDp
import kotlin.math.abs

class RemoveObstaclesActivity : BaseLibActivity<RemoveObstaclesViewModel>() {
    /**
     * Read from the "type" extra in initData and never set elsewhere; it chooses the question text
     * and whether the speed-test grid is shown.
     */
    lateinit var mType: RemoveObstaclesFunction
    /**
     * Set from getWiFiInfo before the router scan starts, so every getResult call that runs after
     * the scan sees it; it stays 0 when Wi-Fi is not connected.
     */
    var mRssi: Int = 0
    /**
     * Set only when the router scan reports isFinished, and it is read only after that point.
     */
    var mNumOfConn: Int = 0
    /**
     * Supplies every colour, icon, text and grid setting the page uses; it is also handed to the
     * view model and to the speed description dialog.
     */
    lateinit var mConfig: RemoveObstaclesConfig
    /**
     * All view fields are nullable and used only through ?., so a layout missing an id just skips
     * that step instead of crashing.
     */
    private var must_nested_scroll_view: NestedScrollView? = null
    private var must_msg_question_tv: TextView? = null
    private var must_msg_answer_1_any: View? = null
    private var must_msg_answer_1_tv: TextView? = null
    var must_msg_answer_2_any: View? = null
    private var must_msg_answer_2_tv: TextView? = null
    private var must_recycler_view: RecyclerView? = null
    var must_result_any: View? = null
    var must_result_tv: TextView? = null
    private var must_check_any: View? = null
    var must_item1_result_tv: TextView? = null
    var must_item1_result_iv: ImageView? = null
    var must_item2_any: View? = null
    var must_item2_result1_tv: TextView? = null
    var must_item2_result2_tv: TextView? = null
    var must_item2_result3_tv: TextView? = null
    var must_item2_result4_tv: TextView? = null
    var must_item2_result5_tv: TextView? = null
    var must_item2_result6_tv: TextView? = null
    var must_item2_result7_tv: TextView? = null
    var must_item2_result8_tv: TextView? = null
    var must_item2_result8_iv: ImageView? = null
    var must_item2_result9_tv: TextView? = null
    var must_item2_result9_iv: ImageView? = null
    var must_item2_result10_tv: TextView? = null
    var must_item2_result10_iv: ImageView? = null
    var must_item2_result11_tv: TextView? = null
    var must_item2_result11_iv: ImageView? = null

    /**
     * Created on each initRecycler call; it must not be read before the speed-test list arrives.
     */
    private lateinit var mAdpater: RemoveObstaclesTestSpeedAdapter

    companion object {
        private const val AD_TYPE = "ad_type"

        /** The back button closes the page. */
        @JvmStatic
        fun onBackClicked(activity: RemoveObstaclesActivity, view: View?) = activity.finish()

        /**
         * type and config go into the Intent through putExtra and come back out through
         * getSerializableExtra in initData, so both must be Serializable. layoutResID is added
         * only when it is non-null.
         */
        fun startActivity(
            context: Context,
            @LayoutRes layoutResID: Int? = null,
            adType: Int = 0,
            showDarkFont: Boolean = true,
            type: RemoveObstaclesFunction,
            config: RemoveObstaclesConfig = RemoveObstaclesConfig()
        ) {
            val intent = Intent(context, RemoveObstaclesActivity::class.java)
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            intent.putExtra(AD_TYPE, adType)
            intent.putExtra("darkID", showDarkFont)
            intent.putExtra("type", type)
            intent.putExtra("config", config)
            context.startActivity(intent)
        }
    }

    /**
     * The layout is fixed here, and initView looks up its views by id.
     */
    override fun getLayoutId(): Int = R.layout.activity_remove_obstacles

    override fun getViewModel(): Class<RemoveObstaclesViewModel> {
        return RemoveObstaclesViewModel::class.java
    }

    /**
     * The order matters: views are bound first, initData then sets mType and mConfig, and only
     * after that does startRemoveObstacles run, because it reads both lateinit fields.
     */
    override fun initView() {
        val must_top_any: View? = findViewById(R.id.must_top_any)
        val bar = ImmersionBar.with(this)
        // The header view is given to ImmersionBar as the title bar so the status bar sits above
        // it; if the view is absent, only the dark-font setting is applied.
        must_top_any?.let { bar.titleBar(it) }
        bar.statusBarDarkFont(darkFront)
        bar.init()
        val must_back_any: View? = findViewById(R.id.must_back_any)
        must_back_any?.setOnClickListener {
            finish()
        }

        must_nested_scroll_view = findViewById(R.id.must_nested_scroll_view)

        must_msg_question_tv = findViewById(R.id.must_msg_question_tv)
        must_msg_answer_1_any = findViewById(R.id.must_msg_answer_1_any)
        must_msg_answer_1_tv = findViewById(R.id.must_msg_answer_1_tv)
        must_msg_answer_2_any = findViewById(R.id.must_msg_answer_2_any)
        must_msg_answer_2_tv = findViewById(R.id.must_msg_answer_2_tv)

        must_recycler_view = findViewById(R.id.must_recycler_view)

        must_result_any = findViewById(R.id.must_result_any)
        must_result_tv = findViewById(R.id.must_result_tv)

        must_check_any = findViewById(R.id.must_check_any)
        must_item1_result_tv = findViewById(R.id.must_item1_result_tv)
        must_item1_result_iv = findViewById(R.id.must_item1_result_iv)

        must_item2_any = findViewById(R.id.must_item2_any)
        must_item2_result1_tv = findViewById(R.id.must_item2_result1_tv)
        must_item2_result2_tv = findViewById(R.id.must_item2_result2_tv)
        must_item2_result3_tv = findViewById(R.id.must_item2_result3_tv)
        must_item2_result4_tv = findViewById(R.id.must_item2_result4_tv)
        must_item2_result5_tv = findViewById(R.id.must_item2_result5_tv)
        must_item2_result6_tv = findViewById(R.id.must_item2_result6_tv)
        must_item2_result7_tv = findViewById(R.id.must_item2_result7_tv)
        must_item2_result8_tv = findViewById(R.id.must_item2_result8_tv)
        must_item2_result8_iv = findViewById(R.id.must_item2_result8_iv)
        must_item2_result9_tv = findViewById(R.id.must_item2_result9_tv)
        must_item2_result9_iv = findViewById(R.id.must_item2_result9_iv)
        must_item2_result10_tv = findViewById(R.id.must_item2_result10_tv)
        must_item2_result10_iv = findViewById(R.id.must_item2_result10_iv)
        must_item2_result11_tv = findViewById(R.id.must_item2_result11_tv)
        must_item2_result11_iv = findViewById(R.id.must_item2_result11_iv)

        initData()

        startRemoveObstacles()
    }

    /**
     * Empty on purpose: results reach this page through callbacks passed to the view model, not
     * through observed data.
     */
    override fun initDataObserver() {
    }

    private fun initData() {
        // If either extra is missing, null is cast to a non-null type and this throws, so the page
        // must be opened through startActivity or with both extras set.
        mType = intent.getSerializableExtra("type") as RemoveObstaclesFunction
        mConfig = intent.getSerializableExtra("config") as RemoveObstaclesConfig
        mViewModel.setConfig(mConfig)
    }

    /**
     * Called only from the speed-test branch with the list from getTestSpeedResult. It builds the
     * adapter from six level colours and six level descriptions, lays the items out in a grid, and
     * two seconds later asks for the text verdict with that list included.
     */
    fun initRecycler(list: ArrayList<RemoveObstaclesTestSpeedBean>) {
        val adapterResID = mConfig.testSpeedItemLayoutResID
        val col1 = mConfig.colorLevelNew1
        val col2 = mConfig.colorLevelNew2
        val col3 = mConfig.colorLevelNew3
        val col4 = mConfig.colorLevelNew4
        val col5 = mConfig.colorLevelNew5
        val col6 = mConfig.colorLevelNew6
        val desc1 = mConfig.descLevel1
        val desc2 = mConfig.descLevel2
        val desc3 = mConfig.descLevel3
        val desc4 = mConfig.descLevel4
        val desc5 = mConfig.descLevel5
        val desc6 = mConfig.descLevel6
        // The six colours and six descriptions go to the adapter in level order, 1 to 6.
        mAdpater = RemoveObstaclesTestSpeedAdapter(
            adapterResID,
            list,
            col1, col2, col3, col4, col5, col6,
            desc1, desc2, desc3, desc4, desc5, desc6
        )

        must_recycler_view?.let { recyclerView ->
            recyclerView.visibility = View.VISIBLE

            val spanCount = mConfig.testSpeedSpanCount
            recyclerView.layoutManager = GridLayoutManager(this, spanCount)

            // The spacing values in config are converted with getDp before being handed to the
            // divider decoration.
            val spaceRow = mConfig.testSpeedSpaceRow.getDp()
            val spaceColumns = mConfig.testSpeedSpaceColumns.getDp()
            val spaceColor = mConfig.testSpeedSpaceColor
            recyclerView.addItemDecoration(GridDividerItemDecoration(spaceRow, spaceColumns, spaceColor))

            recyclerView.adapter = mAdpater
        }
        // Runs after the grid is made visible, so the scroll can reach the new content.
        scrollToBottom()

        // Only clicks on the speed description view are reported; each one opens a dialog for that
        // item's speed.
        mAdpater.addChildClickViewIds(R.id.tv_speed_desc_stv)
        mAdpater.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_speed_desc_stv) {
                val bean = adapter.data[position] as RemoveObstaclesTestSpeedBean
                DialogUtils.showTestSpeedDescDialog(this, avgResult = bean.speed, config = mConfig)
            }
        }

        // The verdict is delayed two seconds after the grid appears. If must_result_any is absent,
        // nothing is posted and getResult is never called on this path.
        must_result_any?.postDelayed({
            // The true flag, the gathered rssi and network count, and the speed list together pick
            // the verdict text; the callback shows it and scrolls down again.
            mViewModel.getResult(
                true,
                mRssi,
                mNumOfConn,
                list,
            ) {
                must_result_any?.visibility = View.VISIBLE
                must_result_tv?.text = it
                scrollToBottom()
            }
        }, 2000)
    }

    /**
     * The scroll is posted so it runs after the pending layout pass, so sections just made VISIBLE
     * are measured before fullScroll moves to the bottom.
     */
    fun scrollToBottom() {
        must_nested_scroll_view?.post {
            must_nested_scroll_view?.fullScroll(NestedScrollView.FOCUS_DOWN)
        }
    }

    /**
     * The pivot is the view's centre in pixels, taken from its size at call time, so a 48 by 48
     * view turns about (24, 24). A view not yet laid out has size 0 and would spin about its
     * top-left corner. The spin continues until stopLoadAnimation clears it.
     */
    fun startLoadAnimation(view: View?) {
        view?.let { vi ->
            // 创建一个持续360度的旋转动画
            val animation = RotateAnimation(
                0f, 360f,
                Animation.ABSOLUTE, (vi.width / 2).toFloat(),
                Animation.ABSOLUTE, (vi.height / 2).toFloat()
            ).apply {
                duration = 500  // 设置动画持续时间（毫秒）
                repeatCount = RotateAnimation.INFINITE  // 设置动画重复次数为无限次
            }
            // 启动动画
            vi.startAnimation(animation)
        }
    }

    /**
     * Clears the spin started by startLoadAnimation; callers then swap in the result icon.
     */
    fun stopLoadAnimation(view: View?) {
        view?.clearAnimation()
    }

    /**
     * The whole check is one chain of delays. Answer texts are set at once. At 1 s, answer 1 and
     * the check panel appear. At 1.5 s, the Wi-Fi check starts, and its outcome is shown 1 s after
     * the callback. Each later step is nested inside the callback of the step before it.
     */
    private fun startRemoveObstacles() {
        mViewModel.getQuestionAndAnswer(resources.getString(R.string.app_name), mType) {
            // Missing keys in the returned map are shown as empty text.
            must_msg_question_tv?.text = it["question"] ?: ""
            must_msg_answer_1_tv?.text = it["answer1"] ?: ""
            must_msg_answer_2_tv?.text = it["answer2"] ?: ""
            must_msg_answer_1_any?.postDelayed({
                must_msg_answer_1_any?.visibility = View.VISIBLE
                must_check_any?.visibility = View.VISIBLE
                must_msg_answer_1_any?.postDelayed({
                    startLoadAnimation(must_item1_result_iv)
                    // The spinner on the first item runs until this callback's delayed handler
                    // decides the outcome.
                    mViewModel.checkWiFiConnection(this) { isWifi ->
                        must_item2_any?.postDelayed({
                            // The connected branch shows the Wi-Fi details panel and continues the
                            // checks. The other branch ends the chain with the no-argument
                            // verdict.
                            if (isWifi) {
                                must_item1_result_tv?.setTextColor(mConfig.colorYse)
                                must_item1_result_tv?.text = "已连接"
                                stopLoadAnimation(must_item1_result_iv)
                                must_item1_result_iv?.setImageResource(mConfig.yseIconResId)
                                must_item2_any?.visibility = View.VISIBLE
                                scrollToBottom()
                                // Waits 500 ms after the details panel appears, then starts the
                                // four spinners for items 8 to 11 before fetching Wi-Fi info.
                                must_item2_any?.postDelayed({
                                    startLoadAnimation(must_item2_result8_iv)
                                    startLoadAnimation(must_item2_result9_iv)
                                    startLoadAnimation(must_item2_result10_iv)
                                    startLoadAnimation(must_item2_result11_iv)
                                    mViewModel.getWiFiInfo { ssid, rssi, linkSpeed, localIPAddress ->
                                        mRssi = rssi
                                        must_item2_result1_tv?.text = ssid
                                        must_item2_result2_tv?.text = "无数据"
                                        must_item2_result3_tv?.text = "${rssi}dBm"
                                        // The signal colour depends on abs(rssi): up to 55 gives
                                        // level 1, 56 to 70 gives level 2, and anything else gives
                                        // level 3. For example, -60 dBm gives abs 60, which is
                                        // level 2, and -75 dBm gives level 3.
                                        must_item2_result3_tv?.setTextColor(
                                            if (abs(rssi) <= 55)
                                                mConfig.colorLevel1
                                            else if (56 <= abs(rssi) && abs(rssi) < 71)
                                                mConfig.colorLevel2
                                            else mConfig.colorLevel3
                                        )
                                        // Counts scan callbacks; it is local to this getWiFiInfo
                                        // callback, so each run starts again at 0.
                                        var count = 0
                                        // Every callback with isFinished false counts one found
                                        // network and updates the live count. The finished
                                        // callback fixes the total and starts the final steps.
                                        WifiUtils.getWifiScanRoute(this) { bean, isFinished ->
                                            if (!isFinished) {
                                                // The count goes up once per callback, so a network
                                                // reported twice is counted twice.
                                                count++
                                                must_item2_result4_tv?.text = "${count}个"
                                            } else {
                                                mNumOfConn = count
                                                // A count up to 15 gets level 1, 16 to 30 gets level
                                                // 2, and 31 or more gets level 3. For example, 20
                                                // networks gets level 2.
                                                must_item2_result4_tv?.setTextColor(if (count <= 15) mConfig.colorLevel1 else if (16 <= count && count < 31) mConfig.colorLevel2 else mConfig.colorLevel3)

                                                // Items 8 to 11 are all posted at the same moment
                                                // with delays of 1, 2, 3 and 4 seconds, so they
                                                // resolve one second apart. Only the last one goes
                                                // on to the next step.
                                                must_item2_result8_tv?.postDelayed({
                                                    must_item2_result8_tv?.setTextColor(mConfig.colorYse)
                                                    must_item2_result8_tv?.text = "已认证"
                                                    stopLoadAnimation(must_item2_result8_iv)
                                                    must_item2_result8_iv?.setImageResource(mConfig.yseIconResId)
                                                }, 1000)

                                                must_item2_result9_tv?.postDelayed({
                                                    must_item2_result9_tv?.setTextColor(mConfig.colorYse)
                                                    must_item2_result9_tv?.text = "正常"
                                                    stopLoadAnimation(must_item2_result9_iv)
                                                    must_item2_result9_iv?.setImageResource(mConfig.yseIconResId)
                                                }, 2000)

                                                must_item2_result10_tv?.postDelayed({
                                                    must_item2_result10_tv?.setTextColor(mConfig.colorYse)
                                                    must_item2_result10_tv?.text = "正常"
                                                    stopLoadAnimation(must_item2_result10_iv)
                                                    must_item2_result10_iv?.setImageResource(mConfig.yseIconResId)
                                                }, 3000)

                                                must_item2_result11_tv?.postDelayed({
                                                    must_item2_result11_tv?.setTextColor(mConfig.colorYse)
                                                    must_item2_result11_tv?.text = "正常"
                                                    stopLoadAnimation(must_item2_result11_iv)
                                                    must_item2_result11_iv?.setImageResource(mConfig.yseIconResId)

                                                    // The function5 to function8 types go on to a speed
                                                    // test, and every other type asks for the verdict
                                                    // right away.
                                                    when (mType) {
                                                        RemoveObstaclesFunction.function5,
                                                        RemoveObstaclesFunction.function6,
                                                        RemoveObstaclesFunction.function7,
                                                        RemoveObstaclesFunction.function8 -> {
                                                            // Answer 2 appears one second after item 11
                                                            // resolves, and the speed list is then requested and
                                                            // drawn by initRecycler.
                                                            must_msg_answer_2_any?.postDelayed({
                                                                must_msg_answer_2_any?.visibility =
                                                                    View.VISIBLE
                                                                scrollToBottom()

                                                                mViewModel.getTestSpeedResult(mType) {
                                                                    initRecycler(it)
                                                                }
                                                            }, 1000)
                                                        }

                                                        else -> {
                                                            // This verdict has no speed list; it uses the rssi
                                                            // and the finished network count gathered above.
                                                            mViewModel.getResult(
                                                                true,
                                                                mRssi,
                                                                mNumOfConn
                                                            ) {
                                                                must_result_any?.visibility =
                                                                    View.VISIBLE
                                                                must_result_tv?.text = it
                                                                scrollToBottom()
                                                            }
                                                        }
                                                    }
                                                }, 4000)
                                            }
                                        }
                                        // These fields are set in code order right after the scan
                                        // call and do not depend on any scan callback.
                                        must_item2_result5_tv?.text = linkSpeed
                                        must_item2_result6_tv?.text = "无数据"
                                        must_item2_result7_tv?.text = localIPAddress
                                    }
                                }, 500)
                            } else {
                                // Without Wi-Fi, the detail checks are skipped and the no-argument
                                // getResult is used. The spinner is cleared and replaced by the
                                // "no" icon.
                                must_item1_result_tv?.setTextColor(mConfig.colorNo)
                                // mRssi and mNumOfConn keep their earlier values here, because
                                // this path calls getResult without them.
                                must_item1_result_tv?.text = "未连接"
                                stopLoadAnimation(must_item1_result_iv)
                                must_item1_result_iv?.setImageResource(mConfig.noIconResId)
                                mViewModel.getResult {
                                    must_result_any?.visibility = View.VISIBLE
                                    must_result_tv?.text = it
                                    scrollToBottom()
                                }
                            }
                        }, 1000)
                    }
                }, 500)
            }, 1000)
        }
    }
}
