/*
 * Keeps the wheel highlight looping over eight slots: an animated value of 19 selects index 3.
 */
package app.ui.actions

import android.animation.ValueAnimator
import com.jallenia.walke.ui.fragment.LuckFragment

class LuckAnimatorUpdateListener(
    val fragment: LuckFragment
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        fragment.selectedIndex = animation.animatedValue as Int % 8
    }
}
