/*
 * Runs a sleep-subsidy screen whose state comes from the view model's sleep bean. initView sets up
 * the status bar and click handlers, then requests the sleep data. Each bean emission is stored in
 * mSleepRewardBeans and starts a clock from the server's systemTime. Its status then either
 * enables the claim button or starts a countdown to 20:00 today or tomorrow. Every timer's finish
 * and every claim dialog's callback request the data again, which re-runs the same observer. That
 * observer must store the bean before the time helpers read it.
 */
package com.ralterix.android.tools.redenvelope

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.common.LibProjectListener
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.apiLib
import com.ralterix.android.tools.network.model.SleepRewardBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timer.TickTimer
import java.util.Calendar
import java.util.concurrent.TimeUnit

class SleepTimeActivity : BaseLibActivity<SleepTimeViewModel>() {
    companion object {
        fun startActivity(context: Context, showAd: Boolean, darkID: Boolean = false) {
            context.startActivity(Intent(context, SleepTimeActivity::class.java).apply {
                putExtra("showAd", showAd)
                putExtra("darkID", darkID)
                addFlags(0)
            })
        }
    }

    /**
     * Latest bean from the view model. It is null until the first emission, and while null the
     * time helpers use 0 as the current time.
     */
    private var mSleepRewardBeans: SleepRewardBean? = null

    override fun getViewModel(): Class<SleepTimeViewModel> {
        return SleepTimeViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sleep_time
    }

    /**
     * Left empty; fetching starts from initView instead.
     */
    override fun loadData() {

    }

    override fun initDataObserver() {
        // When coin data arrives, the first dialog callback opens the withdraw screen and the
        // second pushes the new totals. Either call does nothing while LibProjectListener.listener
        // is null.
        mViewModel.getMRedPacketCoinData().observe(this) {
            it?.run {
                RewardDialogUtils.showRewardDialog(this@SleepTimeActivity,
                    receivePoint.toString(),
                    point.toString(),
                    money.toString(),
                    {
                        LibProjectListener.listener?.toWithDrawActivity()
                    }
                ) {
                    LibProjectListener.listener?.updateUserGold(receivePoint.toString(), point.toString(), money.toString())
                }
            }
        }
        mViewModel.getMSleepBean().observe(this) {
            mSleepRewardBeans = it
            // Every emission starts another clock timer; a null bean starts it from time 0.
            countCurrentDown(it?.systemTime ?: 0)
            val status = it?.status
            // Status 2 turns the button into the claim action and shows the ad icon. Only this
            // branch sets a click listener.
            if(status == 2) {
                findViewById<View>(R.id.ll_next_must).apply {
                    isSelected = true
                    setOnClickListener {
                        receiveReward()
                    }
                }
                findViewById<View>(R.id.iv_ad_must).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_next_must).text = "领取睡觉补贴"
            } else if(status == 0) {
                findViewById<View>(R.id.ll_next_must).isSelected = false
                findViewById<View>(R.id.iv_ad_must).visibility = View.GONE
                countDown(getNextRewardTime())
            } else {
                findViewById<View>(R.id.ll_next_must).isSelected = false
                findViewById<View>(R.id.iv_ad_must).visibility = View.GONE
                findViewById<TextView>(R.id.tv_next_must).text = "已领取"
                countDown(getTomorrowRewardTime())
            }
        }
    }

    override fun initView() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarView(R.id.top_view_must)
        immersionBar.titleBar(R.id.top_view_must)
        // The status-bar font colour follows darkFront.
        immersionBar.statusBarDarkFont(darkFront)
        immersionBar.init()

        initClickEvent()
        // The result arrives through the observers registered in initDataObserver, not as a return
        // value.
        mViewModel.getSleepTime()
    }

    //初始化点击事件
    private fun initClickEvent() {
        findViewById<View>(R.id.tv_rule_must).clickDelay {
            RewardDialogUtils.showSleepRuleDialog(this)
        }
        findViewById<View>(R.id.iv_back_must).clickDelay {
            finish()
        }
    }

    private fun countCurrentDown(time: Long) {
        // The timer is tied to this activity through bindLifecycle, and start() runs only after
        // both listeners are added, so no tick is missed.
        TickTimer(-1, TimeUnit.SECONDS, time).apply {
            TickTimer.bindLifecycle(this, this@SleepTimeActivity)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            tickListeners.add {
                // The calendar advances one second per tick, so the clock follows server time
                // rather than the device clock. For example, systemTime 22:59:59 shows 23:00:00 on
                // the first tick.
                calendar.timeInMillis += 1000
                // Calendar.MONTH is zero-based, hence the + 1; hour, minute and second are
                // zero-padded to two digits.
                val value = String.format("现在是%s月%s日%02d:%02d:%02d", calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH], calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], calendar[Calendar.SECOND])
                findViewById<TextView>(R.id.tv_current_time_must).text = value
            }
            finishListeners.add {
                // Refetching when the timer ends re-runs the bean observer and so rebuilds the
                // screen state.
                mViewModel.getSleepTime()
            }
            start()
        }
    }

    private fun countDown(time: Long) {
        TickTimer(0, TimeUnit.SECONDS, time).apply {
            TickTimer.bindLifecycle(this, this@SleepTimeActivity)

            tickListeners.add { value ->
                val hour = value / 3600
                val minute = value % 3600 / 60
                val second = value % 60
                val stringValue = String.format("%02d:%02d:%02d后领取睡觉补贴", hour, minute, second)
                findViewById<TextView>(R.id.tv_next_must).text = stringValue
            }
            finishListeners.add {
                mViewModel.getSleepTime()
            }
            start()
        }
    }

    //距离当天20点的秒数
    private fun getNextRewardTime(): Long {
        // Only hour, minute and second are replaced, so the milliseconds match systemTime and the
        // difference is a whole number of seconds. For example, 18:30:00.500 gives 5400; any time
        // after 20:00 gives a negative result.
        val calendar: Calendar = Calendar.getInstance().apply {
            timeInMillis = mSleepRewardBeans?.systemTime ?: 0
            set(Calendar.HOUR_OF_DAY, 20)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        return (calendar.timeInMillis - (mSleepRewardBeans?.systemTime ?: 0)) / 1000
    }

    //距离次日20点的秒数
    private fun getTomorrowRewardTime(): Long {
        val calendar: Calendar = Calendar.getInstance().apply {
            timeInMillis = mSleepRewardBeans?.systemTime ?: 0
            set(Calendar.HOUR_OF_DAY, 20)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            // The day is added after 20:00 is set, so 21:00 gives 23 hours, which is 82800
            // seconds.
            add(Calendar.DAY_OF_MONTH, 1)
        }
        return (calendar.timeInMillis - (mSleepRewardBeans?.systemTime ?: 0)) / 1000
    }

    private fun receiveReward() {
        // runCatching turns a thrown network error into a failed result instead of crashing the
        // coroutine.
        launch(Dispatchers.IO) {
            val result = runCatching {
                val map = hashMapOf<String, String>().apply {
                    // The request sends type "0" to addEatInfo.
                    put("type", "0")
                }
                apiLib.addEatInfo(map)
            }
            result.onSuccess {
                // Only code 200 shows a dialog; any other code shows the server's msg as a toast.
                if (it.code == 200) {
                    // The dialogs are built on the main thread, while the request itself ran on
                    // IO.
                    withContext(Dispatchers.Main) {
                        // accessDoublePoint equal to 1 picks the double-reward dialog. Its confirm
                        // callback also sends doublePointSecret to getDoubleGold.
                        if(it.data.accessDoublePoint == 1) {
                            RewardDialogUtils.showDoubleRewardDialog(this@SleepTimeActivity,
                                it.data.receivePoint.toString(),
                                it.data.point.toString(),
                                it.data.money.toString(),
                                {
                                    LibProjectListener.listener?.toWithDrawActivity()
                                },
                                {
                                    LibProjectListener.listener?.updateUserGold(it.data.receivePoint.toString(), it.data.point.toString(), it.data.money.toString())
                                    // Refetching after the claim moves the screen out of status 2
                                    // through the observer.
                                    mViewModel.getSleepTime()
                                    mViewModel.getDoubleGold(it.data.doublePointSecret)
                                })
                        } else {
                            RewardDialogUtils.showRewardDialog(this@SleepTimeActivity,
                                it.data.receivePoint.toString(),
                                it.data.point.toString(),
                                it.data.money.toString(),
                                {
                                    LibProjectListener.listener?.toWithDrawActivity()
                                },
                                {
                                    LibProjectListener.listener?.updateUserGold(it.data.receivePoint.toString(), it.data.point.toString(), it.data.money.toString())
                                    mViewModel.getSleepTime()
                                })
                        }
                    }
                } else {
                    showToast(it.msg)
                }
            }
            // The generic network toast is shown only when the call threw; a non-200 reply is
            // handled above instead.
            if(result.exceptionOrNull() != null) {
                showToast("当前网络异常，请稍后重试")
            }
        }
    }
}
