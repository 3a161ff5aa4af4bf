/*
 * Shows a local insert ad by storing the ad and callback in LocalInsertAdActivity's static fields
 * and starting that activity with the bean as an extra.
 */
package app.interstitial

import ad.loader.AdCallback
import ad.loader.AdRenderer
import ad.loader.CachedAd
import android.app.Activity
import android.content.Intent
import androidx.annotation.RestrictTo
import com.ralterix.android.ad.activity.LocalInsertAdActivity

@RestrictTo(RestrictTo.Scope.LIBRARY)
class LocalInsertAdLauncher(val activity: Activity): AdRenderer {

    override fun render(ad: CachedAd, callback: AdCallback) {
        val adWrapper = ad as LocalInsertAd
        // Both static fields are set before startActivity, so the new activity can read them once
        // it starts.
        LocalInsertAdActivity.insertAd = adWrapper
        LocalInsertAdActivity.callback = callback
        activity.startActivity(
            Intent(activity, LocalInsertAdActivity::class.java).apply {
                putExtra("insertBean", adWrapper.bean)
            }
        )
        // The show is reported right after the launch request, not when the activity actually
        // appears.
        callback.onAdShow(adWrapper, 0, 0)
    }

}
