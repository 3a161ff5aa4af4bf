/*
 * One-argument callback whose kind chooses the action. Kind 0 opens the personal screen from
 * settings, kind 1 cancels a CancellableRequest, and kind 2 dismisses a Dialog, each returning
 * Unit. Any other kind returns the part of a CharSequence covered by an IndexRange.
 */
package app.handlers

import android.app.Dialog
import android.content.Intent
import android.view.View
import app.net.CancellableRequest
import app.ranges.IndexRange
import app.text.TextRanges
import com.jallenia.walke.ui.activity.PersonalActivity
import com.jallenia.walke.ui.activity.SettingActivity

class DialogActionLambda(val kind: Int, val target: Any) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The argument must be a View; it is only cast and not used further.
                value as View
                val context = target as SettingActivity
                context.startActivity(Intent(context, PersonalActivity::class.java))
                return Unit
            }
            1 -> {
                (target as CancellableRequest).cancel()
                return Unit
            }
            2 -> {
                value as View
                (target as Dialog).dismiss()
                return Unit
            }
            else -> {
                val range = value as IndexRange
                // The sole branch whose result depends on the argument: target's text over the
                // given range.
                return TextRanges.subText(target as CharSequence, range)
            }
        }
    }
}
