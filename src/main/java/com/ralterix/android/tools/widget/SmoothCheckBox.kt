/*
 * Adds a two-argument setChecked that always sets the state and then, when no animation is wanted,
 * snaps the check drawable straight to it.
 */
package com.ralterix.android.tools.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * A check box whose state can be set with or without the change being animated.
 */
class SmoothCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatCheckBox(context, attrs) {

    /** Sets the state; without animate the check mark jumps to it at once. */
    fun setChecked(checked: Boolean, animate: Boolean) {
        isChecked = checked
        if (!animate) {
            // Runs after isChecked, so the drawable skips to the new state instead of playing its
            // transition.
            jumpDrawablesToCurrentState()
        }
    }
}
