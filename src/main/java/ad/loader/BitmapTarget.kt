package ad.loader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Connects an image request to a suspended caller, which gets a bitmap on success and null
 * otherwise.
 */
internal class BitmapTarget(private val cont: Continuation<Bitmap?>) :
    c1.c<Bitmap>() {
    override fun a(
        resource: Bitmap,
        transition: d1.d<in Bitmap>?
    ) {
        // A continuation may be resumed only once, so the request must reach exactly one of these
        // two methods.
        cont.resume(resource)
    }

    override fun g(placeholder: Drawable?) {
        cont.resume(null)
    }
}
