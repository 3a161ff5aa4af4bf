/*
 * Adapts ad events to the caller's three callbacks, running show, event and dismiss handling on
 * the activity's UI thread. Show failures and clicks are only logged, and closing is ignored.
 */
package ad.loader

import android.app.Activity

// 默认广告事件回调实现，展示、激励和关闭回调切回主线程执行
internal class AdListenerImpl(
    private val activity: Activity,
    private val onLoaded: () -> Unit,
    private val onClosed: () -> Unit,
    private val onInvalid: (Int) -> Unit,
) : AdEventListener {
    override fun onAdShowFail(code: Int, reason: String?) {
        AdCallback.logShowFail(code, reason)
    }

    override fun onEvent(code: Int) {
        // Code 200 reaches onClosed; any other code reaches onInvalid.
        activity.runOnUiThread(RewardRunnable(code, onClosed, onInvalid))
    }

    override fun onAdClicked(ad: CachedAd) {
        AdCallback.logClicked(ad)
    }

    override fun onAdClosed(ad: CachedAd) {
    }

    override fun onAdShow(ad: CachedAd, interactionType: Int, eventType: Int) {
        activity.runOnUiThread(ShowAdRunnable(onLoaded))
    }

    override fun onDismiss() {
        activity.runOnUiThread {
            onClosed.invoke()
        }
    }
}
