/*
 * Builds and shows full-screen reward, rule and meal-allowance dialogs, and holds small click
 * handlers that grant a reward or claim a meal slot. Every show method follows one order: inflate
 * a layout, wire its buttons, fill its texts, set the content view, register a show listener that
 * stretches the window, turn off back-key and outside-tap cancelling, show, and return the dialog.
 * Reward buttons call the caller's lambdas before dismissing, some only after
 * AdLoaders.loadRewardedAd calls back. The allowance dialog maps each bean to one of four slots,
 * and claimed slots are frozen through setDisable.
 */
package com.ralterix.android.tools.redenvelope

import ad.loader.AdLoaders
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.internal.d
import com.jallenia.base.view.weight.RunHalfViewGroup
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.conversion.DispatchClickListener
import com.ralterix.android.tools.network.model.LunchBeans
import java.util.Timer
import java.util.TimerTask

/**
 * 计算红包金币弹窗中的工具方法
 */
object RewardDialogUtils {

    /**
     * 将某一时段设为已领取状态，不可再点击
     */
    private fun setDisable(statusText: TextView, statusLayout: View, statusIcon: View) {
        // This is the shared end state of every meal slot claim, reached through claimLunchSlot or
        // the doNext closures in showLunchTimeDialog. The label reads as claimed, and neither the
        // label nor its container takes taps. The container loses its selected look, and the icon
        // is removed from layout. The text colour is left as it was, so a slot that was shown as
        // waiting keeps its dark text.
        statusText.text = "已领取"
        statusText.isEnabled = false
        statusText.isClickable = false
        statusLayout.isSelected = false
        statusIcon.visibility = View.GONE
        statusLayout.isEnabled = false
        statusLayout.isClickable = false
    }

    /**
     * When a reward dialog shows, its window fills the screen, so the layout draws its own dimmed
     * backdrop.
     */
    fun onRewardDialogShow(dialog: Dialog, di: DialogInterface) {
        // This is the same resize that the show methods below register in their own show
        // listeners. The safe call skips a dialog that has no window.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** A close button of a reward dialog: the dialog goes away. */
    fun onDialogViewClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /** The claim button of a reward dialog: the reward is granted, then the dialog goes away. */
    @JvmStatic
    fun confirmRewardDialog(onReward: () -> Unit, dialog: Dialog, view: View) {
        // onReward runs first, so a reward callback that throws leaves the dialog open.
        onReward()
        dialog.dismiss()
    }

    /** The reward button of the double shake reward dialog: onReward runs, then the dialog goes away. */
    @JvmStatic
    fun confirmDoubleShakeReward(onReward: () -> Unit, dialog: Dialog, view: View) =
        confirmRewardDialog(onReward, dialog, view)

    /** The close button of the shake red envelope dialog: onClose runs, then the dialog goes away. */
    @JvmStatic
    fun closeShakeRedDialog(onClose: () -> Unit, dialog: Dialog, view: View) {
        // onClose runs before dismiss, so an exception from onClose keeps the dialog on screen.
        onClose()
        dialog.dismiss()
    }

    /**
     * When the lunch allowance rule dialog shows, its window fills the screen.
     */
    fun onLunchRuleShow(dialog: Dialog, di: DialogInterface) {
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * 获取奖励金币的弹窗
     */
    fun showRewardDialog(
        activity: BaseLibActivity<*>,
        getGold: String,
        currentGold: String,
        currentMoney: String,
        onWithdraw: () -> Unit,
        onReward: () -> Unit,
    ): Dialog {
        // The view is inflated with no parent, so the root's layout attributes are not applied
        // until setContentView places it in the dialog.
        val dialog = Dialog(activity, R.style.DialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_get_gold, null)

        // Closing grants nothing. Only fl_button reaches onReward, through DispatchClickListener,
        // which is given the dialog as well.
        view.findViewById<View>(R.id.iv_close_must).setOnClickListener { dialog.dismiss() }
        view.findViewById<View>(R.id.fl_button).setOnClickListener(DispatchClickListener(1, dialog, onReward))
        // This is a nullable lookup, so a layout without fl_ad_content skips the visibility change
        // instead of throwing.
        val flAdContent = view.findViewById<RunHalfViewGroup?>(R.id.fl_ad_content)
        flAdContent?.visibility = View.VISIBLE
        // getGold is inserted as given; for "50" the headline reads 恭喜获得50金币.
        view.findViewById<TextView>(R.id.tv_get_gold_must).text = "恭喜获得${getGold}金币"
        // Balance and money strings are shown exactly as passed, with no formatting or rounding
        // here.
        view.findViewById<TextView>(R.id.tv_my_gold_must).text = "金币余额${currentGold}≈${currentMoney} 元"
        // 金币达到3000时显示提现入口
        val tvCurrentGold = view.findViewById<TextView>(R.id.tv_current_gold_must)
        // currentGold must parse as an Int. "2999" picks RewardSpanBlock, while "3000" or more
        // picks GoldSufficientBlock with the withdraw callback. A value such as "12.5" or ""
        // throws NumberFormatException before the dialog is shown.
        tvCurrentGold.text = if (currentGold.toInt() >= 3000) d.buildStyledText(GoldSufficientBlock(onWithdraw)) else d.buildStyledText(RewardSpanBlock(currentGold))
        // This lets any clickable span in the chosen text react to taps; a plain TextView would
        // ignore them.
        tvCurrentGold.movementMethod = LinkMovementMethod.getInstance()

        dialog.setContentView(view)
        // The size is applied once the dialog is shown, so the content fills the screen instead of
        // the window size the style gives.
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // With both flags off, neither the back key nor a tap outside closes the dialog, so it
        // goes away only through its own buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        // The dialog is returned already showing, so the caller can dismiss it later.
        return dialog
    }

    /**
     * 获取双倍奖励金币的弹窗
     */
    @SuppressLint("SetTextI18n")
    fun showDoubleRewardDialog(
        activity: BaseLibActivity<*>,
        getGold: String,
        currentGold: String,
        currentMoney: String,
        onWithdraw: () -> Unit,
        onReward: () -> Unit,
    ): Dialog {
        val dialog = Dialog(activity, R.style.DialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_get_double_gold, null)

        // As in showRewardDialog, the close icon only dismisses and grants nothing.
        view.findViewById<View>(R.id.iv_close_must).setOnClickListener { dialog.dismiss() }
        view.findViewById<RunHalfViewGroup?>(R.id.fl_ad_content)?.visibility = View.VISIBLE
        view.findViewById<View>(R.id.fl_button).setOnClickListener {
            // Both ad callbacks run onReward and dismiss, so the reward is granted and the dialog
            // closes whichever callback the loader invokes. The dialog stays open until the loader
            // calls back, so the button is disabled on the first tap to start only one ad load.
            it.isEnabled = false
            AdLoaders.loadRewardedAd(activity, {
                onReward()
                dialog.dismiss()
            }, {
                onReward()
                dialog.dismiss()
            })
        }
        view.findViewById<TextView>(R.id.tv_get_gold_must).text = "恭喜获得${getGold}金币"
        view.findViewById<TextView>(R.id.tv_my_gold_must).text = "金币余额${currentGold}≈${currentMoney} 元"
        // 金币达到3000时显示提现入口
        val tvCurrentGold = view.findViewById<TextView>(R.id.tv_current_gold_must)
        // This uses the same Int parse and 3000 threshold as showRewardDialog, with
        // SufficientGoldMessage and ShortfallGoldSegment as the two texts.
        tvCurrentGold.text = if (currentGold.toInt() >= 3000) d.buildStyledText(SufficientGoldMessage(onWithdraw)) else d.buildStyledText(ShortfallGoldSegment(currentGold))
        tvCurrentGold.movementMethod = LinkMovementMethod.getInstance()

        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 摇一摇获取奖励金币的弹窗
     */
    fun showShakeRewardDialog(
        activity: FragmentActivity,
        fragment: BaseFragment<*>,
        getGold: String,
        currentGold: String,
        currentMoney: String,
        onReward: () -> Unit,
        onClose: () -> Unit,
    ): Dialog {
        val dialog = Dialog(activity, R.style.DialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_reward_success_happy, null)

        // Close and claim each run their own callback before dismissing, so the caller can tell
        // which way the dialog ended.
        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            onClose()
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.fl_button).setOnClickListener {
            onReward()
            dialog.dismiss()
        }
        val flAdContent = view.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)

        // This layout uses tv_gift_des and tv_my_gold rather than the _must ids of the gold
        // dialogs, with the same text patterns.
        view.findViewById<TextView>(R.id.tv_gift_des).text = "恭喜获得${getGold}金币"
        view.findViewById<TextView>(R.id.tv_my_gold).text = "金币余额${currentGold}≈${currentMoney} 元"

        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 摇一摇获取双倍奖励金币的弹窗
     */
    @SuppressLint("SetTextI18n")
    fun showDoubleShakeRewardDialog(
        activity: FragmentActivity,
        fragment: BaseFragment<*>,
        getGold: String,
        currentGold: String,
        currentMoney: String,
        onReward: () -> Unit,
        onClose: () -> Unit,
    ): Dialog {
        val dialog = Dialog(activity, R.style.DialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_reward_success, null)

        // Both views are kept in locals because the countdown task below changes iv_close.
        val ivClose = view.findViewById<View>(R.id.iv_close)
        val flButton = view.findViewById<View>(R.id.fl_button)

        ivClose.setOnClickListener {
            onClose()
            dialog.dismiss()
        }
        val flAdContent = view.findViewById<RunHalfViewGroup?>(R.id.fl_ad_content)
        flAdContent?.visibility = View.VISIBLE

        flButton.setOnClickListener {
            onReward()
            dialog.dismiss()
        }

        view.findViewById<TextView>(R.id.tv_gift_des).text = "恭喜获得${getGold}金币"
        view.findViewById<TextView>(R.id.tv_my_gold).text = "金币余额${currentGold}≈${currentMoney} 元"

        //计时器
        var countdown = 4
        // countdown is read and changed only inside runOnUiThread, so every tick touches it on the
        // main thread and not on the Timer's thread.
        val timer = Timer()
        // TimerTask.run executes on the Timer's own background thread, and views may only be
        // changed on the main thread, hence the post below.
        val dialogTimerTask = object : TimerTask() {
            override fun run() {
                // 倒计时结束后显示关闭按钮
                activity.runOnUiThread {
                    // Ticks post at 0, 1, 2 and 3 seconds, taking countdown from 4 to 3, 2, 1 and
                    // 0. The fourth tick makes the close button visible and cancels the timer, so
                    // no further ticks post.
                    countdown--
                    if (countdown <= 0) {
                        ivClose.visibility = View.VISIBLE
                        timer.cancel()
                    }
                }
            }
        }
        // With zero delay and a 1000 ms period, the first tick is queued right away, before the
        // dialog is shown below.
        timer.schedule(dialogTimerTask, 0, 1000)

        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 午餐补贴规则的弹窗
     */
    fun showLunchRuleDialog(activity: BaseLibActivity<*>): Dialog {
        val dialog = Dialog(activity, R.style.DialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_lunch_rule, null)

        // Both the close icon and the bottom button only dismiss; this dialog takes no callback.
        view.findViewById<View>(R.id.iv_close_must).setOnClickListener { dialog.dismiss() }
        view.findViewById<View>(R.id.tv_button_must).setOnClickListener { dialog.dismiss() }

        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 各时段领补贴的弹窗
     */
    fun showLunchTimeDialog(activity: BaseLibActivity<*>, beans: LunchBeans?, onReceiveReward: (String) -> Unit): Dialog {
        val dialog = Dialog(activity, R.style.DialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_lunch_bottom, null)

        // must_dm_cancle_any only dismisses; a claim already started keeps running through its ad
        // callbacks.
        val mustDmCancle = view.findViewById<View>(R.id.must_dm_cancle_any)
        mustDmCancle.setOnClickListener { dialog.dismiss() }
        // These are four parallel view sets, A to D, one per meal slot. Each set holds a status
        // label, a points text, a container and an icon.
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

        // A null beans list leaves all four slots as the layout defines them. Types 1, 2 and 3
        // fill slots A, B and C, and any other type, 4 or not, falls to slot D. Two beans of the
        // same type overwrite each other's texts and listeners, and the last one wins.
        beans?.forEach { item ->
            when (item.type) {
                1 -> {
                    tvGoldA.text = item.point.toString()
                    // Status decides the look. Statuses 0, 2 and 3 mark the container selected,
                    // and 0 and 2 also show the icon. Status 1 or any unlisted value leaves the
                    // container unselected with the icon gone. For example, status 2 gives a
                    // selected slot, a visible icon and the 领取 label.
                    llStatusA.isSelected = item.status == 0 || item.status == 2 || item.status == 3
                    ivStatusA.visibility = if (item.status == 0 || item.status == 2) View.VISIBLE else View.GONE
                    when (item.status) {
                        0 -> {
                            tvStatusA.text = "补签领补贴"
                            // Slot A's make-up claim needs no ad. The tap reports "1" and freezes
                            // the slot in the same call, so a second tap cannot reach it.
                            tvStatusA.setOnClickListener {
                                onReceiveReward("1")
                                setDisable(tvStatusA, llStatusA, ivStatusA)
                            }
                        }

                        1 -> {
                            // For an already claimed slot, only the label is set; no listener is
                            // attached here.
                            tvStatusA.text = "已领取"
                        }

                        2 -> {
                            tvStatusA.text = "领取"
                            tvStatusA.setOnClickListener {
                                fun doNext() {
                                    onReceiveReward("1")
                                    setDisable(tvStatusA, llStatusA, ivStatusA)
                                }
                                // doNext is passed as both ad callbacks, so the slot is claimed
                                // and disabled whichever callback the loader invokes. Until a
                                // callback fires, the slot text stops taking taps.
                                tvStatusA.isEnabled = false
                                AdLoaders.loadRewardedAd(activity, { doNext() }, { doNext() })
                            }
                        }

                        else -> {
                            // Status 3 and any other unlisted value land here. The slot shows as
                            // waiting, with dark text and the waiting background, and gets no
                            // listener.
                            tvStatusA.text = "待领取"
                            tvStatusA.setTextColor(Color.parseColor("#333333"))
                            llStatusA.setBackgroundResource(R.drawable.shape_lunch_time_wait_reward)
                        }
                    }
                }

                2 -> {
                    tvGoldB.text = item.point.toString()
                    llStatusB.isSelected = item.status == 0 || item.status == 2 || item.status == 3
                    ivStatusB.visibility = if (item.status == 0 || item.status == 2) View.VISIBLE else View.GONE
                    when (item.status) {
                        0 -> {
                            tvStatusB.text = "补签领补贴"
                            // Unlike slot A, slot B's make-up claim waits for a rewarded ad, and
                            // both callbacks run doNext, which reports "2".
                            tvStatusB.setOnClickListener {
                                fun doNext() {
                                    onReceiveReward("2")
                                    setDisable(tvStatusB, llStatusB, ivStatusB)
                                }
                                // The label is disabled at once, so repeated taps cannot start
                                // more ad loads while one is pending.
                                tvStatusB.isEnabled = false
                                AdLoaders.loadRewardedAd(activity, { doNext() }, { doNext() })
                            }
                        }

                        1 -> {
                            tvStatusB.text = "已领取"
                        }

                        2 -> {
                            tvStatusB.text = "领取"
                            // Slot B's normal claim follows the same ad path as its make-up claim.
                            // Only the label and the selection rule above differ.
                            tvStatusB.setOnClickListener {
                                fun doNext() {
                                    onReceiveReward("2")
                                    setDisable(tvStatusB, llStatusB, ivStatusB)
                                }
                                tvStatusB.isEnabled = false
                                AdLoaders.loadRewardedAd(activity, { doNext() }, { doNext() })
                            }
                        }

                        else -> {
                            tvStatusB.text = "待领取"
                            tvStatusB.setTextColor(Color.parseColor("#333333"))
                            llStatusB.setBackgroundResource(R.drawable.shape_lunch_time_wait_reward)
                        }
                    }
                }

                3 -> {
                    tvGoldC.text = item.point.toString()
                    llStatusC.isSelected = item.status == 0 || item.status == 2 || item.status == 3
                    ivStatusC.visibility = if (item.status == 0 || item.status == 2) View.VISIBLE else View.GONE
                    when (item.status) {
                        0 -> {
                            tvStatusC.text = "补签领补贴"
                            // This works the same as slot B's make-up claim, but with type "3".
                            tvStatusC.setOnClickListener {
                                fun doNext() {
                                    onReceiveReward("3")
                                    setDisable(tvStatusC, llStatusC, ivStatusC)
                                }
                                tvStatusC.isEnabled = false
                                AdLoaders.loadRewardedAd(activity, { doNext() }, { doNext() })
                            }
                        }

                        1 -> {
                            tvStatusC.text = "已领取"
                        }

                        2 -> {
                            tvStatusC.text = "领取"
                            // This works the same as slot B's normal claim, but with type "3".
                            tvStatusC.setOnClickListener {
                                fun doNext() {
                                    onReceiveReward("3")
                                    setDisable(tvStatusC, llStatusC, ivStatusC)
                                }
                                tvStatusC.isEnabled = false
                                AdLoaders.loadRewardedAd(activity, { doNext() }, { doNext() })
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
                    tvGoldD.text = item.point.toString()
                    llStatusD.isSelected = item.status == 0 || item.status == 2 || item.status == 3
                    ivStatusD.visibility = if (item.status == 0 || item.status == 2) View.VISIBLE else View.GONE
                    when (item.status) {
                        0 -> {
                            tvStatusD.text = "补签领补贴"
                            // This works the same as slot B's make-up claim, but with type "4".
                            // Slot D is also the fallback for unexpected bean types, yet it always
                            // reports "4".
                            tvStatusD.setOnClickListener {
                                fun doNext() {
                                    onReceiveReward("4")
                                    setDisable(tvStatusD, llStatusD, ivStatusD)
                                }
                                tvStatusD.isEnabled = false
                                AdLoaders.loadRewardedAd(activity, { doNext() }, { doNext() })
                            }
                        }

                        1 -> {
                            tvStatusD.text = "已领取"
                        }

                        2 -> {
                            tvStatusD.text = "领取"
                            // This works the same as slot B's normal claim, but with type "4".
                            tvStatusD.setOnClickListener {
                                fun doNext() {
                                    onReceiveReward("4")
                                    setDisable(tvStatusD, llStatusD, ivStatusD)
                                }
                                tvStatusD.isEnabled = false
                                AdLoaders.loadRewardedAd(activity, { doNext() }, { doNext() })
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

        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * The claim of meal slot 1 to 4 of the allowance dialog once its video has played: the slot's
     * type goes to onReceiveReward and the slot is shown as claimed and stops taking taps.
     */
    fun lunchDoNext1(onReceiveReward: (String) -> Unit, statusText: TextView, statusLayout: View, statusIcon: View) =
        claimLunchSlot("1", onReceiveReward, statusText, statusLayout, statusIcon)

    fun lunchDoNext2(onReceiveReward: (String) -> Unit, statusText: TextView, statusLayout: View, statusIcon: View) =
        claimLunchSlot("2", onReceiveReward, statusText, statusLayout, statusIcon)

    fun lunchDoNext3(onReceiveReward: (String) -> Unit, statusText: TextView, statusLayout: View, statusIcon: View) =
        claimLunchSlot("3", onReceiveReward, statusText, statusLayout, statusIcon)

    fun lunchDoNext4(onReceiveReward: (String) -> Unit, statusText: TextView, statusLayout: View, statusIcon: View) =
        claimLunchSlot("4", onReceiveReward, statusText, statusLayout, statusIcon)

    /**
     * The make-up claims (补签) of meal slots 2 to 4, which follow a video; slot 1's make-up claim
     * needs none.
     */
    fun doNextLunchReward1(onReceiveReward: (String) -> Unit, statusText: TextView, statusLayout: View, statusIcon: View) =
        claimLunchSlot("2", onReceiveReward, statusText, statusLayout, statusIcon)

    /**
     * The numbers are offset by one: doNextLunchReward1 claims "2", doNextLunchReward2 claims "3",
     * and doNextLunchReward3 claims "4".
     */
    fun doNextLunchReward2(onReceiveReward: (String) -> Unit, statusText: TextView, statusLayout: View, statusIcon: View) =
        claimLunchSlot("3", onReceiveReward, statusText, statusLayout, statusIcon)

    fun doNextLunchReward3(onReceiveReward: (String) -> Unit, statusText: TextView, statusLayout: View, statusIcon: View) =
        claimLunchSlot("4", onReceiveReward, statusText, statusLayout, statusIcon)

    private fun claimLunchSlot(
        type: String, onReceiveReward: (String) -> Unit, statusText: TextView, statusLayout: View, statusIcon: View
    ) {
        // The type is reported before the slot is frozen, the same order the doNext closures use.
        // If onReceiveReward throws, the slot stays active.
        onReceiveReward(type)
        setDisable(statusText, statusLayout, statusIcon)
    }

    /**
     * 刮奖规则的弹窗
     */
    fun showCarvePrizeRuleDialog(fragement: CarvePrizeFragment): Dialog {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this only while it is attached. The activity supplies both the dialog's context and the
        // inflater.
        val dialog = Dialog(fragement.requireActivity(), R.style.DialogStyle)
        val view = LayoutInflater.from(fragement.requireActivity()).inflate(R.layout.dialog_carve_prize, null)

        view.findViewById<View>(R.id.iv_close_must).setOnClickListener { dialog.dismiss() }
        view.findViewById<View>(R.id.tv_button_must).setOnClickListener { dialog.dismiss() }

        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 摇一摇得红包的弹窗
     */
    @SuppressLint("SetTextI18n")
    fun showShakeRedDialog(
        context: Context,
        fragment: BaseFragment<*>,
        onReward: () -> Unit,
        onClose: () -> Unit,
    ): Dialog {
        // Any Context is accepted, but Dialog.show needs one that can host a window, such as an
        // Activity.
        val dialog = Dialog(context, R.style.DialogStyle)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_shake, null)

        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            onClose()
            dialog.dismiss()
        }
        // A tap on the open button claims the reward: onReward runs before dismiss.
        view.findViewById<View>(R.id.iv_open).setOnClickListener {
            onReward()
            dialog.dismiss()
        }
        MyAnimationUtils.scaleAnimation(view.findViewById<View>(R.id.iv_open))

        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 睡眠规则的弹窗
     */
    fun showSleepRuleDialog(activity: BaseLibActivity<*>): Dialog {
        // This has the same shape as showLunchRuleDialog with the sleep layout: both buttons only
        // dismiss.
        val dialog = Dialog(activity, R.style.DialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_sleep_rule, null)

        view.findViewById<View>(R.id.iv_close_must).setOnClickListener { dialog.dismiss() }
        view.findViewById<View>(R.id.tv_button_must).setOnClickListener { dialog.dismiss() }

        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }
}
