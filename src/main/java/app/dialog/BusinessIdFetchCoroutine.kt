package app.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import ad.loader.FeedTextRunnable

// polls the cached business id once a second, at most 10 times, updating the text view each time
internal suspend fun fetchBusinessId(activity: FragmentActivity, textView: TextView, businessId: Ref.ObjectRef<String>){
    var retryCount = 0
    // An empty string means not yet loaded; a non-empty value on entry skips the loop entirely,
    // and the worst case is about 10 seconds.
    while (businessId.element == "" && retryCount < 10) {
        businessId.element = AdConfigCache.businessId
        // The view is refreshed on every attempt, even a miss, and always on the UI thread.
        activity.runOnUiThread(FeedTextRunnable(textView, activity, businessId, 1))
        if(businessId.element == "") {
            retryCount++
            delay(1000L)
        }else{
            return
        }
    }
}
