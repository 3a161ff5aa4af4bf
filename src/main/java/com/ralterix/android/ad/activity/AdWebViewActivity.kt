/*
 * Shows an ad's landing page in a WebView with JavaScript and DOM storage enabled. Page loading
 * goes through PayWebViewClient and page events through TitleWebChromeClient, and both are given
 * this activity. titleView is public with a private setter, so those helpers can read it while
 * only this class sets it. Back walks the page history before it leaves.
 */
package com.ralterix.android.ad.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ad.PayWebViewClient
import app.ad.TitleWebChromeClient
import com.day.walker.R

/**
 * The landing page of a clicked ad (the "url" extra), with the page's title over it.
 */
class AdWebViewActivity : AppCompatActivity() {

    lateinit var titleView: TextView
        private set

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ad_activity_web_view)
        titleView = findViewById(R.id.ad_tv_title)
        webView = findViewById(R.id.ad_web_view)
        findViewById<TextView>(R.id.ad_tv_back).setOnClickListener { finish() }
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = PayWebViewClient(this)
        webView.webChromeClient = TitleWebChromeClient(this)
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back steps through the page's own history first and leaves the screen only when there is
        // nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy, so its resources are released with the
        // screen.
        webView.destroy()
        super.onDestroy()
    }
}
