/*
 * Builds an AppCompat dialog with the BaseDialogTheme style by default, plus helpers that change
 * its window's dim, gravity, size and animations. Each helper acts through `window?`, so it does
 * nothing when the dialog has no window. Size changes go to both the window attributes and the
 * layout params of the view found by `contentView`.
 */
package com.ralterix.android.tools.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.annotation.FloatRange
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog

open class CustomBaseDialog(
    context: Context, @StyleRes styleRes: Int = R.style.BaseDialogTheme
) : AppCompatDialog(context, styleRes) {
    val contentView: View?
        get() {
            // The framework content frame holds whatever was passed to setContentView. When it has
            // exactly one child, that child is returned; otherwise the frame itself is returned.
            var contentView: View? = findViewById(android.R.id.content)
            if (contentView is ViewGroup && contentView.childCount == 1) {
                contentView = contentView.getChildAt(0)
            }
            return contentView
        }

    /**
     * The amount is the dim level used while FLAG_DIM_BEHIND is set through
     * setBackgroundDimEnabled.
     */
    fun setBackgroundDimAmount(@FloatRange(from = 0.0, to = 1.0) amount: Float) {
        window?.setDimAmount(amount)
    }

    fun setBackgroundDimEnabled(enabled: Boolean) {
        if (enabled) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun setContentView(@LayoutRes layoutResId: Int) {
        val view = LayoutInflater.from(context)
            .inflate(layoutResId, FrameLayout(context), false)
        setContentView(view)
    }

    fun setGravity(gravity: Int) {
        window?.setGravity(gravity)
    }

    fun setHeight(height: Int) {
        window?.run {
            // Reassigning attributes pushes the new height to the window. Then the content view's
            // params are set again so it relayouts at the same height.
            attributes = attributes?.apply { this.height = height }
            contentView?.layoutParams?.apply {
                this.height = height
                contentView?.layoutParams = this
            }
        }
    }

    fun setWidth(width: Int) {
        window?.run {
            attributes = attributes?.apply { this.width = width }
            contentView?.layoutParams?.apply {
                this.width = width
                contentView?.layoutParams = this
            }
        }
    }

    fun setWindowAnimations(@StyleRes windowAnimations: Int) {
        window?.setWindowAnimations(windowAnimations)
    }
}
