package app.handlers

import com.jallenia.walke.ui.activity.OpenRedEnvelopesActivity
import app.ads.coroutine.CoroutineHelper

class OpenRedEnvelopeAction(
    val callback: () -> Unit,
    val activity: OpenRedEnvelopesActivity
) : Function0<Unit> {

    /**
     * The callback runs synchronously before the request is launched, so its effects come first.
     */
    override fun invoke() {
        callback()
        val host = activity
        val block = ::openRedEnvelopesCoroutine
        val onSuccess = OpenRedEnvelopesResultCollector(host, null)
        val onFailure = OpenRedEnvelopesErrorHandler(2, null)
        // The success collector is bound to the activity, and the failure handler gets kind 2.
        CoroutineHelper.startCoroutine(host, null, null, LaunchSuspendBlock(block, onSuccess, onFailure, null), 3)
    }
}
