/*
 * A single-WebView screen for tools web pages. startActivity passes the address. initView fills in
 * the two marks, rewrites the address to the tools host and loads it, while the chrome client
 * keeps the progress bar and title in step. The back button, handleClick and the system back all
 * call onBackPressed, which goes back through the page history first. onDestroy releases the
 * WebView and nulls it, so later back presses go straight to closing.
 */
package com.ralterix.android.tools.webutil

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.Tools
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.ToolsHost

/**
 * Shows a web page of the tools module. The PROJECT_ID and APP_CLIENT marks in its address are
 * replaced by this app's project id and client, and the page is fetched through the tools host
 * setting (ToolsHost). The title bar shows the page title; back goes back in the page's history
 * before it closes the screen.
 */
class WebViewLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        private const val KEY_URL = "url"

        /** The page's only click, its back button: goes back in the page history, else closes. */
        @JvmStatic
        fun handleClick(activity: WebViewLibActivity, view: View?) = activity.onBackPressed()

        /**
         * Same as handleClick, for layouts that bind this name.
         */
        @JvmStatic
        fun onViewClick(activity: WebViewLibActivity, view: View?) = handleClick(activity, view)

        fun startActivity(context: Context, url: String, darkId: Boolean = false) {
            val intent = Intent(context, WebViewLibActivity::class.java)
            intent.putExtra(KEY_URL, url)
            intent.putExtra("darkID", darkId)
            context.startActivity(intent)
        }
    }

    /**
     * Nullable so onDestroy can drop it, and onBackPressed then falls back to closing the screen.
     */
    private var webView: WebView? = null

    override fun getLayoutId(): Int = R.layout.layout_webview_sg_lib

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initDataObserver() {}

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        val top = findViewById<View?>(R.id.must_top_any)
        ImmersionBar.with(this).apply {
            top?.let { titleBar(it) }
            statusBarDarkFont(darkFront)
        }.init()

        val title = findViewById<TextView?>(R.id.must_title_tv)
        val progress = findViewById<ProgressBar?>(R.id.must_progress_bar)
        findViewById<View?>(R.id.must_back_any)?.clickDelay { onBackPressed() }

        webView = findViewById<WebView>(R.id.fixedWebView).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // A plain WebViewClient keeps the links the page follows inside this WebView rather
            // than handing them to a browser.
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    progress?.progress = newProgress
                    // The bar is hidden at 100 and shown again when the next load reports less.
                    progress?.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
                }

                override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                    // A null title leaves the text empty.
                    title?.text = pageTitle
                }
            }
        }
        // Every occurrence of each mark is replaced. If Tools is not initialised, reading it
        // throws and the mark becomes empty. For example, with projectId 12, "p=PROJECT_ID"
        // becomes "p=12".
        val url = (intent.getStringExtra(KEY_URL) ?: "")
            .replace("PROJECT_ID", runCatching { Tools.projectId }.getOrDefault(""))
            .replace("APP_CLIENT", runCatching { Tools.appClient }.getOrDefault(""))
        // Only this first address goes through ToolsHost; the pages it links to load as they are.
        // Text that is no http(s) URL is loaded unchanged.
        webView?.loadUrl(ToolsHost.rewrite(url))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val web = webView
        if (web != null && web.canGoBack()) {
            web.goBack()
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before the activity finishes its own teardown, and the field is
        // cleared so nothing reaches it afterwards.
        webView?.destroy()
        webView = null
        super.onDestroy()
    }
}
