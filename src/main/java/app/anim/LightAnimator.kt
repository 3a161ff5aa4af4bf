/*
 * Builds an endless AnimatorSet for a view and keeps it in AnimatorCache.animatorSets keyed by
 * that view, replacing any earlier set for the same view. Since these animations repeat forever,
 * only cancelling the set through that cache stops them.
 */
package app.anim

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import app.dialog.AnimatorCache

/**
 * The reward dialogs' animations: attach spins the light behind the reward, enable pulses the
 * collect button. Each animation is kept in AnimatorCache under its view, so dismissing the
 * dialog (ViewResetOnDismiss) or leaving the main screen stops it.
 */
object LightAnimator {

    fun attach(view: View) {
        val rotate = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f).apply {
            // One full turn every 4 seconds at a constant speed, repeated forever.
            duration = 4000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        start(view, AnimatorSet().apply { play(rotate) })
    }

    fun enable(view: View) {
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.08f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
        }
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.08f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
        }
        start(view, AnimatorSet().apply {
            // A set's duration overrides each child's, so both scales take 900 ms per pulse, going
            // from 1 to 1.08 and back.
            duration = 900L
            playTogether(scaleX, scaleY)
        })
    }

    private fun start(view: View, set: AnimatorSet) {
        // Cancels the set already running on this view first, so a second call does not leave two
        // animations driving it.
        AnimatorCache.animatorSets.remove(view)?.cancel()
        AnimatorCache.animatorSets[view] = set
        set.start()
    }
}
