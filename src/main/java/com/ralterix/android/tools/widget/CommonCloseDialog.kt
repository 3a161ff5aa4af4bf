/*
 * A centered dialog with a title bar and a close button, into which the caller inflates its own
 * layout. The init block sets the content view, animation and gravity before any view lookup, and
 * the lazy fields then find their views in that layout. The close button dismisses the dialog only
 * once setCustomView(layoutRes) has run.
 */
package com.ralterix.android.tools.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.ralterix.android.tools.base.CustomBaseDialog
import com.ralterix.android.tools.common.clickDelay

class CommonCloseDialog(
    context: Context,
    @StyleRes themeResId: Int = R.style.CommonCloseDialogTheme
) : CustomBaseDialog(context, themeResId) {
    /**
     * Each lookup runs on first access, after init has set the content view; the safe calls below
     * skip views whose ids are missing from the layout.
     */
    private val containerLayout by lazy { findViewById<ViewGroup>(R.id.ll_ui_container) }
    private val titleView by lazy { findViewById<TextView>(R.id.tv_ui_title) }
    private val closeView by lazy { findViewById<View>(R.id.iv_close) }

    init {
        setContentView(R.layout.ui_common_close_dialog)
        setWindowAnimations(com.ralterix.android.tools.base.R.style.IOSAnimStyle)
        setGravity(Gravity.CENTER)
    }

    fun setCustomView(@LayoutRes layoutRes: Int) {
        // Passing containerLayout as parent with attachToRoot false gives the inflated view the
        // container's layout params; the private overload then adds it. Each call appends another
        // view.
        setCustomView(LayoutInflater.from(context).inflate(layoutRes, containerLayout, false))
        closeView?.clickDelay {
            dismiss()
        }
    }

    fun setDialogTitle(title: CharSequence?) {
        titleView?.text = title
    }

    fun setDialogTitle(@StringRes titleRes: Int) {
        setDialogTitle(context.getString(titleRes))
    }

    /**
     * GONE rather than INVISIBLE, so the title takes no space.
     */
    fun setDialogTitleGone() {
        titleView?.visibility = View.GONE
    }

    private fun setCustomView(view: View) {
        containerLayout?.addView(view)
    }

}
