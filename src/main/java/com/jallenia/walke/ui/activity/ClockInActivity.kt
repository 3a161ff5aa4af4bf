/*
 * Shows the daily clock-in screen and fills it from a clock-in bean that the presenter fetches in
 * the background. On each resume, onResume asks loadClockInData to either fetch the bean or, for
 * some channels, render without fetching. The fetch shows a loading dialog and launches the
 * presenter job. Its result callback stores the bean in clockInInfo, redraws with updateClockInUi
 * and may call presenter.receivePoint. updateClockInUi first sets a shared header, then picks
 * views by clock-in type and application ID, then sets the button: a reward label when access is
 * 1, otherwise a one-second Timer that onDestroy cancels.
 */
package com.jallenia.walke.ui.activity

import cache.UserInfoCache
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.ClockInInfoBean
import com.jallenia.base.presenter.ClockInActivityPresenter
import com.jallenia.walke.databinding.ActivityClockInBinding
import com.day.walker.R
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.presenter.async.ClockInDetailCoroutine
import app.presenter.async.ClockInDetailResultHandler
import app.presenter.async.ClockInErrorContinuation
import app.idiom.DateConfig
import app.handlers.DialogClickHandler as ClockInButtonClickHandler
import app.handlers.ClickActionHandler as ClockInRuleClickHandler
import app.handlers.FragmentActionRunner as ReceivePointCallback
import app.handlers.ClockRuleDialogAction as RuleClickHandler
import json.GsonRegistry
import com.google.gson.internal.AppHelper
import app.dialog.AppConfig2
import app.dialog.LoadingDialogHolder
import app.dialog.PreferenceHelper
import app.dialog.RewardCalculator
import com.ralterix.android.tools.common.clickDelay as onDeBouncingClickListener
import com.gyf.immersionbar.ImmersionBar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

/**
 * Uses the base ViewModel type, so all state lives in this activity's own fields rather than in
 * observed LiveData.
 */
class ClockInActivity : BaseActivity<BaseViewModel<*>, ActivityClockInBinding>() {

    /**
     * Latest bean from the presenter; stays null until the first result arrives, and
     * updateClockInUi skips all type and button logic while it is null.
     */
    var clockInInfo: ClockInInfoBean? = null

    /**
     * Repeating task created only when the bean's access is not 1; it is replaced on each redraw
     * and cancelled in onDestroy.
     */
    var timerTask: TimerTask? = null

    /**
     * Timer that runs timerTask; a new one is made per redraw after the previous one is cancelled,
     * so timers never stack.
     */
    var timer: Timer? = null
    /**
     * Assigned in initView; as a lateinit, reading it before then throws
     * UninitializedPropertyAccessException, so loadClockInInfo and refreshClockInState need
     * initView to have run.
     */
    lateinit var presenter: ClockInActivityPresenter

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * Turns a count of seconds into hh:mm:ss, padding each part to two digits; e.g. 3725 gives
         * 3725/3600=1, 3725/60%60=2 and 3725%60=5, so the result is 01:02:05.
         */
        fun formatTime(time: Int): String {
            var hh = (time / 3600).toString()
            var mm = (time / 60 % 60).toString()
            var ss = (time % 60).toString()
            var line = ":"
            // Padding applies only to one-digit parts, so 360000 seconds gives a three-digit hour,
            // 100:00:00.
            hh = if (hh.length == 1) "0$hh" else hh
            mm = if (mm.length == 1) "0$mm" else mm
            ss = if (ss.length == 1) "0$ss" else ss

            return "$hh$line$mm$line$ss"
        }

        /**
         * Lets outside callers start a point claim, but only when a bean is loaded and its access
         * flag is 1; otherwise it does nothing.
         */
        @SuppressLint("SetTextI18n")
        fun refreshClockInState(activity: ClockInActivity) {
            val clockInInfo = activity.clockInInfo
            if (clockInInfo != null && clockInInfo.access == 1) {
                // Passes 0 and the activity to the callback; the same kind of claim is made after
                // a fetch in loadClockInInfo, using ClockInEnableAction.
                activity.presenter.receivePoint(
                    activity,
                    ReceivePointCallback(0, activity)
                )
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_clock_in

    override fun initDataObserver() {

    }

    /**
     * Reloads on every resume, so the screen and the button timer are rebuilt each time the user
     * comes back.
     */
    override fun onResume() {
        super.onResume()
        // The stored flag defaults to true, so the first resume reads true and writes false; later
        // resumes then pass false unless other code sets the flag back to true.
        if (PreferenceHelper.getStoredValue("ClockInActivity", true) as Boolean) {
            PreferenceHelper.putValue("ClockInActivity", false)
            // True here allows loadClockInInfo to claim points on its own once the bean arrives
            // with access 1.
            loadClockInData(true)
        } else {
            loadClockInData(false)
        }
    }

    /**
     * Creates the presenter and wires click handlers; all four clickable views use the same 2000L
     * debounce interval, which blocks fast repeat taps.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Must come before any load, since both loadClockInInfo and refreshClockInState read
        // presenter.
        presenter = ClockInActivityPresenter()
        //规则
        findViewById<TextView>(R.id.tv_rule)?.onDeBouncingClickListener(2000L, RuleClickHandler(this))
        findViewById<View>(R.id.tv_clockin_rule)?.onDeBouncingClickListener(2000L, ClockInRuleClickHandler(this, 0))
        getBinding().ivBack.onDeBouncingClickListener(2000L) {
            finish()
        }

        // The main clock-in button hands its taps to the dialog click handler; updateClockInUi
        // decides whether it is visible and what label it shows.
        getBinding().rlButton.onDeBouncingClickListener(2000L, ClockInButtonClickHandler(this, 0))

        // Only for this one application ID, the status bar icons are switched to dark so that they
        // stay readable.
        if (packageName == "com.cssf.walkprofit") {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        }
    }

    /**
     * Stops the repeating task, so it no longer posts work to views of a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the task and the timer both ends the schedule and releases the timer thread.
        timerTask?.cancel()
        timer?.cancel()
        // Nulling the fields lets a later timer?.cancel() in updateClockInUi act as a no-op.
        timerTask = null
        timer = null
    }

    /**
     * Chooses between a network fetch and a local redraw; isAlreadyClicked is passed on unchanged
     * to loadClockInInfo.
     */
    fun loadClockInData(isAlreadyClicked: Boolean) {
        val channel = AppConfig2.channel
        // Only channels 003 and 004 go through the version check; all other channels always fetch.
        if (channel == "003" || channel == "004") {
            if (!com.google.gson.internal.d.isTargetVersion()) {
                // When the check fails, the clock-in button is hidden and no fetch is made.
                getBinding().rlButton.visibility = View.GONE
                // Redraws from whatever clockInInfo already holds; on a first visit it is null, so
                // only the date header and user name are filled.
                updateClockInUi()
            } else {
                loadClockInInfo(isAlreadyClicked)
            }
        } else {
            loadClockInInfo(isAlreadyClicked)
        }
    }

    /**
     * Shows a loading dialog, then launches the presenter job, whose result handler invokes
     * onResult with the parsed bean.
     */
    fun loadClockInInfo(isAlreadyClicked: Boolean) {
        // Runs when the detail job succeeds; the error path goes to ClockInErrorContinuation and
        // leaves clockInInfo as it was.
        val onResult = object : Function1<ClockInInfoBean, Unit> {
            override fun invoke(p1: ClockInInfoBean) {
                // Looks up a shared Gson from the registry cache: delegateGson first, then
                // defaultGson, and only if both are missing builds one.
                val gsonCache = GsonRegistry.gsonCache
                var gson = gsonCache["delegateGson"] as Gson?
                if (gson == null) {
                    gson = gsonCache["defaultGson"] as Gson?
                    if (gson == null) {
                        // The new instance writes nulls and leaves HTML characters unescaped; it
                        // is cached under defaultGson so later calls reuse it.
                        gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
                        gsonCache["defaultGson"] = gson
                    }
                }
                // debug dump of the received bean
                val content = "=====" + gson!!.toJson(p1)
                // The bean must be stored before the redraw, because updateClockInUi reads only
                // the field.
                clockInInfo = p1
                updateClockInUi()
                // Claims automatically only when the server allows access (1) and this load comes
                // from the first-resume path.
                if (p1.access == 1 && isAlreadyClicked) {
                    presenter.receivePoint(
                        this@ClockInActivity,
                        ClockInEnableAction(this@ClockInActivity)
                    )
                }
            }
        }
        // Loading text is shown before the launch.
        LoadingDialogHolder.toggleLoading(this, "加载中")
        // The launch receives three parts: the job, the success handler wrapping onResult and the
        // error continuation.
        presenter.launch(
            ClockInDetailCoroutine(),
            ClockInDetailResultHandler(onResult),
            ClockInErrorContinuation()
        )
    }

    /**
     * Redraws the whole screen from the current date and clockInInfo; later assignments in a
     * branch overwrite earlier ones, so statement order decides the final text.
     */
    @SuppressLint("SetTextI18n")
    fun updateClockInUi() {
        // Uses the device's default time zone, so month and weekday follow local time.
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        var month = ""
        var day = ""
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; e.g. March is 2+1=3, which maps
        // to 03. Only one branch later shows this value.
        when (calendar[Calendar.MONTH] + 1) {
            1 -> month = "01"
            2 -> month = "02"
            3 -> month = "03"
            4 -> month = "04"
            5 -> month = "05"
            6 -> month = "06"
            7 -> month = "07"
            8 -> month = "08"
            9 -> month = "09"
            10 -> month = "10"
            11 -> month = "11"
            12 -> month = "12"
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; each maps to one Chinese weekday
        // character, later shown after the weekday prefix.
        when (calendar[Calendar.DAY_OF_WEEK]) {
            1-> day = "天"
            2 -> day = "一"
            3 -> day = "二"
            4 -> day = "三"
            5 -> day = "四"
            6 -> day = "五"
            7 -> day = "六"
        }
        // The header below is always set, even when no bean is loaded yet.
        getBinding().scrollView.visibility = View.VISIBLE

        getBinding().tvDes.text = DateConfig.getCurrentTimeStageText().toString()

        // Default year/month text; most application-ID branches below replace it with their own
        // date format.
        getBinding().tvYm.text = SimpleDateFormat("yyyy/MM").format(System.currentTimeMillis())
        // Reads the cached user's nickname; some branches later replace this text with a fixed
        // phrase.
        getBinding().tvUserName.text = UserInfoCache.getUserInfo(this).nickname

        //打卡状态
        clockInInfo?.let { value ->

            when (value.currentClockInType) {
                // Type 1 is the morning clock-in per the existing comment; isOvertime 0 selects
                // the normal title and window, any other value the make-up title and window.
                1 -> {
                    //早起
                    if (value.isOvertime == 0) {
                        getBinding().tvTitle.text = "早起打卡"
                        getBinding().tvClockinTime.text = "早起打卡 06:00-09:00"
                    } else {
                        getBinding().tvTitle.text = "早起补卡"
                        getBinding().tvClockinTime.text = "早起补卡 09:00-20:00"
                    }

                    //背景图
                    getBinding().ivImg.setImageResource(R.drawable.img_clockin_morning)

                    //文本颜色
                    getBinding().tvClockinTime.setTextColor(resources.getColor(R.color.white))

                    //大背景
                    getBinding().scrollView.setBackgroundResource(R.drawable.bg_clock_in)

                    //补卡按钮
                    getBinding().rlNight.visibility = View.GONE
                    // Default morning setup shows only the morning make-up area; most branches
                    // below hide both areas again.
                    getBinding().rlMorning.visibility = View.VISIBLE

                    //动态文本
                    getBinding().tvDay.text = "真开心又在清晨遇见你"

                    // From here each application ID gets its own layout tweaks; IDs not listed
                    // fall to the final else, which only sets the morning center background.
                    if (packageName == "com.day.walker") {
                        getBinding().rlCenter.setBackgroundResource(R.drawable.bg_clockin_center_shape)
                        getBinding().ivImg.visibility = View.GONE
                        getBinding().ivImgDes.visibility = View.GONE
                    } else if (packageName == "com.csxx.walker") {
                        getBinding().ivImgDes.visibility = View.GONE
                        getBinding().root.findViewById<ViewGroup>(R.id.ll_clock_root).setBackgroundResource(R.drawable.icon_clock_bg)
                        getBinding().root.findViewById<ImageView>(R.id.iv_clock_top)
                            .setImageResource(R.drawable.icon_clock_top)
                        getBinding().root.findViewById<TextView>(R.id.tv_month).setText(month)
                        // Overrides the yyyy/MM text set earlier with the provider's year-month
                        // string.
                        getBinding().tvYm.text = DateConfig.UserInfoProvider.getYearMonth()
                        getBinding().tvUserName.text = "顺其自然"
                        getBinding().rlNight.visibility = View.GONE
                        getBinding().rlMorning.visibility = View.GONE
                    } else if (packageName == "com.jallenia.walker" || packageName == "com.speed.walker" || packageName == "com.cssg.flashearn" || packageName == "com.csxa.show") {
                        getBinding().scrollView.setBackgroundResource(R.drawable.bg_clock_in)
                        getBinding().rlCenter.setBackgroundResource(R.drawable.bg_clockin_center_morning2)
                        getBinding().rlNight.visibility = View.GONE
                        getBinding().rlMorning.visibility = View.GONE
                        getBinding().tvUserName.text = "让清晨的阳光陪你"

                        getBinding().ivImg.visibility = View.GONE
                        getBinding().ivImgDes.visibility = View.GONE
                        getBinding().tvDay.text = "做自己"
                        getBinding().tvYm.text = DateConfig.getCurrentyyyyMMdd()
                        getBinding().root.findViewById<TextView>(R.id.tv_dey).text = "星期${day}"

                    } else if (packageName == "com.cscc.expert") {
                        findViewById<View>(R.id.rl_bg)?.setBackgroundResource(R.drawable.bg_clock_in_night)
                        getBinding().tvDay.text = "在生活的褶皱里\n重获爱与亲密"
                        getBinding().rlNight.visibility = View.GONE
                        getBinding().rlMorning.visibility = View.GONE
                        getBinding().tvUserName.text = "宜 \n 顺其自然"
                        getBinding().ivImg.setImageResource(R.drawable.bg_clock_center_center_night)
                        getBinding().ivImgDes.visibility = View.GONE
                        getBinding().tvClockinTime.setTextColor(resources.getColor(R.color.black))
                        getBinding().tvYm.text = SimpleDateFormat("MM / dd").format(System.currentTimeMillis())
                        findViewById<TextView>(R.id.tv_y)?.text = DateConfig.UserInfoProvider.getYearMonth()
                        getBinding().root.findViewById<TextView>(R.id.tv_dey).text = "星期${day}"
                    }else if (packageName == "com.cssf.walkprofit") {
                        getBinding().ivImgDes.visibility = View.GONE
                        getBinding().rlMorning.visibility = View.GONE
                        getBinding().ivImg.visibility = View.GONE
                        getBinding().rlNight.visibility = View.GONE

                        getBinding().tvYm.text = DateConfig.getCurrentyyyyMMdd()
                        getBinding().root.findViewById<TextView>(R.id.tv_dey).text = "星期${day}"
                        getBinding().scrollView.setBackgroundResource(R.drawable.bg_clock_in)
                    }else if (packageName == "com.csxm.firewalk") {
                        getBinding().rlNight.visibility = View.GONE
                        getBinding().scrollView.setBackgroundResource(R.drawable.bg_clock_in)
                        getBinding().rlMorning.visibility = View.GONE
                        getBinding().tvUserName.text = "让清晨的阳光陪你"

                        getBinding().ivImgDes.visibility = View.GONE
                        getBinding().rlCenter.setBackgroundResource(R.drawable.bg_clockin_center_img)
                        getBinding().tvYm.text = DateConfig.getCurrentyyyyMMdd()
                        getBinding().root.findViewById<TextView>(R.id.tv_dey).text = "星期${day}"
                        getBinding().tvDay.text = "做自己"
                        getBinding().tvTitle.setTextColor(Color.BLACK)
                        getBinding().ivBack.setImageResource(R.drawable.icon_back_black)

                        // The date and weekday written just above are overwritten here by the
                        // provider's year-month and week text, so only these values are shown.
                        getBinding().tvYm.text = DateConfig.UserInfoProvider.getYearMonth()
                        getBinding().root.findViewById<TextView>(R.id.tv_dey).text = DateConfig.getCurrentWeekText()
                        getBinding().root.findViewById<TextView>(R.id.tv_des).text = DateConfig.getCurrentTimeStageText().toString()

                        getBinding().tvClockinTime.setTextColor(resources.getColor(R.color.black))
                    }else if (packageName == "com.csch.morewalk") {
                        getBinding().rlNight.visibility = View.GONE
                        getBinding().tvUserName.text = "顺其自然"
                        getBinding().scrollView.setBackgroundResource(R.drawable.bg_clock_in)

                        getBinding().ivImg.setImageResource(R.drawable.img_clockin_morning)

                        getBinding().rlMorning.visibility = View.GONE
                        getBinding().ivImgDes.visibility = View.GONE
                        getBinding().rlCenter.setBackgroundResource(R.drawable.bg_clockin_center_img)
                        getBinding().tvYm.text = DateConfig.getCurrentyyyyMMdd()
                        getBinding().root.findViewById<TextView>(R.id.tv_dey).text = "星期${day}"
                        getBinding().tvTitle.setTextColor(Color.BLACK)
                        getBinding().ivBack.setImageResource(R.drawable.icon_back_black)

                        getBinding().tvYm.text = DateConfig.UserInfoProvider.getYearMonth()
                        getBinding().root.findViewById<TextView>(R.id.tv_dey).text = DateConfig.getCurrentWeekText()
                        getBinding().root.findViewById<TextView>(R.id.tv_des).text = DateConfig.getCurrentTimeStageText().toString()

                        getBinding().tvClockinTime.setTextColor(resources.getColor(R.color.black))
                    } else {
                        // Fallback for every other application ID: the defaults set above stay and
                        // only the center background changes.
                        getBinding().rlCenter.setBackgroundResource(R.drawable.bg_clockin_center_morning)
                    }
                    // Runs for every morning branch, even the ones that hid this image earlier.
                    getBinding().ivImgDes.setImageResource(R.drawable.icon_clockin_goodmorning)
                }
                // Type 2 is the early-sleep clock-in per the existing comment; isOvertime picks
                // normal or make-up text in the same way as type 1.
                2 -> {
                    //早睡
                    if (value.isOvertime == 0) {
                        getBinding().tvTitle.text = "早睡打卡"
                        getBinding().tvClockinTime.text = "早睡打卡 20:00-23:00"
                    } else {
                        getBinding().tvTitle.text = "早睡补卡"
                        getBinding().tvClockinTime.text = "早睡补卡 23:00-06:00"
                    }

                    //背景图
                    getBinding().ivImg.setImageResource(R.drawable.img_clockin_night)

                    //文本颜色
                    getBinding().tvClockinTime.setTextColor(resources.getColor(R.color.cc3ccee))

                    //大背景
                    getBinding().scrollView.setBackgroundResource(R.drawable.bg_clock_in)

                    //补卡按钮
                    getBinding().rlNight.visibility = View.VISIBLE
                    getBinding().rlMorning.visibility = View.GONE

                    //动态文本
                    getBinding().tvDay.text = "再忙也要记得早睡哦"
                    // Same per-application-ID overrides as the morning case, using night drawables
                    // and night text.
                    if (packageName == "com.day.walker") {
                        getBinding().ivImg.visibility = View.GONE
                        getBinding().ivImgDes.visibility = View.GONE
                        getBinding().rlCenter.setBackgroundResource(R.drawable.bg_clockin_center_shape)

                    } else if (packageName == "com.csxx.walker") {
                        getBinding().ivImgDes.visibility = View.GONE
                        getBinding().root.findViewById<ViewGroup>(R.id.ll_clock_root).setBackgroundResource(R.drawable.icon_clock_bg2)
                        getBinding().root.findViewById<ImageView>(R.id.iv_clock_top).setImageResource(R.drawable.icon_clock_top2)
                        getBinding().root.findViewById<TextView>(R.id.tv_month).text = month
                        getBinding().tvYm.text = DateConfig.UserInfoProvider.getYearMonth()
                        getBinding().tvUserName.text = "顺其自然"
                        getBinding().tvYm.text = DateConfig.UserInfoProvider.getYearMonth()

                        getBinding().rlNight.visibility = View.GONE
                        getBinding().rlMorning.visibility = View.GONE

                    } else if (packageName == "com.jallenia.walker" || packageName == "com.speed.walker" || packageName == "com.cssg.flashearn" || packageName == "com.cssf.walkprofit" || packageName == "com.csxa.show") {
                        getBinding().scrollView.setBackgroundResource(R.drawable.bg_clock_in)
                        getBinding().rlNight.visibility = View.GONE
                        getBinding().rlMorning.visibility = View.GONE
                        getBinding().tvUserName.text = "让日落的晚霞吻你"
                        getBinding().ivImg.visibility = View.GONE
                        getBinding().ivImgDes.visibility = View.GONE
                        getBinding().rlCenter.setBackgroundResource(R.drawable.bg_clockin_center_night2)
                        getBinding().tvYm.text = DateConfig.getCurrentyyyyMMdd()
                        getBinding().root.findViewById<TextView>(R.id.tv_dey).text = "星期${day}"
                        getBinding().tvDay.text = "做自己"
                    } else if (packageName == "com.cscc.expert") {
                        getBinding().scrollView.setBackgroundResource(R.drawable.bg_clock_in)
                        getBinding().tvClockinTime.setTextColor(resources.getColor(R.color.black))
                        getBinding().tvDay.text = "在生活的褶皱里\n重获爱与亲密"
                        getBinding().rlNight.visibility = View.GONE
                        getBinding().rlMorning.visibility = View.GONE
                        getBinding().tvUserName.text = "宜 \n 顺其自然"
                        getBinding().ivImgDes.visibility = View.GONE
                        getBinding().tvYm.text = SimpleDateFormat("MM / dd").format(System.currentTimeMillis())
                        findViewById<TextView>(R.id.tv_y)?.text = DateConfig.UserInfoProvider.getYearMonth()
                        getBinding().root.findViewById<TextView>(R.id.tv_dey).text = "星期${day}"
                    }else if (packageName == "com.cssf.walkprofit") {
                        getBinding().rlMorning.visibility = View.GONE
                        getBinding().ivImg.visibility = View.GONE
                        getBinding().rlNight.visibility = View.GONE
                        getBinding().ivImgDes.visibility = View.GONE

                        getBinding().tvUserName.text = "让日落的晚霞吻你,做自己"

                        getBinding().tvYm.text = DateConfig.getCurrentyyyyMMdd()
                        getBinding().root.findViewById<TextView>(R.id.tv_dey).text = "星期${day}"
                        getBinding().scrollView.setBackgroundResource(R.drawable.bg_night_clock)
                    }else if (packageName == "com.csxm.firewalk") {
                        getBinding().rlNight.visibility = View.GONE
                        getBinding().scrollView.setBackgroundResource(R.drawable.bg_night_clock)
                        getBinding().rlMorning.visibility = View.GONE
                        getBinding().tvUserName.text = "让日落的晚霞吻你"
                        getBinding().ivImgDes.visibility = View.GONE
                        getBinding().rlCenter.setBackgroundResource(R.drawable.bg_clockin_center_img)

                        getBinding().tvYm.text = DateConfig.getCurrentyyyyMMdd()
                        getBinding().root.findViewById<TextView>(R.id.tv_dey).text = "星期${day}"
                        getBinding().tvDay.text = "做自己"
                        getBinding().tvTitle.setTextColor(Color.WHITE)
                        getBinding().ivBack.setImageResource(R.drawable.icon_back_white)

                        getBinding().tvYm.text = DateConfig.UserInfoProvider.getYearMonth()
                        getBinding().root.findViewById<TextView>(R.id.tv_dey).text = DateConfig.getCurrentWeekText()
                        getBinding().root.findViewById<TextView>(R.id.tv_des).text = DateConfig.getCurrentTimeStageText().toString()

                        getBinding().tvClockinTime.setTextColor(resources.getColor(R.color.black))
                    }else if (packageName == "com.csch.morewalk") {
                        getBinding().rlNight.visibility = View.GONE
                        getBinding().scrollView.setBackgroundResource(R.drawable.bg_night_clock)
                        getBinding().rlMorning.visibility = View.GONE
                        getBinding().tvUserName.text = "让日落的晚霞吻你"

                        getBinding().ivImg.setImageResource(R.drawable.img_clockin_night)
                        getBinding().ivImgDes.visibility = View.GONE
                        getBinding().rlCenter.setBackgroundResource(R.drawable.bg_clockin_center_img)

                        getBinding().tvYm.text = DateConfig.getCurrentyyyyMMdd()
                        getBinding().root.findViewById<TextView>(R.id.tv_dey).text = "星期${day}"
                        getBinding().tvTitle.setTextColor(Color.WHITE)
                        getBinding().ivBack.setImageResource(R.drawable.icon_back_white)

                        getBinding().tvYm.text = DateConfig.UserInfoProvider.getYearMonth()
                        getBinding().root.findViewById<TextView>(R.id.tv_dey).text = DateConfig.getCurrentWeekText()
                        getBinding().root.findViewById<TextView>(R.id.tv_des).text = DateConfig.getCurrentTimeStageText().toString()

                        getBinding().tvClockinTime.setTextColor(resources.getColor(R.color.black))
                    } else {
                        getBinding().rlCenter.setBackgroundResource(R.drawable.bg_clockin_center_night)
                    }
                    // Set after every night branch, whatever that branch did with the image's
                    // visibility.
                    getBinding().ivImgDes.setImageResource(R.drawable.icon_clockin_goodnight)
                }
            }

            //去赚钱按钮
            if (AppHelper.isTargetApp(this)) {
                // For target apps the extra button is hidden; for others it keeps its layout
                // default.
                getBinding().ivDouble.visibility = View.GONE
            }

            //打卡按钮状态
            if (value.access == 1) {
                // With access 1 the button shows a static label and no timer is started.
                getBinding().rlButton.visibility = View.VISIBLE
                // 0 gives the normal clock-in label; any other isOvertime value gives the make-up
                // label.
                if (value.isOvertime == 0) {
                    // Target apps get a bare label; others also show the reward amount.
                    if (AppHelper.isTargetApp(this)) {
                        getBinding().tvButtonDes.text = "打卡"
                    } else {
                        // The reward comes from the user's points, the double-point start value
                        // and the bean's points; trimIndent drops the raw string's first and last
                        // blank lines and its indent, so the result is one line such as the label,
                        // a plus sign, the amount, then the coin unit.
                        getBinding().tvButtonDes.text = """
                            打卡+${RewardCalculator.calculateReward(
                            UserInfoCache.getUserInfo(this).point,
                            UserInfoCache.getUserInfo(
                                this
                            ).startDoublePoint,
                            value.point
                        )}金币
                            """.trimIndent()
                    }
                } else {
                    if (AppHelper.isTargetApp(this)) {
                        getBinding().tvButtonDes.text = "补卡"
                    } else {
                        getBinding().tvButtonDes.text = """
                            补卡+${RewardCalculator.calculateReward(
                            UserInfoCache.getUserInfo(this).point,
                            UserInfoCache.getUserInfo(
                                this
                            ).startDoublePoint,
                            value.point
                        )}金币
                            """.trimIndent()
                    }
                }
            } else {
                // Without access the button stays visible, but its label is driven by a timer
                // instead of a fixed text.
                getBinding().rlButton.visibility = View.VISIBLE
                // Cancels any timer from an earlier redraw, so repeated calls to updateClockInUi
                // keep at most one timer running.
                timer?.cancel()
                // Runs on the timer's background thread, so it does not touch views itself;
                // instead it posts work to the label.
                timerTask = object : TimerTask() {
                    override fun run() {
                        // View.post queues the runnable on the main thread; it gets 2, the current
                        // bean and this activity.
                        getBinding().tvButtonDes.post(androidx.core.location.a_2(2, value, this@ClockInActivity))
                    }
                }
                // Each redraw makes a fresh Timer, because a cancelled java.util.Timer cannot
                // schedule new tasks.
                timer = Timer()
                // Starts with no delay and then repeats every 1000 ms until onDestroy or the next
                // redraw cancels it.
                timer?.schedule(timerTask, 0, 1000)
            }
        }
    }


}
