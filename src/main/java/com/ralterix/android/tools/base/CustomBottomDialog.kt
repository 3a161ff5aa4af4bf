/*
 * Makes a bottom-anchored, screen-wide dialog that slides in with the bottom animation. Callers
 * inflate their own layout into the `ll_bottom_container` view of `dialog_bottom` through
 * setCustomView.
 */
package com.ralterix.android.tools.base

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes

import com.ralterix.android.tools.common.DisplayHelper

class CustomBottomDialog constructor(
    context: Context,
    @StyleRes styleRes: Int = com.ralterix.android.tools.base.R.style.BaseDialogTheme
) : CustomBaseDialog(context, styleRes) {

    /**
     * Lazy, so the lookup happens only after init has installed `dialog_bottom`.
     */
    private val containerLayout: ViewGroup? by lazy {
        findViewById(com.ralterix.android.tools.base.R.id.ll_bottom_container)
    }

    init {
        setContentView(com.ralterix.android.tools.base.R.layout.dialog_bottom)
        setWindowAnimations(AnimAction.ANIM_BOTTOM)
        setGravity(Gravity.BOTTOM)
        // Must follow setContentView, because setWidth also resizes the view returned by
        // `contentView`.
        setWidth(DisplayHelper.getScreenWidth(context))
    }

    private fun setCustomView(view: View) {
        containerLayout?.addView(view)
    }

    fun setCustomView(@LayoutRes layoutResId: Int) {
        val view = LayoutInflater.from(context)
            .inflate(layoutResId, containerLayout, false)
        setCustomView(view)
    }
}
