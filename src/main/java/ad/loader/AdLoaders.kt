/*
 * Entry points that load and show interstitial, splash, rewarded and feed ads. loadInterstitialAd,
 * loadSplashAd, loadRewardedAd and loadFeedAd first exit through their finish or invalid callback
 * when AdSdk is not initialized, then let AdConfigCache.isBlack() choose between the local ad
 * types and the other set. In each branch they build a loader, a renderer and a listener, render a
 * matching ad from the shared adPool at once, or else launch a coroutine that loads and then
 * renders. preloadInterstitialAd fills the pool ahead of time, and autoReleaseMap keeps one
 * AdAutoRelease per activity for feed ads.
 */
package ad.loader

import android.app.Activity
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ad.feed.LocalFeedAd as FeedAd
import app.ad.feed.LocalFeedAdLoader as FeedAdLoader
import app.ad.feed.FeedAdLoader as FeedAdLoaderWithWidth
import app.ad.feed.FeedAdRenderer2 as FeedAdRenderer
import app.ad.feed.FeedAdRenderer as FeedWidthAdRenderer
import app.ad.feed.FeedAdWrapper as SizedFeedAd
import app.interstitial.InterstitialShower
import app.interstitial.LocalInsertAd
import app.interstitial.LocalInsertAdLauncher
import app.interstitial.LocalInterstitialLoader
import app.interstitial.PangleInterstitialAd
import app.interstitial.PangleInterstitialLoader
import app.reward.LocalRewardLauncher
import app.rewardad.LocalRewardAdLoader as LocalRewardLoader
import app.rewardad.LocalRewardAd as RewardAd
import app.rewardad.TtRewardAd as RewardAd2
import app.rewardad.RewardAdLoader
import app.rewardview.AdEventListener
import app.splash.CsjSplashAdWrapper
import app.splash.LocalSplashAd
import app.splash.LocalSplashAdLoader
import app.splash.SplashAdBinder
import app.splash.SplashAdLoader
import app.splash.SplashAdView
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.launch
import app.logging3.Logger
import java.util.WeakHashMap

/**
 * some help methods for loading ads
 */
object AdLoaders {

    private const val TAG = "CJAdSdk.AdLoad"

    /**
     * Bound to the process lifecycle rather than the requesting activity, so a launched load keeps
     * running after that activity is gone; lifecycleScope dispatches on the main thread.
     */
    private val lifecycleScope: LifecycleCoroutineScope by lazy { ProcessLifecycleOwner.get().lifecycleScope }
    /**
     * Shared by every ad type; each load takes at most one matching ad out of it, and within this
     * object only preloadInterstitialAd adds to it.
     */
    val adPool = mutableListOf<CachedAd>()

    /**
     * Uses the most recently pooled ad of type [T] and removes it from the pool,
     * or starts a new load when the pool holds none.
     */
    private inline fun <reified T : CachedAd> MutableList<CachedAd>.loadAdFromAdPool(
        onAdFound: (T) -> Unit,
        onAdMissing: () -> Unit
    ) {
        // lastOrNull takes the newest matching entry: with interstitials A then B pooled, B is
        // shown first and A waits. The reified T is what lets the is-check test the requested type
        // at runtime.
        val ad = lastOrNull { it is T }
        if (ad != null) {
            Logger.logw(TAG, "load ad success from adPool. ")
            onAdFound(ad as T)
            // Removal comes after onAdFound, so if that callback throws, the ad stays in the pool.
            remove(ad)
        } else {
            Logger.logw(TAG, "start to load ad . ")
            onAdMissing()
        }
    }

    /**
     * onAdFinished is handed to both the listener and the load coroutine, and also runs at once
     * when the SDK is not initialized.
     */
    fun loadInterstitialAd(
        activity: Activity,
        onAdShow: () -> Unit = {},
        onAdFinished: () -> Unit = {}
    ) {
        // Calling the finish callback here lets callers carry on as if an ad had closed.
        if (!AdSdk.isSdkInit()) {
            Logger.logw(TAG, "Sdk is not init, just return. ")
            onAdFinished()
            return
        }
        // isBlack is read once per call, and the branch fixes both the loader and the pooled type
        // looked up, so a pooled ad of the other branch's type is ignored.
        val isBlack = AdConfigCache.isBlack()
        if (isBlack) {
            Logger.logw(TAG, "in black mode, start to load local InterstitialAd")
            val loader = LocalInterstitialLoader()
            val launcher = LocalInsertAdLauncher(activity)
            val adListener = SimpleAdListener(onAdShow, onAdFinished)
            adPool.loadAdFromAdPool<LocalInsertAd>(
                {
                    launcher.render(it, adListener)
                },
                {
                    lifecycleScope.launch {
                        LocalInterstitialAdCoroutine(
                            loader,
                            activity,
                            {},
                            launcher,
                            adListener,
                            onAdFinished
                        ).loadAndShow()
                    }
                }
            )
        } else {
            val loader = PangleInterstitialLoader()
            val launcher = InterstitialShower(activity)
            val adListener = FeedAdListener2(activity, onAdShow, onAdFinished)
            adPool.loadAdFromAdPool<PangleInterstitialAd>(
                {
                    launcher.render(it, adListener)
                },
                {
                    lifecycleScope.launch {
                        loadAndRenderInterstitialAd(
                            loader,
                            activity,
                            {},
                            launcher,
                            adListener,
                            onAdFinished
                        )
                    }
                }
            )
        }

    }

    /**
     * Shows an interstitial unless one was shown less than minIntervalSeconds ago; then
     * onAdFinished (if given) runs at once.
     */
    fun showInsertAd(
        activity: Activity,
        onAdShow: () -> Unit,
        onAdFinished: (() -> Unit)?,
        minIntervalSeconds: Int
    ) {
        // elapsedRealtime counts from boot, so the stored time and now share one clock unaffected
        // by wall-clock changes. With minIntervalSeconds 30 and the last show at 100000 ms, a call
        // at 120000 ms gives 20000 < 30000 and skips, while one at 131000 ms loads.
        val now = SystemClock.elapsedRealtime()
        // A negative stored value falls outside 0..now and so never blocks a show.
        val last = AdLocalCache.lastInsertAdTime
        // A time after now was kept before the device restarted, and does not count.
        if (last in 0..now && now - last < minIntervalSeconds * 1000L) {
            Logger.logw(TAG, "insert ad shown ${(now - last) / 1000}s ago, skip.")
            onAdFinished?.invoke()
            return
        }
        // The time is stamped when the ad shows, not when loading starts, so a failed load does
        // not start a new wait.
        loadInterstitialAd(activity, {
            AdLocalCache.lastInsertAdTime = SystemClock.elapsedRealtime()
            onAdShow()
        }, onAdFinished ?: {})
    }

    /**
     * Follows the interstitial pattern for a splash ad placed in adContainer; onAdLoaded reports a
     * pooled ad before rendering and is also handed to the load coroutine.
     */
    fun loadSplashAd(
        activity: Activity,
        adContainer: FrameLayout,
        isFirstStartUp: Boolean,
        onAdLoaded: (CachedAd) -> Unit,
        onAdShow: () -> Unit,
        onAdFinished: () -> Unit
    ) {
        if (!AdSdk.isSdkInit()) {
            Logger.logw(TAG, "Sdk is not init, just return. ")
            onAdFinished()
            return
        }
        // !notBlack is simply isBlack, so the first branch is the black-mode local path, as in the
        // other loaders.
        val notBlack = !AdConfigCache.isBlack()

        if (!notBlack) {
            Logger.logw(TAG, "in black mode, start to load local SplashAd")
            val loader = LocalSplashAdLoader()
            val binder = SplashAdView(activity, adContainer)
            val adCallback = SplashAdListener(activity, onAdShow, onAdFinished)
            adPool.loadAdFromAdPool<LocalSplashAd>(
                {
                    onAdLoaded(it)
                    binder.render(it, adCallback)
                },
                {
                    lifecycleScope.launch {
                        LocalSplashAdCoroutine(loader, activity, onAdLoaded, binder, adCallback, onAdFinished).loadAndRender()
                    }
                }
            )
        } else {
            val loader = SplashAdLoader(isFirstStartUp, adContainer)
            val binder = SplashAdBinder(adContainer)
            // ActivityAdCallback runs onAdShow and onAdFinished on the UI thread and finishes on
            // both close and show failure.
            val adCallback = ActivityAdCallback(activity, onAdShow, onAdFinished)
            adPool.loadAdFromAdPool<CsjSplashAdWrapper>(
                {
                    onAdLoaded(it)
                    binder.render(it, adCallback)
                },
                {
                    lifecycleScope.launch {
                        SplashAdCoroutine(loader, activity, onAdLoaded, binder, adCallback, onAdFinished).run()
                    }
                }
            )
        }
    }

    /**
     * Success arrives through onReward and failure through onInvalid with an int code; an
     * uninitialized SDK gives code 0 at once.
     */
    fun loadRewardedAd(
        activity: Activity,
        onReward: () -> Unit,
        onInvalid: (Int) -> Unit = {}
    ) {
        if (!AdSdk.isSdkInit()) {
            Logger.logw(TAG, "Sdk is not init, just return. ")
            onInvalid(0)
            return
        }

        val notBlack = !AdConfigCache.isBlack()

        if (!notBlack) {
            Logger.logw(TAG, "Ad will not load, isVip false, isBlack ${AdConfigCache.isBlack()}")
            val loader = LocalRewardLoader()
            val adEventListener = AdEventListener(activity)
            val rewardAdListener = RewardAdListener(onReward, onInvalid)
            adPool.loadAdFromAdPool<RewardAd>(
                {
                    adEventListener.render(it, rewardAdListener)
                },
                {
                    lifecycleScope.launch {
                        LocalRewardAdCoroutine(
                            loader,
                            activity,
                            adEventListener,
                            rewardAdListener,
                            onReward,
                            onInvalid
                        ).loadAndRender()
                    }
                }
            )
        } else {
            val loader = RewardAdLoader()
            val launcher = LocalRewardLauncher(activity)
            val event = AdListenerImpl(activity, {}, onReward, onInvalid)
            adPool.loadAdFromAdPool<RewardAd2>(
                {
                    launcher.render(it, event)
                },
                {
                    lifecycleScope.launch {
                        RewardAdCoroutine(loader, activity, launcher, event, onReward, onInvalid).loadAndRender()
                    }
                }
            )
        }

    }

    /**
     * In black mode the local feed loader renders straight away; otherwise the sized loader needs
     * the container's inner width, so the work waits for layout when the container has none yet.
     * Both paths share one AdAutoRelease per activity.
     */
    fun loadFeedAd(
        activity: Activity,
        adContainer: ViewGroup,
        onAdLoaded: (CachedAd) -> Unit,
        onAdShown: (ad: CachedAd, width: Int, height: Int) -> Unit,
        onAdFinished: () -> Unit
    ) {
        if (!AdSdk.isSdkInit()) {
            Logger.logw(TAG, "Sdk is not init, just return. ")
            onAdFinished()
            return
        }

        val notBlack = !AdConfigCache.isBlack()
        if (!notBlack) {
            Logger.logw(TAG, "load local feed ad , isVip false, isBlack ${AdConfigCache.isBlack()}")
            // getOrPut reuses the activity's AdAutoRelease for every feed ad it hosts;
            // AutoReleaseHandler later removes the entry.
            val autoRelease = autoReleaseMap.getOrPut(activity) { AdAutoRelease(activity, AutoReleaseHandler) }
            val loader = FeedAdLoader()
            val renderer = FeedAdRenderer(adContainer, activity)
            val adCallback = RenderAdListener(onAdShown, autoRelease, onAdFinished)
            adPool.loadAdFromAdPool<FeedAd>(
                {
                    onAdLoaded(it)
                    renderer.render(it, adCallback)
                },
                {
                    lifecycleScope.launch {
                        LocalFeedAdCoroutine(
                            loader,
                            activity,
                            onAdLoaded,
                            renderer,
                            adCallback,
                            onAdFinished
                        ).loadAndRender()
                    }
                }
            )
            // Without this return the sized path below would also run and load a second ad.
            return
        }

        // The container width is only known once it has been laid out.
        val run = { _: Activity, tarContainer: ViewGroup ->
            var containerWidth = tarContainer.run {
                // Inner width, for example a 1080 px container with 16 px padding on each side
                // gives 1048.
                width - paddingStart - paddingRight
            }
            if (containerWidth <= 0) {
                // A container not yet measured, or padding wider than the view, gives zero or less
                // and falls back to the full screen width.
                containerWidth = activity.resources.displayMetrics.widthPixels
            }
            Logger.logw("$TAG.Feed", "startFeedAd calculated width $containerWidth, screenWidth = ${activity.resources.displayMetrics.widthPixels}")
            val autoRelease = autoReleaseMap.getOrPut(activity) { AdAutoRelease(activity, AutoReleaseHandler) }
            val loader = FeedAdLoaderWithWidth(containerWidth)
            val renderer = FeedWidthAdRenderer(tarContainer, activity)
            val adCallback = FeedAdListener(onAdShown, autoRelease, onAdFinished)
            adPool.loadAdFromAdPool<SizedFeedAd>(
                {
                    onAdLoaded(it)
                    renderer.render(it, adCallback)
                },
                {
                    lifecycleScope.launch {
                        loadAndRenderFeedAd(
                            loader,
                            activity,
                            onAdLoaded,
                            renderer,
                            adCallback,
                            onAdFinished
                        )
                    }
                }
            )
        }

        // isLaidOut means the width read above is final; otherwise post queues the work on the UI
        // thread so the pending layout can size the container first, and the screen-width fallback
        // still covers a width of zero.
        if (adContainer.isLaidOut) {
            run(activity, adContainer)
        } else {
            adContainer.post { run(activity, adContainer) }
        }


    }

    /**
     * Same as loadFeedAd with a show callback that does nothing, for callers that need no size
     * report.
     */
    fun loadFeedAdDefault(
        activity: FragmentActivity,
        group: ViewGroup,
        onAdLoaded: (CachedAd) -> Unit,
        onAdFinished: () -> Unit
    ) {
        loadFeedAd(activity, group, onAdLoaded, NoOpAdShowCallback, onAdFinished)
    }

    /**
     * Loads an interstitial ad in the background and keeps it in the ad pool.
     */
    fun preloadInterstitialAd(activity: Activity) {
        // Always uses the non-local interstitial loader, whatever the black mode, so only
        // loadInterstitialAd's non-black branch can take its result.
        lifecycleScope.launch {
            val loader = PangleInterstitialLoader()

            // Only an AdResult.AdSuccess reaches the pool; any other result is logged and dropped
            // with no retry.
            when (val resource = loader.loadSplashAd(activity)) {
                is AdResult.AdSuccess -> {
                    adPool.add(resource.ad as PangleInterstitialAd)
                    Logger.logw(TAG, "preload InterstitialAd success.")
                }

                else -> {
                    Logger.logw(TAG, "preload InterstitialAd failed.")
                }
            }
        }
    }

    /**
     * Weak keys let an activity's entry be collected once the activity is unreachable, even if
     * AutoReleaseHandler never runs for it.
     */
    internal val autoReleaseMap = WeakHashMap<Activity, AdAutoRelease>()

    /**
     * Posts to the UI thread because a Toast needs a Looper thread, so this can be called from any
     * thread.
     */
    fun showToast(activity: Activity, message: String) {
        activity.runOnUiThread {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }
}
