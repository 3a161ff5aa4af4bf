/*
 * The ad and its callback arrive through the companion's static fields, which must be set before
 * the activity starts. onCreate copies them into instance fields, so this screen keeps its own
 * pair even if the statics change. A tap on the ad text reports a click. Leaving for good reports
 * the close once and clears the statics only if they still hold this ad.
 */
package com.ralterix.android.ad.activity

import ad.loader.AdCallback
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ad.TopImageLoader
import app.interstitial.LocalInsertAd
import com.day.walker.R
import com.ralterix.android.ad.repository.model.InsertBean
import kotlinx.coroutines.launch

/**
 * A self-served interstitial ad: its top image over the ad, and a close button. The ad and its
 * callback come from LocalInsertAdLauncher; closing the screen reports the ad closed.
 */
class LocalInsertAdActivity : AppCompatActivity() {

    companion object {
        /**
         * A static hand-off: a plain object cannot travel in the Intent, so the launcher sets
         * these first.
         */
        var insertAd: LocalInsertAd? = null
        var callback: AdCallback? = null
    }

    lateinit var insertBean: InsertBean
        private set

    lateinit var topImageView: ImageView
        private set

    private var ad: LocalInsertAd? = null
    private var adCallback: AdCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ad_activity_local_insert)
        ad = insertAd
        adCallback = callback
        // Takes the bean from the intent extra first, then from the ad, then an empty InsertBean,
        // so insertBean is always initialised.
        insertBean = intent.getSerializableExtra("insertBean") as? InsertBean ?: ad?.bean ?: InsertBean()
        topImageView = findViewById(R.id.ad_iv_top)
        findViewById<TextView>(R.id.ad_tv_ad).setOnClickListener {
            ad?.let { adCallback?.onAdClicked(it) }
        }
        findViewById<TextView>(R.id.ad_tv_close).setOnClickListener { finish() }
        // Image loading runs in lifecycleScope and is cancelled if the screen is destroyed first.
        lifecycleScope.launch {
            TopImageLoader(this, this@LocalInsertAdActivity).loadImages()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing separates a real close from a recreation after a configuration change, so
        // onAdClosed fires only once.
        if (isFinishing) {
            ad?.let { adCallback?.onAdClosed(it) }
            // Checked by identity: if a newer ad has been launched in the meantime, its statics
            // are left alone.
            if (insertAd === ad) {
                insertAd = null
                callback = null
            }
        }
    }
}
