package app.presenter.async

// 失败时不做处理
suspend fun startSignFailureCoroutine(err: Throwable) {}
