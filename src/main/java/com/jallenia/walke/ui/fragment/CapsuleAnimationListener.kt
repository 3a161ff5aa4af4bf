/*
 * Waits for a capsule Lottie animation to finish. It then pushes the reward bean's seed info into
 * the fragment, re-enables the start button and opens the rewards dialog. Start, cancel and repeat
 * events are ignored, and a null bean passes nulls along.
 */
package com.jallenia.walke.ui.fragment

import android.animation.Animator
import android.util.Log
import com.airbnb.lottie.LottieAnimationView
import com.jallenia.base.data.bean.LuckyCapsuleRewardsBean
import com.google.gson.Gson

class CapsuleAnimationListener(
    private val fragment: LuckyCapsuleFragment,
    private val rewards: LuckyCapsuleRewardsBean?,
    private val lottieView: LottieAnimationView
) : Animator.AnimatorListener{
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        fragment.infoLiveData.value = rewards?.luckSeedInfoVo
        fragment.startButton?.isEnabled = true
        Log.e("xgx", Gson().toJson(rewards?.pointInfoVo))
        fragment.showRewardsDialog(rewards?.pointInfoVo, rewards?.luckSeedInfoVo, false)
        // Clears every listener on the view, so replaying the same animation later does not reopen
        // the dialog.
        lottieView.removeAllAnimatorListeners()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
