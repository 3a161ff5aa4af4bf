package com.jallenia.walke.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.q_2
import androidx.fragment.app.i_2
import cache.UserInfoCache
import app.dialog.ClickUtils
import app.dialog.LoadingDialogHolder
import app.handlers.DialogClickHandler
import app.handlers.GuaGuaScratchListener
import app.handlers.GuaGuaTouchListener
import app.handlers.RaceMainClickHandler
import app.presenter.async.GuaguaInfoCoroutine
import app.presenter.async.GuaguaInfoErrorHandler
import app.presenter.async.GuaguaInfoResultHandler
import app.redpacket.ClearViewAction
import app.redpacket.NoOpAdListener
import app.speedtest.RandomPhoneNumber
import ad.loader.AdLoaders
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.GuaGuaBean
import com.jallenia.base.presenter.GuaguaActivityPresenter
import com.jallenia.walke.databinding.ActivityGuaguaBinding
import com.jallenia.walke.view.weight.GuaView
import com.jallenia.walke.view.weight.MyTextView
import com.day.walker.R
import java.text.DecimalFormat
import java.text.Format
import java.util.Random
import java.util.Timer
import java.util.TimerTask

class GuaGuaActivity : BaseActivity<BaseViewModel<*>,ActivityGuaguaBinding>() {

    companion object {
        @JvmField
        val NO_VALUE = 0
    }

    var tvNum2: TextView? = null
    var tvNum1: TextView? = null
    var guaView: GuaView? = null
    var imRule: ImageView? = null
    var tvCountDown: TextView? = null
    var rlCountDown: RelativeLayout? = null
    var tvNum: TextView? = null



    var llAdContent: LinearLayout? = null

    var ivShowAd: ImageView? = null

    var refreshTask: TimerTask? = null

    var refreshTimer: Timer? = null

    var currentBean: GuaGuaBean? = null

    lateinit var presenter: GuaguaActivityPresenter

    var tvMyMoney: TextView? = null

    var tvMyGold: TextView? = null

    var scrollView: ScrollView? = null

    var tvLuckPeople: MyTextView? = null


    var rlItem1: RelativeLayout? = null

    var ivItem1: ImageView? = null

    var rlItem2: RelativeLayout? = null

    var ivItem2: ImageView? = null

    var rlItem3: RelativeLayout? = null

    var ivItem3: ImageView? = null

    var rlItem4: RelativeLayout? = null

    var ivItem4: ImageView? = null

    var rlItem5: RelativeLayout? = null

    var ivItem5: ImageView? = null

    var rlItem6: RelativeLayout? = null

    var ivItem6: ImageView? = null

    var tvNum5: TextView? = null
    var tvNum4: TextView? = null
    var tvNum3: TextView? = null

    val rlItems = ArrayList<RelativeLayout?>()
    val ivItems = ArrayList<ImageView?>()
    val tvItems = ArrayList<TextView?>()



    /**
     * Prize amounts listed largest first; the order matches tvItems, so index 0 goes with tvNum5
     * and index 4 with tvNum1.
     */
    val prizeValues = arrayOf(2000, 1000, 600, 300, 100)
    /**
     * Cleared elsewhere to skip the next reload on return; onResume resets it to true after each
     * check, so one skip covers only one resume.
     */
    var shouldRefresh = true
    /**
     * Five drawables, one for each index of prizeValues; random.nextInt(5) below picks from these,
     * so the array must hold at least five entries.
     */
    val prizeImages = arrayOf(
        R.drawable.img_guagua_1, R.drawable.img_guagua_2,
        R.drawable.img_guagua_3, R.drawable.img_guagua_4,
        R.drawable.img_guagua_5
    )


    override fun getLayoutId(): Int = R.layout.activity_guagua

    override fun initDataObserver() {

    }

    /**
     * 初始化布局
     */
    override fun initView() {
        presenter = GuaguaActivityPresenter()
        findViewById<ImageView>(R.id.iv_back)!!.let {
            ClickUtils.setOnThrottledClick(it, 2000) {
                finish()
            }
        }
        tvNum = findViewById(R.id.tv_num)
        tvMyMoney = findViewById(R.id.tv_my_money)
        tvMyGold = findViewById(R.id.tv_my_gold)
        scrollView = findViewById(R.id.scrollView)
        tvLuckPeople = findViewById(R.id.tv_luck_people)
        rlItem1 = findViewById(R.id.rl_item_1)
        ivItem1 = findViewById(R.id.iv_item_1)
        rlItem2 = findViewById(R.id.rl_item_2)
        ivItem2 = findViewById(R.id.iv_item_2)
        rlItem3 = findViewById(R.id.rl_item_3)
        ivItem3 = findViewById(R.id.iv_item_3)
        rlItem4 = findViewById(R.id.rl_item_4)
        ivItem4 = findViewById(R.id.iv_item_4)
        rlItem5 = findViewById(R.id.rl_item_5)
        ivItem5 = findViewById(R.id.iv_item_5)
        rlItem6 = findViewById(R.id.rl_item_6)
        ivItem6 = findViewById(R.id.iv_item_6)
        findViewById<TextView>(R.id.tv_6)
        tvNum5 = findViewById(R.id.tv_5)
        tvNum4 = findViewById(R.id.tv_4)
        tvNum3 = findViewById(R.id.tv_3)
        tvNum2 = findViewById(R.id.tv_2)
        tvNum1 = findViewById(R.id.tv_1)
        guaView = findViewById(R.id.guagua_view)
        imRule = findViewById(R.id.im_rule)
        tvCountDown = findViewById(R.id.tv_count_down)
        rlCountDown = findViewById(R.id.rl_count_down)
        llAdContent = findViewById(R.id.ll_ad_content)
        ivShowAd = findViewById(R.id.iv_show_ad)
        ivShowAd?.visibility= View.VISIBLE
        guaView?.setOnTouchListener(q_2(1, this))
        rlCountDown?.setOnTouchListener(GuaGuaTouchListener(this))

        // 初始化 6 个格子控件列表（按顺序：0,1,2,3,4,5）
        rlItems.clear()
        // The order here fixes the 0..5 cell indexes that markWinningCells uses; rlItems and
        // ivItems must stay the same length and order.
        rlItems.add(rlItem1)
        rlItems.add(rlItem2)
        rlItems.add(rlItem3)
        rlItems.add(rlItem4)
        rlItems.add(rlItem5)
        rlItems.add(rlItem6)
        ivItems.clear()
        ivItems.add(ivItem1)
        ivItems.add(ivItem2)
        ivItems.add(ivItem3)
        ivItems.add(ivItem4)
        ivItems.add(ivItem5)
        ivItems.add(ivItem6)
        // 添加 5 个数字 TextView
        tvItems.clear()
        // Added in reverse, tvNum5 first, so that tvItems[i] lines up with prizeValues[i] and
        // prizeImages[i].
        tvItems.add(tvNum5)
        tvItems.add(tvNum4)
        tvItems.add(tvNum3)
        tvItems.add(tvNum2)
        tvItems.add(tvNum1)

        tvMyGold?.let {
            val format: Format = DecimalFormat("#,###")
            it.text = format.format(UserInfoCache.getUserInfo(this).point)
        }
        tvMyMoney?.let {
            var userInfoBean = UserInfoCache.getUserInfo(this)
            it.text = userInfoBean.money.toString()
        }

        guaView?.setListener(GuaGuaScratchListener(this, this))
        imRule?.let {
            ClickUtils.setOnThrottledClick(it, 2000,
                DialogClickHandler(this, 1)
            )
        }
        initText()
        llAdContent?.let {
            ivShowAd!!.visibility= View.VISIBLE
            it.visibility= View.VISIBLE

            val visibility = it.visibility
            // The feed ad loads only when the container is still empty, which avoids stacking a
            // second ad on top of one already shown.
            if (it.childCount <=0){
                val adListener = RaceMainClickHandler(3, it)
                val showAdAction = ClearViewAction(it, visibility)
                AdLoaders.loadFeedAd(this, it, adListener, NoOpAdListener.INSTANCE, showAdAction)

            }
        } ?: run {
            ivShowAd!!.visibility= View.GONE
            // Reached only when the lookup above gave null, so this second lookup also gives null.
            llAdContent = findViewById(R.id.ll_ad_content)
        }
        // The first load runs here, and onResume calls loadData(true) again while shouldRefresh is
        // still true, so opening the screen triggers two requests.
        loadData(true)

    }



    private fun initText() {
        val sb = StringBuffer()
        // Twenty-one fake winner lines for the scrolling banner, with the separator left off after
        // the last one.
        val loopCount = 21
        for (i in 0 until loopCount) {
            sb.append("恭喜用户" + RandomPhoneNumber.generate() + "获得1000元现金")
            if (i != loopCount - 1) {
                sb.append("       ")
            }
        }

        val string = sb.toString()
        tvLuckPeople?.text = string
    }


    override fun onDestroy() {
        super.onDestroy()
        // Both the task and the timer are cancelled and cleared so no scheduled refresh touches
        // views after destroy.
        refreshTask?.cancel()
        refreshTask = null
        refreshTimer?.cancel()
        refreshTimer = null
    }

    override fun onResume() {
        super.onResume()
        if (shouldRefresh) {
            loadData(true)
        }
        shouldRefresh = true
    }


    /**
     * needLoading controls showing the loading dialog here and is passed on to the result and
     * error handlers.
     */
    fun loadData(needLoading: Boolean) {
        if (needLoading) LoadingDialogHolder.show(this, "加载中")
        presenter.launch(
            GuaguaInfoCoroutine(1, null),
            GuaguaInfoResultHandler({
                // The bean is stored first, then the UI update is posted to tvCountDown, which
                // runs it on the main thread after layout.
                currentBean = it

                tvCountDown?.post(i_2(1, this))
            }, needLoading, null),
            GuaguaInfoErrorHandler(needLoading, null)
        )
    }

    /**
     * 随机生成 6 个格子的奖励图片，并根据奖励次数标记中奖格子。
     * 中奖格子将显示为特定图标，并变为“选中”状态。
     *
     * @param winCount 需要中奖的格子数量（0~6）
     */
    fun markWinningCells(winCount: Int) {
        val random = Random()
        // Every cell first gets a random non-winning prize image and is deselected, so results
        // from the previous round are wiped.
        for (i in 0 until 6) {
            val nextInt = random.nextInt(5)
            ivItems[i]?.setImageResource(prizeImages[nextInt])
            rlItems[i]?.isSelected = false
        }
        // A winCount above 6 makes 6 - i reach zero, and nextInt(0) then throws
        // IllegalArgumentException; at 0 or below no cell wins.
        if (winCount > 0) {
            // 洗牌方式从 0~5 中不重复地抽取中奖格子
            val indexes = arrayOf(0, 1, 2, 3, 4, 5)
            val winIndexes = ArrayList<Int>()
            // This is a partial Fisher–Yates shuffle. Each pass swaps a random index from the
            // unused front part into slot 5 - i, so the picks never repeat. For example, with
            // winCount = 2 the first pass picks from 6 slots and the second from 5.
            for (i in 0 until winCount) {
                val nextInt = random.nextInt(6 - i)
                val last = 5 - i
                val temp = indexes[last]
                indexes[last] = indexes[nextInt]
                indexes[nextInt] = temp
                winIndexes.add(indexes[last])
            }
            for (i in 0 until 6) {
                if (winIndexes.contains(i)) {
                    ivItems[i]?.setImageResource(R.drawable.img_guagua_fish)
                    rlItems[i]?.isSelected = true
                }
            }
        }
    }


}
