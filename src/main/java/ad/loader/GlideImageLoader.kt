/*
 * Loads and shows ad images through Glide. loadBitmap returns null at once for a null or empty
 * url. For any other url it suspends until BitmapTarget resumes it with the bitmap, or with null
 * on failure. showBitmap does nothing for a null bitmap and ignores isGif.
 */
package ad.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import kotlin.coroutines.suspendCoroutine

internal class GlideImageLoader : AdImageLoader {
    override suspend fun loadBitmap(context: Context, url: String?): Bitmap? {
        if (url.isNullOrEmpty()) {
            return null
        } else {
            return suspendCoroutine { cont ->
                val requestBuilder: com.bumptech.glide.RequestBuilder<Bitmap> = com.bumptech.glide.Glide
                    .with(context)
                    .asBitmap()
                    .load(url)
                val target = BitmapTarget(cont)
                requestBuilder.into(target)
            }
        }
    }

    /**
     * An already decoded bitmap is drawn with disk caching off, without animation, and scaled with
     * fitCenter into the view.
     */
    override fun showBitmap(bitmap: Bitmap?, imageView: ImageView, isGif: Boolean) {
        if (bitmap != null) {
            with(com.bumptech.glide.Glide.with(imageView)) {
                // A decoded bitmap is static, so a gif is requested as a plain Drawable too, with
                // the same options.
                this.`as`(Drawable::class.java)
                    .load(bitmap)
                    .apply(com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE))
                    .dontAnimate()
                    .fitCenter()
                    .into(imageView)
            }
        }
    }
}
