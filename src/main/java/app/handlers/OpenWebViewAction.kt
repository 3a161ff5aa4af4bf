/*
 * Opens WebViewActivity with the clicked extra-info item's link under the "url" extra. A null link
 * does nothing, and an argument that is not an ExtraInfo throws ClassCastException.
 */
package app.handlers

import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.walke.ui.activity.SettingActivity
import com.ralterix.android.extrainfo.ExtraInfoLayout
import android.content.Intent

class OpenWebViewAction(
    private val activity: SettingActivity
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val extraInfo = p1 as ExtraInfoLayout.ExtraInfo
        extraInfo.link?.let {
            Intent(activity, WebViewActivity::class.java).apply {
                putExtra("url", it)
                activity.startActivity(this)
            }
        }

    }
}
