/*
 * Holds one WXAPI client, made and registered with the configured app id, and shared through the
 * lazy instance. sendAuthRequest asks for user-info authorization when the app is installed and
 * shows a toast otherwise. shareWebpage sends a webpage message to a chat session. The app logo
 * goes with it as a square JPEG thumbnail, and its quality is lowered step by step to get under
 * 32768 bytes.
 */
package app.wxshare

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import app.dialog.AppConfig2
import app.dialog.AppContextHolder
import toast.ToastUtils2
import com.jallenia.base.data.bean.ShareData
import com.day.walker.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

class ShareDialog {
    private val api: IWXAPI =
        AppContextHolder.getApplication().run { WXAPIFactory.createWXAPI(this, AppConfig2.wxAppId, true) }

    /**
     * Registration runs once per instance, before either method can call sendReq.
     */
    init {
        api.registerApp(AppConfig2.wxAppId)
    }

    fun sendAuthRequest(state: String) {
        if (api.isWXAppInstalled) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = state
            api.sendReq(req)
        } else {
            ToastUtils2.show("您尚未安装微信")
        }
    }

    fun shareWebpage(data: ShareData) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = data.url
        val msg = WXMediaMessage(webpage)
        msg.title = data.title
        msg.description = data.description
        try {
            val image: Bitmap? =
                BitmapFactory.decodeResource(AppContextHolder.getApplication().resources, R.drawable.icon_app_logo)
            // Quality falls by 10 from 100 down to 10, then by 1: 100, 90 … 10, 9 … 1. Each step
            // re-encodes the thumbnail.
            var quality = 100 // 压缩后的质量
            var resultArray = compressThumb(image!!, quality)
            while (resultArray.size > 32768) { // resultArray为图片转化的byte数组，若图片超过32kb则压缩图片
                if (quality > 10) {
                    quality -= 10
                } else {
                    quality -= 1
                }
                // When quality reaches 0 the loop stops, and the array from quality 1 is kept even
                // if it is still over 32768 bytes.
                if (quality <= 0) {
                    break
                }
                resultArray = compressThumb(image, quality)
            }
            image.recycle()
            msg.thumbData = resultArray // 设置预览图
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val req = SendMessageToWX.Req()
        // The current time in milliseconds, as a string, is the transaction tag for this request.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession // SendMessageToWX.Req.WXSceneSession表示此次分享为发向好友
        api.sendReq(req)
    }


    companion object {
        /**
         * A Kotlin lazy is synchronized by default, so the first read of instance creates a single
         * ShareDialog and registers it.
         */
        private val shareLazy by lazy { ShareDialog() }
        val instance: ShareDialog
            get() = shareLazy

        /**
         * 用来控制图片的压缩
         */
        @JvmStatic
        fun compressThumb(bitmap: Bitmap, quality: Int): ByteArray {
            // Width and height both take the shorter side, so a 200x120 logo gives a 120x120 crop
            // from its top-left corner.
            var width = if (bitmap.height > bitmap.width) bitmap.width else bitmap.height
            var height = if (bitmap.height > bitmap.width) bitmap.width else bitmap.height
            // RGB_565 has no alpha channel, and JPEG output does not keep transparency.
            val thumBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            val canvas = Canvas(thumBitmap)
            while (true) {
                val src = Rect(0, 0, width, height)
                val dst = Rect(0, 0, width, height)
                canvas.drawBitmap(bitmap, src, dst, null)
                val baos = ByteArrayOutputStream()
                thumBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                thumBitmap.recycle()
                val array = baos.toByteArray()
                try {
                    baos.close()
                    return array
                } catch (e: Exception) {
                    width = bitmap.height
                    height = bitmap.height
                }
            }
        }
    }
}
