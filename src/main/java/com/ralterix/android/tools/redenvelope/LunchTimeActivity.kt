/*
 * Shows a meal-time subsidy screen: it asks the view model for the server's reward time and then
 * the list of meal slots, picks which slot to offer from their status codes, and gates each claim
 * behind a rewarded ad. Four LiveData observers feed the UI: the slot list drives the claim
 * button, time label and countdown, the reward-time bean supplies the server clock used for
 * countdown math, and the two reward streams open dialogs that report the new gold values. The
 * countdown is started at most once per activity and, when it ends, re-requests the reward time
 * and list.
 */
package com.ralterix.android.tools.redenvelope

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.common.LibProjectListener
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.model.LunchBeans
import com.ralterix.android.tools.network.model.LunchRewardBean
import ad.loader.AdLoaders
import timer.TickTimer
import java.util.Calendar
import java.util.concurrent.TimeUnit

class LunchTimeActivity : BaseLibActivity<LunchTimeViewModel>() {

    /**
     * Guards countDown so that only the first call starts a timer; it is set after start and never
     * reset in this class.
     */
    private var isSet = false

    /**
     * Latest slot list, kept so the record dialog opened from initClickEvent can show it; null
     * until the first list arrives.
     */
    private var mTempLunchBeans: LunchBeans? = null

    /**
     * Server time bean; its systemTime is the clock that getNextRewardTime and
     * getTomorrowRewardTime measure from, with 0 used while it is still null.
     */
    private var mLunchRewardBeans: LunchRewardBean? = null

    override fun getViewModel(): Class<LunchTimeViewModel> {
        return LunchTimeViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_lunch_time
    }

    @SuppressLint("SetTextI18n")
    override fun initDataObserver() {
        // Plain reward result: the dialog's first callback opens withdrawal and its second pushes
        // the received points, total and money as strings to the project listener.
        mViewModel.mRedPacketCoinData.observe(this) {
            it?.run {
                RewardDialogUtils.showRewardDialog(
                    this@LunchTimeActivity,
                    receivePoint.toString(),
                    point.toString(),
                    money.toString(),
                    {
                        LibProjectListener.getListener()?.toWithDrawActivity()
                    }) {
                    LibProjectListener.getListener()?.updateUserGold(
                        receivePoint.toString(), point.toString(), money.toString()
                    )
                }
            }

        }

        mViewModel.mRewardBeans.observe(this) {
            it?.run {
                // A flag of 1 offers doubling: besides updating gold, the dialog's second callback
                // sends doublePointSecret to getDoubleGold.
                if (it.accessDoublePoint == 1) {
                    RewardDialogUtils.showDoubleRewardDialog(
                        this@LunchTimeActivity,
                        receivePoint.toString(),
                        point.toString(),
                        money.toString(),
                        {
                            LibProjectListener.getListener()?.toWithDrawActivity()
                        }) {
                        LibProjectListener.getListener()?.updateUserGold(
                            receivePoint.toString(), point.toString(), money.toString()
                        )
                        mViewModel.getDoubleGold(doublePointSecret)
                    }
                } else {
                    RewardDialogUtils.showRewardDialog(
                        this@LunchTimeActivity,
                        receivePoint.toString(),
                        point.toString(),
                        money.toString(),
                        {
                            LibProjectListener.getListener()?.toWithDrawActivity()
                        }) {
                        LibProjectListener.getListener()?.updateUserGold(
                            receivePoint.toString(), point.toString(), money.toString()
                        )
                    }
                }
            }

            // Runs on every emission, null included, so the slot list is refreshed after each
            // claim result.
            mViewModel.getLunchTimeList()
        }


        mViewModel.mLunchBeans.observe(this) {
            it?.run {
                mTempLunchBeans = it
                // Shown by default and hidden only when no slot has status 2 and none has status
                // 0.
                findViewById<View>(R.id.ll_current_must).visibility = View.VISIBLE
                //处于领取状态的补贴Item
                it.find { it.status == 2 }.apply {
                    if (this == null) {
                        //处于结束状态的补贴Item
                        it.findLast { it.status == 0 }.apply {
                            if (this == null) {
                                findViewById<View>(R.id.ll_current_must).visibility = View.GONE
                            } else {
                                findViewById<TextView>(R.id.tv_current_must).text = "补签领取${
                                    convertString(
                                        this.filed
                                    )
                                }补贴"
                                findViewById<View>(R.id.ll_current_must).clickDelay {
                                    // Both ad callbacks claim the same slot type; the second one
                                    // does so only when it receives code 200.
                                    AdLoaders.loadRewardedAd(this@LunchTimeActivity, {
                                        mViewModel.receiveReward(this.type.toString())
                                    }, { code ->
                                        if (code == 200) {
                                            mViewModel.receiveReward(this.type.toString())
                                        }
                                    })
                                }
                            }
                        }
                    } else {
                        findViewById<TextView>(R.id.tv_current_must).text =
                            "领取${convertString(this.filed)}补贴"
                        findViewById<View>(R.id.ll_current_must).clickDelay {
                            AdLoaders.loadRewardedAd(this@LunchTimeActivity, {
                                mViewModel.receiveReward(this.type.toString())
                            }, { code ->
                                if (code == 200) {
                                    mViewModel.receiveReward(this.type.toString())
                                }
                            })
                        }
                        //领取中的Item时间显示
                        findViewById<TextView>(R.id.tv_current_lunch_time_must).text =
                            "饭点时间：${this.startTime}-${this.endTime}"
                    }
                }

                // With no status-3 slot, the countdown targets tomorrow's 05:00 morning slot and
                // the time label is fixed to that slot's hours.
                it.find { it.status == 3 }.apply {
                    if (this == null) {
                        countDown(getTomorrowRewardTime(), "morning")
                        //明天的第一餐
                        findViewById<TextView>(R.id.tv_current_lunch_time_must).text =
                            "饭点时间：05:00-09:00"

                    } else {
                        //即将领取的Item
                        countDown(getNextRewardTime(this.filed), this.filed)
                        // Only fills the label when the status-2 branch left it empty, so the
                        // current slot's hours take precedence over the upcoming slot's.
                        if (findViewById<TextView>(R.id.tv_current_lunch_time_must).text.isEmpty()) {
                            findViewById<TextView>(R.id.tv_current_lunch_time_must).text =
                                "饭点时间：${this.startTime}-${this.endTime}"
                        }
                    }
                }
            }
        }


        mViewModel.mLunchRewardBeans.observe(this) {
            it?.run { mLunchRewardBeans = it }
        }
    }

    override fun loadData() {

    }

    companion object {
        /**
         * Passes show and darkFont as the showAd and darkID extras; addFlags(0) adds no flag.
         */
        fun startActivity(context: Context, show: Boolean, darkFont: Boolean = false) {
            context.startActivity(Intent(context, LunchTimeActivity::class.java).apply {
                putExtra("showAd", show)
                putExtra("darkID", darkFont)
                addFlags(0)
            })
        }
    }

    override fun initView() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarView(R.id.top_view_must)
        immersionBar.titleBar(R.id.top_view_must)
        immersionBar.statusBarDarkFont(darkFront)
        immersionBar.init()
        initClickEvent()
        // The slot list is fetched only after the reward-time request reports true.
        mViewModel.getLunchRewardTime {
            if (it) {
                mViewModel.getLunchTimeList()
            }
        }
    }

    /**
     * Maps slot keys to meal labels for breakfast, lunch and dinner; any other key yields the
     * late-night snack label.
     */
    private fun convertString(str: String): String {
        return when (str) {
            "morning" -> "早饭"
            "noon" -> "午饭"
            "night" -> "晚饭"
            else -> "宵夜"
        }

    }


    private fun countDown(second: Long, filed: String) {
        // Later calls, including those made after the timer finishes and the list reloads, return
        // here without starting a new timer.
        if (isSet) {
            return
        }
        TickTimer(0, TimeUnit.SECONDS, second).run {
            TickTimer.bindLifecycle(this, this@LunchTimeActivity)
            tickListeners.add { tick ->
                val time: Long = tick
                // Splits the tick value in seconds into hours, minutes and seconds despite the
                // variable names: 3725 gives 1, 2 and 5, shown as 01:02:05.
                val date = (time / 3600)
                val hour = (time % 3600) / 60
                val min = time % 60
                findViewById<TextView>(R.id.tv_next_lunch_must).text =
                    String.format(
                        "%02d:%02d:%02d" + "后领取${convertString(filed)}补贴",
                        date,
                        hour,
                        min
                    )
            }
            // When the timer finishes, the reward time and slot list are requested again, which
            // re-runs the list observer.
            finishListeners.add { _ ->
                mViewModel.getLunchRewardTime {
                    if (it) {
                        mViewModel.getLunchTimeList()
                    }
                }
            }
            start()
        }
        isSet = true
    }


    private fun getNextRewardTime(filed: String): Long {
        val curCalendar = Calendar.getInstance()
        curCalendar.timeInMillis = mLunchRewardBeans?.systemTime ?: 0L
        // Copies the server time and overwrites hour, minute and second, keeping its date and
        // milliseconds; the result is the seconds from server time to that slot's start hour on
        // the same day. Example: server time 10:30:15 with noon gives 11:00:00, so 1785.
        when (filed) {
            "morning" -> {
                curCalendar.set(Calendar.HOUR_OF_DAY, 5)
            }

            "noon" -> {
                curCalendar.set(Calendar.HOUR_OF_DAY, 11)
            }

            "night" -> {
                curCalendar.set(Calendar.HOUR_OF_DAY, 17)
            }

            else -> {
                curCalendar.set(Calendar.HOUR_OF_DAY, 21)
            }
        }
        curCalendar.set(Calendar.MINUTE, 0)
        curCalendar.set(Calendar.SECOND, 0)
        return (curCalendar.timeInMillis - (mLunchRewardBeans?.systemTime ?: 0L)) / 1000
    }


    private fun getTomorrowRewardTime(): Long {
        val curCalendar = Calendar.getInstance()
        curCalendar.timeInMillis = mLunchRewardBeans?.systemTime ?: 0L
        curCalendar.set(Calendar.HOUR_OF_DAY, 5)
        curCalendar.set(Calendar.MINUTE, 0)
        curCalendar.set(Calendar.SECOND, 0)
        // Sets 05:00:00 on the server's date and then moves one day ahead; from a server time of
        // 22:00:00 this returns 25200 seconds.
        curCalendar.add(Calendar.DATE, 1)
        return (curCalendar.timeInMillis - (mLunchRewardBeans?.systemTime ?: 0L)) / 1000
    }


    private fun initClickEvent() {
        findViewById<View>(R.id.ll_record_must).clickDelay {
            // The record dialog gets the cached list and hands back a value that goes straight to
            // receiveReward, with no ad shown first.
            RewardDialogUtils.showLunchTimeDialog(this, mTempLunchBeans) {
                mViewModel.receiveReward(it)
            }
        }

        findViewById<View>(R.id.tv_rule_must).clickDelay {
            RewardDialogUtils.showLunchRuleDialog(this)
        }

        findViewById<View>(R.id.iv_back_must).clickDelay {
            finish()
        }
    }
}
