/*
 * Dispatches one click-style callback to one of several screens: the constructor fixes a target
 * object and an actionType, and invoke casts the target and the incoming argument to the types
 * that branch expects. The branches do the following: show a clock-in rule dialog, start an auth
 * request for an unbound user, open the race rules screen, build the idiom extra-reward dialog,
 * start a turntable draw or a reward ad, or switch the race step target to 3000. Any other type
 * dismisses the target as a Dialog. Each branch reads and writes state on its target, so a
 * mismatched type and target throws ClassCastException.
 */
package app.handlers

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.dialog.ClickUtils
import app.dialog.NoOpAction as DialogCancelAction
import app.dialog.DismissDialogClickListener as DialogCancelClickListener
import app.dialog.DismissThenRunAction as DialogConfirmClickListener
import app.dialog.ReceiveRewardClickListener
import app.dialog.RewardCalculator
import app.presenter.async.LuckTurntableDrawRequest
import app.presenter.async.TurntableDrawErrorHandler
import app.presenter.async.TurntableDrawResultHandler
import app.ui.actions.LuckResetOrWriteSettingsAction
import app.channel.AdChannel
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.IdiomExtraRewardBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.walke.ui.activity.ClockInActivity
import com.jallenia.walke.ui.activity.PersonalActivity
import com.jallenia.walke.ui.activity.RaceActivity
import com.jallenia.walke.ui.activity.RaceRuleActivity
import com.jallenia.walke.ui.fragment.IdiomFragment
import com.jallenia.walke.ui.fragment.LuckFragment
import com.jallenia.walke.ui.fragment.RaceFragment
import com.jallenia.walke.ui.main.MainActivity
import com.day.walker.R
import com.google.gson.Gson
import com.google.gson.internal.d
import com.ralterix.android.tools.loan.utils.DialogShowListener
import app.idiom.DialogHolder
import app.idiom.StatsStore
import app.wxshare.ShareDialog
import toast.ToastUtils2
import cache.UserInfoCache
import app.handlers.ActionLambda2 as RewardReceivedAction

/**
 * Implements a one-argument function so an instance can be passed wherever an (Any?) -> Unit
 * callback is expected. The target is declared as View.OnCreateContextMenuListener, a type that
 * activities, fragments and Dialog all implement on Android.
 */
class ClickActionHandler(
    val target: View.OnCreateContextMenuListener,
    val actionType: Int
) : (Any?) -> Unit {

    /**
     * Most branches cast the argument to View without using it, so a non-View argument throws
     * there; branch 3 instead needs an IdiomExtraRewardBean.
     */
    override fun invoke(view: Any?) {
        when (actionType) {
            0 -> { // ClockInActivity
                view as View
                val activity = target as ClockInActivity

                // The dialog is created before its buttons are wired so both listeners can be
                // handed this instance; setContentView and show come last.
                val inflate_qq = Dialog(activity, R.style.NewADDialogStyle)
                val inflater = LayoutInflater.from(activity)
                val view2 = inflater.inflate(R.layout.layout_qq_dialog, null)

                // The rule text is replaced with the built-in clock-in schedule only when this
                // check passes; otherwise the layout's own text is shown.
                if (d.isTargetVersion()) {
                    view2.findViewById<TextView>(R.id.tv_clock_in_rule).text = "打卡规则：\n\n1、每天可进行两次打卡分别为早起打卡和早睡打卡，错过打卡时间在补卡时间范围内可进行补卡，当天打卡和补卡的时间段为06:00至次日06:00。\n\n\n2、每天打卡时间为：\n早起打卡：06:00-09:00\n\n早睡打卡：20:00-23:00\n\n\n3、每天补卡时间为：\n\n早起补卡：09:00-20:00\n\n早睡补卡：23:00-次日06:00\n"
                }

                // Both buttons are registered through ClickUtils.clickDelay with 2000 ms and
                // receive this dialog instance.
                ClickUtils.clickDelay(view2.findViewById<View>(R.id.tv_copy), 2000, CopyButtonAction(inflate_qq, 3))

                ClickUtils.clickDelay(view2.findViewById<View>(R.id.iv_close), 2000, DialogDismissLambda(inflate_qq, 2))
                inflate_qq.setContentView(view2)

                inflate_qq.show()
            }

            1 -> { // PersonalActivity
                view as View
                val activity = target as PersonalActivity

                // 首次使用时从 SharedPreferences 中恢复缓存的用户信息
                if (UserInfoCache.userBean == null) {
                    // The preference file name and the key are both user_info_bean_json; mode 0 is
                    // Context.MODE_PRIVATE.
                    val string = activity.getSharedPreferences("user_info_bean_json", 0)
                        .getString("user_info_bean_json", "")
                    // A missing key yields the empty default, so nothing is parsed and the cache
                    // stays null.
                    if (string != null && string.length != 0) {
                        UserInfoCache.userBean =
                            Gson().fromJson<UserBean>(string, UserInfoCache.UserBeanTypeToken().type)
                    }
                }
                val userBean = UserInfoCache.userBean ?: UserBean()
                // Any bindWechat value other than 1, including whatever a fresh UserBean holds,
                // starts the auth request tagged "person".
                if (userBean.bindWechat != 1) {
                    val requestCode = PersonalActivity.REQUEST_CODE
                    ShareDialog().sendAuthRequest("person")
                }
            }

            2 -> { // RaceActivity
                view as View
                val activity = target as RaceActivity
                // No extras are passed; the rules screen opens on top of RaceActivity.
                activity.startActivity(Intent(activity, RaceRuleActivity::class.java))
            }

            3 -> { // IdiomFragment
                // Each character of idiomExtraRewardStatus stands for one reward tier, and "1"
                // marks a tier as already claimed.
                val task = view as IdiomExtraRewardBean
                val fragment = target as IdiomFragment

                // rewardParams must be loaded before this branch runs; a null list throws
                // NullPointerException here.
                val list = fragment.rewardParams!!
                val activity = fragment.requireActivity()
                // onReceive goes to each claimable row's listener, while the no-op onCancel goes
                // to the close and main buttons.
                val onReceive = RewardReceivedAction(fragment, 4)
                val onCancel = DialogCancelAction
                val dialog = Dialog(activity, R.style.RemoveRedDialog)
                val inflater = LayoutInflater.from(activity)
                val packageName = activity.packageName
                // 按当前包名选择弹窗布局，未匹配时为 0
                var layoutId = 0
                // The first channel whose packageName equals this app's package supplies the
                // layout, and any later match is ignored.
                for (channel in AdChannel.values()) {
                    if (channel.packageName.equals(packageName)) {
                        layoutId = channel.idiomExtraRewardDialog
                        break
                    }
                }
                val contentView = inflater.inflate(layoutId, null)
                val titleView = contentView.findViewById<TextView>(R.id.tv_title)
                val closeView = contentView.findViewById<ImageView>(R.id.iv_close)
                val buttonView = contentView.findViewById<ImageView>(R.id.iv_button)
                val contentLayout = contentView.findViewById<LinearLayout>(R.id.ll_content)
                // The correct-answer count comes from a preference file and key that are both
                // idiom_todayCorrectNum followed by the user id, defaulting to 0.
                val userToken = UserInfoCache.getUserInfo(activity).id.toString()
                val correctNumKey = "idiom_todayCorrectNum" + userToken
                titleView.text = "当前累计答对：" +
                        activity.getSharedPreferences(correctNumKey, 0).getInt(correctNumKey, 0) + "题"
                ClickUtils.clickDelay(closeView, 2000L, DialogCancelClickListener(onCancel, dialog))
                ClickUtils.clickDelay(buttonView, 2000L, DialogConfirmClickListener(0, dialog, onCancel))
                val statusLength = task.idiomExtraRewardStatus.length
                // requiredNum is cumulative: each tier adds its successGuessNum, so with tiers of
                // 5 and 10 the second row needs 15 correct answers in total.
                var requiredNum = 0
                // Entries are read up to the length of the status string, so rewardParams
                // must hold at least that many items or list[index] throws.
                for (index in 0 until statusLength) {
                    val params = list[index]
                    requiredNum += params.successGuessNum
                    val itemView = LayoutInflater.from(activity)
                        .inflate(R.layout.view_idiom_extra_reward, null)
                    val itemTitle = itemView.findViewById<TextView>(R.id.tv_title1)
                    val itemGold = itemView.findViewById<TextView>(R.id.tv_gold_1)
                    val itemButton = itemView.findViewById<TextView>(R.id.tv_button1)
                    val progressBar = itemView.findViewById<ProgressBar>(R.id.pb_motion_process1)
                    // The coin amount shown comes from RewardCalculator, using the user's point,
                    // startDoublePoint and this tier's rewardPoint.
                    itemGold.text = "+" + RewardCalculator.calculate(
                        UserInfoCache.getUserInfo(activity).point,
                        UserInfoCache.getUserInfo(activity).startDoublePoint,
                        params.rewardPoint
                    ) + "金币"
                    // Row state is chosen in this order: claimed when the status character is "1",
                    // claimable when today's correct count reaches the running requiredNum, and
                    // otherwise in progress.
                    if (task.idiomExtraRewardStatus[index].toString() == "1") {
                        itemTitle.text = "已完成"
                        itemButton.text = "已领取"
                        // Finished rows use max 10 and progress 10 whatever the tier size.
                        progressBar.max = 10
                        progressBar.progress = 10
                        itemButton.setTextColor(Color.parseColor("#C0B39F"))
                        itemButton.setBackgroundResource(R.drawable.shape_idiom_dialog_extra_reward_button_gray)
                    } else if (StatsStore.getTodayCorrectNum(activity, UserInfoCache.getUserInfo(activity).id.toString()) >= requiredNum) {
                        itemTitle.text = "已完成"
                        itemButton.text = ""
                        itemButton.setTextColor(Color.parseColor("#FF2212"))
                        itemButton.setBackgroundResource(R.drawable.idiom_extra_reward_receive_btn_app)
                        // Only claimable rows get a click listener; it receives the dialog,
                        // onReceive and this row's index.
                        ClickUtils.clickDelay(itemButton, 2000L, ReceiveRewardClickListener(dialog, onReceive, index))
                        progressBar.max = 10
                        progressBar.progress = 10
                    } else {
                        itemButton.setTextColor(Color.parseColor("#C0B39F"))
                        // Shows how many more answers are needed; for example, requiredNum 15 with
                        // 12 correct gives 3.
                        itemTitle.text = "再答对" +
                                (requiredNum - StatsStore.getTodayCorrectNum(activity, UserInfoCache.getUserInfo(activity).id.toString())) + "题"
                        itemButton.text = "未完成"
                        itemButton.setBackgroundResource(R.drawable.shape_idiom_dialog_extra_reward_button_gray)
                        progressBar.max = params.successGuessNum
                        // Progress is the part of this tier already earned, clamped at 0. With
                        // successGuessNum 10, requiredNum 15 and 3 correct, 10 - 12 is negative,
                        // so 0; with 8 correct it is 10 - 7 = 3.
                        progressBar.progress =
                            if (params.successGuessNum - (requiredNum - StatsStore.getTodayCorrectNum(activity, UserInfoCache.getUserInfo(activity).id.toString())) < 0) 0
                            else params.successGuessNum - (requiredNum - StatsStore.getTodayCorrectNum(activity, UserInfoCache.getUserInfo(activity).id.toString()))
                    }
                    contentLayout.addView(itemView)
                }
                dialog.setContentView(contentView)
                dialog.setOnShowListener(DialogShowListener(dialog, 1))
                // Neither outside touches nor the back key close the dialog, so only its buttons
                // end it.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                // Showing is skipped while the activity is finishing, but the hint image and
                // loading dialog cleanup below still run.
                if (!activity.isFinishing) {
                    dialog.show()
                }
                fragment.hintImage?.isClickable = true
                // A failure while dismissing the shared loading dialog is only logged, and finally
                // clears DialogHolder.dialog in every case so no reference to it is kept.
                try {
                    val loadingDialog = DialogHolder.dialog
                    if (loadingDialog != null && loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                } catch (e: Exception) {
                    Log.e("dialog_error", e.toString())
                } finally {
                    DialogHolder.dialog = null
                }
            }

            4 -> { // LuckFragment
                view as View
                val fragment = target as LuckFragment

                val luckBean = fragment.luckBean
                // Checks run in order: a missing luckBean means data did not load, no daily
                // attempts left stops here, and isLoading blocks a second draw while one is
                // running.
                when {
                    luckBean == null -> {
                        ToastUtils2.show("当前网络不稳定，请重新操作")
                    }

                    luckBean.todayLeftNumber <= 0 -> {
                        ToastUtils2.show("次数已用完")
                    }

                    else -> {
                        if (!fragment.isLoading) {
                            if (luckBean.remainNumber > 0) {
                                // isLoading is set before the request starts; onEnd is passed to
                                // both the result handler and the error handler.
                                fragment.isLoading = true
                                val presenter = fragment.presenter
                                val activity = fragment.activity
                                val onSuccess = ClickLambda(fragment, 4)
                                val onEnd = MultiTaskFunction(3, fragment)
                                if (activity == null) {
                                    ToastUtils2.show("当前网络不稳定，请重新操作")
                                } else {
                                    // The draw request runs as the block, its result goes to
                                    // TurntableDrawResultHandler together with onSuccess and
                                    // onEnd, and any error calls onEnd.
                                    presenter.launch(
                                        { LuckTurntableDrawRequest().run() },
                                        { TurntableDrawResultHandler(onSuccess, { onEnd() }).invoke(it) },
                                        TurntableDrawErrorHandler { onEnd() }
                                    )
                                }
                            } else {
                                // With no spins remaining, todayNumber is how many of totalNumber
                                // were used today; for example, totalNumber 10 and todayLeftNumber
                                // 5 gives 5.
                                val todayNumber =
                                    fragment.totalNumber - luckBean.todayLeftNumber
                                // After more than three uses, a running timeSlot blocks the ad.
                                // Otherwise fragment.activity must be a MainActivity, which shows
                                // a rewarded ad and runs LuckResetOrWriteSettingsAction on reward.
                                if (todayNumber > 3 && luckBean.timeSlot > 0) {
                                    ToastUtils2.show("请倒计时结束后再来")
                                } else {
                                    (fragment.activity as MainActivity).showRewardAd(
                                        onReward = LuckResetOrWriteSettingsAction(
                                            fragment,
                                            0
                                        )
                                    )

                                }
                            }
                        }
                    }
                }
            }

            5 -> { // RaceFragment
                view as View
                val fragment = target as RaceFragment

                // Selecting 3000 again does nothing, so requestRaceInfo runs only on a real change.
                if (fragment.stepCount != 3000) {
                    // The three reward texts and decor images act as one selection, so only the
                    // 3000 entries end up selected or visible.
                    fragment.stepCount = 3000
                    fragment.reward1000Text.isSelected = false
                    fragment.reward3000Text.isSelected = true
                    fragment.reward8000Text.isSelected = false

                    fragment.decorImage1?.visibility = View.GONE
                    fragment.decorImage2?.visibility = View.VISIBLE
                    fragment.decorImage3?.visibility = View.GONE

                    // requestRaceInfo is called only after stepCount and the selection views have
                    // been updated.
                    fragment.requestRaceInfo()
                }
            }

            else -> {
                // Fallback for every other actionType: the target must be a Dialog, and it is
                // dismissed.
                view as View
                val dialog = target as Dialog
                dialog.dismiss()
            }
        }
    }
}
