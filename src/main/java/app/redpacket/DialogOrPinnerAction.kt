/*
 * Runs one of two unrelated jobs, picked by kind, over three untyped arguments. Kind 0 reads them
 * as a dialog, a task-chain fragment and a red-packet step: it dismisses the dialog and launches
 * the red-packet request. On success it updates the cached user and stores a close flag. It then
 * either advances the step at once or shows a double-reward dialog whose button plays a rewarded
 * ad and whose close icon advances the step. Any other kind reads them as a certificate pinner, a
 * handshake and an address, and returns the cleaned peer certificate chain.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.redpacket

import ad.workflow.RewardAdFlow.RedPacketStep
import android.app.Dialog
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.channel.AdChannel
import app.dialog.AppContextHolder
import app.dialog.ClickUtils
import app.dialog.DialogCallbackListener
import app.dialog.DismissThenRunAction
import app.handlers.DialogShowListener2
import toast.ToastUtils2
import cache.UserInfoCache
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.Result
import com.day.walker.R
import com.ralterix.android.tools.redenvelope.DismissActionListener
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake

/**
 * The three arguments are cast only inside invoke, so a mismatch with kind shows up there as a
 * ClassCastException.
 */
class DialogOrPinnerAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : () -> Any? {
    /**
     * Kind 0 yields Unit; every other value of kind yields the cleaned certificate list.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> run {
            val dialog = first as Dialog
            val chainFragment = second as BaseTaskChainFragment<*, *>
            val step = third as RedPacketStep
            dialog.dismiss()
            chainFragment.launchCoroutine(
                block = ::startRedPacketCoroutine,
                onSuccess = { data ->
                    if (data is Result.Success) {
                        // Read-modify-write of the cached user: point and money are overwritten
                        // with the server's values, then saved back.
                        val userBean = UserInfoCache.getUserInfo(AppContextHolder.getContext())
                        userBean.point = data.data.point
                        userBean.money = data.data.money
                        UserInfoCache.saveUserInfo(AppContextHolder.getContext(), userBean)
                        // Mode 0 is a private preferences file; the flag 1 goes under a key with
                        // the same name as the file.
                        AppContextHolder.getContext().getSharedPreferences("redPacket:close", 0)
                            .edit().apply {
                                putInt("redPacket:close", 1)
                                apply()
                            }
                        chainFragment.sessionTag = data.data.doublePointSecret
                        Log.e("xgx-startover", " -> 展示红包双倍")
                        val activity = chainFragment.requireActivity()
                        chainFragment.appConfig
                        chainFragment.appConfig.getAppName()
                        // Button handler: shows a rewarded ad whose reward callback receives the
                        // double-reward dialog, the fragment and the step.
                        val mHandlerTrampoline: (Dialog) -> Unit = { dialogArg: Dialog ->
                            Log.e("xgx-startover", " -> 领取红包双倍")
                            val baseActivity = chainFragment.activity as BaseActivity<*, *>
                            baseActivity.showRewardAd(onReward = DoublePointDialogAction(dialogArg, chainFragment, step))
                        }
                        // Close handler: doubleMode is set before step.next(), so the next step
                        // already sees it.
                        val mHandlerTrampoline2: () -> Unit = {
                            Log.e("xgx-startover", " -> 关闭红包双倍")
                            chainFragment.doubleMode = true
                            step.next()
                        }
                        var skip = false
                        // In a debug build no dialog is built, and the close handler runs directly
                        // further down.
                        if (com.google.gson.internal.c.isDebugBuild(activity)) {
                            skip = true
                        } else {
                            val rewardInfo = AdChannel.values()
                            val packageName = activity.packageName
                            packageName.let { pkg ->
                                var layout = 0
                                var index = 0
                                val count = rewardInfo.size
                                // Linear search: the first channel whose packageName equals the
                                // app's supplies the layout, and with no match layout stays 0.
                                while (index < count) {
                                    val item = rewardInfo[index]
                                    if (item.packageName == pkg) {
                                        layout = item.layoutId
                                        break
                                    }
                                    index++
                                }
                                val dialogX = Dialog(activity, R.style.NewADDialogStyle)
                                val viewX = LayoutInflater.from(activity).inflate(layout, null)
                                val tvMoney = viewX.findViewById<TextView>(R.id.tv_money)
                                val tvButton = viewX.findViewById<TextView>(R.id.tv_button)
                                val ivX2 = viewX.findViewById<ImageView>(R.id.iv_x2)
                                val ivClose = viewX.findViewById<ImageView>(R.id.iv_close)
                                val ivOpenRed = viewX.findViewById<ImageView>(R.id.iv_open_red)
                                // The close icon is handed to an action posted to run 3000 ms
                                // later.
                                viewX.postDelayed(androidx.activity.t_2(7, ivClose), 3000L)
                                tvMoney.setText("5.88")
                                tvButton.setText("再领取5.88元现金")
                                // A visibility of 0 is View.VISIBLE.
                                viewX.findViewById<ImageView>(R.id.iv_button_ad)!!.visibility = 0
                                // Clicks on the button are handled through a 2000 ms click delay,
                                // with the double-reward dialog passed to the handler.
                                ClickUtils.clickDelay(tvButton, 2000L, DialogCallbackListener(mHandlerTrampoline, dialogX))
                                ivX2.visibility = 0
                                // The close icon dismisses the dialog first, then runs the close
                                // handler that advances the step.
                                ClickUtils.clickDelay(ivClose, 2000L, DismissThenRunAction(0, dialogX, mHandlerTrampoline2))
                                dialogX.setContentView(viewX)
                                dialogX.setOnShowListener(DialogShowListener2(dialogX, 1))
                                dialogX.setOnDismissListener(DismissActionListener(tvButton, 1))
                                // With both cancel paths off, the dialog can only be left through
                                // the button or the close icon.
                                dialogX.setCancelable(false)
                                dialogX.setCanceledOnTouchOutside(false)
                                // The dialog is not shown on a finishing activity, because showing
                                // one there would fail with no live window.
                                if (!activity.isFinishing) {
                                    dialogX.show()
                                }
                            }
                        }
                        if (skip) {
                            mHandlerTrampoline2()
                        }
                    }
                },
                onError = { throwable ->
                    ToastUtils2.show("当前网络不稳定，请重新操作")
                }
            )
            Unit
        }
        else -> {
            // Throws a NullPointerException if the pinner has no chain cleaner.
            val cleaner = (first as CertificatePinner).certificateChainCleaner!!
            val peerCertificates = (second as Handshake).peerCertificates
            // The chain is cleaned for the host taken from the address URL.
            cleaner.clean(peerCertificates, (third as Address).url.host)
        }
    }
}
