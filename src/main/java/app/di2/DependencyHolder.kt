/*
 * Groups five Koin services in one object; each property resolves lazily through by inject() on
 * first access, so a missing binding fails then, not at construction.
 */
package app.di2

import app.source.AdStringSource
import app.source.AppInfoSource
import app.source.RewardTipBinder
import app.source.StorageSource
import app.splash.SplashView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * 依赖持有者类，集中持有通过Koin延迟注入的服务对象
 */
class DependencyHolder : KoinComponent {
    val cacheService: AppInfoSource by inject()
    val settingsService: AdStringSource by inject()
    val pageService: SplashView by inject()
    val networkService: RewardTipBinder by inject()
    val storageService: StorageSource by inject()
}
