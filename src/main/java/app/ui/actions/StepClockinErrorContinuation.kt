package app.ui.actions

class StepClockinErrorContinuation{

 // 失败被忽略
 suspend fun invoke(throwable: Throwable) {
 }

}
