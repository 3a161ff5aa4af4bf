/*
 * Runs the given callback, then requests the red envelope opening on the activity's
 * lifecycleScope, a scope that is cancelled when the activity is destroyed.
 */
package app.handlers

import androidx.lifecycle.lifecycleScope
import com.jallenia.walke.ui.activity.OpenRedEnvelopesActivity
import app.ads.coroutine.CoroutineHelper
import app.ui.actions.StepClockinSafeLaunch as LaunchSuspendBlock

class OpenRedEnvelopeAction(
    val callback: () -> Unit,
    val activity: OpenRedEnvelopesActivity
) : Function0<Unit> {

    override fun invoke() {
        // The callback runs synchronously, before the request is launched.
        callback()
        val host = activity
        val block = ::openRedEnvelopesCoroutine
        val onSuccess = OpenRedEnvelopesResultCollector(host)
        val onFailure = OpenRedEnvelopesErrorHandler()
        // The success collector is bound to the activity; a failed request is ignored.
        CoroutineHelper.startCoroutine(host.lifecycleScope, block = LaunchSuspendBlock(block, onSuccess, onFailure))
    }
}
