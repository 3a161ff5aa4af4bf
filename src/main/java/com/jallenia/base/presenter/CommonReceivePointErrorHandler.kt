/*
 * Error handler for point-receive calls that silently swallows every throwable.
 */
package com.jallenia.base.presenter

class CommonReceivePointErrorHandler : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        //忽略错误
    }
}
