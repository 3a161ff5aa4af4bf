/*
 * Runs a five-envelope challenge. loadData starts a coroutine through CoroutineHelper with
 * openRedEnvelopesProgress, a collector bound to this activity and an error handler, and it also
 * shows a banner ad. The page reacts through two LiveData fields that it only observes:
 * stormLiveData sets the opened count, and barrierLiveData reports each opening. Both paths end in
 * refreshEnvelopes, which draws each envelope as opened or closed and gives closed ones a click
 * handler. An opening also overwrites the cached point and money, shows a reward dialog, saves the
 * count to preferences and posts an EventBus event. onResume repaints point and money from the
 * user cache.
 */
package com.jallenia.walke.ui.activity

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.ads.coroutine.CoroutineHelper
import app.handlers.OpenEnvelopeClickHandler
import app.handlers.OpenEnvelopesProgressCollector
import app.handlers.OpenRedEnvelopesErrorHandler
import app.handlers.RedEnvelopeClickLambda
import app.handlers.openRedEnvelopesProgress
import app.ui.actions.StepClockinSafeLaunch as LaunchSuspendBlock
import cache.UserInfoCache
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.bean.StormBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.walke.databinding.ActivityOpenRedEnvelopesBinding
import com.day.walker.R
import com.google.gson.Gson
import com.google.gson.internal.c
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import app.dialog.AppContextHolder
import app.dialog.PreferenceHelper
import com.ralterix.android.tools.common.clickDelay as onClick
import org.greenrobot.eventbus.EventBus

class OpenRedEnvelopesActivity :
    BaseActivity<BaseViewModel<*>, ActivityOpenRedEnvelopesBinding>() {
    /**
     * These views are looked up by id in initView and used only through ?., so a view missing from
     * the layout is skipped silently.
     */
    var backView: View? = null
    var pointText: TextView? = null
    var moneyText: TextView? = null
    var item1View: View? = null
    var item2View: View? = null
    var item3View: View? = null
    var item4View: View? = null
    var item5View: View? = null
    var adContainer: FrameLayout? = null

    /** 当前已拆开的数量 */
    var openedCount = 0

    /** 各红包对应的档位（与布局 item1~item5 顺序一致） */
    val amounts = arrayOf(3000, 5000, 8000, 10000, 20000)
    /**
     * Holds the envelope roots in item1 to item5 order. refreshEnvelopes indexes it for every
     * entry of amounts, so it needs all five views.
     */
    val envelopeViews = mutableListOf<View>()

    /** 拆红包进度通知 */
    val stormLiveData = MutableLiveData<StormBean?>()

    /** 拆开成功通知 */
    val barrierLiveData = MutableLiveData<BarrierBean?>()

    override fun getLayoutId(): Int {
        return R.layout.activity_open_red_envelopes
    }

    override fun initView() {


        ImmersionBar.with(this)
            .init()

        backView = findViewById<View>(R.id.must_back_any)
        pointText = findViewById<TextView>(R.id.must_point_tv)
        moneyText = findViewById<TextView>(R.id.must_money_tv)
        item1View = findViewById<View>(R.id.must_item1_layout)
        item2View = findViewById<View>(R.id.must_item2_layout)
        item3View = findViewById<View>(R.id.must_item3_layout)
        item4View = findViewById<View>(R.id.must_item4_layout)
        item5View = findViewById<View>(R.id.must_item5_layout)
        adContainer = findViewById<FrameLayout>(R.id.must_ad_fl)

        // 返回键，点击关闭当前页面
        backView?.onClick(2000L) {
            finish()
        }

        // Cleared first so that a repeated initView does not add the same views twice.
        envelopeViews.clear()
        item1View?.let { envelopeViews.add(it) }
        item2View?.let { envelopeViews.add(it) }
        item3View?.let { envelopeViews.add(it) }
        item4View?.let { envelopeViews.add(it) }
        item5View?.let { envelopeViews.add(it) }
    }

    /**
     * Also called again after all five envelopes are opened, which restarts the progress request
     * and shows the banner again.
     */
    override fun loadData() {
        CoroutineHelper.startCoroutine(lifecycleScope, block = LaunchSuspendBlock(
            ::openRedEnvelopesProgress, OpenEnvelopesProgressCollector(this), OpenRedEnvelopesErrorHandler()))
        adContainer?.let { showBannerAd(it) }
    }

    override fun initDataObserver() {
        /**
         * 拆红包进度
         */
        stormLiveData.observe(this) {
            // Progress replaces the count rather than adding to it. A null bean resets it to 0,
            // which draws every envelope as closed.
            openedCount = it?.continuityNumber ?: 0
            refreshEnvelopes(this)
        }

        /**
         * 拆开红包成功
         */
        barrierLiveData.observe(this) {
            // 更新用户积分和余额
            val userInfo = UserInfoCache.getUserInfo(AppContextHolder.getContext())
            // A null result writes 0 point and 0 money into the cache.
            userInfo.point = it?.point ?: 0
            userInfo.money = it?.money ?: 0f
            UserInfoCache.saveUserInfo(AppContextHolder.getContext(), userInfo)

            pointText?.text = (it?.point ?: 0).toString()
            moneyText?.text = (it?.money ?: 0f).toString()

            // 拆开红包数 +1
            openedCount += 1
            refreshEnvelopes(this)
            // 显示领取奖励弹窗
            val dialog = Dialog(this, R.style.RemoveRedDialog)
            val view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_obtain_rewards, null)
            val must_close_any = view.findViewById<View>(R.id.must_close_any)
            val must_money_tv = view.findViewById<TextView>(R.id.must_money_tv)
            val must_ok_any = view.findViewById<View>(R.id.must_ok_any)
            val must_ad_any = view.findViewById<View>(R.id.must_ad_any)
            val must_ok_tv = view.findViewById<TextView>(R.id.must_ok_tv)


            must_close_any?.onClick(2000L) {
                dialog.dismiss()
            }

            // The ad button hands the tap to RedEnvelopeClickLambda, together with this dialog.
            must_ad_any?.onClick(2000L) { RedEnvelopeClickLambda(0, this, dialog).invoke(it) }

            must_ok_any?.onClick(2000L) {
                dialog.dismiss()
                // More than 4 opened means all five are done, so confirming reloads the challenge.
                if (openedCount > 4) {
                    // 完成挑战，重新加载挑战进度
                    loadData()
                }
            }


            // At the same threshold, the ad button is hidden and the confirm label changes.
            if (openedCount > 4) {
                // 当达到完成条件时，隐藏广告按钮
                must_ad_any?.visibility = View.GONE
                must_ok_tv?.text = "开心收下"
            }

            // 设置钱
            must_money_tv?.text = "${(it?.receivePoint ?: 0)  / 10000.0f}元"

            // The amount set above is receivePoint divided by 10000, so 5000 shows as 0.5元.
            dialog.setContentView(view)
            dialog.setOnShowListener(object : DialogInterface.OnShowListener {
                override fun onShow(dialog: DialogInterface?) {
                }
            })
            // The dialog closes only through its own buttons, not by tapping outside or pressing
            // back.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)

            // The dialog is not shown once the activity is finishing; the steps after it still
            // run.
            if (!isFinishing) {
                dialog.show()
            }

            // Progress is saved after every opening, whether or not the dialog appeared.
            PreferenceHelper.putValue("OpenRedEnvelopesProgress", openedCount)
            EventBus.getDefault().post(c())

        }
    }

    override fun onResume() {
        super.onResume()
        // 从缓存中读取用户信息刷新UI
        val context: Context = AppContextHolder.getContext()
        // The user is rebuilt from JSON in the user_info_bean_json preferences only when the
        // in-memory user is null. An empty or absent string leaves it null, and a default UserBean
        // is shown instead.
        if (UserInfoCache.userBean == null) {
            val json = context.getSharedPreferences("user_info_bean_json", 0)
                .getString("user_info_bean_json", "")
            if (!json.isNullOrEmpty()) {
                UserInfoCache.userBean = Gson().fromJson(json, object : TypeToken<UserBean>() {}.type)
            }
        }
        val userInfo = UserInfoCache.userBean ?: UserBean()
        pointText?.text = userInfo.point.toString()
        moneyText?.text = userInfo.money.toString()
    }


    companion object {
        /**
         * 根据当前已拆开的进度刷新红包布局的UI显示状态:
         * - 已拆开的红包展示金额和对应图标
         * - 未拆开的红包显示未拆开的样式并设置点击拆开事件
         */
        @JvmStatic
        fun refreshEnvelopes(activity: OpenRedEnvelopesActivity) {
            val amounts = activity.amounts
            for (i in amounts.indices) {
                val view = activity.envelopeViews[i]
                val iv = view.findViewById<ImageView>(R.id.must_bg_iv)
                val tvNot = view.findViewById<View>(R.id.must_not_opened_any)
                val tvAmount = view.findViewById<TextView>(R.id.must_opened_tv)
                // Label for each envelope: 3000 gives 0.3元 and 20000 gives 2.0元.
                val amount = "${(amounts[i] / 10000.0f)}元"

                // 设置红包的金额
                tvAmount?.text = amount

                // The first openedCount envelopes count as opened: with 2, indexes 0 and 1 are
                // opened and indexes 2 to 4 stay closed.
                if (i < activity.openedCount) {
                    // 已打开
                    iv?.setImageResource(R.drawable.ic_open_red_envelopes_opened)
                    tvAmount?.visibility = View.VISIBLE
                    tvNot?.visibility = View.GONE
                    // Removes the listener so that an opened envelope no longer responds to taps.
                    view.setOnClickListener(null)
                } else {
                    // 未打开
                    iv?.setImageResource(R.drawable.ic_open_red_envelopes_not_opened)
                    tvAmount?.visibility = View.GONE
                    tvNot?.visibility = View.VISIBLE

                    // Every closed envelope gets the same handler type, bound to the activity, and
                    // no index is passed to it.
                    view.onClick(2000L, OpenEnvelopeClickHandler(activity))
                }
            }
        }
    }


}
