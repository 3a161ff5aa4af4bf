/*
 * When the luck animation ends, it records targetIndex as currentPosition before running onEnd, so
 * onEnd already sees the new position.
 */
package app.ui.actions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.jallenia.walke.ui.fragment.LuckFragment

class LuckAnimatorEndListener(val fragment: LuckFragment, val onEnd: LuckRedPacketAction) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.currentPosition = fragment.targetIndex
        onEnd.invoke()
    }
}
