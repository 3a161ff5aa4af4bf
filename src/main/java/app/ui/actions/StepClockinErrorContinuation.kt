/*
 * Suspending error handler that accepts any Throwable and does nothing with it.
 */
package app.ui.actions

class StepClockinErrorContinuation : suspend (Throwable) -> Unit {

 // 失败被忽略
 override suspend fun invoke(throwable: Throwable) {
 }

}
