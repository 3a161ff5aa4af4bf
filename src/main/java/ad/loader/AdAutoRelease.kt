/*
 * Keeps the ads shown on one host activity and destroys them when that activity is destroyed. On
 * construction it registers for the whole application's lifecycle callbacks and checks every
 * callback against the host. Start, state-save and destroy are logged through AdCore. On destroy
 * it unregisters, destroys each cached ad, clears the map and calls onRelease.
 */
package ad.loader

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.ralterix.android.ad.core.AdCore
import app.logging3.Logger

/**
 * 缓存 host 上的广告，并监听 host 的生命周期
 */
class AdAutoRelease(private val host: Activity,private val onRelease: (Activity) -> Unit):Application.ActivityLifecycleCallbacks {

    /**
     * Keyed by getAdId, so two ads sharing an id keep only the later one.
     */
    private val adCache = HashMap<String, CachedAd>()

    /**
     * 添加广告到缓存中
     */
    fun addAd(ad: CachedAd){
        Logger.d("CJAdSdk.AdAutoRelease", "add ad ${ad.getAdId()} to adCache , host ${host::class.java.name}")
        // An existing entry with this id is replaced without being destroyed.
        adCache[ad.getAdId()] = ad
    }

    /**
     * 删除广告
     */
    fun removeAd(ad: CachedAd){
        Logger.d("CJAdSdk.AdAutoRelease", "remove ad ${ad.getAdId()} , host ${host::class.java.name}")
        // Removal only drops the reference; the ad is not destroyed here.
        adCache.remove(ad.getAdId())
    }

    init {
        host.application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(p0: Activity, p1: Bundle?) {

    }

    override fun onActivityStarted(p0: Activity) {
        if(p0 == host){
            AdCore.logLifeCycle(host, this)
        }
    }

    override fun onActivityResumed(p0: Activity) {
    }

    override fun onActivityPaused(p0: Activity) {
    }

    override fun onActivityStopped(p0: Activity) {
    }

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {
        if(p0 == host){
            AdCore.logLifeCycle(host, this)
        }
    }

    /**
     * When the host is destroyed, the callbacks are unregistered from the application, the
     * cached ads are destroyed and dropped, and onRelease is invoked.
     */
    override fun onActivityDestroyed(p0: Activity) {
        if(p0 == host){
            AdCore.logLifeCycle(host, this)
            host.application.unregisterActivityLifecycleCallbacks(this)
            adCache.values.forEach { it.destroy() }
            adCache.clear()
            onRelease(host)
        }
    }
}
