/*
 * Drives a daily step clock-in screen with two panels. While no target is known, the user picks
 * one with a stepper; once a target exists, a progress view compares today's steps with it. Server
 * data arrives through clockinInfo, which sets clockinStatus and targetSteps and then calls
 * refreshView to choose the panel and button states. Submitting, changing the target and checking
 * in each run inside a reward-ad callback and are handed to separate action classes. Those classes
 * write this fragment's public fields and must call refreshView afterwards.
 */
package com.jallenia.walke.ui.fragment

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.ads.coroutine.CoroutineHelper
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import app.dialog.PreferenceHelper
import com.ralterix.android.tools.common.clickDelay
import app.ui.actions.FullscreenDialogShowListener
import app.ui.actions.StepClockinInfoErrorHandler
import app.ui.actions.StepClockinInfoRequest
import app.ui.actions.StepClockinInfoResultHandler
import app.ui.actions.StepClockinSafeLaunch
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.bean.StepClockinInfoBean
import com.jallenia.walke.databinding.FragmentStepClockinBinding
import com.day.walker.R
import com.jallenia.walke.ui.fragment.ShowTargetDialogAction as StepClockinChangeTargetAction
import event.StepsEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import step.StepProvider
import toast.ToastUtils2

class StepClockinFragment : BaseLazyFragment<BaseViewModel<*>, FragmentStepClockinBinding>() {
    /**
     * A null value counts as status 0 and target 0, which shows the target-picking panel.
     */
    val clockinInfo = MutableLiveData<StepClockinInfoBean?>()

    /**
     * Read from StepProvider in initView and again on each refreshView that has a target.
     */
    var currentSteps = 0
    /**
     * refreshView treats only 1 as checked in, while the clock-in button treats any value other
     * than 0 as done for today.
     */
    var clockinStatus = 0
    /**
     * 0 means no target yet; refreshView then shows the stepper panel instead of progress.
     */
    var targetSteps = 0
    /**
     * Stepper value kept within minSteps..maxSteps in stepIncrement steps (2000, 3000 … 20000);
     * StepClockinSubmitAction submits it.
     */
    var draftSteps = 2000
    val minSteps = 2000
    val maxSteps = 20000
    val stepIncrement = 1000
    val barrierInfo = MutableLiveData<BarrierBean?>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_step_clockin
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStepsEvent(stepsEvent: StepsEvent) {
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initView() {
        currentSteps = StepProvider.getSteps(AppContextHolder.getContext())
        refreshView()

        // A new rule dialog is built per tap; since back and outside touches are disabled, only
        // its two buttons close it.
        binding.tvRule.clickDelay(2000L) {
            val rewardDialog = Dialog(requireContext(), R.style.RemoveRedDialog)
            val rewardView = LayoutInflater.from(requireContext())
                .inflate(R.layout.dialog_step_clockin_rule, null)
            rewardView.findViewById<View>(R.id.must_close_any)?.clickDelay(2000L) {
                rewardDialog.dismiss()
            }
            rewardView.findViewById<View>(R.id.must_ok_any)?.clickDelay(2000L) {
                rewardDialog.dismiss()
            }
            rewardDialog.run {
                setContentView(rewardView)
                setOnShowListener(FullscreenDialogShowListener(rewardDialog, 0))
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                // Avoids opening a window on an activity that is already finishing.
                if (!requireActivity().isFinishing) {
                    show()
                }
            }
        }

        // At 20000 this first restores the plus icon and then steps down. Going from 3000 to 2000
        // greys the reduce icon and shows the minimum toast; a further tap returns early.
        binding.ivBlockSetReduce.clickDelay(0L) {
            if (draftSteps <= minSteps) return@clickDelay

            if (draftSteps >= maxSteps) {
                binding.ivBlockSetPlus.setImageResource(R.drawable.ic_step_clockin_plus)
            }
            draftSteps -= stepIncrement
            binding.tvBlockSetTarget.text = "${draftSteps}步"

            if (draftSteps <= minSteps) {
                binding.ivBlockSetReduce.setImageResource(R.drawable.ic_step_clockin_reduce_gray)
                ToastUtils2.show("已达最低")
            }
        }

        // Mirrors reduce: leaving 2000 re-enables the reduce icon, and 19000 → 20000 greys plus
        // and shows the maximum toast.
        binding.ivBlockSetPlus.clickDelay(0L) {
            if (draftSteps >= maxSteps) return@clickDelay

            if (draftSteps <= minSteps) {
                binding.ivBlockSetReduce.setImageResource(R.drawable.ic_step_clockin_reduce)
            }
            draftSteps += stepIncrement
            binding.tvBlockSetTarget.text = "${draftSteps}步"

            if (draftSteps >= maxSteps) {
                binding.ivBlockSetPlus.setImageResource(R.drawable.ic_step_clockin_plus_gray)
                ToastUtils2.show("已达最高")
            }
        }

        binding.llBlockSetOk.clickDelay(2000L) {
            (requireActivity() as BaseActivity<*, *>).showRewardAd {
                StepClockinSubmitAction(this@StepClockinFragment).invoke()
            }
        }

        binding.tvChangeTarget.clickDelay(2000L) {
            (requireActivity() as BaseActivity<*, *>).showRewardAd {
                StepClockinChangeTargetAction(this@StepClockinFragment).invoke()
            }
        }

        // If not checked in and the target is met, it shows a reward ad, then LoadStepDataAction.
        // If below target, it does nothing. Any other status shows a come-back-tomorrow toast. The
        // check uses currentSteps from the last refresh.
        binding.llBlockProgressOk.clickDelay(2000L) {
            if (clockinStatus == 0) {
                if (currentSteps >= targetSteps) {
                    (requireActivity() as BaseActivity<*, *>).showRewardAd {
                        LoadStepDataAction(this@StepClockinFragment).invoke()
                    }
                }
            } else {
                ToastUtils2.showText("请明天再来")
            }
        }
    }

    override fun initDataObserver() {
        clockinInfo.observe(this) { info ->
            clockinStatus = info?.status ?: 0
            targetSteps = info?.stepNumber ?: 0
            // A null info writes false, the same as any status other than 1.
            PreferenceHelper.putValue("TodayIsStepClockin", info?.status == 1)
            // A zero target is not stored, so the previous StepClockTarget survives a response
            // without one.
            if (targetSteps != 0) {
                PreferenceHelper.putValue("StepClockTarget", targetSteps)
            }
            refreshView()
        }

        // Missing reward fields show as 0; StepClockinCheckInAction is the onCancel callback.
        barrierInfo.observe(this) { barrier ->
            DialogHelper.showRewardDialog(
                requireActivity(),
                isDouble = false,
                point = barrier?.receivePoint ?: 0,
                coin = barrier?.point ?: 0,
                money = barrier?.money ?: 0f,
                onCancel = StepClockinCheckInAction(this),
            )
        }
    }

    /**
     * Only the feed ad loads here; clock-in data is fetched in onResume instead.
     */
    override fun lazyLoadData() {
        (requireActivity() as BaseActivity<*, *>).loadFeedAd(binding.flAd)
    }

    /**
     * Refetches clock-in info on every resume, with the coroutine bound to lifecycleScope.
     */
    override fun onResume() {
        super.onResume()
        CoroutineHelper.startCoroutine(
            lifecycleScope,
            block = StepClockinSafeLaunch(
                StepClockinInfoRequest(),
                StepClockinInfoResultHandler(this),
                StepClockinInfoErrorHandler()
            )
        )
    }

    /**
     * A nonzero targetSteps selects the progress panel and zero selects the stepper panel, and
     * every label and icon of the chosen panel is set.
     */
    fun refreshView() {
        if (targetSteps != 0) {
            // Steps are reread only here, because the stepper panel does not display them.
            currentSteps = StepProvider.getSteps(AppContextHolder.getContext())

            binding.llBlockSet.visibility = View.GONE
            binding.clBlockProgress.visibility = View.VISIBLE

            binding.tvBlockTitle.text = "达标打卡"
            binding.tvBlockTip.text = "达到目标即可获得金币"

            binding.hcv.apply {
                setMax(targetSteps)
                val value = currentSteps.toFloat()
                // clamp the progress to the view's maximum
                progress = if (value > maxProgress) maxProgress else value
                invalidate()
            }

            // The midpoint label uses integer division, e.g. target 5000 → 2500, 7500 → 3750.
            binding.tvBlockProgressCenter.text = (targetSteps / 2).toString()
            binding.tvBlockProgressMax.text = (targetSteps).toString()
            binding.tvBlockProgressTarget.text = "目标${targetSteps}步"
            binding.tvBlockProgress.text = "${currentSteps}"

            // Checked in shows a faded button and hides change-target. Target met shows full
            // opacity with the ad icon. Otherwise the button is faded and the shortfall is shown,
            // e.g. target 8000 with 6500 steps shows 1500 remaining.
            if (clockinStatus == 1) {
                binding.ivBlockProgressOkAd.visibility = View.GONE
                binding.tvBlockProgressOk.text = "今日已打卡"
                binding.llBlockProgressOk.alpha = 0.5f
                binding.llBlockProgressGap.visibility = View.INVISIBLE
                binding.tvChangeTarget.visibility = View.INVISIBLE
            } else if (currentSteps >= targetSteps) {
                binding.ivBlockProgressOkAd.visibility = View.VISIBLE
                binding.tvBlockProgressOk.text = "立即打卡"
                binding.llBlockProgressOk.alpha = 1f
                binding.llBlockProgressGap.visibility = View.VISIBLE
                binding.tvBlockProgressGap.text = "已达标，打卡得金币"
                binding.tvChangeTarget.visibility = View.VISIBLE
            } else {
                binding.ivBlockProgressOkAd.visibility = View.GONE
                binding.tvBlockProgressOk.text = "未达标"
                binding.llBlockProgressOk.alpha = 0.5f
                binding.llBlockProgressGap.visibility = View.VISIBLE
                binding.tvBlockProgressGap.text = "还差${targetSteps - currentSteps}步领取金币"
                binding.tvChangeTarget.visibility = View.VISIBLE
            }
        } else {
            binding.llBlockSet.visibility = View.VISIBLE
            binding.clBlockProgress.visibility = View.GONE

            binding.tvBlockTitle.text = "请设定步数目标"
            binding.tvBlockTip.text = "步数越多，金币越多"

            // Icons are recomputed from draftSteps, so a redraw matches the stepper's limits as
            // well as the click handlers do.
            binding.tvBlockSetTarget.text = "${draftSteps}步"
            binding.ivBlockSetReduce.setImageResource(
                if (draftSteps <= minSteps) {
                    R.drawable.ic_step_clockin_reduce_gray
                } else {
                    R.drawable.ic_step_clockin_reduce
                }
            )
            binding.ivBlockSetPlus.setImageResource(
                if (draftSteps >= maxSteps) {
                    R.drawable.ic_step_clockin_plus_gray
                } else {
                    R.drawable.ic_step_clockin_plus
                }
            )

            binding.tvChangeTarget.visibility = View.INVISIBLE
        }

        EventBus.getDefault().post(com.google.gson.internal.c())
    }

}
