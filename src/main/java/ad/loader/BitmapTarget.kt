/*
 * Bridges a Glide target to a suspended coroutine. A loaded bitmap resumes the coroutine with the
 * image, a failed load resumes it with null, and clearing does nothing.
 */
package ad.loader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class BitmapTarget(private val cont: Continuation<Bitmap?>) :
    com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
    override fun onResourceReady(
        resource: Bitmap,
        transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
    ) {
        cont.resume(resource)
    }

    override fun onLoadFailed(placeholder: Drawable?) {
        cont.resume(null)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
