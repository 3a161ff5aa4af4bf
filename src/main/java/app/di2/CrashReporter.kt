package app.di2

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Hands the injected DependencyHolder to App, and drops every uncaught exception with no action.
 */
class CrashReporter : KoinComponent, Thread.UncaughtExceptionHandler {
    // 延迟注入依赖持有者
    val dependencyHolder by inject<DependencyHolder>()

    // 未捕获的异常在此不做任何处理
    override fun uncaughtException(t: Thread, e: Throwable) {
    }

}
