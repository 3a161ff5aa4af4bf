package app.handlers

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import app.dialog.AppContextHolder
import app.dialog.RewardCalculator
import app.ui.actions.RaceFragmentTimerTask
import com.jallenia.base.data.bean.RaceBean
import com.jallenia.walke.ui.activity.PersonalActivity
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.jallenia.walke.ui.fragment.MainFragment
import com.jallenia.walke.ui.fragment.RaceFragment
import com.day.walker.R
import date.DateConfig
import step.StepProvider
import cache.UserInfoCache
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Timer

@Suppress("UNCHECKED_CAST")
class RaceUpdateLambda(val kind: Int, val owner: Any)
    : (Any?) -> Any? {
    /**
     * kind picks the owner's cast: 0 PersonalActivity, 1 MainFragment, 2 RaceFragment with a
     * RaceBean argument, 3 Dialog, otherwise a no-arg function.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { (owner as PersonalActivity).finish(); Unit }
        1 -> { (owner as MainFragment).startActivity(Intent(owner.context, WithDrawActivity::class.java)); Unit }
        // 用比赛数据刷新 RaceFragment 的各项显示
        2 -> {
            val it = p1 as RaceBean
            val fragment = owner as RaceFragment
            // raceBean is stored first because the later reads go through fragment.raceBean with
            // !!.
            fragment.raceBean = it
            // Only 1000, 3000 and 8000 update the selection; any other target leaves the three
            // tabs as they were.
            when (fragment.targetSteps) {
                1000 -> {
                    fragment.tv_1000.isSelected = true
                    fragment.tv_3000.isSelected = false
                    fragment.tv_8000.isSelected = false
                }
                3000 -> {
                    fragment.tv_1000.isSelected = false
                    fragment.tv_3000.isSelected = true
                    fragment.tv_8000.isSelected = false
                }
                8000 -> {
                    fragment.tv_1000.isSelected = false
                    fragment.tv_3000.isSelected = false
                    fragment.tv_8000.isSelected = true
                }
            }

            // t is the estimated reward for the fragment's rewardPoint; amounts are in units of
            // 1/10000 yuan, so t = 25000 is shown as 2.5 yuan.
            val t =
                (RewardCalculator.calculate(UserInfoCache.getUserInfo(AppContextHolder.getContext()).point, UserInfoCache.getUserInfo(AppContextHolder.getContext()).startDoublePoint, fragment.rewardPoint()))
                    .toInt()

            // Free-enrolment reward base per target: 300, 380 or 460; an unknown target passes 0.
            val freePoint =
                (RewardCalculator.calculate(UserInfoCache.getUserInfo(AppContextHolder.getContext()).point, UserInfoCache.getUserInfo(AppContextHolder.getContext()).startDoublePoint, when (fragment.targetSteps) {
                    1000 -> 300
                    3000 -> 380
                    8000 -> 460
                    else -> 0
                })).toInt()

            // tomorrowStatus 1 hides the free-enrolment row; any other value shows it.
            if (fragment.raceBean!!.tomorrowStatus == 1) {
                fragment.rl_free_enroll.visibility = View.GONE
            } else {
                fragment.rl_free_enroll.visibility = View.VISIBLE
            }

            fragment.tv_race_step.text = StepProvider.raceStepCount(AppContextHolder.getContext()).toString()

            // calendar is kept at tomorrow and its day is reused below in the pool-size text.
            val tomorrowFormatter = SimpleDateFormat("MM月dd日/明天")
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, 1) // 加一天，得到明天
            fragment.tv_race_after_day.text = tomorrowFormatter.format(calendar.time)
            if (fragment.raceBean!!.tomorrowStatus == 0) {
                val drawable = fragment.resources.getDrawable(R.drawable.icon_race_sign_up)
                // setCompoundDrawables draws nothing unless bounds are set first, so each drawable
                // gets its intrinsic minimum size.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                fragment.tv_race_after_day.setCompoundDrawables(null, null, drawable, null)
            } else {
                val drawable = fragment.resources.getDrawable(R.drawable.icon_race_join)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                fragment.tv_race_after_day.setCompoundDrawables(null, null, drawable, null)
            }

            fragment.tv_race_after_day_des.text = Html.fromHtml(
                "达到<font color='#FF2F49'>" +
                        "${fragment.targetSteps}" +
                        "</font>步即可瓜分红包<br>" +
                        "红包池=报名人数<font color='#FF2F49'>（${
                            fragment.computeCount(
                                DateConfig.UserInfoProvider.elapsedSeconds(),
                                calendar.time.day
                            )
                        }）*${t / 10000.0}元</font><br>" +
                        "免费报名<font color='#FF2F49'>+${freePoint / 10000.0}</font>元，" +
                        "预估收入<font color='#FF2F49'>+${t / 10000.0}</font>元"
            )
            // Cancel and drop any running timer before creating a new one, so repeated updates
            // never leave two timers ticking every second.
            fragment.timer?.cancel()
            fragment.timer = null
            fragment.timerTask?.cancel()
            fragment.timerTask = null
            fragment.timer = Timer()
            val task = RaceFragmentTimerTask(fragment)
            fragment.timerTask = task
            // First tick runs immediately, then every 1000 ms.
            fragment.timer?.schedule(task, 0, 1000)

            fragment.tv_free_enroll_gold.text = "+${freePoint}"

            val todayFormatter = SimpleDateFormat("MM月dd日/今天")
            val todayTime = Date() // 获取今天的时间
            fragment.tv_race_current_day.text = todayFormatter.format(todayTime)
            if (fragment.raceBean!!.todayStatus == 0) {
                val drawable = fragment.resources.getDrawable(R.drawable.icon_race_have_in_hand)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                fragment.tv_race_current_day.setCompoundDrawables(null, null, drawable, null)
            } else {
                val drawable = fragment.resources.getDrawable(R.drawable.icon_race_join)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                fragment.tv_race_current_day.setCompoundDrawables(null, null, drawable, null)
            }
            fragment.tv_race_going_complete_num.text =
                DecimalFormat("#,###").format(fragment.completeCount())
            // Per-person income is total pool divided by completeCount; with rewardPoint 100, 5000
            // joiners and 2000 finishers it shows 100*5000/2000/10000 = 0.03 yuan.
            fragment.tv_ongoing_income.text =
                DecimalFormat("#,###.##").format(fragment.rewardPoint() * fragment.computeCount(
                    86400,
                    DateConfig.UserInfoProvider.currentDay()
                ) / fragment.completeCount() / 10000.0) + "元"
            fragment.tv_race_going_join_num.text =
                DecimalFormat("#,###").format(fragment.computeCount(86400, DateConfig.UserInfoProvider.currentDay()))
            fragment.tv_ongoing_total_red_wall.text =
                DecimalFormat("#,###.##").format(fragment.rewardPoint() * fragment.computeCount(
                    86400,
                    DateConfig.UserInfoProvider.currentDay()
                ) / 10000.0) + "元"

            // This drawable is kept in scope because it is applied to tv_race_before_day again
            // after that view's text is reset.
            val drawable: Drawable
            if (fragment.raceBean!!.yesterdayStatus == 0) {
                drawable = fragment.resources.getDrawable(R.drawable.icon_race_end)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                fragment.tv_race_before_day.setCompoundDrawables(null, null, drawable, null)
            } else {
                drawable = fragment.resources.getDrawable(R.drawable.icon_race_join)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                fragment.tv_race_before_day.setCompoundDrawables(null, null, drawable, null)
            }

            val todaySteps = StepProvider.stepCount(AppContextHolder.getContext())
            // The reward button needs today's steps at or above the target and yesterdayStatus 1;
            // for an unknown target condition is null and visibility stays unchanged.
            val condition = when (fragment.targetSteps) {
                8000 -> todaySteps >= 8000 && fragment.raceBean!!.yesterdayStatus == 1
                3000 -> todaySteps >= 3000 && fragment.raceBean!!.yesterdayStatus == 1
                1000 -> todaySteps >= 1000 && fragment.raceBean!!.yesterdayStatus == 1
                else -> null
            }

            if (condition != null) {
                fragment.tv_get_reward.visibility =
                    if (condition) View.VISIBLE else View.GONE
            }
            val yesterdayFormatter = SimpleDateFormat("MM月dd日/昨天")
            val yesterdayCalendar = Calendar.getInstance()
            yesterdayCalendar.add(Calendar.DATE, -1) // 减一天，得到昨天
            fragment.tv_race_before_day.text = yesterdayFormatter.format(yesterdayCalendar.time)
            fragment.tv_race_before_day.setCompoundDrawables(null, null, drawable, null)

            // Yesterday's pool uses a full day's count for yesterday's weekday, built from a fresh
            // Calendar moved back one day.
            fragment.tv_before_total_income.text =
                DecimalFormat("#,###.##").format((fragment.computeCount(
                    86400, Calendar.getInstance().apply {
                        add(Calendar.DATE, -1)
                    }.time.day
                ) * fragment.rewardPoint()) / 10000.0) + "元"
            fragment.tv_before_join_num.text = DecimalFormat("#,###").format(fragment.computeCount(
                86400, Calendar.getInstance().apply {
                    add(Calendar.DATE, -1)
                }.time.day
            ))
            Unit
        }
        3 -> { (owner as Dialog).dismiss(); Unit }
        else -> (owner as () -> Any?).invoke()
    }
}
