/*
 * Claims the doubled reward for the current red packet, then either shows a result dialog or
 * continues the chain. launchCoroutine receives the request block, a result handler and a
 * Throwable handler that only shows a network tip. Every path that ends the success flow goes
 * through one shared closure, which turns doubleMode on and advances the RedPacketStep.
 */
package app.redpacket

import ad.workflow.RewardAdFlow.RedPacketStep
import android.app.Dialog
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import app.handlers.DialogShowListener2
import app.channel.AdChannel
import cache.UserInfoCache
import app.dialog.AppContextHolder
import app.dialog.ClickUtils
import app.dialog.DialogButtonListener
import app.dialog.DismissThenRunAction as DialogCloseListener
import app.dialog.ViewResetOnDismiss as DialogDismissListener
import toast.ToastUtils2
import app.anim.LightAnimator as ButtonEffect

/**
 * 关闭弹窗后调用 receiveDoublePoint 领取双倍。
 * 成功时更新用户积分和金额并显示结果弹窗，之后开启双倍模式并进入下一步；
 * 失败时提示错误信息。
 */
class DoublePointDialogAction(
    private val dialog: Dialog,
    private val fragment: BaseTaskChainFragment<*, *>,
    private val callback: RedPacketStep,
) : () -> Unit {
    override operator fun invoke() {
        // The source dialog is dismissed before the request starts, so it is already gone whether
        // the claim succeeds, fails or throws.
        dialog.dismiss()
        val f = fragment
        val redPacketStep = callback
        f.launchCoroutine(
            {
                val params = HashMap<String, String>().apply {
                    put("doublePointSecret", f.sessionTag)
                }
                execute {
                    getApi().receiveDoublePoint(params)
                }
            },
            { result: Result<GetGoldBean> ->
                if (result is Result.Success) {
                    // The cached user bean is read, overwritten with the server's point and money,
                    // and saved back; a Failure result leaves the cache untouched.
                    val userBean = UserInfoCache.getUserInfo(AppContextHolder.getContext())
                    userBean.point = result.data.point
                    userBean.money = result.data.money
                    UserInfoCache.saveUserInfo(AppContextHolder.getContext(), userBean)
                    val activity = f.requireActivity()
                    f.appConfig
                    f.appConfig.getAppName()
                    val showDismiss: () -> Unit = {
                        f.doubleMode = true
                        redPacketStep.next()
                    }
                    if (!com.google.gson.internal.c.isDebugBuild(activity)) {
                        val pkg = activity.getPackageName()
                        val channels = AdChannel.values()
                        // 未匹配到当前包名时使用 0
                        var channelId: Int? = 0
                        // A linear search where the first matching entry wins, so duplicate
                        // package names resolve to the earliest AdChannel constant.
                        for (c in channels) {
                            if (c.packageName == pkg) {
                                channelId = c.layoutId
                                break
                            }
                        }
                        val dlg = Dialog(activity, com.day.walker.R.style.NewADDialogStyle)
                        val view = LayoutInflater.from(activity).inflate(channelId!!, null)
                        val tvMoney = view.findViewById<TextView>(com.day.walker.R.id.tv_money)
                        val tvBtn = view.findViewById<TextView>(com.day.walker.R.id.tv_button)
                        val ivClose = view.findViewById<ImageView>(com.day.walker.R.id.iv_close)
                        tvMoney.text = result.data.money.toString()
                        view.postDelayed(androidx.activity.t_2(3, ivClose), 3000L)
                        ButtonEffect.enable(tvBtn)
                        // The button and the close icon both use clickDelay with 2000 ms and both
                        // end in showDismiss; they differ only in listener type and its first
                        // argument.
                        ClickUtils.clickDelay(tvBtn, 2000L, DialogButtonListener(2, dlg, showDismiss))
                        ClickUtils.clickDelay(ivClose, 2000L, DialogCloseListener(0, dlg, showDismiss))
                        dlg.setContentView(view)
                        dlg.setOnShowListener(DialogShowListener2(dlg, 1))
                        dlg.setOnDismissListener(DialogDismissListener(tvBtn))
                        // Back presses and outside taps cannot dismiss the dialog, so the flow
                        // relies on the two click handlers to reach showDismiss.
                        dlg.setCancelable(false)
                        dlg.setCanceledOnTouchOutside(false)
                        // If the activity is finishing, the dialog is never shown and no click can
                        // reach showDismiss, so the chain does not advance from this result.
                        if (!activity.isFinishing()) {
                            dlg.show()
                        }
                    } else {
                        // When the isDebugBuild check returns true, no dialog is built and the
                        // chain advances immediately.
                        showDismiss()
                    }
                }
                // A Failure only shows the server's errorMsg; doubleMode is not set and next() is
                // not called.
                if (result is Result.Failure) {
                    ToastUtils2.showMessage(result.errorMsg)
                }
            },
            { _: Throwable ->
                ToastUtils2.showTip("当前网络不稳定，请重新操作")
            },
        )
    }
}
