/*
 * WebView client for the ad web page that refuses pages with certificate errors and never lets the
 * WebView navigate by itself, because every URL returns true. URLs with the payment prefix are
 * handed to the system as a view intent.
 */
package app.ad

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralterix.android.ad.activity.AdWebViewActivity

class PayWebViewClient(private val activity: AdWebViewActivity) :
    WebViewClient() {


    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Cancelling stops the load of any page whose certificate check failed.
        handler?.cancel()
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (url.startsWith("weixin://wap/pay?")) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            activity.startActivity(intent)
        }
        return true
    }

    /**
     * This older string-based overload is called by older Android versions and repeats the same
     * logic.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.startsWith("weixin://wap/pay?")) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            activity.startActivity(intent)
        }

        return true
    }
}
