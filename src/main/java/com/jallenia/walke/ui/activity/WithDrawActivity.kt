package com.jallenia.walke.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.presenter.WithdrawActivityPresenter
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.walke.databinding.ActivityWithdrawBinding
import com.jallenia.walke.view.weight.MyTextView
import com.day.walker.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import app.speedtest.RandomPhoneNumber
import app.speedtest.UseTimeTracker

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Random
import java.util.Timer
import java.util.TimerTask

import app.dialog.AppContextHolder
import com.ralterix.android.tools.common.clickDelay

import cache.UserInfoCache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Withdrawal screen. Withdrawing stays locked behind a countdown until UseTimeTracker allows it,
 * unless the cached user already has hasWithdraw set.
 */
class WithDrawActivity : BaseActivity<BaseViewModel<*>, ActivityWithdrawBinding>() {

    private lateinit var tv_withdraw_notify: MyTextView
    private lateinit var tv_withdraw_money: TextView
    private lateinit var tv_withdraw_gold: TextView
    private lateinit var tv_need_gold: TextView
    private lateinit var tv_withdraw_button: TextView
    private lateinit var tv_countdown_button: TextView
    private lateinit var rl_notice: RelativeLayout
    private var adContentLl: LinearLayout? = null

    private val alList: ArrayList<View> = arrayListOf()
    private var currentCheckIdx = 0

    override fun getLayoutId(): Int = R.layout.activity_withdraw

    /**
     * Message 1 is the delayed withdraw refresh that initView and onResume schedule.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            presenter.PostWithdrawAsync()
        }
        return false
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).apply {
            clickDelay(2000L) {
                finish()
            }
        }
        tv_withdraw_notify = findViewById(R.id.tv_withdraw_notify)
        tv_withdraw_money = findViewById(R.id.tv_withdraw_money)
        tv_withdraw_gold = findViewById(R.id.tv_withdraw_gold)

        tv_need_gold = findViewById(R.id.tv_need_gold)
        tv_withdraw_button = findViewById(R.id.tv_withdraw_button)
        tv_withdraw_button.clickDelay(2000L) { presenter.requestOutcome() }
        tv_countdown_button = findViewById(R.id.tv_countdown_button)
        rl_notice = findViewById(R.id.rl_notice)
        adContentLl = findViewById(R.id.ll_ad_content)

        // Items start INVISIBLE so they keep their layout space until showWithdrawOptions shows
        // them or sets them GONE.
        alList.apply {
            add(findViewById(R.id.item1))
            add(findViewById(R.id.item2))
            add(findViewById(R.id.item3))
            add(findViewById(R.id.item4))
            add(findViewById(R.id.item5))
            add(findViewById(R.id.item6))
            for (item in this) {
                item.visibility = View.INVISIBLE
            }
        }

        adContentLl!!.visibility = View.VISIBLE
        rl_notice.visibility = View.VISIBLE
        adContentLl?.let { loadAd(it) }

        // 初始化状态缓存
        lastState = UserInfoCache.getToken(this)
        // Must be assigned before the requests, the observer and the message delayed 300 ms, all
        // of which use the lateinit presenter.
        presenter = WithdrawActivityPresenter()
        CoroutineScope(Dispatchers.IO).launch {
            presenter.requestWithdrawType(this@WithDrawActivity)
        }
        CoroutineScope(Dispatchers.IO).launch {
            presenter.requestOutcome()
        }
        presenter.balanceData.observe(this) { balanceData ->
            // 更新公告
            StringBuffer().apply {
                // This builds 21 entries with a random 1–12 hour value and a random masked number.
                // Separators go between entries, none after the last, and nothing here comes from
                // balanceData.
                for (i in 0..20) {
                    append(Random().nextInt(12) + 1).append("小时前用户")
                    append(RandomPhoneNumber.generateMaskedPhone()).append("成功提现100元")
                    if (i != 20) {
                        append("       ")
                    }
                }
            }.also {
                tv_withdraw_notify.text = it.toString()
            }
            tv_withdraw_money.text = "${UserInfoCache.getUserInfo(this@WithDrawActivity).money}元"
            tv_withdraw_gold.text = "${UserInfoCache.getUserInfo(this@WithDrawActivity).point}"
            // A null balanceData emission throws here.
            showWithdrawOptions(balanceData!!)
        }

        // 延时刷新提现数据
        mHandler.removeMessages(1)
        mHandler.sendEmptyMessageDelayed(1, 300)
        mBinding.tvRule.clickDelay(2000L) {
            val intent = Intent(this@WithDrawActivity, WebViewActivity::class.java)
                .putExtra("url", "https://app-host.example/withdraw?projectId=1")
            this@WithDrawActivity.startActivity(intent)
        }
    }

    private var time = 0L
    private lateinit var countdownTimerTask: CountdownTask
    private lateinit var countdownTimer: Timer
    override fun onPause() {
        super.onPause()
        countdownTimer.cancel()
        countdownTimerTask.cancel()
    }

    override fun onResume() {
        super.onResume()
        // A cancelled Timer cannot be rescheduled, so each resume needs a new Timer and task;
        // onPause cancels both.
        countdownTimer = Timer()
        countdownTimerTask = CountdownTask()
        // Falls back to the JSON in prefs when no user is in memory. A blank or missing value
        // leaves cachedUser null and a default UserBean is used.
        if (UserInfoCache.userBean == null) {
            val sharPrefer = this@WithDrawActivity.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
            val userBeanJson = sharPrefer.getString("user_info_bean_json", "")
            if (!userBeanJson.isNullOrEmpty()) {
                UserInfoCache.userBean =
                    Gson().fromJson<UserBean>(userBeanJson, object : TypeToken<UserBean>() {}.type)
            }
        }
        val userInfoBean = UserInfoCache.userBean ?: UserBean()

        val hasWithdraw = userInfoBean.hasWithdraw
        if (hasWithdraw == 0) {
            if (!UseTimeTracker.canWithdraw()) {
                val now = System.currentTimeMillis()
                val totalMillis = UseTimeTracker.getLimitMillis()
                val currentSessionUsed = now - UseTimeTracker.getLastStartTime()
                val prefs =
                    AppContextHolder.getContext().getSharedPreferences("total_use_time", Context.MODE_PRIVATE)
                val totalUsedBefore = prefs.getLong("total_use_time", 0L)
                val totalUsedMillis = totalUsedBefore + currentSessionUsed
                // Remaining seconds, truncated. Example: limit 600000 ms, 300000 used before and
                // 120000 this session gives 180.
                time = (totalMillis - totalUsedMillis) / 1000
                countdownTimer.schedule(countdownTimerTask, 0, 1000)
            } else {
                tv_countdown_button.visibility = View.GONE
                tv_withdraw_button.visibility = View.VISIBLE
            }
        } else {
            tv_countdown_button.visibility = View.GONE
            tv_withdraw_button.visibility = View.VISIBLE
        }

        // 登录状态发生变化就重新查询一遍
        if (UserInfoCache.getToken(this@WithDrawActivity) != lastState) {
            mHandler.removeMessages(1)
            mHandler.sendEmptyMessageDelayed(1, 300)
        }
        lastState = UserInfoCache.getToken(this@WithDrawActivity)
    }

    override fun onStop() {
        super.onStop()
        lastState = UserInfoCache.getToken(this@WithDrawActivity)
    }

    /**
     * Runs every second on the Timer thread and posts the view updates to the UI thread. It shows
     * the time first, then decrements, then swaps the buttons and stops the timer once the time
     * drops below zero.
     */
    inner class CountdownTask: TimerTask() {
        override fun run() {
            runOnUiThread {
                tv_countdown_button.text = "${formatTimeFromSeconds(time)}解锁"
                time -= 1
                if (time < 0L) {
                    tv_countdown_button.visibility = View.GONE
                    tv_withdraw_button.visibility = View.VISIBLE
                    onPause()
                }
            }
        }
    }

    private fun showWithdrawOptions(data: ArrayList<String>) {
        // 显示提现用户需要的金币
        runCatching {
            // Amounts are strings. Gold needed is amount × 10000, so "0.3" gives "3,000" and "1"
            // gives "10,000". If the index is out of range or the amount isn't a number, the old
            // text stays.
            val withdrawMoney = data[currentCheckIdx].toFloat()
            val needGoldStr = DecimalFormat("#,###").format(withdrawMoney * 10000)
            tv_need_gold.text = needGoldStr
        }.onFailure {
            it.printStackTrace()
        }

        // 显示提现金额选择项
        for (index in alList.indices) {
            val item = alList[index]
            // Indexes past the end of data fail and hide their item, so at most six amounts show.
            val text = kotlin.runCatching {
                data[index]
            }.onFailure {
                item.visibility = View.GONE
            }.getOrNull() ?: continue
            item.visibility = View.VISIBLE
            val cl: RelativeLayout = item.findViewById(R.id.rl_root)
            val iv: ImageView = item.findViewById(R.id.iv_check)
            val tv: TextView = item.findViewById(R.id.tv_money)
            tv.text = "\uffe5$text"

            if (currentCheckIdx == index) {
                iv.visibility = View.VISIBLE
                tv.isSelected = true
                cl.isSelected = true
                // Only the exact strings "0.3" and "0.30" get the other icon.
                if (text != "0.3" && text != "0.30") {
                    iv.setImageResource(R.drawable.icom_withdraw_check)
                } else {
                    iv.setImageResource(R.drawable.icon_withdraw_xinren_red)
                }
            } else {
                tv.isSelected = false
                cl.isSelected = false
                iv.visibility = View.GONE
            }
            // Selecting redraws every item, which also resets each click handler.
            item.clickDelay(2000L) {
                currentCheckIdx = index
                showWithdrawOptions(data)
            }
        }
    }

    private lateinit var presenter: WithdrawActivityPresenter
    private var lastState = ""

}
