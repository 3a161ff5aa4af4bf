/*
 * Loads the insert ad's top image on the IO dispatcher and shows it in the activity's top image
 * view, marking it as animated when the URL contains .gif.
 */
package app.ad

import android.graphics.Bitmap
import app.ads.coroutine.CoroutineHelper
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import com.ralterix.android.ad.core.AdCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll

class TopImageLoader(private val scope: CoroutineScope, private val activity: LocalInsertAdActivity) {
    
    suspend fun loadImages() {
        val resultList = mutableListOf<Deferred<Bitmap?>>()
        val job: Deferred<Bitmap?> = CoroutineHelper.startAsync(scope, Dispatchers.IO) {
            AdCore.imageLoader().loadBitmap(activity, activity.insertBean.topUrl)
        }
        resultList.add(job)
        // Failures are caught below and leave the view unchanged.
        try {
            val res = awaitAll(*resultList.toTypedArray())
            val bitmap = res.getOrNull(0)
            bitmap?.apply {
                // For "a.gif", indexOf gives 1, so the flag is true. A null URL falls back to -1,
                // so the flag is false.
                AdCore.imageLoader().showBitmap(this, activity.topImageView, activity.insertBean.topUrl?.indexOf(".gif").takeIf { it != null }?:-1 >= 0)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
