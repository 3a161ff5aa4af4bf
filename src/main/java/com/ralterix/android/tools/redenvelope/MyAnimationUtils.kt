/*
 * Each animation is started with View.startAnimation and repeats forever, so every start must be
 * paired with removeAnimation. Starting another animation on the same view replaces the one
 * running.
 */
package com.ralterix.android.tools.redenvelope

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation

/**
 * The endless animations of the reward dialogs.
 */
object MyAnimationUtils {

    /** Turns view around its centre, once every three seconds, until removeAnimation. */
    @JvmStatic
    fun remote(view: View) {
        // The pivot at 0.5 of the view's own size is its centre. The linear interpolator keeps the
        // speed constant, so the turn has no pause where each cycle joins.
        view.startAnimation(RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 3000L
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
        })
    }

    /** Makes view swell to 110% and back, twice a second, until removeAnimation. */
    @JvmStatic
    fun scaleAnimation(view: View) {
        // REVERSE plays the 500 ms swell backwards as the shrink, so one full cycle takes a
        // second.
        view.startAnimation(ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 500L
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        })
    }

    /** Stops the animation running on view. */
    @JvmStatic
    fun removeAnimation(view: View) {
        // No fillAfter is set, so the view returns to its normal size and angle.
        view.clearAnimation()
    }
}
