/*
 * Starts and stops view animations kept in the shared animatorMap, one AnimatorSet per view.
 */
package utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import app.dialog.AnimatorCache

/**
 * Home-screen animations: a slow up-and-down float for the gold bubbles, and the pulse kept per
 * view in animatorMap (the shared AnimatorCache, cleared when the main screen goes away).
 */
object AnimUtils {

    val animatorMap: HashMap<View, AnimatorSet> get() = AnimatorCache.animatorSets

    fun startFloatAnim(view: View) {
        val float = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -12f, 0f).apply {
            duration = 2000L
            repeatCount = ValueAnimator.INFINITE
        }
        // Cancelling the view's earlier set first keeps one running animation per view; the float
        // moves 12 pixels up and back every 2 s.
        animatorMap.remove(view)?.cancel()
        val set = AnimatorSet().apply { play(float) }
        animatorMap[view] = set
        set.start()
    }

    /**
     * Cancels whichever set the view has, the float included, and puts the scale back to 1 in case
     * a pulse stopped mid-way.
     */
    fun stopScaleAnim(view: View) {
        animatorMap.remove(view)?.cancel()
        view.scaleX = 1f
        view.scaleY = 1f
    }
}
