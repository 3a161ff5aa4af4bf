package ad.loader

import android.app.Activity
import androidx.annotation.RestrictTo

/** 开屏广告加载器接口。 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
interface SplashAdLoader {

    /**
     * 加载开屏广告
     * @param activity Activity 容器
     * @return AdResult 开屏广告加载结果
     */
    suspend fun loadSplashAd(activity: Activity): AdResult
}
