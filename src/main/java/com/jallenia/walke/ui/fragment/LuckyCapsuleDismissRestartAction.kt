/*
 * Dismisses the given dialog, then runs SeeVideoAddCapsuleRequest through the fragment's
 * launchRequest, with results going to SeeVideoAddCapsuleResultHandler and errors to
 * SeeVideoAddCapsuleErrorHandler.
 */
package com.jallenia.walke.ui.fragment

import android.app.Dialog
import app.ui.actions.SeeVideoAddCapsuleErrorHandler
import app.ui.actions.SeeVideoAddCapsuleRequest
import app.ui.actions.SeeVideoAddCapsuleResultHandler

class LuckyCapsuleDismissRestartAction(
    private val dialog: Dialog,
    private val fragment: LuckyCapsuleFragment
) : () -> Unit {
    override fun invoke() {
        // The dialog closes before the request starts, so it goes away even when the request
        // fails.
        dialog.dismiss()
        fragment.launchRequest(
            { SeeVideoAddCapsuleRequest().request() },
            { SeeVideoAddCapsuleResultHandler(fragment).handle(it) },
            { SeeVideoAddCapsuleErrorHandler().handle(it) }
        )
    }
}
