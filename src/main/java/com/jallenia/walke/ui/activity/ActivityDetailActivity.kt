/*
 * The title is set from the intent at once. The page address comes later, from an asynchronous
 * fetch of the project's entries run in the activity's lifecycle scope. The WebView loads only if
 * an entry with a matching pk has a non-null link.
 */
package com.jallenia.walke.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.dialog.AppConfig2
import com.day.walker.R
import com.ralterix.android.extrainfo.ExtraInfoLoader
import kotlinx.coroutines.launch

/**
 * The page of one extra-info entry of the settings list: the "projectName" extra is the title,
 * and the entry named by the "projectKey" extra is looked up among the project's entries and its
 * page shown below. An entry that is gone, or has no page, leaves the page empty.
 */
class ActivityDetailActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        // A missing extra gives an empty title rather than null.
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("projectName") ?: ""
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an outside browser.
        webView.webViewClient = WebViewClient()
        val projectKey = intent.getStringExtra("projectKey")
        // lifecycleScope runs on the main thread and is cancelled when the activity is destroyed,
        // so loadUrl is called only on a live WebView.
        lifecycleScope.launch {
            // A null result from fetch makes the whole chain null, and nothing loads.
            val item = ExtraInfoLoader.fetch(AppConfig2.projectId, AppConfig2.appClient)
                ?.firstOrNull { it.pk == projectKey }
            item?.link?.let { webView.loadUrl(it) }
        }
    }
}
