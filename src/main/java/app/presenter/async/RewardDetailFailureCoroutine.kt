/*
 * On an error, runs the given action once, without looking at err.
 */
package app.presenter.async

import app.handlers.ActionRunnerFunction

suspend fun rewardDetailFailureCoroutine(action: ActionRunnerFunction, err: Throwable) {
    action()
}
