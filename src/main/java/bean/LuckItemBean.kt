/*
 * Pairs an Android View with a Float rotation value.
 */
package bean

import android.view.View

data class LuckItemBean(
    val view: View, val rotation: Float
)
