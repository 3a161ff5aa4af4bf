package app.di2

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * It holds the injected DependencyHolder but never reads it, and every uncaught exception is
 * dropped with no action.
 */
class CrashReporter : KoinComponent, Thread.UncaughtExceptionHandler {
    // 延迟注入依赖持有者
    private val holderLazy by inject<DependencyHolder>()

    // 未捕获的异常在此不做任何处理
    override fun uncaughtException(t: Thread, e: Throwable) {
    }

}
