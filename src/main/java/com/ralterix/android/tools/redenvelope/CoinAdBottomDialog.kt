/*
 * Dialog shell that centres the coin-ad layout and lets callers inflate their own layout into its
 * container.
 */
package com.ralterix.android.tools.redenvelope

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.ralterix.android.tools.base.CustomBaseDialog

class CoinAdBottomDialog(context: Context, @StyleRes styleRes: Int = R.style.CommonCloseDialogTheme) :
    CustomBaseDialog(context, styleRes) {
    /**
     * Looked up lazily, so it runs only after init has set the content view.
     */
    private val containerLayout by lazy {
        findViewById<ViewGroup>(R.id.ll_ui_container)
    }
    init {
        setContentView(R.layout.ui_coin_ad_bottom_dialog)
        setWindowAnimations(android.R.style.Animation_Toast)
        setGravity(Gravity.CENTER)
    }

    fun setCustomView(@LayoutRes layoutId: Int) {
        // attachToRoot is false so the container's layout params are applied; the private overload
        // then adds the view.
        setCustomView(
            LayoutInflater.from(context)
                .inflate(layoutId, containerLayout, false)
        )
    }

    private fun setCustomView(view: View) {
        containerLayout?.addView(view)
    }
}
