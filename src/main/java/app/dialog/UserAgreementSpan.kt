/*
 * Clickable span that opens the user agreement page in WebViewActivity, started from the held
 * activity, whenever the linked text is tapped.
 */
package app.dialog

import android.app.Activity
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.jallenia.base.view.activity.WebViewActivity
import com.google.gson.internal.i_2

internal class UserAgreementSpan(
    private val activity: Activity,
    private val linkColor: Int,
) : ClickableSpan() {
    override fun onClick(p0: View) {
        val intent = Intent(activity, WebViewActivity::class.java)
        // The address comes from i_2.userAgreementUrl() and reaches WebViewActivity under the "url"
        // extra.
        intent.putExtra("url", i_2.userAgreementUrl())
        activity.startActivity(intent)
    }

    /**
     * Drops the default link underline and colors the text from the linkColor resource id.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.setUnderlineText(false)
        ds.color = activity.resources.getColor(linkColor)
    }
}
