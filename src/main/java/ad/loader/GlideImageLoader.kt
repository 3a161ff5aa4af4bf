package ad.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import kotlin.coroutines.suspendCoroutine

internal class GlideImageLoader : AdImageLoader {
    override suspend fun loadBitmap(context: Context, url: String?): Bitmap? {
        // A null or empty url returns null at once and never starts an image request.
        if (url.isNullOrEmpty()) {
            return null
        } else {
            // The coroutine stays suspended until BitmapTarget resumes it with a bitmap or with
            // null.
            return suspendCoroutine { cont ->
                val requestBuilder: com.bumptech.glide.RequestBuilder<Bitmap> = com.bumptech.glide.Glide
                    .d(context).f(context)
                    .asBitmap()
                    .load(url)
                val target = BitmapTarget(cont)
                requestBuilder.B(target, null, requestBuilder, f1.d.a)
            }
        }
    }

    /**
     * A null bitmap leaves the ImageView unchanged.
     */
    override fun showBitmap(bitmap: Bitmap?, imageView: ImageView, isGif: Boolean) {
        if (bitmap != null) {
            with(com.bumptech.glide.Glide.with(imageView)) {
                // For gifs the bitmap is requested as a GifDrawable; otherwise it is requested as
                // a plain Drawable, with the same options.
                if (isGif) {
                    this.`as`(GifDrawable::class.java)
                        .apply(com.bumptech.glide.RequestManager.l)
                        .load(bitmap)
                        .apply(b1.h().f(l0.l_2.b))
                        .g()
                        .n(s0.l_2.a, s0.q_2(), true)
                        .into(imageView)
                } else {
                    this.`as`(Drawable::class.java)
                        .load(bitmap)
                        .apply(b1.h().f(l0.l_2.b))
                        .g()
                        .n(s0.l_2.a, s0.q_2(), true)
                        .into(imageView)
                }
            }
        }
    }
}
