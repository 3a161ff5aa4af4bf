/*
 * init must run first. It stores the application and config, resets the started flag, and
 * registers an activity tracker, a foreground observer and a network watcher. It starts the SDK
 * only if consent is already stored. Otherwise the launcher calls startSdk after consent, and the
 * AdSdk flag turns any repeat call into a no-op. startSdk fixes two ids: the oaid (the cached
 * value, else the Android id) and a business id hashed from it, then reports the launch in the
 * process scope. ActivityTracker and HotStartObserver share activityState: the first records the
 * resumed activity, and the second opens a splash over it on each return to the foreground.
 */
package com.ralterix.android.ad.core

import ad.loader.AdImageLoader
import ad.loader.GlideImageLoader
import adconfig.AdSdkConfig
import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.logging3.Logger
import app.logging3.Logger2
import app.logging3.NetworkStateCallback
import app.report.AppLaunchReportTask
import app.report.ReportServiceLocator
import com.ralterix.android.ad.core.splash.SplashAdManager
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.util.AdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.security.MessageDigest

/**
 * The ad layer's entry: App hands it the app's providers at start; the splash screen starts the
 * ad SDK once the user has agreed to the privacy policy.
 */
object AdCore {

    /** The ad layer's version, shown on the settings screen. */
    const val key: String = "CJAdSdk-1.0"

    /**
     * lateinit: reading context or getContext() before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var application: Application

    /**
     * Readable everywhere, set only by init. Reading it before init throws.
     */
    lateinit var config: AdSdkConfig
        private set

    /** The process-wide scope the ad layer runs its background work in. */
    val scope: CoroutineScope get() = ProcessLifecycleOwner.get().lifecycleScope

    /**
     * Renamed for the JVM because the property's default getter, getContext(), would clash with
     * the getContext() function below.
     */
    val context: Context @JvmName("appContext") get() = application

    /**
     * One shared instance: ActivityTracker writes it, and HotStartObserver and state() read it.
     */
    private val activityState = ActivityState()

    /**
     * Built on the first imageLoader() call.
     */
    private val imageLoader: AdImageLoader by lazy { GlideImageLoader() }

    /**
     * What the splash screen goes through: Ready asks for the privacy consent, Loading shows the
     * splash ads, Completed leaves for the main screen.
     */
    sealed class State {
        object Idle : State()
        object Ready : State()
        object Loading : State()
        object Completed : State()
    }

    /** The activity in front, for ad views laid over it. */
    class ActivityState {
        /**
         * Weak, so a destroyed activity can still be collected; get() then returns null.
         */
        var activityRef: WeakReference<Activity> = WeakReference(null)
    }

    fun init(application: Application, config: AdSdkConfig) {
        this.application = application
        this.config = config
        // Resets the flag, so after init the SDK counts as not started until startSdk runs.
        AdSdk.sdkInit = false
        Logger2.treeArray = arrayOf(Logger.debugTree)
        // Registered here, so every later resume updates activityState.
        application.registerActivityLifecycleCallbacks(ActivityTracker)
        // Attached to the process lifecycle. Its first onStart after registration is taken as the
        // cold start.
        ProcessLifecycleOwner.get().lifecycle.addObserver(HotStartObserver())
        watchNetwork(application)
        Logger.debug("CJAdSdk.Init", "AdCore init, adMode ${config.adMode}, channel ${config.channel}")
        // A returning user with consent already stored starts the SDK right away.
        if (AdLocalCache.isPrivacyAgree()) {
            startSdk()
        }
    }

    /**
     * Starts the ad SDK; only after the privacy consent, since the SDK reads device ids. Then it
     * reports the launch and fetches the ad switch, which tells whether the device is black-listed.
     */
    fun startSdk() {
        // Both init and the launcher can call this, and the guard keeps the second call from
        // repeating the work.
        if (AdSdk.isSdkInit()) {
            return
        }
        // Storing the result means later fetchOaid calls return it from the cache. A null Android
        // id stores nothing.
        fetchOaid(context)?.let { AdLocalCache.oaid = it }
        // The return value is not needed, because fetchBusinessId stores the id in AdConfigCache
        // itself.
        fetchBusinessId(context, AdConfig.businessKey)
        AdSdk.sdkInit = true
        Logger.debug("CJAdSdk.Init", "ad sdk started, oaid ${AdLocalCache.oaid}, businessId ${AdConfigCache.businessId}")
        // The oaid is preferred, and the business id is used when the oaid is empty.
        val deviceId = AdLocalCache.oaid.ifEmpty { AdConfigCache.businessId }
        scope.launch {
            // Both calls share one coroutine, so the launch report finishes before the list
            // request starts. The collect with an empty block only drives that flow and drops its
            // values.
            AppLaunchReportTask(deviceId).run()
            // 更新名单: the ad switch answers whether this device is black-listed (local ads only).
            ReportServiceLocator.api().reportLaunchData(deviceId).collect {}
        }
    }

    /** Keeps NetworkStateCallback's flag current; self-served videos are not loaded offline. */
    private fun watchNetwork(context: Context) {
        // With no ConnectivityManager the flag is neither seeded nor watched.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        // Seeds the flag from the current state before the callback gives its first report.
        NetworkStateCallback.networkAvailable.value = manager.activeNetwork != null
        // A failure to register is swallowed, and the flag keeps its seeded value.
        runCatching { manager.registerDefaultNetworkCallback(NetworkStateCallback) }
    }

    /**
     * These accessors return the same object and fields as the properties, in call form for Java
     * callers.
     */
    fun getInstance(): AdCore = this

    fun config(): AdSdkConfig = config

    fun getAdConfig(): AdSdkConfig = config

    fun getContext(): Context = application

    fun imageLoader(): AdImageLoader = imageLoader

    fun state(): ActivityState = activityState

    /**
     * Logs the activity's class, whether it is alive, finishing or destroyed, and the owner's
     * simple class name.
     */
    fun logLifeCycle(activity: Activity, owner: Any) {
        Logger.debug("CJAdSdk.Lifecycle", "${activity.javaClass.name} ${activity.lifecycleState()} , owner ${owner.javaClass.simpleName}")
    }

    /**
     * The device's advertising id. With no id provider on the device, the Android id stands in.
     */
    fun fetchOaid(context: Context): String? {
        val cached = AdLocalCache.oaid
        if (cached.isNotEmpty()) {
            return cached
        }
        // Settings.Secure.getString can return null, and fetchBusinessId then uses an empty string
        // in the seed.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * The id the ad server knows this install by: 8 hex digits derived from the key and the device
     * id, kept once made.
     */
    fun fetchBusinessId(context: Context, key: String): String? {
        if (AdConfigCache.businessId.isNotEmpty()) {
            return AdConfigCache.businessId
        }
        // The seed is the key, then the oaid, then the package name joined as one string. For
        // example, key "K", oaid "abc" and package "p.q" give "Kabcp.q".
        val seed = key + (fetchOaid(context) ?: "") + context.packageName
        val digest = MessageDigest.getInstance("MD5").digest(seed.toByteArray())
        // Takes the first 4 of the 16 MD5 bytes. %02X formats each Byte as two uppercase hex
        // digits, with negative bytes taken as unsigned, so the id is always 8 characters.
        val businessId = digest.take(4).joinToString("") { "%02X".format(it) }
        // Stored, so every later call returns this id even if the oaid changes.
        AdConfigCache.businessId = businessId
        return businessId
    }

    /**
     * Destroyed is checked before finishing, since a destroyed activity can report both.
     */
    private fun Activity.lifecycleState(): String = when {
        isDestroyed -> "destroyed"
        isFinishing -> "finishing"
        else -> "alive"
    }

    /**
     * Starts a splash ad for the activity in front each time the process comes back to the
     * foreground; the first start is the cold start, whose launcher shows its own.
     */
    private class HotStartObserver : DefaultLifecycleObserver {
        /**
         * Per observer. Only the first onStart sees it true.
         */
        private var coldStart = true

        override fun onStart(owner: LifecycleOwner) {
            if (coldStart) {
                coldStart = false
                return
            }
            // If no activity is referenced, or it has been collected, no splash starts.
            activityState.activityRef.get()?.let { SplashAdManager(it).start() }
        }
    }

    /** Keeps the activity in front in activityState. */
    private object ActivityTracker : Application.ActivityLifecycleCallbacks {
        /**
         * Only a resume updates the reference, so a paused activity stays referenced until the
         * next one resumes.
         */
        override fun onActivityResumed(activity: Activity) {
            activityState.activityRef = WeakReference(activity)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
