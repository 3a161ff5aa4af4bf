/*
 * One process-wide map from each view to its animator set.
 */
package app.dialog

import android.animation.AnimatorSet
import android.view.View
import java.util.HashMap

object AnimatorCache {
    @JvmField
    val animatorSets = HashMap<View, AnimatorSet>()

}
