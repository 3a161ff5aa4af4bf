/*
 * Copies each received page title into the ad web activity's title view, blanking it when the
 * title is empty or looks like a URL.
 */
package app.ad

import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.ralterix.android.ad.activity.AdWebViewActivity

class TitleWebChromeClient(private  val activity: AdWebViewActivity): WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        activity.apply {
            if (TextUtils.isEmpty(title) || title.startsWith("http") || title.startsWith("www.")) {
                titleView.text = ""
            } else {
                titleView.text = title
            }
        }

    }
}
