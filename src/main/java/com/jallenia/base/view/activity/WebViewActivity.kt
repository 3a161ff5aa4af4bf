/*
 * Shows one web page: onCreate makes the back image call finish(), sends each title the page
 * reports into the title text, then loads the URL from the intent.
 */
package com.jallenia.base.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.day.walker.R

/**
 * Shows the page named by the "url" extra (agreements, policies, help pages) inside the app, with
 * the page title in the bar and a back button that leaves the screen.
 */
class WebViewActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val titleView = findViewById<TextView>(R.id.tv_title)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an outside browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // A null title clears the bar rather than leaving the previous page's title.
                titleView.text = title ?: ""
            }
        }
        // Without a url extra nothing is loaded and the page area stays blank.
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
