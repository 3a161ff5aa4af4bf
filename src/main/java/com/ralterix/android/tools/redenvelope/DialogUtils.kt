/*
 * Builds and shows three pop-up dialogs over an Activity: two rule screens that only need closing,
 * and a reward dialog for a sign or reward flow. The reward dialog starts a one-second countdown
 * on a java.util.Timer, with a shared counter, to delay showing its close icon or enabling its
 * buttons. Its buttons route the user either to the onOK callback, which gets the still-open
 * dialog, or to dismissal followed by onCancel. Each show method calls show() itself before
 * returning, so callers get an already-visible dialog, or the host activity.
 */
package com.ralterix.android.tools.redenvelope

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.ralterix.android.tools.common.Tools
import com.ralterix.android.tools.common.clickDelay
import toast.ToastUtils2
import app.util4.ScreenUtil
import java.util.Timer
import java.util.TimerTask

object DialogUtils {
    /** When the sign dialog closes, its button's scale animation stops. */
    @JvmStatic
    fun onSignDismiss(view: TextView, di: DialogInterface) {
        MyAnimationUtils.removeAnimation(view)
    }

    /**
     * Shows the shake rule card, which the close icon or a tap outside dismisses; the Dialog is
     * returned so the caller can dismiss it too.
     */
    fun showShakeRuleDialog(context: Activity): Dialog {
        val dialog = Dialog(context)
        val inflate =
            context.layoutInflater.inflate(R.layout.dialog_shake_rule, null)
        val ivClose = inflate.findViewById<View>(R.id.iv_close)

        ivClose.clickDelay {
            dialog.dismiss()
        }

        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context, com.ralterix.android.tools.base.R.color.transparent
                )
            )
        )
        dialog.window?.setDimAmount(0.5f)
        dialog.setContentView(inflate)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        // Window attributes are changed after show(), and then written back so the new width takes
        // effect. For example, on a 1080 px wide screen the card is 1000 px wide and centred.
        val lp: WindowManager.LayoutParams? = dialog.window?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.width = ScreenUtil.getScreenWidth() - 80
        dialog.window?.attributes = lp
        return dialog
    }

    /**
     * Shows the flip-sign rule screen; the close image and the top sign frame each dismiss it, and
     * the null checks let a layout without either view still open.
     */
    fun showRuleTipsDialog(context: Activity): Dialog {
        // 创建全屏模式的Dialog
        val dialog = Dialog(context, R.style.DialogStyle)

        // 加载布局
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.dialog_sign_flip_rule, null)

        val ruleClose = inflate.findViewById<ImageView>(R.id.must_rule_close)
        val topSign = inflate.findViewById<FrameLayout>(R.id.must_top_sign)

        ruleClose?.let {
            it.clickDelay {
                dialog.dismiss()
            }
        }

        topSign?.let {
            it.clickDelay {
                dialog.dismiss()
            }
        }

        dialog.setContentView(inflate)

        // 设置Dialog显示事件回调
        dialog.setOnShowListener {
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // Outside taps are ignored, but setCancelable is left unchanged, so the back key can still
        // cancel it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        return dialog
    }

    /**
     * 弹窗
     */
    fun showSignCommonDialog(
        fragment: CarvePrizeFragment,
        accessDouble: Boolean,
        addCoin: Int,
        totalSign: Int,
        totalForward: Float,
        type: Int = 0,
        isCancelable: Boolean = true, onOK: (Dialog) -> Unit = {}, onCancel: () -> Unit = {},
    ): FragmentActivity {
        // The activity is returned even when the activity is finishing, in which case no dialog is
        // built or shown.
        val activity = fragment.requireActivity()
        if (fragment.requireActivity().isFinishing) return activity
        val giftRes: Int
        giftRes = R.layout.dialog_tools_reward_success
        val signLogRecordsDialog = Dialog(fragment.requireActivity(), R.style.ADDialogStyle)
        val cardSuccess =
            LayoutInflater.from(fragment.requireContext()).inflate(giftRes, null)
        //初始化视图
        val ivGift = cardSuccess.findViewById<ImageView>(R.id.iv_gift)
        val couldNotClick = cardSuccess.findViewById<LinearLayout>(R.id.ll_btn)
        val llBtnSpeed = cardSuccess.findViewById<ImageView>(R.id.iv_x2)
        val hasClick = cardSuccess.findViewById<LinearLayout>(R.id.ll_btn_2)
        val giftDes = cardSuccess.findViewById<TextView>(R.id.tv_gift_des)
        val tvBtn = cardSuccess.findViewById<TextView>(R.id.tv_button)
        val tvForwardNum = cardSuccess.findViewById<TextView>(R.id.tv_my_gold)
        val ivClose = cardSuccess.findViewById<ImageView>(R.id.iv_close)
        val flAdContent = cardSuccess.findViewById<ViewGroup>(R.id.fl_ad_content)

        val ivLight = cardSuccess.findViewById<View>(R.id.iv_light)
        MyAnimationUtils.remote(ivLight)
        // Only one of the two tasks below is ever scheduled, and each decrements this counter on
        // the UI thread. With period 1000 and delay 0, the first run is immediate, giving 3, then
        // 2 at 1 s, 1 at 2 s and 0 at about 3 s, when the task acts.
        var timerSecond = 4 //初始为 4，每隔一秒递减一次，两个计时任务共用
        val signTimer = Timer()
        // Used on the double-reward path: the buttons are already usable, and only the close icon
        // appears when the count reaches 0.
        val closeTimer = object : TimerTask() {
            override fun run() {
                // Timer runs tasks on its own background thread, so every view change is posted
                // back to the UI thread through the activity captured when the dialog was built.
                activity.runOnUiThread {
                    if (--timerSecond == 0) {
                        ivClose.visibility = View.VISIBLE
                        this.cancel()
                        signTimer.cancel()
                    }
                }
            }
        }
        // Used on the plain path: at 0 it reveals and enables the button views and the close icon,
        // which stay unclickable until then.
        val signTimerTask: TimerTask = object : TimerTask() {
            override fun run() {
                activity.runOnUiThread {
                    if (--timerSecond == 0) {
                        tvBtn.visibility = View.VISIBLE
                        tvBtn.isClickable = true
                        couldNotClick.isClickable = true
                        hasClick.isClickable = true
                        hasClick.visibility = View.VISIBLE
                        ivClose.visibility = View.VISIBLE
                        this.cancel()
                        signTimer.cancel()
                    }
                }
            }
        }

        // Cancelling the Timer stops whichever task was scheduled, so closing early leaves no
        // pending UI update.
        ivClose.clickDelay {
            signTimerTask.cancel()
            signTimer.cancel()
            signLogRecordsDialog.dismiss()
            fragment.requireActivity()
            onCancel()
        }

        //首次领取
        giftDes.text =
            Html.fromHtml("恭喜获得<font color='#CD3A00'>${addCoin}</font>金币")

        // Clicking here first shows a toast confirming the reward was claimed. The ad check is
        // re-read on each click, so the outcome follows its value at that moment.
        hasClick.clickDelay {
            signTimerTask.cancel()
            signTimer.cancel()
            fragment.requireActivity()
            ToastUtils2.showToast("领取成功~ ")
            if (accessDouble && Tools.isShowAd()) {
                tvBtn.visibility = View.VISIBLE
                ivClose.visibility = View.VISIBLE
                // The dialog stays open here; the onOK handler receives it and decides when to
                // dismiss it.
                onOK(signLogRecordsDialog)
            } else {
                signLogRecordsDialog.dismiss()
                onCancel()
            }
        }
        fragment.requireActivity()
        // In this branch the doubling button is labelled, shown and given a scale animation; its
        // container and the button itself lead to the same onOK-or-dismiss choice.
        if (accessDouble && Tools.isShowAd()) {//可翻倍且展示广告时按钮可点击
            signTimer.schedule(closeTimer, 0, 1000)//倒计时读秒
            couldNotClick.isClickable = true
            tvBtn.isClickable = true
            tvBtn.visibility = View.VISIBLE
            hasClick.visibility = View.GONE
            tvBtn.apply {
                text = "奖励翻倍"
                llBtnSpeed.visibility = View.VISIBLE
                MyAnimationUtils.scaleAnimation(this@apply)
            }
            couldNotClick.clickDelay {
                signTimerTask.cancel()
                signTimer.cancel()
                fragment.requireActivity()
                if (accessDouble && Tools.isShowAd()) {
                    tvBtn.visibility = View.VISIBLE
                    ivClose.visibility = View.VISIBLE
                    onOK(signLogRecordsDialog)
                } else {
                    signLogRecordsDialog.dismiss()
                    onCancel()
                }
            }
            tvBtn.clickDelay {
                signTimerTask.cancel()
                signTimer.cancel()
                fragment.requireActivity()
                if (accessDouble && Tools.isShowAd()) {
                    tvBtn.visibility = View.VISIBLE
                    ivClose.visibility = View.VISIBLE
                    onOK(signLogRecordsDialog)
                } else {
                    signLogRecordsDialog.dismiss()
                    onCancel()
                }
            }
        } else {
            // In this branch the reward image is hidden and every button is locked until
            // signTimerTask reaches zero.
            signTimer.schedule(signTimerTask, 0, 1000)
            cardSuccess.findViewById<ImageView>(R.id.iv_reward).visibility = View.GONE
            tvBtn.isClickable = false
            couldNotClick.isClickable = false
            hasClick.isClickable = false
        }
        // This runs after the branch above, so with accessDouble true but ads off, the image
        // hidden in the else branch is shown again.
        if (accessDouble) {
            cardSuccess.findViewById<ImageView>(R.id.iv_reward).visibility = View.VISIBLE
        }
        // For example, totalSign 1200 and totalForward 0.12 display as "1200≈0.12元".
        tvForwardNum.text = "$totalSign≈${totalForward}元"
        fragment.requireActivity()
        // Any dismissal, from the close icon or from an onOK handler, stops the doubling button's
        // scale animation.
        signLogRecordsDialog.setOnDismissListener {
            MyAnimationUtils.removeAnimation(tvBtn)
        }
        signLogRecordsDialog.setContentView(cardSuccess)
        signLogRecordsDialog.setOnShowListener {
            signLogRecordsDialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // The dialog cannot be closed by the back key or by outside taps, so it closes only
        // through its own controls or the dialog handed to onOK.
        signLogRecordsDialog.setCanceledOnTouchOutside(false)
        signLogRecordsDialog.setCancelable(false)
        signLogRecordsDialog.show()
        return activity
    }
}
