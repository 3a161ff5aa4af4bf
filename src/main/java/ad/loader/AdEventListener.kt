package ad.loader

import androidx.annotation.RestrictTo

/**
 * 广告事件监听器（用于SDK内部）
 * 继承 AdCallback 的所有方法，添加SDK内部需要的额外事件
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
interface AdEventListener : AdCallback {
    /**
     * 内部事件回调
     * @param event 事件类型
     */
    fun onEvent(event: Int)

    /**
     * 广告被关闭
     */
    fun onDismiss()
}
