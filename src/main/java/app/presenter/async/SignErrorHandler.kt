package app.presenter.async

/**
 * dosign 失败时不做处理
 */
suspend fun SignErrorHandler(throwable: Throwable) {
}
