/*
 * Wraps one untyped value, a, that each callback casts to the type its role needs: an Activity
 * when rendering a local reward video, a CancellableContinuation when a b_2 call completes, and a
 * GdtInterstitial for native ad events. A call from a role that does not match the held value
 * throws ClassCastException, so each instance must serve only one role; the secondary constructor
 * enters the Activity role.
 */
package ha

import ad.gdt.interstitial.GdtInterstitial
import ad.loader.AdCallback
import ad.loader.AdRenderer
import ad.loader.AdToast
import ad.loader.CachedAd
import ad.loader.RewardAdCallback
import ad.local.LocalRewardSession
import ad.local.LocalVideoAd
import android.app.Activity
import android.content.Intent
import android.util.SparseArray
import com.bytedance.msdk.adapter.baidu.a_2
import com.haibin.calendarview.i_2
import com.ralterix.android.ad.activity.LocalRewardActivity
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.comm.util.AdError
import kotlinx.coroutines.CancellableContinuation
import network.NetworkStatus
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class n_2(val a: Any) : d<Any?>, NativeADEventListener, AdRenderer {

    override fun onLoaded(ad: CachedAd, callback: AdCallback) {
        val localAd = ad as LocalVideoAd
        val loaderCallback = callback as RewardAdCallback
        val isNetworkAvailable = NetworkStatus.isAvailable
        val activity = a as Activity

        // Without network the video activity is not started; instead the user sees a toast and the
        // callback receives event -99.
        if (isNetworkAvailable) {
            // Stored in the shared session object before launch, replacing any earlier callback.
            LocalRewardSession.callback = loaderCallback
            val intent = Intent(activity, LocalRewardActivity::class.java).apply {
                localAd.videoBean.run {
                    putExtra("loop_player", true)
                    putExtra("is_mute", false)
                    putExtra("countdown_time", 10)
                    putExtra("videoUrl", videoUrl)
                    putExtra("jumpType", jumpType)
                    putExtra("jumpUrl", jumpUrl)
                    putExtra("imageUrl", imgUrl)
                }
            }
            activity.startActivity(intent)
        } else {
            AdToast.showMessageOnUiThread(activity, "当前网络状态不佳")
            loaderCallback.onEvent(-99)
        }
    }

    /**
     * Completes the suspended caller with the response.
     */
    override fun b(call: b_2<Any?>, response: x_2<Any?>) {
        (a as CancellableContinuation<x_2<Any?>>).resume(response)
    }

    /**
     * Fails the suspended caller with t.
     */
    override fun d(call: b_2<Any?>, t: Throwable) {
        (a as CancellableContinuation<Any?>).resumeWithException(t)
    }

    override fun onADClicked() {
        i_2.a("onADClicked")
        (a as GdtInterstitial).notifyClicked()
    }


    override fun onADExposed() {
        i_2.a("onADExposed")
        val gdtInterstitial = a as GdtInterstitial
        // Without an event bridge the exposure is not forwarded.
        gdtInterstitial.eventBridge ?: return
        val array = SparseArray<Any>()
        a_2.a(60009, array, -99999987, -99999985, Void::class.java)
        gdtInterstitial.eventBridge.apply(array)
    }

    override fun onADError(adError: AdError?) {
    }

    override fun onADStatusChanged() {
    }

    constructor(activity: Activity) : this(activity as Any)
}
