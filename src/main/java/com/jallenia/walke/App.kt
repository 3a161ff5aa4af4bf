/*
 * Application class that sets up process-wide services at startup. onCreate stores the context and
 * starts Koin with three property files and rootModule. It then reads the CrashReporter from Koin,
 * which supplies the ad SDK's dependencies and becomes the default uncaught exception handler.
 * After that it initializes context holders, lifecycle observing, storage, timers, toasts, sound,
 * config and the tools library in a fixed order. The class also pins the font scale to 1 and frees
 * Glide's memory under memory pressure.
 */
package com.jallenia.walke

import adconfig.AdSdkConfig
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.bumptech.glide.Glide
import com.jallenia.walke.config.ProcessLifecycleObserver
import com.ralterix.android.ad.core.AdCore
import com.ralterix.android.tools.common.LibProjectListener
import com.ralterix.android.tools.common.Tools
import com.tencent.mmkv.MMKV
import app.dialog.AppConfig2
import app.dialog.AppContextHolder
import common.ClickGoldSoundPlayer
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import app.di2.AppLifecycleListener
import app.di2.CrashReporter
import app.di2.rootModule
import app.speedtest.UseTimeTracker
import toast.ToastUtils2
import util.DateChangeNotifier
import cache.UserInfoCache
import kotlin.LazyThreadSafetyMode


class App : Application(), KoinComponent {

    /**
     * Resolved from Koin on first access, so it must not be read before startKoin in onCreate. The
     * same instance serves both the ad setup and the crash handler.
     */
    private val configLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<CrashReporter>() }

    companion object{
        @SuppressLint("StaticFieldLeak")
        lateinit var appContext : Context

        var isInitialized = false
    }



    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs as soon as the base context is attached, before onCreate.
        MultiDex.install(this)
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration
        // Forces a font scale of 1 so the system font-size setting does not resize the app's text.
        // It updates only when the scale differs, which avoids needless configuration updates.
        if(configuration.fontScale != 1f){
            configuration.fontScale = 1f
            resources.updateConfiguration(configuration,resources.displayMetrics)
        }
        return resources
    }

    override fun onCreate() {

        super.onCreate()
        // Stored first so code run during the rest of startup can reach the static context.
        appContext = applicationContext

        // Koin has to be started before configLazy is read, because the CrashReporter comes from
        // it.
        startKoin {
            androidLogger(Level.DEBUG)
            androidContext(this@App)
            androidFileProperties("ad.properties")
            androidFileProperties("project.properties")
            androidFileProperties("host.properties")
            modules(rootModule)
        }

        //广告初始化
        val dependencyHolder = configLazy.value.dependencyHolder
        AdCore.init(
            this,
            AdSdkConfig(
                dependencyHolder.cacheService,
                dependencyHolder.settingsService,
                dependencyHolder.pageService,
                dependencyHolder.networkService,
                dependencyHolder.storageService,
                AppConfig2.adMode
            )
        )

        //异常全局捕获
        Thread.setDefaultUncaughtExceptionHandler(configLazy.value)

        //全局上下文初始化
        AppContextHolder.init(this)
        manager.ActivityStack.init(this)

        //应用前台后台监听
        val observer = ProcessLifecycleObserver()
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
        observer.listener = AppLifecycleListener()

        //mmkv 初始化
        MMKV.initialize(this)

        //时间监测
        UseTimeTracker.initTimer()

        //日期变化监听
        DateChangeNotifier.registerDateChangeReceiver(this)

        //Toast初始化
        ToastUtils2.init(this)

        //敲击金币声音初始化
        ClickGoldSoundPlayer.initClickGoldSound(this)

        //读取版本号
        AppConfig2.init(this)

        //工具库初始化
        Tools.init(this,UserInfoCache.getToken(AppContextHolder.getContext()),AppConfig2.versionName
            ,AppConfig2.channel,AppConfig2.projectId,AppConfig2.appClient)
        LibProjectListener.listener = AppProjectListener

    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Once the UI is hidden, the whole Glide memory cache is cleared. trimMemory below still
        // runs for every level.
        if(level == TRIM_MEMORY_UI_HIDDEN){
            Glide.get(this).clearMemory()
        }
        Glide.get(this).trimMemory(level)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Drops all of Glide's in-memory cached images.
        Glide.get(this).clearMemory()
    }

}
