/*
 * Runs the same request, result and error trio as LuckyCapsuleDismissRestartAction through the
 * fragment's launchRequest, for callers that have no dialog to close.
 */
package com.jallenia.walke.ui.fragment

import app.ui.actions.SeeVideoAddCapsuleErrorHandler
import app.ui.actions.SeeVideoAddCapsuleRequest
import app.ui.actions.SeeVideoAddCapsuleResultHandler

class LuckyCapsuleRestartAction(
    private val fragment: LuckyCapsuleFragment
) : () -> Unit {
    override fun invoke() {
        fragment.launchRequest(
            { SeeVideoAddCapsuleRequest().request() },
            { SeeVideoAddCapsuleResultHandler(fragment).handle(it) },
            { SeeVideoAddCapsuleErrorHandler().handle(it) }
        )
    }
}
