/*
 * Builds and shows the app's full-screen reward, rule and lunch-time dialogs, each from one
 * inflated layout. Every public method follows the same path: create a Dialog with
 * R.style.DialogStyle, wire the layout's buttons, fill its texts, set the content view, stretch
 * the window in the show listener, block back-press and outside-tap cancelling, call show(), and
 * return the dialog so the caller can dismiss it later. Reward buttons either call the caller's
 * callback at once or first go through the host's startRewardVideoAD and only then run the
 * callback and dismiss. Where the layout has an ad container, the host's adStartFeed fills it.
 */
package com.jallenia.tools.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseFragment
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.customview.RunHalfViewGroup
import com.jallenia.tools.model.LunchBeans
import com.jallenia.tools.util.MyAnimationUtils
import java.util.Timer
import java.util.TimerTask
import unnamed.appendSpans
import unnamed.appendStyled
import unnamed.buildSpan

object RewardDialogUtils {

    /**
     * Shows the gold reward after an ad-gated double-up. The main button does not pay out
     * directly: onReward runs, and the dialog closes, only when the activity's reward video
     * reports a reward. The close button dismisses without calling back.
     */
    @SuppressLint("SetTextI18n")
    fun showDoubleRewardDialog(
        activity: BaseLibActivity<*>,
        getGold: String,
        currentGold: String,
        currentMoney: String,
        onWithdraw: () -> Unit,
        onReward: () -> Unit
    ): Dialog {
        // The dialog is built on the activity, so it must be created and shown on the UI thread
        // while that activity is alive.
        val dialog = Dialog(activity, R.style.DialogStyle)
        val view =
            LayoutInflater.from(activity).inflate(R.layout.dialog_get_double_gold, null)
        dialog.apply {
            // Closing here calls no callback, so the caller learns of it only through the returned
            // Dialog.
            view.findViewById<View>(R.id.iv_close_must).setOnClickListener { dialog.dismiss() }

            val containerView = view.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
            // findViewById returns null when the layout has no fl_ad_content. The ad feed then is
            // not started and the rest of the dialog still builds.
            if (containerView != null) {
                containerView.visibility = View.VISIBLE
                activity.adStartFeed(containerView)
            }
            view.findViewById<View>(R.id.fl_button).setOnClickListener {
                // onReward and dismiss run inside the ad's reward callback. If the video is
                // skipped or fails without that callback, the dialog stays open.
                activity.startRewardVideoAD(true, onReward = {
                    onReward()
                    dialog.dismiss()
                })
            }
            view.findViewById<TextView>(R.id.tv_get_gold_must).text = "恭喜获得${getGold}金币"
            view.findViewById<TextView>(R.id.tv_my_gold_must).text =
                "金币余额$currentGold≈$currentMoney 元"
            view.findViewById<TextView>(R.id.tv_current_gold_must).apply {
                // toInt needs currentGold to be a plain base-10 integer string. A value such as
                // "1,200" or "" throws NumberFormatException here, before the dialog is shown.
                // Exactly 3000 already takes the withdraw branch.
                text = if (currentGold.toInt() >= 3000) {
                    buildSpan {
                        appendStyled("金币数已够3000，") {
                            color = Color.parseColor("#666666")
                        }
                        appendStyled("立即提现 >") {
                            color = Color.parseColor("#FD6149")
                            // Only this segment carries onWithdraw, so only the trailing part of
                            // the line reacts to taps.
                            onClick = onWithdraw
                        }
                    }
                } else {
                    buildSpan {
                        appendSpans {
                            appendStyled("还差") {
                                color = Color.parseColor("#666666")
                            }
                            // Shows the gold still missing to reach 3000. For currentGold "1200"
                            // this is 3000 - 1200 = 1800. A value that toIntOrNull cannot parse
                            // counts as 0 and gives 3000.
                            appendStyled((3000 - (currentGold.toIntOrNull() ?: 0)).toString()) {
                                color = Color.parseColor("#FD6149")
                            }
                            appendStyled("提现") {
                                color = Color.parseColor("#666666")
                            }
                        }
                    }
                }
                // LinkMovementMethod routes touches on the TextView to clickable spans in its
                // text. The withdraw segment's onClick depends on it.
                movementMethod = LinkMovementMethod.getInstance()
            }

            setContentView(view)

            // The window is sized in the show listener, once it exists for the shown dialog. The
            // -1, -1 values equal MATCH_PARENT, so the dialog covers the whole screen in both
            // directions.
            setOnShowListener {
                val window = dialog.window
                window?.setLayout(-1, -1)
            }
            // With both flags false, neither back-press nor a tap outside closes the dialog. It
            // ends only through its own buttons or a dismiss on the returned Dialog.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()
        }
        return dialog
    }

    /**
     * Shows the gold won from a shake after an ad-gated double-up. The close button is hidden
     * behind a short countdown. Ads are driven through the fragment, while UI-thread posting goes
     * through the activity.
     */
    @SuppressLint("SetTextI18n")
    fun showDoubleShakeRewardDialog(
        activity: FragmentActivity,
        fragment: BaseFragment<*>,
        getGold: String,
        currentGold: String,
        currentMoney: String,
        onReward: () -> Unit,
        onClose: () -> Unit
    ): Dialog {
        val dialog = Dialog(activity, R.style.DialogStyle)
        val view =
            LayoutInflater.from(activity).inflate(R.layout.dialog_reward_success, null)
        val ivClose = view.findViewById<View>(R.id.iv_close)
        val flButton = view.findViewById<View>(R.id.fl_button)
        val tvGiftDes = view.findViewById<TextView>(R.id.tv_gift_des)
        val tvMyGold = view.findViewById<TextView>(R.id.tv_my_gold)

        // Ticks left before the close button appears. It is captured by the timer task and changed
        // only inside runOnUiThread, so each decrement happens on the main thread.
        var num = 4

        // Unlike the plain reward dialogs, closing reports back through onClose before dismissing.
        ivClose.setOnClickListener {
            onClose()
            dialog.dismiss()
        }
        val containerView = view.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
        if (containerView != null) {
            containerView.visibility = View.VISIBLE
            fragment.adStartFeed(containerView)
        }
        flButton.setOnClickListener {
            // The reward-video callback runs onReward before dismiss, so the caller sees the
            // reward while the dialog is still up.
            fragment.startRewardVideoAD(true, onReward = {
                onReward()
                dialog.dismiss()
            })
        }
        tvGiftDes.text = "恭喜获得${getGold}金币"
        tvMyGold.text = "金币余额${currentGold}≈${currentMoney} 元"

        // Counts down once per second and reveals the close button when it reaches zero
        val dialogTimer = Timer()
        val dialogTimerTask = object : TimerTask() {
            override fun run() {
                // TimerTask.run executes on the Timer's own thread. Views may only be touched on
                // the main thread, so the work is posted there.
                activity.runOnUiThread {
                    // The first tick fires immediately and brings num from 4 to 3. Later ticks
                    // give 2 at about one second, 1 at two and 0 at three, so the close button
                    // appears roughly three seconds after scheduling.
                    if (--num == 0) {
                        ivClose.visibility = View.VISIBLE
                        // cancel() here is the TimerTask's own, because the lambda sits inside the
                        // anonymous task. dialogTimer.cancel() then ends the timer thread. The
                        // countdown runs to zero even if the dialog was dismissed earlier.
                        cancel()
                        dialogTimer.cancel()
                    }
                }
            }
        }
        // Delay 0 and period 1000 ms. With fixed-delay scheduling, late ticks shift later ticks
        // rather than bunching up.
        dialogTimer.schedule(dialogTimerTask, 0, 1000)
        dialog.apply {
            setContentView(view)
            setOnShowListener {
                val window = dialog.window
                window?.setLayout(-1, -1)
            }
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()
        }
        return dialog
    }

    /**
     * Shows the lunch rules. Both the close icon and the confirm button only dismiss, and nothing
     * is reported back.
     */
    fun showLunchRuleDialog(activity: BaseLibActivity<*>): Dialog {
        val dialog = Dialog(activity, R.style.DialogStyle)
        val view =
            LayoutInflater.from(activity).inflate(R.layout.dialog_lunch_rule, null)
        dialog.apply {
            view.findViewById<View>(R.id.iv_close_must).setOnClickListener { dialog.dismiss() }
            view.findViewById<View>(R.id.tv_button_must).setOnClickListener { dialog.dismiss() }
            setContentView(view)

            setOnShowListener {
                val window = dialog.window
                window?.setLayout(-1, -1)
            }
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()
        }
        return dialog
    }

    /**
     * Shows up to four lunch-time reward slots, A to D, filled from beans. Each slot's label,
     * selection, icon and tap action follow the item's status. A successful claim reports the slot
     * number as a string and then locks that slot.
     */
    fun showLunchTimeDialog(
        activity: BaseLibActivity<*>,
        beans: LunchBeans?,
        onReceiveReward: (String) -> Unit
    ): Dialog {
        val dialog = Dialog(activity, R.style.DialogStyle)
        val view =
            LayoutInflater.from(activity).inflate(R.layout.dialog_lunch_bottom, null)
        dialog.apply {
            // The cancel view only dismisses and reports nothing to the caller.
            view.findViewById<View>(R.id.must_dm_cancle_any).setOnClickListener { dialog.dismiss() }
            val tvStatusA = view.findViewById<TextView>(R.id.tv_status_a_must)
            val tvStatusB = view.findViewById<TextView>(R.id.tv_status_b_must)
            val tvStatusC = view.findViewById<TextView>(R.id.tv_status_c_must)
            val tvStatusD = view.findViewById<TextView>(R.id.tv_status_d_must)
            val tvGoldA = view.findViewById<TextView>(R.id.tv_gold_must)
            val tvGoldB = view.findViewById<TextView>(R.id.tv_gold_must_b)
            val tvGoldC = view.findViewById<TextView>(R.id.tv_gold_must_c)
            val tvGoldD = view.findViewById<TextView>(R.id.tv_gold_must_d)
            val llStatusA = view.findViewById<View>(R.id.ll_status_a_must)
            val llStatusB = view.findViewById<View>(R.id.ll_status_b_must)
            val llStatusC = view.findViewById<View>(R.id.ll_status_c_must)
            val llStatusD = view.findViewById<View>(R.id.ll_status_d_must)
            val ivStatusA = view.findViewById<View>(R.id.iv_status_a_must)
            val ivStatusB = view.findViewById<View>(R.id.iv_status_b_must)
            val ivStatusC = view.findViewById<View>(R.id.iv_status_c_must)
            val ivStatusD = view.findViewById<View>(R.id.iv_status_d_must)

            // With beans null, no slot is touched and every view keeps the look and text the
            // layout gives it.
            beans?.let {
                it.forEach {
                    // type 1, 2 and 3 pick slots A, B and C. Every other type, including 4, 0 or
                    // negatives, falls into slot D. Items sharing a type overwrite the same slot's
                    // texts, and the last one wins.
                    when (it.type) {
                        1 -> {
                            tvGoldA.text = it.point.toString()
                            // Status 0, 2 and 3 mark the slot selected. Status 1 and any other
                            // value leave it unselected.
                            llStatusA.isSelected =
                                (it.status == 0 || it.status == 2 || it.status == 3)
                            // The icon is shown only for the two claimable states, 0 and 2.
                            ivStatusA.visibility =
                                if (it.status == 0 || it.status == 2) View.VISIBLE else View.GONE
                            when (it.status) {
                                0 -> {
                                    tvStatusA.text = "补签领补贴"
                                    tvStatusA.setOnClickListener {
                                        // onReceiveReward runs before setDisable, inside the
                                        // reward-video callback. Without that callback, the slot
                                        // stays claimable and the listener stays in place.
                                        activity.startRewardVideoAD(true, onReward = {
                                            onReceiveReward("1")
                                            setDisable(tvStatusA, llStatusA, ivStatusA)
                                        })
                                    }
                                }

                                // Already claimed: only the label changes, and no click listener
                                // is set here.
                                1 -> {
                                    tvStatusA.text = "已领取"
                                }

                                2 -> {
                                    tvStatusA.text = "领取"
                                    tvStatusA.setOnClickListener {
                                        activity.startRewardVideoAD(true, onReward = {
                                            onReceiveReward("1")
                                            setDisable(tvStatusA, llStatusA, ivStatusA)
                                        })
                                    }
                                }

                                else -> {
                                    // Covers status 3 and every unknown status. These are shown as
                                    // not yet available, with darker text and the wait background,
                                    // and they get no click listener.
                                    tvStatusA.text = "待领取"
                                    tvStatusA.setTextColor(Color.parseColor("#333333"))
                                    llStatusA.setBackgroundResource(R.drawable.shape_lunch_time_wait_reward)
                                }
                            }
                        }

                        // Same rules as slot A. Either claim reports "2" and then locks slot B.
                        2 -> {
                            tvGoldB.text = it.point.toString()
                            llStatusB.isSelected =
                                (it.status == 0 || it.status == 2 || it.status == 3)
                            ivStatusB.visibility =
                                if (it.status == 0 || it.status == 2) View.VISIBLE else View.GONE
                            when (it.status) {
                                0 -> {
                                    tvStatusB.text = "补签领补贴"
                                    tvStatusB.setOnClickListener {
                                        activity.startRewardVideoAD(true, onReward = {
                                            onReceiveReward("2")
                                            setDisable(tvStatusB, llStatusB, ivStatusB)
                                        })
                                    }
                                }

                                1 -> {
                                    tvStatusB.text = "已领取"
                                }

                                2 -> {
                                    tvStatusB.text = "领取"
                                    tvStatusB.setOnClickListener {
                                        activity.startRewardVideoAD(true, onReward = {
                                            onReceiveReward("2")
                                            setDisable(tvStatusB, llStatusB, ivStatusB)
                                        })
                                    }
                                }

                                else -> {
                                    tvStatusB.text = "待领取"
                                    tvStatusB.setTextColor(Color.parseColor("#333333"))
                                    llStatusB.setBackgroundResource(R.drawable.shape_lunch_time_wait_reward)
                                }
                            }
                        }

                        // Same rules as slot A. Either claim reports "3" and then locks slot C.
                        3 -> {
                            tvGoldC.text = it.point.toString()
                            llStatusC.isSelected =
                                (it.status == 0 || it.status == 2 || it.status == 3)
                            ivStatusC.visibility =
                                if (it.status == 0 || it.status == 2) View.VISIBLE else View.GONE
                            when (it.status) {
                                0 -> {
                                    tvStatusC.text = "补签领补贴"
                                    tvStatusC.setOnClickListener {
                                        activity.startRewardVideoAD(true, onReward = {
                                            onReceiveReward("3")
                                            setDisable(tvStatusC, llStatusC, ivStatusC)
                                        })
                                    }
                                }

                                1 -> {
                                    tvStatusC.text = "已领取"
                                }

                                2 -> {
                                    tvStatusC.text = "领取"
                                    tvStatusC.setOnClickListener {
                                        activity.startRewardVideoAD(true, onReward = {
                                            onReceiveReward("3")
                                            setDisable(tvStatusC, llStatusC, ivStatusC)
                                        })
                                    }
                                }

                                else -> {
                                    tvStatusC.text = "待领取"
                                    tvStatusC.setTextColor(Color.parseColor("#333333"))
                                    llStatusC.setBackgroundResource(R.drawable.shape_lunch_time_wait_reward)
                                }
                            }
                        }

                        else -> {
                            // Every type not matched above lands here. The claim always reports
                            // "4", whatever the item's actual type was.
                            tvGoldD.text = it.point.toString()
                            llStatusD.isSelected =
                                (it.status == 0 || it.status == 2 || it.status == 3)
                            ivStatusD.visibility =
                                if (it.status == 0 || it.status == 2) View.VISIBLE else View.GONE
                            when (it.status) {
                                0 -> {
                                    tvStatusD.text = "补签领补贴"
                                    tvStatusD.setOnClickListener {
                                        activity.startRewardVideoAD(true, onReward = {
                                            onReceiveReward("4")
                                            setDisable(tvStatusD, llStatusD, ivStatusD)
                                        })
                                    }
                                }

                                1 -> {
                                    tvStatusD.text = "已领取"
                                }

                                2 -> {
                                    tvStatusD.text = "领取"
                                    tvStatusD.setOnClickListener {
                                        activity.startRewardVideoAD(true, onReward = {
                                            onReceiveReward("4")
                                            setDisable(tvStatusD, llStatusD, ivStatusD)
                                        })
                                    }
                                }

                                else -> {
                                    tvStatusD.text = "待领取"
                                    tvStatusD.setTextColor(Color.parseColor("#333333"))
                                    llStatusD.setBackgroundResource(R.drawable.shape_lunch_time_wait_reward)
                                }
                            }
                        }
                    }
                }
            }

            // The content view is set only after every slot is filled, so the dialog first appears
            // already in its final state.
            setContentView(view)

            setOnShowListener {
                val window = dialog.window
                window?.setLayout(-1, -1)
            }
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()
        }
        return dialog
    }

    /**
     * Same layout logic as showDoubleRewardDialog, but on dialog_get_gold. The main button calls
     * onReward and dismisses at once, with no reward video in between.
     */
    fun showRewardDialog(
        activity: BaseLibActivity<*>,
        getGold: String,
        currentGold: String,
        currentMoney: String,
        onWithdraw: () -> Unit,
        onReward: () -> Unit
    ): Dialog {
        val dialog = Dialog(activity, R.style.DialogStyle)
        val view =
            LayoutInflater.from(activity).inflate(R.layout.dialog_get_gold, null)
        dialog.apply {
            view.findViewById<View>(R.id.iv_close_must).setOnClickListener { dialog.dismiss() }
            // onReward runs before dismiss, so any dialog the callback shows appears while this
            // one is still open.
            view.findViewById<View>(R.id.fl_button).setOnClickListener {
                onReward()
                dialog.dismiss()
            }
            val containerView = view.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
            if (containerView != null) {
                containerView.visibility = View.VISIBLE
                activity.adStartFeed(containerView)
            }
            view.findViewById<TextView>(R.id.tv_get_gold_must).text = "恭喜获得${getGold}金币"
            view.findViewById<TextView>(R.id.tv_my_gold_must).text =
                "金币余额$currentGold≈$currentMoney 元"
            view.findViewById<TextView>(R.id.tv_current_gold_must).apply {
                // Same threshold as the double-reward dialog. A non-integer currentGold throws
                // here, and 3000 or more shows the tappable withdraw link.
                text = if (currentGold.toInt() >= 3000) {
                    buildSpan {
                        appendStyled("金币数已够3000，") {
                            color = Color.parseColor("#666666")
                        }
                        appendStyled("立即提现 >") {
                            color = Color.parseColor("#FD6149")
                            onClick = onWithdraw
                        }
                    }
                } else {
                    buildSpan {
                        appendSpans {
                            appendStyled("还差") {
                                color = Color.parseColor("#666666")
                            }
                            // Worked value: currentGold "2999" shows 1. A value that toIntOrNull
                            // cannot parse counts as 0 and shows 3000.
                            appendStyled((3000 - (currentGold.toIntOrNull() ?: 0)).toString()) {
                                color = Color.parseColor("#FD6149")
                            }
                            appendStyled("提现") {
                                color = Color.parseColor("#666666")
                            }
                        }
                    }
                }
                movementMethod = LinkMovementMethod.getInstance()
            }

            setContentView(view)

            setOnShowListener {
                val window = dialog.window
                window?.setLayout(-1, -1)
            }
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()
        }
        return dialog
    }

    /**
     * Shows the shake red-envelope prompt. It takes a plain Context and uses the fragment for the
     * reward video. Opening pays out only through the ad callback, while closing calls onClose
     * first.
     */
    @SuppressLint("SetTextI18n")
    fun showShakeRedDialog(
        context: Context,
        fragment: BaseFragment<*>,
        onReward: () -> Unit,
        onClose: () -> Unit
    ): Dialog {
        val dialog = Dialog(context, R.style.DialogStyle)
        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_shake, null)
        dialog.apply {
            view.findViewById<View>(R.id.iv_close).setOnClickListener {
                onClose()
                dialog.dismiss()
            }
            view.findViewById<View>(R.id.iv_open).apply {
                setOnClickListener {
                    // onReward and dismiss run only when the fragment's reward video reports a
                    // reward. Without that, the prompt stays open.
                    fragment.startRewardVideoAD(true, onReward = {
                        onReward()
                        dialog.dismiss()
                    })
                }
                // The open button is passed to MyAnimationUtils.scaleAnimation while the view is
                // built, before the dialog is shown.
                MyAnimationUtils.scaleAnimation(this)
            }

            setContentView(view)

            setOnShowListener {
                val window = dialog.window
                window?.setLayout(-1, -1)
            }
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()
        }
        return dialog
    }

    /**
     * Shows the shake result on dialog_reward_success_happy. The main button calls onReward and
     * dismisses at once, with no ad in between. The fragment supplies only the ad feed.
     */
    fun showShakeRewardDialog(
        activity: FragmentActivity,
        fragment: BaseFragment<*>,
        getGold: String,
        currentGold: String,
        currentMoney: String,
        onReward: () -> Unit,
        onClose: () -> Unit
    ): Dialog {
        val dialog = Dialog(activity, R.style.DialogStyle)
        val view =
            LayoutInflater.from(activity).inflate(R.layout.dialog_reward_success_happy, null)
        dialog.apply {
            // The close button reports through onClose before dismissing, so the caller can tell
            // closing apart from claiming.
            view.findViewById<View>(R.id.iv_close).setOnClickListener {
                onClose()
                dialog.dismiss()
            }
            view.findViewById<View>(R.id.fl_button).setOnClickListener {
                onReward()
                dialog.dismiss()
            }
            val containerView = view.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
            if (containerView != null) {
                containerView.visibility = View.VISIBLE
                fragment.adStartFeed(containerView)
            }
            view.findViewById<TextView>(R.id.tv_gift_des).text = "恭喜获得${getGold}金币"
            view.findViewById<TextView>(R.id.tv_my_gold).text =
                "金币余额${currentGold}≈${currentMoney} 元"

            setContentView(view)

            setOnShowListener {
                val window = dialog.window
                window?.setLayout(-1, -1)
            }
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()
        }
        return dialog
    }

    /**
     * Shows the sleep rules. Its behaviour matches showLunchRuleDialog, only on dialog_sleep_rule.
     */
    fun showSleepRuleDialog(activity: BaseLibActivity<*>): Dialog {
        val dialog = Dialog(activity, R.style.DialogStyle)
        val view =
            LayoutInflater.from(activity).inflate(R.layout.dialog_sleep_rule, null)
        dialog.apply {
            view.findViewById<View>(R.id.iv_close_must).setOnClickListener { dialog.dismiss() }
            view.findViewById<View>(R.id.tv_button_must).setOnClickListener { dialog.dismiss() }

            setContentView(view)

            setOnShowListener {
                val window = dialog.window
                window?.setLayout(-1, -1)
            }
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()
        }
        return dialog
    }

    /**
     * Locks a lunch slot after a claim. It sets the claimed label, turns off the label and
     * container for taps, clears the container's selection and hides the icon. The old click
     * listener stays attached, but a disabled, non-clickable view does not fire it.
     */
    private fun setDisable(tvStatus: TextView, llStatus: View, ivStatus: View) {
        tvStatus.apply {
            text = "已领取"
            isEnabled = false
            isClickable = false
        }
        llStatus.apply {
            // Clearing isSelected undoes the selection set for status 0 and 2, so a claimed slot
            // matches one that arrived with status 1.
            isSelected = false
            // This line sits inside llStatus.apply but changes ivStatus, the parameter, not the
            // container.
            ivStatus.visibility = View.GONE
            isEnabled = false
            isClickable = false
        }
    }

}
