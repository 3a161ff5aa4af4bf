/*
 * A chain step that checks the stored privacy consent and starts the ad SDK only when consent is
 * given. It then always ends the step through skip with the unchanged ctx, without waiting on the
 * SDK.
 */
package taskchain

import android.content.Context
import com.ralterix.android.ad.core.AdCore
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import flow.FlowStep
import flow.WorkFlow

/**
 * Starts the ad SDK once the privacy consent is given, then hands the flow on with the ctx it got,
 * so the privacy step after it still learns of a refusal.
 */
class AdLoadTask(val context: Context) : FlowStep {

    override fun canSkip() = true

    override fun start(workFlow: WorkFlow, ctx: Any?) {
        if (AdLocalCache.isPrivacyAgree()) {
            AdCore.startSdk()
        }
        skip(workFlow, ctx)
    }
}
