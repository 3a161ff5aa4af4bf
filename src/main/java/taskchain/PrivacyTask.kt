/*
 * Decides on each run whether consent must still be asked. Stored consent or a closing activity
 * ends the step at once; otherwise ctx picks the dialog. The two inner callbacks either store the
 * consent or carry the refusal on.
 */
package taskchain

import ad.loader.AdLoadCallback
import ad.workflow.AdHost
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.jallenia.walke.ui.fragment.MainFragment
import com.ralterix.android.ad.core.AdCore
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import flow.FlowStep
import flow.WorkFlow

/**
 * The privacy consent step. The chain holds it twice around an [AdLoadTask]: the first asks with
 * the privacy dialog; a refusal is handed on as ctx, so the second asks once more with the retain
 * dialog. Once consent is stored, both hand the flow on at once.
 */
class PrivacyTask(
    activity: FragmentActivity,
    host: MainFragment,
) : FlowStep {
    val activity: Activity = activity
    val host: AdHost = host

    override fun canSkip() = true

    override fun start(workFlow: WorkFlow, ctx: Any?) {
        if (AdLocalCache.isPrivacyAgree() || activity.isFinishing || activity.isDestroyed) {
            proceed(workFlow); return
        }
        if (ctx == null) {
            // A null ctx means no refusal has been handed on yet, so the first, privacy dialog is
            // asked.
            host.loadNative(DialogCallback(workFlow))
        } else {
            host.loadExpress(RetainCallback(workFlow))
        }
    }

    /**
     * Answer of the privacy dialog: consent is stored and the flow goes on; a refusal goes on with
     * the refusal as ctx.
     */
    inner class DialogCallback(val workflow: WorkFlow) : AdLoadCallback {
        override fun onReady(listener: () -> Unit) {
            AdLocalCache.setPrivacyAgree(true)
            listener()
            // The SDK is not started here; the AdLoadTask that follows sees the stored consent and
            // starts it.
            proceed(workflow)
        }

        /**
         * Calling skip with progress as ctx makes the next steps see a non-null ctx, which sends
         * the second PrivacyTask to the retain dialog.
         */
        override fun onProgress(progress: Int) = skip(workflow, progress)
    }

    /**
     * Answer of the retain dialog: consent is stored and the ad SDK started; a second refusal
     * leaves the ads off and the flow goes on.
     */
    inner class RetainCallback(val workflow: WorkFlow) : AdLoadCallback {
        override fun onReady(listener: () -> Unit) {
            AdLocalCache.setPrivacyAgree(true)
            // The SDK is started here because the AdLoadTask before this step already ran without
            // consent.
            AdCore.startSdk()
            listener()
            proceed(workflow)
        }

        /**
         * proceed carries no ctx, so the refusal goes no further.
         */
        override fun onProgress(progress: Int) = proceed(workflow)
    }
}
