/*
 * Click listener that, by kind, finishes MyGoldActivity, forwards the click to
 * WebUtilLibActivity.handleClick, or performs a click on a target TextView.
 */
package app.handlers

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.jallenia.walke.ui.activity.MyGoldActivity
import com.ralterix.android.tools.webutil.WebViewLibActivity as WebUtilLibActivity

/**
 * Activities and views both implement KeyEvent.Callback, so this one field can hold either kind of
 * target.
 */
class ViewClickListener2(
    private val target: KeyEvent.Callback,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as MyGoldActivity).finish()
            1 -> WebUtilLibActivity.handleClick(
                target as WebUtilLibActivity,
                view
            )
            else -> (target as TextView).performClick()
        }
    }
}
