/*
 * Clickable span that opens the privacy policy in WebViewActivity and draws its text without an
 * underline in the given color.
 */
package app.dialog

import android.app.Activity
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.jallenia.base.view.activity.WebViewActivity
import com.google.gson.internal.i_2

internal class PrivacyPolicySpan(
    private val activity: Activity,
    private val linkColor: Int,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(activity, WebViewActivity::class.java)
        // Same as UserAgreementSpan, except the address comes from i_2.privacyPolicyUrl().
        intent.putExtra("url", i_2.privacyPolicyUrl())
        activity.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.setUnderlineText(false)
        // linkColor is a color resource id, resolved through the activity's resources on each
        // redraw.
        ds.color = activity.resources.getColor(linkColor)
    }
}
