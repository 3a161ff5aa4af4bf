/*
 * Drives the walking app's home screen: it binds the views, wires every entry to a click action,
 * animates the entry points and redraws the step figures, the six-day step chart, the four bubbles
 * in the header and the seven barrier tiles. Step counts come from StepProvider or from
 * StepService, which this fragment binds and polls every 500 ms through a Messenger; replies land
 * in handleMessage and then updateStepChart. MainFragmentPresenter owns the bubble list and the
 * barrier count, which the fragment shares with it and redraws through the callbacks it overrides,
 * such as updateRandomItem, setStormLevel and updateUser. Three java.util.Timer loops (service
 * poll, withdraw countdown, race) and one CountDownTimer run beside the view; each is cancelled
 * and replaced on restart, and all are cancelled in onDestroy. Channels 003 and 004 skip the
 * bubbles, the countdown and the barrier tiles, and they hide the gold entries.
 */
package com.jallenia.walke.ui.fragment

import app.ui.actions.IdiomDetailAction as ChartClickAction
import app.ui.actions.CountdownTask as CountdownTick
import app.ui.actions.FragmentClickAction as DataDetailClickAction
import app.ui.actions.MainStepRewardClickListener as GetGoldClickAction
import app.ui.actions.LotteryRedPacketClickListener as LotteryPacketClickAction
import app.ui.actions.preLoadFestivalCoroutine
import app.ui.actions.ResetStatusTask as RandomItemRefreshRunnable
import app.ui.actions.RedPacketRainClickListener as RedPacketRainClickAction
import app.ui.actions.UserPointInfoContinuation
import app.ui.actions.MainLevelClickListener as SeizeGoldClickAction
import app.ui.actions.MainRandomItemClickListener as TopGoldClickAction
import ad.loader.NoOpAdShowCallback
import app.redpacket.ClearViewAction as BannerVisibilityCallback
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ad.loader.AdLoaders as BannerLoader
import cache.UserInfoCache
import com.allen.library.shape.ShapeLinearLayout
import com.allen.library.shape.ShapeTextView
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.RandomDataBean
import com.jallenia.base.data.bean.StepDataBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.presenter.MainFragmentPresenter
import com.jallenia.walke.databinding.FragmentMainBinding
import com.ralterix.android.tools.calendar.FestivalAdapter
import com.jallenia.walke.service.StepService
import com.jallenia.walke.ui.main.MainActivity
import com.jallenia.walke.view.weight.LineChartView
import com.day.walker.R
import com.ralterix.android.tools.widget.encourage.EncouragementFragment
import app.dialog.AppConfig2
import app.dialog.AppContextHolder
import app.dialog.ClickUtils
import app.dialog.RewardCalculator
import contract.AppConfig2 as UserAppConfig
import events.EarnGoldEvent
import events.StartDoubleEvent
import app.event.UseTimeStartEvent as StartUseEvent
import app.handlers.DialogClickHandler as EarnWayClickAction
import app.handlers.ClickActionHandler2 as ExerciseClickAction
import app.handlers.RaceMainClickHandler as LayoutAction
import app.handlers.ClickLambda as PhoneClickAction
import app.handlers.NavigationClickHandler as PhoneLotteryClickAction
import app.handlers.NavigationLambda as SignClickAction
import app.handlers.MultiClickLambda as TimerClickAction
import app.handlers.ActionHandler as WalkClickAction
import app.handlers.MultiClickLambda as WithdrawClickAction
import reward.RandomPoint
import step.StepProvider
import app.speedtest.UseTimeTracker
import app.anchor.Anchor as RandomType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.AnimUtils
import app.idiom.DateConfig
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainFragment : BaseTaskChainFragment<BaseViewModel<*>, FragmentMainBinding>(), Handler.Callback, UserAppConfig {

    var tvTag: ShapeTextView? = null
    var ivNew: ImageView? = null
    var tvDoubleTip: ShapeTextView? = null
    lateinit var fl_top_1: FrameLayout
    lateinit var fl_top_2: ShapeLinearLayout
    lateinit var fl_top_3: ImageView
    lateinit var fl_top_4: FrameLayout
    lateinit var fl_h5: FrameLayout
    lateinit var hscro: ShapeLinearLayout
    lateinit var iv_race: ImageView
    lateinit var iv_phone_lottery: ImageView
    /**
     * Frames behind the top bubbles, in the same order as topGoldViews (index 0 is fl_top_3,
     * beside tv_top_gold3), so refreshRandomViews can pair a frame and a bubble by index.
     */
    val topFrames = arrayListOf<View>()

    companion object {
        // Sets the text on view with only the chars from start up to, but not including, end drawn
        // at textSize dp (AbsoluteSizeSpan with dip true). For "5000步" with start 4 and end 5,
        // only "步" is resized. A null view gets nothing.
        @JvmStatic
        fun applySizeSpan(
            view: TextView?,
            text: String,
            textSize: Int,
            start: Int,
            end: Int
        ) {
            val spannableStringText = SpannableString(text)
            spannableStringText.setSpan(
                AbsoluteSizeSpan(textSize, true),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            view?.text = spannableStringText
        }
    }

    /**
     * Refilled from StepProvider.getStepHistory on every updateStepChart call; the chart looks up
     * its days in this list by curDate.
     */
    val stepDataList = arrayListOf<StepDataBean>()
    lateinit var rl_earn_way: LinearLayout
    lateinit var lav_double_gold: ImageView
    lateinit var ll_storm_check: LinearLayout
    lateinit var ll_ad_content: LinearLayout
    lateinit var tv_today_step_course: TextView
    lateinit var tv_today_hour: TextView
    lateinit var tv_today_min: TextView
    lateinit var tv_today_step_power: TextView
    lateinit var tv_data_detail: TextView
    lateinit var iv_data_detail: ImageView
    lateinit var scrollChartView: LineChartView
    lateinit var tv_top_gold1: TextView
    lateinit var tv_top_gold2: TextView
    lateinit var layout_top_gold2: RelativeLayout
    lateinit var tv_top_gold3: TextView
    lateinit var iv_top_turntable: TextView
    var tv_today_step: TextView? = null

    lateinit var tv_getgold: TextView
    lateinit var seize_gold_item1: ConstraintLayout
    lateinit var seize_gold_item2: ConstraintLayout
    lateinit var seize_gold_item3: ConstraintLayout
    lateinit var seize_gold_item4: ConstraintLayout
    lateinit var seize_gold_item5: ConstraintLayout
    lateinit var seize_gold_item6: ConstraintLayout
    lateinit var seize_gold_item7: ConstraintLayout
    lateinit var tv_withdraw: TextView
    lateinit var rl_timer: RelativeLayout
    lateinit var tv_timer: TextView
    var festivalAdapter: FestivalAdapter? = null
    /**
     * The four top bubbles, filled in initView in the order tv_top_gold3, tv_top_gold1,
     * tv_top_gold2, iv_top_turntable. Index i shows randomDataList[i] and is clicked through
     * TopGoldClickAction(this, i).
     */
    val topGoldViews: ArrayList<TextView> = arrayListOf()
    /**
     * The seven barrier tiles. Index i matches stormSteps[i] and SeizeGoldClickAction(i, this).
     */
    val seizeGoldItems: ArrayList<View> = arrayListOf()
    @JvmField
    var stormLevel: Int = 0

    /**
     * Withdraw countdown loop. startCountDownTimer replaces both objects on each call, because a
     * cancelled java.util.Timer cannot schedule again.
     */
    var countdownTask: CountdownTask? = null
    var countDownTimer: Timer? = null
    /**
     * Seconds left before withdrawal opens, set by startCountDownTimer.
     */
    var leftTime: Long = 0
    var randomDataList: ArrayList<RandomDataBean>? = null //随机item
    lateinit var ll_collect: LinearLayout
    /**
     * Set once showAd starts a load; while it is true, showAd waits 30 s from lastAdTime. onResume
     * clears it when the date changes.
     */
    var adLoaded: Boolean = false

    /**
     * Poll of StepService, started in onServiceConnected.
     */
    var stepQueryTask: TimerTask? = null
    var stepQueryTimer: Timer? = null
    var hasRefreshed: Boolean = false
    lateinit var ll_step_data: LinearLayout
    /**
     * Race loop started by startRaceTimer, ticking once a second.
     */
    var raceTimerTask: TimerTask? = null
    var raceTimer: Timer? = null
    lateinit var presenter: MainFragmentPresenter
    var raceStepNum = 0
    /**
     * User id and ISO date seen last; onResume compares them with the current ones to spot a
     * change of account or of day.
     */
    var lastUserId = ""
    var lastDate = ""
    var lastAdTime: Long = 0
    /**
     * One-shot flag read in onResume, which clears it and runs UserPointInfoContinuation on the IO
     * dispatcher.
     */
    var pendingRefresh = false

    override fun getMainFragment(): MainFragment = this

    override fun getLayoutId(): Int {
        return R.layout.fragment_main
    }

    override fun isTaskChainEnabled(): Boolean {
        return true
    }

    override fun initView() {
        // The presenter is built first, because the bubble seeding below reads its list,
        // barrierCount, h5Types and h5PositionIndex.
        presenter = MainFragmentPresenter(this)
        requireContext()
        val channel = AppConfig2.channel
        // Outside channels 003 and 004 the four bubbles are seeded here. The first two are gold
        // bubbles with random points. The third is a point bubble once barrierCount exceeds 6, and
        // otherwise a barrier bubble with point 0. The fourth is of type 3; its h5Type comes from
        // the presenter's h5Types at h5PositionIndex, or is 5 on channels 001, 002 and 005.
        if (channel != "003" && channel != "004") {
            val mainPresenter = presenter
            val bean = RandomDataBean()
            bean.status = 0
            bean.point = RandomPoint.nextPoint()
            bean.randomType = 1
            // This list belongs to the presenter and is stored below as randomDataList, so the
            // fragment and the presenter read and change the same entries.
            val list = mainPresenter.randomDataList
            list.add(bean)
            val bean1 = RandomDataBean()
            bean1.status = 0
            bean1.point = RandomPoint.nextPoint()
            bean1.randomType = 1
            list.add(bean1)
            if (mainPresenter.barrierCount > 6) {
                val bean2 = RandomDataBean()
                bean2.randomType = RandomType.point.value
                bean2.status = 0
                bean2.point = RandomPoint.nextPoint()
                list.add(bean2)
            } else {
                val bean2 = RandomDataBean()
                bean2.status = 0
                bean2.point = 0
                bean2.randomType = RandomType.barrier.value
                list.add(bean2)
            }
            val bean3 = RandomDataBean()
            bean3.status = 0
            bean3.point = 0
            bean3.randomType = 3
            bean3.h5Type = if (channel != "005" && channel != "001" && channel != "002") {
                mainPresenter.h5Types[mainPresenter.h5PositionIndex]
            } else {
                5
            }
            list.add(bean3)
            randomDataList = list
        }
        fl_top_1 = binding.flTop1
        fl_top_2 = binding.flTop2
        fl_top_3 = binding.flTop3
        fl_top_4 = binding.root.findViewById(R.id.fl_top_4)
        // The order matches topGoldViews below, so index i pairs a frame with a bubble.
        topFrames.add(fl_top_3)
        topFrames.add(fl_top_1)
        topFrames.add(fl_top_2)
        topFrames.add(fl_top_4)
        hscro = binding.root.findViewById(R.id.hscro)
        fl_h5 = binding.flH5
        tvTag = binding.tvDownload
        ivNew = binding.tvH5
        iv_race = binding.root.findViewById(R.id.iv_race)
        iv_phone_lottery = binding.ivPhoneLottery
        rl_timer = binding.rlTimer
        tv_timer = binding.tvTimer
        tvDoubleTip = binding.tvStartDouble
        ll_collect = binding.llCollect
        ll_step_data = binding.llStepData
        rl_earn_way = binding.rlEarnWay
        ll_storm = binding.llStormCheck
        tv_withdraw = binding.tvWithdraw
        tv_top_gold1 = binding.tvTopGold1
        tv_top_gold2 = binding.tvTopGold2
        layout_top_gold2 = binding.layoutTopGold2
        tv_top_gold3 = binding.tvTopGold3
        iv_top_turntable = binding.root.findViewById(R.id.iv_top_turntable)
        ll_storm_check = binding.llStormCheck
        // Cleared before filling, so a second initView does not append duplicates.
        topGoldViews.clear()
        topGoldViews.add(tv_top_gold3)
        topGoldViews.add(tv_top_gold1)
        topGoldViews.add(tv_top_gold2)
        topGoldViews.add(iv_top_turntable)
        tv_today_step = binding.tvTodayStepNum
        tv_getgold = binding.root.findViewById(R.id.tv_getgold)
        seize_gold_item1 = binding.seizeGoldItem1.rootView
        seize_gold_item2 = binding.seizeGoldItem2.rootView
        seize_gold_item3 = binding.seizeGoldItem3.rootView
        seize_gold_item4 = binding.seizeGoldItem4.rootView
        seize_gold_item5 = binding.seizeGoldItem5.rootView
        seize_gold_item6 = binding.seizeGoldItem6.rootView
        seize_gold_item7 = binding.seizeGoldItem7.rootView

        seizeGoldItems.clear()
        seizeGoldItems.add(seize_gold_item1)
        seizeGoldItems.add(seize_gold_item2)
        seizeGoldItems.add(seize_gold_item3)
        seizeGoldItems.add(seize_gold_item4)
        seizeGoldItems.add(seize_gold_item5)
        seizeGoldItems.add(seize_gold_item6)
        seizeGoldItems.add(seize_gold_item7)

        tv_today_step_course = binding.root.findViewById(R.id.tv_today_step_course)
        tv_today_hour = binding.tvTodayHour
        tv_today_min = binding.tvTodayMin

        tv_today_step_power = binding.root.findViewById(R.id.tv_today_step_power)

        tv_data_detail = binding.tvDataDetail
        iv_data_detail = binding.root.findViewById(R.id.iv_data_detail)

        lav_double_gold = binding.root.findViewById(R.id.lav_double_gold)
        scrollChartView = binding.scrollChartMain
        ll_ad_content = binding.llAdContent

        binding.ivSingAdShow.visibility = View.VISIBLE
        binding.ivWalkAdShow.visibility = View.VISIBLE
        // Every entry on this screen is wired through ClickUtils.clickDelay with the same 2000 ms
        // value.
        ClickUtils.clickDelay(binding.layoutSign, 2000L, SignClickAction(1, this))
        ClickUtils.clickDelay(
            binding.layoutExercise,
            2000L,
            ExerciseClickAction(this, 2)
        )
        ClickUtils.clickDelay(
            binding.layoutWalk,
            2000L,
            WalkClickAction(2, this)
        )
        ClickUtils.clickDelay(
            binding.layoutRedPacketRain,
            2000L,
            RedPacketRainClickAction(this)
        )
        ClickUtils.clickDelay(
            binding.layoutLotteryPacket,
            2000L,
            LotteryPacketClickAction(this)
        )
        hscro.visibility = View.VISIBLE
        ll_collect.visibility = View.VISIBLE
        // The race icon pulses from full size to 110% and back every 2 s without end (repeatCount
        // -1); a failure only skips the animation.
        try {
            val set = AnimatorSet()
            val scaleX = ObjectAnimator.ofFloat(iv_race, "scaleX", 1.0f, 1.1f, 1.0f)
            val scaleY = ObjectAnimator.ofFloat(iv_race, "scaleY", 1.0f, 1.1f, 1.0f)
            scaleX.duration = 2000L
            scaleY.duration = 2000L
            scaleX.repeatCount = -1
            scaleY.repeatCount = -1
            set.playTogether(scaleX, scaleY)
            set.start()
        } catch (e: Exception) {
        }
        // The phone lottery icon wobbles between -6 and 6 degrees, one cycle every 300 ms, without
        // end.
        try {
            val set = AnimatorSet()
            val rotation = ObjectAnimator.ofFloat(iv_phone_lottery, "rotation", -6.0f, 0.0f, 6.0f, 0.0f, -6.0f)
            rotation.duration = 300L
            rotation.repeatCount = -1
            set.play(rotation)
            set.start()
        } catch (e: Exception) {
        }
        iv_race.visibility = View.VISIBLE
        iv_phone_lottery.visibility = View.VISIBLE
        rl_earn_way.visibility = View.VISIBLE
        tv_withdraw.visibility = View.VISIBLE
        tv_getgold.visibility = View.VISIBLE
        ll_ad_content.visibility = View.VISIBLE
        fl_h5.visibility = View.VISIBLE
        AnimUtils.startFloatAnim(tv_top_gold1)
        AnimUtils.startFloatAnim(layout_top_gold2)
        AnimUtils.startFloatAnim(fl_top_1)
        AnimUtils.startFloatAnim(fl_top_2)
        AnimUtils.startFloatAnim(binding.clPhone)
        AnimUtils.startFloatAnim(binding.flCountdown)

        val blinkView = ivNew
        // The new badge fades in from invisible every 500 ms, repeating. ivNew may be null, and
        // then nothing runs.
        try {
            val animation: Animation = AlphaAnimation(0.0f, 1.0f)
            animation.repeatCount = -1
            animation.duration = 500L
            blinkView?.startAnimation(animation)
        } catch (e: Exception) {
        }

        tv_top_gold3.postDelayed(androidx.core.widget.a_2(2, this), 1000L)

        ClickUtils.clickDelay(iv_phone_lottery, 2000L, PhoneLotteryClickAction(3, this))
        ClickUtils.clickDelay(binding.clPhone, 2000L, PhoneClickAction(this, 5))
        ClickUtils.clickDelay(tv_withdraw, 2000L, WithdrawClickAction(2, this))

        // Each tile and each bubble gets its own action carrying its index, so one action class
        // serves every position.
        for (i in 0 until seizeGoldItems.size) {
            ClickUtils.clickDelay(seizeGoldItems[i], 2000L, SeizeGoldClickAction(i, this))
        }
        for (i in 0 until topGoldViews.size) {
            ClickUtils.clickDelay(topGoldViews[i], 2000L, TopGoldClickAction(this, i))
        }
        ClickUtils.clickDelay(rl_earn_way, 2000L, EarnWayClickAction(this, 4))
        ClickUtils.clickDelay(tv_getgold, 2000L, GetGoldClickAction(this))
        ClickUtils.clickDelay(tv_data_detail, 2000L, DataDetailClickAction(this, 1)::invoke)
        ClickUtils.clickDelay(scrollChartView, 2000L, ChartClickAction(1, this)::invoke)
        ClickUtils.clickDelay(ll_step_data, 2000L, LayoutAction(1, this))
        ClickUtils.clickDelay(rl_timer, 2000L, TimerClickAction(2, this))

        // Draws the figures and the chart once from the stored step count, before the service
        // reports anything.
        updateStepChart(StepProvider.getSteps(AppContextHolder.getContext()))
        requireContext()
        //开启倒计时
        if (AppConfig2.channel != "003" && AppConfig2.channel != "004") {
            startCountDownTimer()
            // refreshRandomViews needs the randomDataList seeded above, which also exists only
            // outside these channels.
            refreshRandomViews()
        }
        // Festival data is preloaded on the IO dispatcher in the fragment's lifecycleScope, so the
        // work is cancelled when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { preLoadFestivalCoroutine(this@MainFragment) }

        // Added through this fragment's child fragment manager, once, so a rebuilt or restored
        // view reuses the existing one.
        if (childFragmentManager.findFragmentById(R.id.fl_countdown) == null) {
            val service = EncouragementFragment.newInstance(R.layout.fragment_lib_encouragement)
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.fl_countdown, service)
            transaction.commit()
        }

        // The task chain starts here, and onResume starts it again when the user or the date
        // changes.
        startTaskChain()

        // The guard keeps a repeated initView from registering twice, and onDestroy unregisters.
        // Registering also delivers any sticky StartUseEvent already posted, which restarts the
        // countdown.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Baselines for the change checks in onResume.
        lastUserId = UserInfoCache.getUserId(AppContextHolder.getContext())
        lastDate = DateConfig.UserInfoProvider.getIsoDate()

        requireContext()
        // 003、004渠道隐藏金币相关入口
        if (channel == "003" || channel == "004") {
            binding.rlEarnWay.visibility = View.INVISIBLE
            binding.clPhone.visibility = View.INVISIBLE
            binding.flCountdown.visibility = View.INVISIBLE
            binding.tvWithdraw.visibility = View.INVISIBLE
            iv_phone_lottery.visibility = View.INVISIBLE
            layout_top_gold2.visibility = View.INVISIBLE
            fl_top_2.visibility = View.INVISIBLE
            tv_top_gold1.visibility = View.INVISIBLE
            tv_top_gold3.visibility = View.INVISIBLE
            iv_top_turntable.visibility = View.INVISIBLE
            iv_top_turntable.visibility = View.INVISIBLE
            binding.layoutExercise.visibility = View.INVISIBLE
            binding.layoutWalk.visibility = View.INVISIBLE
            iv_race.visibility = View.GONE
            ll_storm_check.visibility = View.GONE
            rl_timer.visibility = View.GONE
            // The claim button keeps this text, because updateStepViews returns before writing a
            // gold amount on these channels.
            tv_getgold.text = "多多走路"
        }
    }

    /**
     * Reply address sent with each poll. The Handler gets no looper argument, so it uses the
     * looper of the thread that creates the fragment, and replies reach handleMessage there.
     */
    val mHandler = Messenger(Handler(this))

    val mConnection: ServiceConnection = object : ServiceConnection {
        // Cancels any earlier poll so that a reconnect leaves a single loop. It then sends message
        // 0, with replyTo set to mHandler, from the timer's thread at once and every 500 ms after.
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            stepQueryTask?.cancel()
            stepQueryTimer?.cancel()
            stepQueryTimer = Timer()
            stepQueryTask = object : TimerTask() {
                override fun run() {
                    val messenger = Messenger(service)
                    val msg = Message.obtain(null, 0)
                    msg.replyTo = mHandler
                    messenger.send(msg)
                }
            }
            stepQueryTimer?.schedule(stepQueryTask!!, 0L, 500L)
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }


    override fun getAppName(): String {
        return getString(com.qq.e.R.string.app_name)
    }

    override fun initDataObserver() {
    }

    /**
     * Only message 1 is handled: the "steps" int in its bundle redraws the figures and the chart.
     * Any exception is swallowed and false is always returned.
     */
    override fun handleMessage(msg: Message): Boolean {
        try {
            when (msg.what) {
                1 -> {
                    val b = msg.data
                    val steps = b.getInt("steps")
                    updateStepChart(steps)
                }
            }
        } catch (_: Exception) {
        }
        return false
    }

    /**
     * Holds the result of bindService. onStepsUpdated binds only while it is false, and onDestroy
     * unbinds only while it is true.
     */
    var mIsBind = false

    /**
     * Runs on the timer thread and hands each tick to the UI thread; once the fragment has no
     * activity, the tick is dropped.
     */
    inner class CountdownTask : TimerTask() {
        override fun run() {
            val fragment: Fragment = this@MainFragment
            fragment.activity?.runOnUiThread(CountdownTick(0, fragment, this))
        }
    }

    /**
     * Restarts the withdraw countdown. Users who already withdrew see no timer. If withdrawal is
     * not open yet, leftTime is the limit minus the stored use time minus the time since the last
     * start, in seconds: a limit of 600000 ms, 200000 ms stored and 100000 ms elapsed give 300 s,
     * and a tick runs every second from now. If withdrawal is open, the prompt is shown instead.
     * The row appears only once has_start is set.
     */
    fun startCountDownTimer() {
        requireContext()
        if (AppConfig2.channel == "003" || AppConfig2.channel == "004") {
            return
        }
        // Both old objects are cancelled and replaced, since a cancelled Timer or TimerTask cannot
        // be scheduled again; onResume depends on this after onPause has cancelled them.
        countDownTimer?.cancel()
        countDownTimer = null
        countdownTask?.cancel()
        countdownTask = null
        countDownTimer = Timer()
        countdownTask = CountdownTask()
        val context = AppContextHolder.getContext()
        if (UserInfoCache.getUserInfo(context).hasWithdraw == 0) {
            if (!UseTimeTracker.canWithdraw()) {
                val total = UseTimeTracker.limitMillis
                val elapsed = System.currentTimeMillis() - UseTimeTracker.lastStartTime
                leftTime = (total - (context.getSharedPreferences("total_use_time", Context.MODE_PRIVATE)
                    .getLong("total_use_time", 0L) + elapsed)) / 1000
                countDownTimer!!.schedule(countdownTask!!, 0L, 1000L)
            } else {
                // The fresh timer is never scheduled on this path; cancelling it ends its thread.
                countDownTimer?.cancel()
                countdownTask?.cancel()
                tv_timer.text = "快绑定微信去提现0.3元吧！"
            }
            val flag =
                context.getSharedPreferences("has_start", Context.MODE_PRIVATE)
                    .getBoolean("has_start", false)
            if (flag) {
                rl_timer.visibility = View.VISIBLE
            }
        } else {
            countDownTimer?.cancel()
            countdownTask?.cancel()
            rl_timer.visibility = View.GONE
        }
    }

    /**
     * Writes today's figures and the claim button. The distance is steps × 0.6, shown divided by
     * 1000 with two decimals, and the same product feeds the time and energy fields. For 5000
     * steps: 3000 gives "3.00公里", 3000/3600 hours gives "00", 3000/60 % 60 gives minutes "50", and
     * 3000/60*200/60 gives "166千卡". Each unit suffix is drawn smaller through applySizeSpan.
     */
    @SuppressLint("SetTextI18n")
    fun updateStepViews(steps: Int) {
        //今日步数
        val text = "${steps}步"
        applySizeSpan(tv_today_step, text, 16, text.length - 1, text.length)

        val kilometersWalked = steps * 0.6
        val kilometersWalkedStr =
            String.format("%.2f", (kilometersWalked / 1000)) + "公里"
        applySizeSpan(
            tv_today_step_course,
            kilometersWalkedStr,
            11,
            kilometersWalkedStr.length - 2,
            kilometersWalkedStr.length
        )

        val hour = kilometersWalked / 60 / 60
        val minute = (kilometersWalked / 60 % 60).toInt()
        tv_today_hour.text =
            (if (hour.toInt() < 10) {
                "0" + hour.toInt()
            } else {
                hour.toInt()
            }).toString()
        tv_today_min.text =
            if (minute < 10) {
                "0$minute"
            } else {
                "$minute"
            }

        val kilometersWalkedEN = (kilometersWalked / 60 * 200 / 60).toInt().toString() + "千卡"
        applySizeSpan(tv_today_step_power, kilometersWalkedEN, 11, kilometersWalkedEN.length - 2, kilometersWalkedEN.length)

        val context = AppContextHolder.getContext()
        val claimedSteps = StepProvider.getExchangedSteps(context)
        // Claimable steps are today's steps, capped at 30000, minus the steps already exchanged:
        // 8000 steps with 5000 claimed leaves 3000. Under 100, the button just says 多多走路 and stops
        // pulsing.
        val temp = if (steps > 30000) {
            (30000 - claimedSteps)
        } else {
            (steps - claimedSteps)
        }

        if (temp < 100) {
            AnimUtils.stopScaleAnim(tv_getgold)
            tv_getgold.text = "多多走路"
        } else {
            // A pulse starts only when none is running, and it is stored in AnimUtils.animatorMap
            // so that stopScaleAnim can find it.
            if (AnimUtils.animatorMap[tv_getgold]?.isRunning != true) {
                try {
                    val set = AnimatorSet()
                    val scaleX = ObjectAnimator.ofFloat(tv_getgold, "scaleX", 1.0f, 1.1f, 1.0f)
                    val scaleY = ObjectAnimator.ofFloat(tv_getgold, "scaleY", 1.0f, 1.1f, 1.0f)
                    scaleX.duration = 2000L
                    scaleY.duration = 2000L
                    scaleX.repeatCount = -1
                    scaleY.repeatCount = -1
                    set.playTogether(scaleX, scaleY)
                    set.start()
                    AnimUtils.animatorMap[tv_getgold] = set
                } catch (e: Exception) {
                }
            }
            requireContext()
            if (AppConfig2.channel == "003" || AppConfig2.channel == "004") {
                return
            }
            // Half the claimable steps go to RewardCalculator together with the user's point and
            // startDoublePoint: 3000 claimable steps pass 1500.
            tv_getgold.text = "${
                RewardCalculator.getMoneyByMin(
                    UserInfoCache.getUserInfo(context).point,
                    UserInfoCache.getUserInfo(context).startDoublePoint,
                    (temp / 2).toLong()
                )
            }金币可领取"
        }
    }

    /**
     * Binds and starts StepService, but only on devices with a step counter or step detector
     * sensor; once the bind has succeeded, calls only redraw. Because mIsBind holds the result of
     * bindService, a refused bind is tried again on the next call.
     */
    override fun onStepsUpdated(steps: Int) {
        if (!mIsBind) // 绑定 StepService
        {
            val context = requireContext()
            val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val countSensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
            val detectorSensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
            if (countSensor != null || detectorSensor != null) {
                val intent = Intent(requireContext(), StepService::class.java)
                mIsBind = requireContext().bindService(intent, mConnection, Context.BIND_AUTO_CREATE)  // 绑定服务，之后通过ServiceConnection接口的匿名内部类来回调服务中数据发生的变化
                // From Android O, a service started while the app may be in the background must be
                // a foreground service, so ContextCompat.startForegroundService is used there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(requireContext(), intent)
                } else {
                    requireContext().startService(intent)
                }
            }
        }
        updateStepChart(steps)
    }

    /**
     * Step thresholds of the seven barrier levels, one per seizeGoldItems tile; the last level is
     * the chest, which shows a gift label instead of an amount.
     */
    val stormSteps: Array<Int> = arrayOf(600, 1000, 2000, 3000, 5000, 7000, 10000)

    lateinit var ll_storm: LinearLayout

    /** Whether the step chart below the day's figures is open. */
    var isExpanded = false

    /** Counts the double-gold mode down; null while none runs. */
    var doubleCountDownTimer: CountDownTimer? = null

    /**
     * Shows the double-gold time left as mm:ss on the start-double button, with the double badge
     * showing, one tick a second; when no time is left the button offers the mode again.
     */
    override fun startCountDown(leftSeconds: Int) {
        // Any running countdown is dropped first, so only one writes the button. With leftSeconds
        // 125, the timer starts at 125000 ms and the first tick shows about 双倍中 02:05, with
        // seconds / 60 and seconds % 60 giving minutes and seconds.
        doubleCountDownTimer?.cancel()
        doubleCountDownTimer = null
        if (leftSeconds <= 0) {
            binding.tvStartDouble.text = "开启双倍"
            lav_double_gold.visibility = View.GONE
            return
        }
        lav_double_gold.visibility = View.VISIBLE
        doubleCountDownTimer = object : CountDownTimer(leftSeconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                binding.tvStartDouble.text = String.format("双倍中 %02d:%02d", seconds / 60, seconds % 60)
            }

            override fun onFinish() {
                binding.tvStartDouble.text = "开启双倍"
                lav_double_gold.visibility = View.GONE
            }
        }.start()
    }

    /**
     * The video icon on the start-double button is hidden while the mode runs.
     */
    override fun onDoubleStarted() {
        binding.root.findViewById<View>(R.id.iv_start_double_ad)?.visibility = View.GONE
    }

    /**
     * Redraws the amounts worked out from the user's gold and double mode: the claimable step
     * gold and, outside channels 003 and 004, the bubbles and the barrier levels.
     */
    override fun updateUser(user: UserBean) {
        updateStepViews(StepProvider.getSteps(AppContextHolder.getContext()))
        if (AppConfig2.channel != "003" && AppConfig2.channel != "004") {
            refreshRandomViews()
            updateStormViews()
        }
    }

    /**
     * Also writes the level into presenter.barrierCount, which the bubble seeding in initView
     * compares with 6.
     */
    override fun setStormLevel(level: Int) {
        this.stormLevel = level
        presenter.barrierCount = level
        updateStormViews()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(startDoubleEvent: StartDoubleEvent) {
        throw NullPointerException()
    }

    /**
     * Wraps the bean, which may be null, in an EarnGoldEvent and posts it to EventBus subscribers.
     */
    override fun postEarnGold(a: EarnGoldBean?) {
        val event = EarnGoldEvent()
        event.earnGoldBean = a
        EventBus.getDefault().post(event)
    }

    /**
     * Redraws the seven barrier tiles against stormLevel. Tiles 0 to 5 show the amount
     * RewardCalculator gives for their step threshold, and tile 6 shows the gift label. Tiles
     * below stormLevel are grey and marked passed (通关 once all seven are passed); the tile at
     * stormLevel is current and shows its video badge; later tiles are numbered by position. With
     * stormLevel 2: tiles 0 and 1 are passed, tile 2 is current, and tiles 3 to 6 read 第4关 to 第7关.
     */
    @SuppressLint("SetTextI18n")
    fun updateStormViews() {
        requireContext()
        if (AppConfig2.channel == "003" || AppConfig2.channel == "004") {
            return
        }
        ll_storm_check.visibility = View.VISIBLE
        ll_storm.visibility = View.VISIBLE
        //风暴关卡信息
        for ((index, it) in stormSteps.withIndex()) {

            // Indexing seizeGoldItems by the stormSteps index needs both to hold seven entries, as
            // initView sets up.
            val iv_seize_gold_icon = seizeGoldItems[index].findViewById<ImageView>(R.id.iv_seize_gold_icon)
            val iv_ad_show = seizeGoldItems[index].findViewById<ImageView>(R.id.iv_ad_show)
            val tv_seize_gold_num = seizeGoldItems[index].findViewById<TextView>(R.id.tv_seize_gold_num)
            val tv_seize_gold_des = seizeGoldItems[index].findViewById<TextView>(R.id.tv_seize_gold_des)
            val iv_img = seizeGoldItems[index].findViewById<ImageView>(R.id.iv_img)
            if (index < 6) {
                val context = AppContextHolder.getContext()
                tv_seize_gold_num.text =
                    "${
                        RewardCalculator.getMoneyByMin(
                            UserInfoCache.getUserInfo(context).point,
                            UserInfoCache.getUserInfo(context).startDoublePoint,
                            it.toLong()
                        )
                    }"
            } else {
                tv_seize_gold_num.text = "神秘\n礼物"
            }
            if (index < stormLevel) {//已过的关
                iv_ad_show.visibility = View.GONE
                iv_img.setImageResource(R.drawable.shape_sign_item_1)
                tv_seize_gold_num.visibility = View.GONE
                iv_seize_gold_icon.setImageResource(R.drawable.icon_storm_gold_gray_index)
                tv_seize_gold_des.text = "已过关"
                tv_seize_gold_des.setTextColor(resources.getColor(R.color.c999999))
                if (stormLevel == 7) {
                    tv_seize_gold_des.text = "通关"
                }

            } else if (index == stormLevel) {//当前关
                iv_ad_show.visibility = View.VISIBLE
                iv_img.setImageResource(R.drawable.shape_sign_item_2)
                tv_seize_gold_num.visibility = View.GONE
                // The last level keeps the chest icon whether it is current or still ahead.
                if (index == stormSteps.size - 1) {
                    iv_seize_gold_icon.setImageResource(R.drawable.icon_storm_chest_index)
                } else {
                    iv_seize_gold_icon.setImageResource(R.drawable.icon_double_star)
                }
                tv_seize_gold_des.text = "当前关卡"
                tv_seize_gold_des.setTextColor(resources.getColor(R.color.c333333))

            } else {//未来的关
                iv_img.setImageResource(R.drawable.shape_sign_item_2)
                if (index == stormSteps.size - 1) {
                    tv_seize_gold_num.visibility = View.GONE
                    iv_seize_gold_icon.setImageResource(R.drawable.icon_storm_chest_index)
                } else {
                    tv_seize_gold_num.visibility = View.VISIBLE
                    iv_seize_gold_icon.setImageResource(R.drawable.icon_storm_gold_light)
                }
                if (stormLevel == 7) {
                    tv_seize_gold_des.text = "BOSS战"
                } else {
                    tv_seize_gold_des.text = "第${index + 1}关"
                }
                tv_seize_gold_des.setTextColor(resources.getColor(R.color.c333333))
            }
        }
    }

    /**
     * Stores the race step count and restarts a one-second loop whose ticks are posted to the UI
     * thread. The old timer is cancelled first, so only one loop runs. Does nothing on channels
     * 003 and 004.
     */
    override fun startRaceTimer(stepNum: Int) {
        requireContext()
        if (AppConfig2.channel == "003" || AppConfig2.channel == "004") {
            return
        }
        raceTimer?.cancel()
        raceTimerTask?.cancel()
        raceStepNum = stepNum
        raceTimerTask = object : TimerTask() {
            override fun run() {
                val fragment: Fragment = this@MainFragment
                fragment.activity?.runOnUiThread(com.google.android.exoplayer2.audio.f_2(1, fragment, this))
            }
        }
        raceTimer = Timer()
        raceTimer?.schedule(raceTimerTask!!, 0L, 1000L)
    }

    /**
     * Copies the new bean's fields into the existing entry instead of replacing it, so the list
     * shared with the presenter keeps the same objects, and then redraws. A
     * RandomItemRefreshRunnable is then posted on iv_race's queue: after 60 s for bubbles 0 and 1,
     * and after 3 s for the others.
     */
    override fun updateRandomItem(index: Int, bean: RandomDataBean) {
        randomDataList!![index].point = bean.point
        randomDataList!![index].h5Type = bean.h5Type
        randomDataList!![index].randomType = bean.randomType
        randomDataList!![index].status = bean.status
        refreshRandomViews()
        val delay = if (index <= 1) 60000L else 3000L
        iv_race.postDelayed(RandomItemRefreshRunnable(index, this), delay)
    }

    /**
     * Redraws the step figures and the six-day chart. Today and the five days before are formatted
     * with DateConfig.monthDayFormat and matched against the curDate of the stored records. Every
     * matching record adds its steps, and a day with no record adds 0.
     */
    fun updateStepChart(currentSteps: Int) {
        val context = AppContextHolder.getContext()
        stepDataList.clear()
        stepDataList.addAll(StepProvider.getStepHistory(context))
        updateStepViews(currentSteps)

        // 最近6天的步数
        val stepCounts = ArrayList<Int>()
        val days = ArrayList<String>()

        // i runs from -5 to 0, so the labels go oldest first and today comes last.
        for (i in -5..0) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, i)

            val month = DateConfig.monthDayFormat.format(calendar.time)
            days.add(month)
        }

        days.forEach { day ->
            var exists = false
            stepDataList.forEach { step ->
                if (step.curDate == day) {
                    stepCounts.add(step.steps)
                    exists = true
                }
            }
            if (!exists) {
                stepCounts.add(0)
            }
        }

        // maxStep starts at 0, so six empty days give a maximum of 0.
        var maxStep = 0   //最高步数
        var minStep = 0   //最低步数
        for (it in stepCounts) {
            if (maxStep < it) {
                maxStep = it
            }
            if (minStep > it) {
                minStep = it
            }
        }

        //改变控件数值，纵轴从0开始
        val result = arrayOf("0.00", "2", "3", "4", "5", "6")

        // The y labels split 0 to maxStep into five equal steps. maxStep 5000 gives a step of 1000
        // (five decimals, rounded half-up) and the labels 0.00, 1000.00, 2000.00, 3000.00, 4000.00
        // and 5000.00. Each multiple is rounded to five significant digits before it is set to two
        // decimals, and the top label is maxStep itself. With maxStep 0, every label is 0.00.
        scrollChartView.rangsValue = BigDecimal(maxStep.toString()).subtract(BigDecimal(0.0))
        val div = BigDecimal(maxStep.toString()).subtract(BigDecimal(0.0))
            .divide(BigDecimal(5), 5, BigDecimal.ROUND_HALF_UP)

        for (i in 0 until 5) {
            result[i] =
                BigDecimal(0.0).add(div.multiply(BigDecimal("$i")), MathContext(5, RoundingMode.HALF_EVEN))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toString()
        }
        result[5] = BigDecimal(maxStep.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toString()

        scrollChartView.labels = days.toTypedArray()
        scrollChartView.yLabels = result
        scrollChartView.values = stepCounts.toIntArray()
        //每段的值
        scrollChartView.f1std_15 = BigDecimal(scrollChartView.yLabels[1])
        // invalidate schedules the redraw with the new labels, values and step.
        scrollChartView.invalidate()
    }

    /**
     * Redraws each top bubble from the randomDataList entry at the same index, so the list needs
     * at least four entries. Status 1 hides both the bubble and its frame. Type 1 shows +amount
     * for its point, and type 2 shows an ad star. Type 3 shows an icon for h5Type 1, 2, 5 or 6 and
     * hides both views for any other h5Type; h5Type 6 on channels 001 and 002 stays visible with
     * no background. Other types leave the views as they were.
     */
    override fun refreshRandomViews() {
        topGoldViews.forEachIndexed { index, _ ->
            val randomDataBean = randomDataList!![index]
            val item_tv = topGoldViews[index]
            val item_iv = topFrames[index]
            if (randomDataBean.status != 1) {
                when (randomDataBean.randomType) {
                    1 -> {
                        item_tv.visibility = View.VISIBLE
                        item_tv.setBackgroundResource(R.drawable.bg_main_fragment_top_gold)
                        val context = AppContextHolder.getContext()
                        item_tv.text = "+" + RewardCalculator.getMoneyByMin(
                            UserInfoCache.getUserInfo(context).point,
                            UserInfoCache.getUserInfo(context).startDoublePoint,
                            randomDataBean.point.toLong()
                        )
                    }
                    2 -> {
                        item_tv.visibility = View.VISIBLE
                        item_tv.text = ""
                        item_tv.setBackgroundResource(R.drawable.icon_main_top_star_ad)
                    }
                    3 -> {
                        item_tv.text = ""
                        if (randomDataBean.h5Type == 7 || randomDataBean.h5Type == 8) {
                            item_iv.visibility = View.VISIBLE
                            item_tv.visibility = View.GONE
                        } else {
                            item_iv.visibility = View.GONE
                            item_tv.visibility = View.VISIBLE
                        }
                        when (randomDataBean.h5Type) {
                            1 -> {
                                item_tv.setBackgroundResource(R.drawable.icon_main_h5png)
                            }
                            2 -> {
                                item_tv.setBackgroundResource(R.drawable.icon_main_top_turntable)
                            }
                            5 -> {
                                item_tv.setBackgroundResource(R.drawable.icon_main_top_clockin_ad)
                            }
                            6 -> {
                                if (AppConfig2.channel == "001" || AppConfig2.channel == "002") {
                                    item_tv.setBackgroundResource(0)
                                } else {
                                    item_tv.setBackgroundResource(R.drawable.icon_main_top_guagua)
                                }
                            }
                            else -> {
                                item_tv.visibility = View.GONE
                                item_iv.visibility = View.GONE
                            }
                        }
                    }
                }
            } else {
                item_tv.visibility = View.GONE
                item_iv.visibility = View.GONE
            }
        }
    }

    /**
     * Stops every loop and the EventBus registration this fragment started. StepService is unbound
     * only when the bind succeeded, since unbinding a connection that is not bound throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        stepQueryTask?.cancel()
        stepQueryTask = null
        stepQueryTimer?.cancel()
        stepQueryTimer = null
        countdownTask?.cancel()
        countdownTask = null
        countDownTimer?.cancel()
        countDownTimer = null
        doubleCountDownTimer?.cancel()
        doubleCountDownTimer = null
        if (mIsBind) requireContext().unbindService(mConnection)
        raceTimerTask?.cancel()
        raceTimer?.cancel()
        raceTimerTask = null
        raceTimer = null
    }

    /**
     * Only the withdraw countdown is stopped on pause, and onResume rebuilds it through
     * startCountDownTimer. The service poll and the race loop keep running.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
        countdownTask?.cancel()
    }

    /**
     * A new user id restarts the task chain and redraws the chart. A new date restarts it too,
     * clears adLoaded so that showAd loads without the 30 s wait, and redraws. On the same day,
     * showAd still applies the wait, and the bubbles and tiles are redrawn outside channels 003
     * and 004.
     */
    override fun onResume() {
        super.onResume()
        val context = AppContextHolder.getContext()
        if (UserInfoCache.getUserId(context) != lastUserId) {
            startTaskChain()
            updateStepChart(StepProvider.getSteps(context))
        }
        lastUserId = UserInfoCache.getUserId(context)
        startCountDownTimer()
        if (lastDate != DateConfig.UserInfoProvider.getIsoDate()) {
            startTaskChain()
            adLoaded = false
            showAd()
            updateStepChart(StepProvider.getSteps(context))
        } else {
            showAd()
            requireContext()
            if (AppConfig2.channel != "003" && AppConfig2.channel != "004") {
                refreshRandomViews()
                updateStormViews()
            }
        }
        lastDate = DateConfig.UserInfoProvider.getIsoDate()

        if (pendingRefresh) {
            // Cleared before the launch, so each setting of the flag triggers one refresh.
            pendingRefresh = false
            lifecycleScope.launch(Dispatchers.IO) { UserPointInfoContinuation().invoke() }
        }

    }

    override fun onStop() {
        super.onStop()
        // Taken again on stop, so onResume reacts to an account changed while the fragment was
        // stopped.
        lastUserId = UserInfoCache.getUserId(AppContextHolder.getContext())
    }

    /**
     * The first call, or one after adLoaded is cleared, goes ahead at once without stamping
     * lastAdTime. Later calls pass only 30 s after the last stamp, and because lastAdTime starts
     * at 0 the first of them goes through. A feed ad is loaded into ll_ad_content only while it
     * has no children, and the host must be MainActivity for the cast to succeed.
     */
    fun showAd() {
        // 30秒内不重复加载
        if (adLoaded) {
            if (System.currentTimeMillis() - lastAdTime < 30000L) return
            lastAdTime = System.currentTimeMillis()
        }
        if (isAdded) {
            val container = ll_ad_content
            adLoaded = true
            val act = activity as MainActivity
            val oldVis = container.visibility
            if (container.childCount <= 0) {
                BannerLoader.loadFeedAd(
                    act,
                    container,
                    LayoutAction(3, container),
                    NoOpAdShowCallback,
                    BannerVisibilityCallback(container, oldVis)
                )
            }
        }
    }

    /**
     * Sticky, so a StartUseEvent posted before registration is delivered on register; each one
     * restarts the withdraw countdown.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(startUse: StartUseEvent) {
        startCountDownTimer()
    }
}
