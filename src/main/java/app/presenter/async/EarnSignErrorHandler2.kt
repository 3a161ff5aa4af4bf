package app.presenter.async

/**
 * 赚钱页签到失败时不做处理
 */
suspend fun EarnSignErrorHandler2(throwable: Throwable) {
}
