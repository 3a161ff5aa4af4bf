package ad.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

/**
 * 图片加载器接口。
 */
interface AdImageLoader {

    /**
     * 加载图片并返回 [Bitmap]。
     *
     * @param context 上下文
     * @param url 图片地址
     */
    suspend fun loadBitmap(context: Context, url: String?): Bitmap?

    /**
     * 将 [bitmap] 显示到 [imageView]。
     *
     * @param bitmap 待显示的图片
     * @param imageView 目标 ImageView
     */
    fun showBitmap(bitmap: Bitmap?, imageView: ImageView, shrinkImage: Boolean)
}
