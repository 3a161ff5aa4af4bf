package app.presenter.async

/**
 * What a result handler hands the successful data to, once the request has succeeded.
 */
typealias ResultCallback<T> = (T) -> Unit
