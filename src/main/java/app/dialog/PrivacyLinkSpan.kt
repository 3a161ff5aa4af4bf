/*
 * A clickable span for the privacy link in dialog text. Tapping it opens WebViewActivity with the
 * privacy URL in the "url" extra, and the link is drawn in the given color with no underline.
 */
package app.dialog

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.view.activity.WebViewActivity
import com.google.gson.internal.i_2

internal class PrivacyLinkSpan(
    private val activity: FragmentActivity,
    private val colorRes: Int
) : ClickableSpan() {

    /**
     * Opens the privacy page from i_2.privacyPolicyUrl() in the in-app web view.
     */
    override fun onClick(widget: View) {
        val intent = Intent(activity, WebViewActivity::class.java).apply {
            putExtra("url", i_2.privacyPolicyUrl())
        }
        activity.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        // colorRes must be a color resource id. It is looked up through the activity's resources
        // on every draw.
        ds.color = activity.resources.getColor(colorRes)
    }
}
