/*
 * Routes a click to target by the integer kind given at construction, and target must be the type
 * that kind casts to or the click throws ClassCastException. Kinds 1 and 2 only finish their
 * screens, kinds 3 and 4 hand the clicked view to class-level handlers, and any other kind
 * re-issues the click on target as a TextView.
 */
package app.handlers

import android.view.View
import android.widget.TextView
import com.jallenia.walke.ui.activity.FeedBackActivity
import com.jallenia.walke.ui.activity.RaceActivity
import com.jallenia.walke.ui.activity.DeviceDetailsActivity
import com.ralterix.android.tools.netlib.ClassFragment
import com.ralterix.android.tools.widget.wallpaper.ImageViewPreviewActivity
import toast.ToastUtils2

/**
 * 按 kind 区分处理的 OnClickListener。
 */
@Suppress("DEPRECATION")
class ActionClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as FeedBackActivity
                // Kind 0 finishes the feedback screen only when the input holds text; an empty
                // field shows a toast and leaves the screen open.
                if (activity.feedbackInput.text.toString().isEmpty()) {
                    ToastUtils2.show("还没有填写哦")
                } else {
                    ToastUtils2.show("感谢您的反馈")
                    activity.finish()
                }
            }
            1 -> (target as RaceActivity).finish()
            2 -> (target as DeviceDetailsActivity).finish()
            3 -> ClassFragment.openSecondNewsSpeedTest(target as ClassFragment, view)
            4 -> ImageViewPreviewActivity.onSettingsClick(target as ImageViewPreviewActivity, view)
            else -> (target as TextView).performClick()
        }
    }
}
