/*
 * Shows a step-race screen for one step tier (1000, 3000 or 8000), with yesterday's, today's and
 * tomorrow's enrollment status and several estimated counts and amounts. initView binds the views,
 * starts the running animation, registers click handlers, creates the presenter and then calls
 * loadRaceData. loadRaceData asks RaceActivityPresenter.getEntryRecord for a RaceBean, and all
 * rendering happens inside that callback. Every estimate is derived from calcRaceIncome,
 * getRewardCap and estimatedReward, which all branch on the shared stepNumber field. A
 * java.util.Timer started in the callback runs a CountdownTickTask each second; it is cancelled on
 * reload and in onDestroy.
 */
package com.jallenia.walke.ui.activity

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import cache.UserInfoCache
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.RaceBean
import com.jallenia.base.presenter.RaceActivityPresenter
import com.jallenia.walke.databinding.ActivityRaceBinding
import com.day.walker.R
import app.idiom.DateConfig
import app.dialog.RewardCalculator
import com.ralterix.android.tools.common.clickDelay as click
import app.handlers.ActionClickListener
import app.handlers.ActionLambda
import app.handlers.ActionLambda2
import app.handlers.ClickActionHandler
import app.handlers.ClickLambda
import app.handlers.CountdownTickTask
import app.handlers.MultiClickLambda
import app.handlers.NavigationClickHandler
import app.handlers.RaceMainClickHandler
import app.handlers.ViewClickHandler
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Timer
import step.StepProvider

/**
 * Fields are filled in initView and used later by loadRaceData's callback, so initView must run
 * before any data is loaded.
 */
class RaceActivity : BaseActivity<BaseViewModel<*>, ActivityRaceBinding>() {
    /**
     * Selected tier, sent to the presenter and read by getRewardCap, calcRaceIncome,
     * estimatedReward and the tab highlighting. Any value other than 1000, 3000 or 8000 makes
     * those methods give 0 (or 1 in estimatedReward) and leaves no tab selected.
     */
    var stepNumber = 1000
    /**
     * Timer and task are kept so that a later loadRaceData call or onDestroy can cancel them; at
     * most one pair is alive at a time.
     */
    var refreshTimer: Timer? = null
    var refreshTimerTask: CountdownTickTask? = null

    /**
     * 赛事当前状态
     */
    var raceBean: RaceBean? = null

    // 领取奖励
    var getRewardText: TextView? = null
    /**
     * Created at the end of initView; loadRaceData dereferences it with !!, so loadRaceData must
     * not be called before initView.
     */
    var racePresenter: RaceActivityPresenter? = null
    var rootView: View? = null

    // 步数
    var raceStepText: TextView? = null
    var goldLayout: LinearLayout? = null
    var todayLayout: RelativeLayout? = null
    var yesterdayLayout: RelativeLayout? = null
    var ruleIcon: ImageView? = null
    var reward1000Tab: TextView? = null
    var reward3000Tab: TextView? = null
    var reward8000Tab: TextView? = null

    // 明天日期
    var afterDayText: TextView? = null
    var afterDayDesText: TextView? = null
    var hourText: TextView? = null
    var minuteText: TextView? = null
    var millisText: TextView? = null
    var freeEnrollGoldText: TextView? = null
    var freeEnrollLayout: RelativeLayout? = null

    // 当前比赛
    var currentDayText: TextView? = null
    var goingCompleteNumText: TextView? = null
    var ongoingIncomeText: TextView? = null
    var goingJoinNumText: TextView? = null
    var ongoingTotalRedWallText: TextView? = null

    // 昨日比赛
    var beforeDayText: TextView? = null
    var beforeTotalIncomeText: TextView? = null
    var beforeJoinNumText: TextView? = null
    var runAnimationView: LottieAnimationView? = null

    /**
     * 广告位容器
     */
    var adContentLayout: LinearLayout? = null

    // 赛事规则
    lateinit var raceRuleText: TextView

    /**
     * Layout inflated by BaseActivity; every id looked up in initView must exist in it, because
     * most lookups are dereferenced with !! further on.
     */
    override fun getLayoutId(): Int =
        R.layout.activity_race

    /**
     * All lookups except the back button go through rootView, and nullable fields are then used
     * with !!, so a missing id fails here or on first use.
     */
    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(ActionClickListener(1, this))
        rootView = findViewById<View>(R.id.root)
        // rootView is captured once as non-null so the lookups below do not repeat the !!.
        val view = rootView!!
        raceStepText = view.findViewById<TextView>(R.id.tv_race_step)
        goldLayout = view.findViewById<LinearLayout>(R.id.ll_gold)
        todayLayout = view.findViewById<RelativeLayout>(R.id.rl_today)
        yesterdayLayout = view.findViewById<RelativeLayout>(R.id.rl_yesterday)
        ruleIcon = view.findViewById<ImageView>(R.id.iv_rule)
        reward1000Tab = view.findViewById<TextView>(R.id.tv_1000)
        reward3000Tab = view.findViewById<TextView>(R.id.tv_3000)
        reward8000Tab = view.findViewById<TextView>(R.id.tv_8000)
        afterDayText = view.findViewById<TextView>(R.id.tv_race_after_day)
        afterDayDesText = view.findViewById<TextView>(R.id.tv_race_after_day_des)
        hourText = view.findViewById<TextView>(R.id.tv_hour)
        minuteText = view.findViewById<TextView>(R.id.tv_min)
        millisText = view.findViewById<TextView>(R.id.tv_mill)
        freeEnrollGoldText = view.findViewById<TextView>(R.id.tv_free_enroll_gold)
        freeEnrollLayout = view.findViewById<RelativeLayout>(R.id.rl_free_enroll)
        currentDayText = view.findViewById<TextView>(R.id.tv_race_current_day)
        goingCompleteNumText = view.findViewById<TextView>(R.id.tv_race_going_complete_num)
        ongoingIncomeText = view.findViewById<TextView>(R.id.tv_ongoing_income)
        goingJoinNumText = view.findViewById<TextView>(R.id.tv_race_going_join_num)
        ongoingTotalRedWallText =
            view.findViewById<TextView>(R.id.tv_ongoing_total_red_wall)
        beforeDayText = view.findViewById<TextView>(R.id.tv_race_before_day)
        beforeTotalIncomeText = view.findViewById<TextView>(R.id.tv_before_total_income)
        beforeJoinNumText = view.findViewById<TextView>(R.id.tv_before_join_num)
        getRewardText = view.findViewById<TextView>(R.id.tv_get_reward)
        runAnimationView = view.findViewById<LottieAnimationView>(R.id.lav_run)

        //赛事规则
        if (getPackageName() == "com.cssf.walkprofit") {
            raceRuleText = view.findViewById<TextView>(R.id.tv_race_rule)
        }


        //跑步动画
        runAnimationView!!.setAnimation("racejson.json")
        runAnimationView!!.setRepeatCount(LottieDrawable.INFINITE)
        runAnimationView!!.playAnimation()

        adContentLayout = view.findViewById<LinearLayout>(R.id.ll_ad_content)

        goldLayout!!.visibility =
            View.VISIBLE
        todayLayout!!.visibility = View.VISIBLE
        yesterdayLayout!!.visibility = View.VISIBLE
        afterDayDesText!!.visibility = View.VISIBLE
        adContentLayout!!.visibility = View.VISIBLE
        // The ad container is made visible just before being passed to loadFeedAd, which is not
        // defined in this class.
        adContentLayout?.let { loadFeedAd(it) }


        // Picks the free-enroll icon by package name; for one package only visibility is set, and
        // packages matching no branch keep the layout's default image.
        if (getPackageName() == "com.csxx.walker") {
            view.findViewById<ImageView>(R.id.iv_free_enroll)
                .setImageResource(R.drawable.icon_free_enroll_ad)
        } else  if (getPackageName() == "com.csxa.show") {
            view.findViewById<ImageView>(R.id.iv_free_enroll).visibility =
                View.VISIBLE
        }  else if (getPackageName() == "com.jallenia.walker" || getPackageName() == "com.day.walker") {
            view.findViewById<ImageView>(R.id.iv_free_enroll)
                .setImageResource(R.drawable.icon_free_enroll)
        } else if (getPackageName() == "com.csxx.walker") {
            view.findViewById<ImageView>(R.id.iv_free_enroll)
                .setImageResource(R.drawable.icon_free_enroll_ad)
        } else if (getPackageName() == "com.cssf.walkprofit") {
            view.findViewById<ImageView>(R.id.iv_free_enroll)
                .setImageResource(R.drawable.icon_free_enroll)
        }

        // 金币bg
        hourText!!.setCompoundDrawablesWithIntrinsicBounds(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.iv_reward_white, null
            ), null, null, null
        )

        // For the matching package the icon just set is removed again by passing null for every
        // side.
        if (getPackageName() != "com.csxm.firewalk" && getPackageName() == "com.csxa.show") {
            hourText!!.setCompoundDrawables(null, null, null, null)
        }

        // Each tab and button is registered through the clickDelay extension, imported as click,
        // with 2000 as the first argument; the number passed with each handler is whatever that
        // handler expects.
        reward1000Tab!!.click(2000, RaceMainClickHandler(0, this))
        reward3000Tab!!.click(2000, MultiClickLambda(0, this))
        reward8000Tab!!.click(2000, NavigationClickHandler(1, this))
        freeEnrollLayout!!.click(2000, ClickLambda(this, 2))
        getRewardText!!.click(2000, ActionLambda2(this, 2))
        ruleIcon!!.click(2000, ClickActionHandler(this, 2))
        // Same package guard as the one that assigned raceRuleText, which keeps this access to the
        // lateinit field valid.
        if (getPackageName() == "com.cssf.walkprofit") {
            raceRuleText.click(2000, ViewClickHandler(1, this))
        }

        // The presenter must exist before loadRaceData, which is called right after.
        racePresenter = RaceActivityPresenter()
        loadRaceData()
    }

    override fun initDataObserver() {
    }

    /**
     * Cancels both the task and the timer, then nulls them, so no tick is scheduled after the
     * activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (refreshTimerTask != null) {
            refreshTimerTask!!.cancel()
        }
        if (refreshTimer != null) {
            refreshTimer!!.cancel()
        }
        refreshTimerTask = null
        refreshTimer = null
    }

    /**
     * Pool cap per tier, used as a multiplier in the prize-pool and income figures and as the
     * third argument to RewardCalculator.calculate. Example: stepNumber 3000 gives 6000; an
     * unknown tier gives 0.
     */
    fun getRewardCap(): Int {
        return when (stepNumber) {
            1000 -> 5000
            3000 -> 6000
            8000 -> 7000
            else -> 0
        }
    }

    /**
     * 预估可瓜分的用户数量
     */
    val estimatedReward: Int
        get() {
            // Reads the seconds value from DateConfig and the weekday from Date().day (0 for
            // Sunday up to 6), then scales the tier-adjusted count again.
            val count =
                calcRaceIncome(DateConfig.UserInfoProvider.getSecondsSinceMidnight(), Date().day)
            // Because calcRaceIncome has already scaled by tier, the factors combine. Example: at
            // count 20920 with stepNumber 1000 the result is (20920 * 0.91).toInt() = 19037.
            val v = when (stepNumber) {
                1000 -> (count * 0.91).toInt()
                3000 -> (count * 0.81 * 0.87).toInt()
                8000 -> (count * 0.61 * 0.81).toInt()
                else -> 0
            }
            // A result of 0 is turned into 1, which keeps the division in loadRaceData's
            // ongoing-income step from dividing by zero.
            return if (v == 0) 1 else v
        }

    /**
     * 按时间与星期估算某个赛事的报名人数
     */
    fun calcRaceIncome(ageLevel: Int, day: Int): Int {
        // The first argument is treated as a time-of-day value: up to 25000 it grows linearly at
        // 0.1 per unit, and beyond that each extra unit adds another 0.2. Both cases are
        // multiplied by 1.02 raised to the weekday.
        var i = 0
        var totalFee = 0
        if (ageLevel <= 25000) {
            // Example: ageLevel 20000 and day 2 give 1.0404 * 2000 = 2080.8, truncated to 2080.
            totalFee = (Math.pow(1.02, day.toDouble()) * (ageLevel * 0.1)).toInt()
        } else {
            val diff = ageLevel - 25000
            // Example: ageLevel 86400 and day 0 give diff 61400, so 61400 * 0.2 + 8640 = 20920.
            totalFee = (Math.pow(1.02, day.toDouble()) * (diff * 0.2 + ageLevel * 0.1)).toInt()
        }
        // Tier scaling: 1000 keeps the full count, 3000 keeps 83% and 8000 keeps 67%. Example:
        // 20920 at tier 3000 is (17363.6).toInt() = 17363. Any other tier returns 0.
        when (stepNumber) {
            1000 -> i = totalFee
            3000 -> i = (totalFee * 0.83).toInt()
            8000 -> i = (totalFee * 0.67).toInt()
            else -> {}
        }
        return i
    }

    /**
     * 按当前步数档位加载赛事数据
     */
    fun loadRaceData() {
        // The only request parameter is the current tier, so the returned RaceBean describes that
        // tier.
        val params = HashMap<String, Int>()
        params.put("stepNumber", stepNumber)

        // Everything below runs in the callback with the RaceBean it receives; raceBean is then
        // dereferenced with !!, so a null result fails at the first status check.
        racePresenter!!.getEntryRecord(
            this,
            params
        ) { result ->
            // 赛事数据
            this@RaceActivity.raceBean = result

            // Exactly one tab is marked selected for a known tier; for any other tier the previous
            // selection is left unchanged.
            when (stepNumber) {
                1000 -> {
                    reward1000Tab!!.isSelected = true
                    reward3000Tab!!.isSelected = false
                    reward8000Tab!!.isSelected = false
                }

                3000 -> {
                    reward1000Tab!!.isSelected = false
                    reward3000Tab!!.isSelected = true
                    reward8000Tab!!.isSelected = false
                }

                8000 -> {
                    reward1000Tab!!.isSelected = false
                    reward3000Tab!!.isSelected = false
                    reward8000Tab!!.isSelected = true
                }
            }

            // 预估收入
            val history = RewardCalculator.calculate(
                UserInfoCache.getUserInfo(
                    this
                ).point, UserInfoCache.getUserInfo(
                    this
                ).startDoublePoint, getRewardCap()
            ).toInt()

            // Same calculation, but the third argument is a fixed per-tier amount (300, 380 or
            // 460, else 0). The result is shown as the free-enroll gold and, divided by 10000.0,
            // in the description text.
            val toInt = RewardCalculator.calculate(
                UserInfoCache.getUserInfo(
                    this
                ).point, UserInfoCache.getUserInfo(
                    this
                ).startDoublePoint, when (stepNumber) {
                    1000 -> {
                        300
                    }

                    3000 -> {
                        380
                    }

                    8000 -> {
                        460
                    }

                    else -> {
                        0
                    }
                }
            ).toInt()

            //报名状态
            if (raceBean!!.tomorrowStatus == 1) {
                //已报名，隐藏免费报名
                freeEnrollLayout!!.visibility =
                    View.GONE
            } else {
                // tomorrowStatus 1 hides the free-enroll entry; any other value shows it.
                freeEnrollLayout!!.visibility = View.VISIBLE
            }


            // Today's step count comes from StepProvider and is shown without grouping separators.
            val stepNum = StepProvider.getSteps(this)
            raceStepText!!.text = stepNum.toString()

            //明天
            val afterDayCalendar = Calendar.getInstance()
            // The tomorrow label formats the calendar date one day ahead in the default locale;
            // the text after the slash is a literal.
            afterDayCalendar.add(Calendar.DATE, 1)
            val dateFormat1 =
                SimpleDateFormat("MM月dd日/明天")
            val afterDay = dateFormat1.format(afterDayCalendar.time)
            afterDayText!!.text = afterDay

            // tomorrowStatus 0 shows the not-joined icon; any other value shows the joined icon.
            // One package uses the same icon for both cases.
            if (raceBean!!.tomorrowStatus == 0) {
                var joinDrawable: Drawable?
                if (getPackageName() == "com.csxa.show") {
                    joinDrawable = resources.getDrawable(R.drawable.icon_race_apply_show)
                } else {
                    joinDrawable = resources.getDrawable(R.drawable.icon_race_not_join)
                }
                // setCompoundDrawables draws with the drawable's own bounds, so without setBounds
                // the icon would have zero size and not be drawn.
                joinDrawable!!.setBounds(
                    0,
                    0,
                    joinDrawable.minimumWidth,
                    joinDrawable.minimumHeight
                )
                afterDayText!!.setCompoundDrawables(null, null, joinDrawable, null)
            } else {
                //已经报名
                var joinDrawable: Drawable?
                if (getPackageName() == "com.csxa.show") {
                    joinDrawable = resources.getDrawable(R.drawable.icon_race_apply_show)
                } else {
                    joinDrawable = resources.getDrawable(R.drawable.icon_race_join)
                }
                joinDrawable!!.setBounds(
                    0,
                    0,
                    joinDrawable.minimumWidth,
                    joinDrawable.minimumHeight
                )
                afterDayText!!.setCompoundDrawables(null, null, joinDrawable, null)
            }
            // Highlight color for the HTML description, with one package getting a different
            // color.
            var color = "#4753EC"
            if (getPackageName() == "com.cssf.walkprofit") {
                color = "#FF1E00"
            }
            val max: Int = stepNumber
            val secondsOfDay = DateConfig.UserInfoProvider.getSecondsSinceMidnight()
            val afterCalendar = Calendar.getInstance()
            afterCalendar.add(Calendar.DATE, 1)
            // The tomorrow count uses today's seconds value but tomorrow's weekday, taken from a
            // calendar one day ahead.
            val authorCount: Int =
                calcRaceIncome(secondsOfDay, afterCalendar.time.day)
            // Example: history 12345 gives 1.2345, which is inserted as it stands with no
            // rounding.
            val reward = history / 10000.0
            // Html.fromHtml renders three lines split by br tags, with the tier, the count and the
            // amounts colored by font tags.
            afterDayDesText!!.text =
                Html.fromHtml(
                    "达到<font color='" + color + "'>" + max + "</font>步即可瓜分红包" + "<br>" +
                            "红包池=报名人数" + "<font color='" + color + "'>（" + authorCount + "）*" + reward + "元" + "</font><br>" +
                            "免费报名" + "<font color='" + color + "'>+" + toInt / 10000.0 + "</font>元，预估收入" + "<font color='" + color + "'>+" + reward + "</font>元"
                )

            //倒计时
            if (refreshTimer != null) {
                refreshTimer!!.cancel()
            }
            refreshTimer = null
            if (refreshTimerTask != null) {
                refreshTimerTask!!.cancel()
            }
            refreshTimerTask = null
            refreshTimer = Timer()
            val tickTask = CountdownTickTask(this, 1)
            refreshTimerTask = tickTask
            // java.util.Timer runs the task on its own background thread, first immediately and
            // then every 1000 ms until cancelled.
            refreshTimer?.schedule(tickTask, 0L, 1000L)
            // One package shows the plain number; the others append a plus sign.
            if (getPackageName() == "com.cssf.walkprofit") {
                freeEnrollGoldText!!.text = toInt.toString()
            } else {
                freeEnrollGoldText!!.text = toInt.toString() + "+"
            }


            //当前
            val sdf = SimpleDateFormat("MM月dd日/今天")
            val currentDay = sdf.format(Date())
            currentDayText!!.text = currentDay
            // todayStatus 0 means not joined. For one package, a separate label under the root
            // view is also set to the matching text.
            if (this.raceBean!!.todayStatus == 0) {
                var joinDrawable: Drawable?
                if (getPackageName() == "com.csxa.show") {
                    joinDrawable = resources.getDrawable(R.drawable.icon_race_proceed_show)
                    val view = rootView?.findViewById<TextView>(R.id.tv_current_not_join)
                    view?.text = "未参加"
                } else {
                    joinDrawable = resources.getDrawable(R.drawable.icon_race_not_join)
                }
                joinDrawable!!.setBounds(
                    0,
                    0,
                    joinDrawable.minimumWidth,
                    joinDrawable.minimumHeight
                )
                currentDayText!!.setCompoundDrawables(null, null, joinDrawable, null)
            } else {
                var joinDrawable: Drawable?
                if (getPackageName() == "com.csxa.show") {
                    joinDrawable = resources.getDrawable(R.drawable.icon_race_proceed_show)
                    val view = rootView?.findViewById<TextView>(R.id.tv_current_not_join)
                    view?.text = "已参加"
                } else {
                    joinDrawable = resources.getDrawable(R.drawable.icon_race_join)
                }
                joinDrawable!!.setBounds(
                    0,
                    0,
                    joinDrawable.minimumWidth,
                    joinDrawable.minimumHeight
                )
                currentDayText!!.setCompoundDrawables(null, null, joinDrawable, null)
            }

            //进行中
            val decimalFormat = DecimalFormat("#,###")
            // The "#,###" pattern groups thousands, so 19037 is shown as 19,037.
            goingCompleteNumText!!.text = decimalFormat.format(this@RaceActivity.estimatedReward)


            val estimatedIncomeDf = DecimalFormat("#,###.##")
            // 86400 is passed as the time value, so this count does not depend on the current time
            // of day, only on the weekday.
            val ongoingCountByNum = calcRaceIncome(
                86400,
                Date().day
            )
            // The cap times the count is computed in Int and divided by estimatedReward with
            // integer division before being scaled to a Double. Example: 5000 * 20920 / 19037 =
            // 5494, and 0.5494 is shown as 0.55.
            val estimatedIncome = this@RaceActivity.getRewardCap() * ongoingCountByNum / this@RaceActivity.estimatedReward / 10000.0
            val incomeStr = estimatedIncomeDf.format(estimatedIncome)
            ongoingIncomeText!!.text = "${incomeStr}元"

            // Same count as above, printed with no grouping separators.
            goingJoinNumText!!.text = calcRaceIncome(
                86400,
                Date().day
            ).toString()
            val totalDf = DecimalFormat("#,###.##")
            val ongoingJoinNum = calcRaceIncome(
                86400,
                Date().day
            )
            // The Int product is divided by 10000.0. Example: 5000 * 20920 = 104600000 gives
            // 10460.0, which is shown as 10,460.
            val redTotal = this@RaceActivity.getRewardCap() * ongoingJoinNum / 10000.0
            ongoingTotalRedWallText!!.text = totalDf.format(redTotal) + "元"

            val beforeDrawable: Drawable
            // yesterdayStatus picks the icon the same way as the other two days. beforeDrawable is
            // a val assigned in each branch, so it is available for reuse after the tier block.
            if (this.raceBean!!.yesterdayStatus == 0) {
                if (getPackageName() == "com.csxa.show") {
                    beforeDrawable = resources.getDrawable(R.drawable.icon_race_end_show)
                    val view = rootView?.findViewById<TextView>(R.id.tv_before_not_join)
                    view?.text = "未参加"
                } else {
                    beforeDrawable = resources.getDrawable(R.drawable.icon_race_not_join)
                }
                beforeDrawable.setBounds(
                    0,
                    0,
                    beforeDrawable.minimumWidth,
                    beforeDrawable.minimumHeight
                )
                beforeDayText!!.setCompoundDrawables(null, null, beforeDrawable, null)
            } else {
                if (getPackageName() == "com.csxa.show") {
                    beforeDrawable = resources.getDrawable(R.drawable.icon_race_end_show)
                    val view = rootView?.findViewById<TextView>(R.id.tv_before_not_join)
                    view?.text = "已参加"
                } else {
                    beforeDrawable = resources.getDrawable(R.drawable.icon_race_join)
                }
                beforeDrawable.setBounds(
                    0,
                    0,
                    beforeDrawable.minimumWidth,
                    beforeDrawable.minimumHeight
                )
                beforeDayText!!.setCompoundDrawables(null, null, beforeDrawable, null)
            }

            // The claim button appears only when yesterday's steps reached the current tier
            // threshold and yesterdayStatus is 1. Example: at tier 3000 with 2500 steps yesterday
            // it stays hidden.
            val finalAmount = StepProvider.getYesterdaySteps(this)
            when (stepNumber) {
                1000 -> {
                    if (finalAmount >= 1000) {
                        if (this.raceBean!!.yesterdayStatus == 1) {
                            getRewardText!!.visibility =
                                View.VISIBLE
                        } else {
                            getRewardText!!.visibility = View.GONE
                        }
                    } else {
                        getRewardText!!.visibility = View.GONE
                    }
                    // For one package the selected tab gets the select shape and colored text, and
                    // the other two are reset; every tier branch repeats this pattern.
                    if (getPackageName() == "com.csxa.show") {
                        reward1000Tab!!.setBackgroundResource(R.drawable.shape_race_select)
                        reward3000Tab!!.setBackgroundResource(R.drawable.shape_race_no)
                        reward8000Tab!!.setBackgroundResource(R.drawable.shape_race_no)

                        reward1000Tab!!.setTextColor(Color.parseColor("#2B8E8B"))
                        reward3000Tab!!.setTextColor(Color.parseColor("#FFFFFF"))
                        reward8000Tab!!.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                }

                3000 -> {
                    if (finalAmount >= 3000) {
                        if (this.raceBean!!.yesterdayStatus == 1) {
                            getRewardText!!.visibility =
                                View.VISIBLE
                        } else {
                            getRewardText!!.visibility = View.GONE
                        }
                    } else {
                        getRewardText!!.visibility = View.GONE
                    }
                    if (getPackageName() == "com.csxa.show") {
                        reward1000Tab!!.setBackgroundResource(R.drawable.shape_race_no)
                        reward3000Tab!!.setBackgroundResource(R.drawable.shape_race_select)
                        reward8000Tab!!.setBackgroundResource(R.drawable.shape_race_no)

                        reward1000Tab!!.setTextColor(Color.parseColor("#FFFFFF"))
                        reward3000Tab!!.setTextColor(Color.parseColor("#2B8E8B"))
                        reward8000Tab!!.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                }

                8000 -> {
                    if (finalAmount >= 8000) {
                        if (this.raceBean!!.yesterdayStatus == 1) {
                            getRewardText!!.visibility =
                                View.VISIBLE
                        } else {
                            getRewardText!!.visibility = View.GONE
                        }
                    } else {
                        getRewardText!!.visibility = View.GONE
                    }
                    if (getPackageName() == "com.csxa.show") {
                        reward1000Tab!!.setBackgroundResource(R.drawable.shape_race_no)
                        reward3000Tab!!.setBackgroundResource(R.drawable.shape_race_no)
                        reward8000Tab!!.setBackgroundResource(R.drawable.shape_race_select)

                        reward1000Tab!!.setTextColor(Color.parseColor("#FFFFFF"))
                        reward3000Tab!!.setTextColor(Color.parseColor("#FFFFFF"))
                        reward8000Tab!!.setTextColor(Color.parseColor("#2B8E8B"))
                    }
                }
            }

            val before = Calendar.getInstance()
            before.add(Calendar.DATE, -1)
            val dateFormat2 =
                SimpleDateFormat("MM月dd日/昨天")
            val yesterday = dateFormat2.format(before.time)
            beforeDayText!!.text = yesterday
            // The drawable chosen by yesterdayStatus above is applied again after the date text is
            // set.
            beforeDayText!!.setCompoundDrawables(null, null, beforeDrawable, null)

            //昨日总收入
            val dataFormat6 = DecimalFormat("#,###.##")
            val beforeCalendar = Calendar.getInstance()
            beforeCalendar.add(Calendar.DATE, -1)
            // Yesterday's pool uses yesterday's weekday from a calendar one day back, multiplied
            // by the cap, and is shown with grouping and up to two decimals.
            val authorCount2 =
                calcRaceIncome(86400, beforeCalendar.time.day)
            val yesterdayIncome = this@RaceActivity.getRewardCap() * authorCount2 / 10000.0
            beforeTotalIncomeText!!.text = dataFormat6.format(yesterdayIncome) + "元"

            // 昨日报名人数
            val beforeDayCal = Calendar.getInstance()
            beforeDayCal.add(Calendar.DATE, -1)
            // Same count as the pool above, shown as a plain integer.
            val todayGivenPeopleNum =
                calcRaceIncome(86400, beforeDayCal.time.day)
            beforeJoinNumText!!.text = todayGivenPeopleNum.toString()

            //一键报名
            if (stepNumber == 1000 && raceBean!!.tomorrowStatus == 0) {
                val applyParams = HashMap<String, Int>()
                applyParams.put("stepNumber", stepNumber)
                racePresenter!!.reportRaceProgress(this, applyParams, ActionLambda(0, this))
            }
        }
    }
}
