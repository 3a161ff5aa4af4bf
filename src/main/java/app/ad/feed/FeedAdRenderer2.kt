/*
 * Shows a cached feed ad inside adContainer. render casts the ad to LocalFeedAd, inflates the feed
 * layout and wires the click and close listeners. It then uses a lifecycle coroutine scope to
 * fetch two bitmaps in parallel on the IO dispatcher. Once both arrive, it replaces the
 * container's children with the layout, shows the bitmaps, adds a template view bound to the ad's
 * FeedBean and posts an InterstitialHolder after 350 ms. Any exception raised along that path is
 * logged and reported through the callback.
 */
package app.ad.feed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.RestrictTo
import androidx.lifecycle.LifecycleCoroutineScope
import ad.loader.AdCallback
import ad.loader.AdRenderer
import ad.loader.CachedAd
import app.logging3.DisplayUtils
import app.logging3.Logger
import app.logging3.Logger2
import com.day.walker.R
import com.ralterix.android.ad.core.AdCore
import com.ralterix.android.ad.repository.model.FeedBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import template.FeedTemplateHelper

@RestrictTo(RestrictTo.Scope.LIBRARY)
class FeedAdRenderer2(
    val adContainer: ViewGroup,
    val activity: Activity,
) : AdRenderer {

    /**
     * Created on first access to value, which happens inside render, so the scope is only resolved
     * when an ad is actually rendered.
     */
    val lazyScope: Lazy<LifecycleCoroutineScope> = lazy(
        LifecycleScopeProvider
    )

    override fun render(cachedAd: CachedAd, callback: AdCallback) {

        // Any other CachedAd type fails here with a ClassCastException, before any view work and
        // outside the coroutine's try block.
        val adBean: LocalFeedAd = cachedAd as LocalFeedAd

        val layout = LayoutInflater.from(activity)
            .inflate(R.layout.fragment_local_feed, null)
        val imageView1 = layout.findViewById<ImageView>(R.id.iv_1)
        val imageView2 = layout.findViewById<ImageView>(R.id.iv_2)
        val templateLayout = layout.findViewById<FrameLayout>(R.id.layout_template)
        val ivClose = layout.findViewById<View>(R.id.iv_close)
        layout.setOnClickListener(AdClickListener(callback, adBean))
        ivClose.setOnClickListener(ConfirmClickListener(callback, adBean, this))
        val feedBean: FeedBean = adBean.adBean
        lazyScope.value.launch(Dispatchers.Main) {

            // Both images are downloaded in parallel before the ad view is shown
            val deferred1 = async(Dispatchers.IO) {
                AdCore.imageLoader().loadBitmap(
                    activity,
                    feedBean.topUrl
                )
            }

            val deferred2 = async(Dispatchers.IO) {
                AdCore.imageLoader().loadBitmap(
                    activity,
                    feedBean.url
                )
            }

            try {
                Logger.debug(TAG, "start to download images from FeedAdBean.")
                // If either download throws, awaitAll rethrows and the catch reports a show
                // failure, while adContainer is still untouched.
                val bitmapList = awaitAll(deferred1, deferred2)
                Logger.debug(TAG, "download images from FeedAdBean completed .")
                adContainer.visibility = View.VISIBLE
                adContainer.removeAllViews()

                // addView throws if the view already has a parent, so detaching first lets the
                // same layout be added again.
                DisplayUtils.removeFromParent(layout)
                adContainer.addView(layout)

                val topUrl = feedBean.topUrl
                // getOrNull guards the index, and the GIF flag is a plain substring check, so a
                // URL such as a.gif?x=1 also counts.
                AdCore.imageLoader().showBitmap(
                    bitmapList.getOrNull(0), imageView1,
                    topUrl != null && topUrl.contains(".gif")
                )
                val url = feedBean.url
                AdCore.imageLoader()
                    .showBitmap(
                        bitmapList.getOrNull(1), imageView2,
                        url != null && url.contains(".gif")
                    )

                val layoutRes = feedBean.layoutRes
                val feedHelper = FeedTemplateHelper()
                val nativeView =
                    feedHelper.inflate(LayoutInflater.from(activity), layoutRes)
                feedHelper.bind(activity, feedBean)
                templateLayout.addView(nativeView)
                adContainer.postDelayed(InterstitialHolder(callback, adBean, this@FeedAdRenderer2), 350)
            } catch (e: Exception) {
                // Errors are logged and reported to the callback as a failed show.
                Logger2.forest.setTag(TAG)
                Logger2.forest.logThrowable(e)
                callback.onAdShowFail(-1, e.message)
            }
        }
    }

    companion object {
        private const val TAG = "CJAdSdk.AdLoad.Feed"
    }
}
