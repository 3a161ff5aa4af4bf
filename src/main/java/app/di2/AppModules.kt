/*
 * Declares the Koin modules: a process-wide coroutine scope, single bindings for the data sources,
 * two ViewModel factories, and a root module that adds DependencyHolder and CrashReporter and
 * includes the other three, so loading rootModule alone registers every definition.
 */
package app.di2

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.source.AdStringSource
import app.source.AppInfoSource
import app.source.RewardTipBinder
import app.source.StorageSource
import app.splash.SplashView
import app.storage.StorageAdapter
import app.widgets.AdTagStrings
import app.widgets.AppInfoProvider
import app.widgets.RewardVideoTipView
import app.widgets.SplashView as SplashViewProvider
import com.jallenia.walke.TabSwitchInsertAdViewModel
import com.jallenia.walke.ui.splash.SplashViewModel
import info.AppInfo
import org.koin.android.ext.koin.androidContext
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * 依赖注入模块配置（使用Koin框架）
 * 作用：集中管理应用中所有依赖对象的创建规则和生命周期
 */

// ---------------------- 服务层模块 ----------------------
val serviceModule = module {
    // 进程级生命周期的协程作用域
    single<CoroutineScope> { ProcessLifecycleOwner.get().lifecycleScope }
}

// ---------------------- 数据层模块 ----------------------
val dataModule = module {
    // Each single is created on first lookup and then shared for every later request of that type,
    // and get() resolves the constructor argument by type.
    single<AppInfoSource> { AppInfoProvider(get()) }
    single<AdStringSource> { AdTagStrings() }
    single<SplashView> { SplashViewProvider() }
    single<RewardTipBinder> { RewardVideoTipView() }
    single<StorageSource> { StorageAdapter(get()) }
    // AppInfo reads the Koin property channel, with the given default when unset, and the package
    // name from androidContext, which Koin must have been started with.
    single { AppInfo(getProperty("channel", ""), androidContext().packageName) }
}

// ---------------------- ViewModel模块 ----------------------
val viewModelModule = module {
    viewModel { TabSwitchInsertAdViewModel() }
    viewModel { SplashViewModel() }
}

// ---------------------- 根模块（整合所有模块） ----------------------
val rootModule = module {
    single { DependencyHolder() }

    single { CrashReporter() }
    // 加载所有子模块
    includes(
        serviceModule,
        dataModule,
        viewModelModule
    )
}
