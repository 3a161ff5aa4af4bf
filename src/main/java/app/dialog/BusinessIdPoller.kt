package app.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * Reads businessId up to 10 times, one second apart,
 * refreshing the UI on the main thread after each read.
 */
internal class BusinessIdPoller(
    private val businessId: Ref.ObjectRef<String>,
    private val activity: FragmentActivity,
    private val textView: TextView
) {
    private var retryCount = 0

    suspend fun poll() {
        // Stops after 10 empty reads or the first non-empty value, so it waits at most about 10
        // seconds.
        while (businessId.element == "" && retryCount < 10) {
            businessId.element = AdConfigCache.businessId
            // The UI is refreshed after every read, including empty ones.
            activity.runOnUiThread(com.google.android.exoplayer2.drm.h(textView, activity, businessId, 1))
            // Only an empty read counts toward the retry limit and waits one second.
            if (businessId.element == "") {
                retryCount++
                delay(1000)
            } else {
                break
            }
        }
    }
}
