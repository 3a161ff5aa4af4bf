/*
 * Routes one click callback to several screens. The kind picks the branch, and listener is cast to
 * the type that branch expects, so a mismatched pair throws ClassCastException. The branches
 * refresh or finish the clock-in screen, show the scratch-card rule dialog, log out, start the
 * idiom reward request, or build the home rule dialog. Kind 4 wires its button to a new handler of
 * kind 5 that holds the dialog; that handler falls to the last branch and dismisses it, so this
 * one class both opens and closes that dialog. The invoke argument is never read.
 */
package app.handlers

import android.app.Dialog
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.channel.AdChannel
import app.dialog.AppConfig2
import app.dialog.ClickUtils
import app.idiom.DialogHolder
import com.jallenia.walke.ui.activity.ClockInActivity
import com.jallenia.walke.ui.activity.GuaGuaActivity
import com.jallenia.walke.ui.activity.PersonalActivity
import com.jallenia.walke.ui.fragment.IdiomFragment
import com.jallenia.walke.ui.fragment.MainFragment
import com.day.walker.R
import app.presenter.async.IdiomRewardDetailCoroutine
import app.presenter.async.RewardDetailResultCoroutine
import app.presenter.async.rewardDetailFailureCoroutine
import app.handlers.ClickActionHandler as LuckRedPacketAction

class DialogClickHandler(
    private val listener: View.OnCreateContextMenuListener,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val activity = listener as ClockInActivity
                // Only channel codes "003" and "004" can reach the toast-and-finish path. With
                // "003" and a false check, the user sees a toast and the activity finishes. Any
                // other code, or a true check, refreshes the clock-in state instead.
                if (AppConfig2.channelCode == "003" || AppConfig2.channelCode == "004") {
                    if (com.google.gson.internal.d.isTargetVersion()) {
                        ClockInActivity.refreshClockInState(activity)
                    } else {
                        activity.showToast("打卡成功~")
                        activity.finish()
                    }
                } else {
                    ClockInActivity.refreshClockInState(activity)
                }
            }
            1 -> {
                val activity = listener as GuaGuaActivity
                val dialog = Dialog(activity, R.style.NewADDialogStyle)
                val thisLayout = LayoutInflater.from(activity).inflate(
                    R.layout.dialog_guagua_rule,
                    null
                )
                val thisButton = thisLayout.findViewById<TextView>(R.id.tv_button)
                // The rule button gets its click handler through ClickUtils with a 2000 ms
                // argument, and that handler is bound to this dialog.
                ClickUtils.clickDelay(
                    thisButton,
                    2000L,
                    DialogDismissClickHandler(dialog, 0)
                )
                dialog.setContentView(thisLayout)
                dialog.setOnShowListener(FullScreenShowListener(dialog, 0))
                // Taps outside the dialog do not close it.
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
            2 -> {
                val activity = listener as PersonalActivity
                activity.loginPresenter.logout(
                    activity,
                    ActionRunnerFunction(0, activity)
                )
            }
            3 -> {
                val fragment = listener as IdiomFragment
                // The hint image stops taking clicks before the loading dialog shows and the
                // request starts, and no branch here makes it clickable again.
                fragment.hintImage?.setClickable(false)
                DialogHolder.showLoading(fragment.requireActivity(), "数据加载中")
                val presenter = fragment.presenter
                val resultAction3 = LuckRedPacketAction(fragment, 3)
                val failureAction2 = ActionRunnerFunction(2, fragment)
                // The three lambdas supply the request, the handler for its result (a
                // ClickActionHandler of kind 3 on the fragment) and the handler for a failure (an
                // ActionRunnerFunction of kind 2).
                presenter.launch(
                    { IdiomRewardDetailCoroutine() },
                    { RewardDetailResultCoroutine(it, resultAction3) },
                    { rewardDetailFailureCoroutine(failureAction2, it) },
                )
            }
            4 -> {
                val activity = (listener as MainFragment).requireActivity()
                val dialog = Dialog(activity, R.style.NewADDialogStyle)
                // home rule layout registered for this app's package, 0 when none matches
                val packageName = activity.packageName
                var layoutId: Number = 0
                // The first channel whose packageName equals the app's package wins, and break
                // stops the scan so a later duplicate cannot override it.
                for (channel in AdChannel.values()) {
                    if (channel.packageName == packageName) {
                        layoutId = channel.homeRuleDialog
                        break
                    }
                }
                val thisLayout = LayoutInflater.from(activity).inflate(
                    layoutId.toInt(),
                    null
                )
                val thisButton = thisLayout.findViewById<TextView>(R.id.tv_button)
                val thisEarnWay1Text = thisLayout.findViewById<TextView>(R.id.tv_earn_way1)
                val thisEarnWay2Text = thisLayout.findViewById<TextView>(R.id.tv_earn_way2)
                val thisEarnWay3Text = thisLayout.findViewById<TextView>(R.id.tv_earn_way3)
                val thisEarnWay4Text = thisLayout.findViewById<TextView>(R.id.tv_earn_way4)
                // Each of the four texts is HTML whose bracketed heading is wrapped in a #333333
                // font tag, so only the heading renders in that dark grey and the rest keeps the
                // TextView's own color.
                thisEarnWay1Text.setText(
                    Html.fromHtml(
                        "<font color='#333333'>【走路赚钱】</font>" + "用户每天运动产生的步数可以兑换金币，金币可以在APP中提现，10000金币=1元现金。当日步数每天24:00清零，当日不兑换则失效。每日登陆频率越高，步数统计更准确。"
                    ) as Spanned
                )
                thisEarnWay2Text.setText(
                    Html.fromHtml(
                        "<font color='#333333'>【做任务赚钱】</font>" + "参加APP内的任务、活动，观看趣味视频，每天可获得大量金币奖励，玩得越多，赚得越多。"
                    ) as Spanned
                )
                thisEarnWay3Text.setText(
                    Html.fromHtml(
                        "<font color='#333333'>【邀请好友赚钱】</font>" + "邀请新用户成功提现，并在赚金币页面填写邀请人的邀请码，邀请人即可获得大额现金奖励。"
                    ) as Spanned
                )
                thisEarnWay4Text.setText(
                    Html.fromHtml(
                        "<font color='#333333'>【幸运奖励】</font>" + "每天会根据用户使用APP内功能的频次和时长，产生额外奖励，使用频繁的用户将有更大机率在抽奖中获得手机、现金奖励。"
                    ) as Spanned
                )
                // Kind 5 lands in this class's else branch, so the button dismisses the dialog
                // passed here.
                ClickUtils.clickDelay(
                    thisButton,
                    2000L,
                    DialogClickHandler(dialog, 5)
                )
                dialog.setContentView(thisLayout)
                dialog.setOnShowListener(DialogShowListener2(dialog, 2))
                dialog.setCanceledOnTouchOutside(false)
                // Showing is skipped on a finishing activity, since a dialog window cannot be
                // attached to an activity that is going away.
                if (!activity.isFinishing) {
                    dialog.show()
                }
            }
            else -> (listener as Dialog).dismiss()
        }
    }
}
