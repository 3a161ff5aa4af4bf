/*
 * Closes the dialog and has the fragment launch doubleCapsuleRewardsCoroutine, passing its result
 * to doubleCapsuleResultCoroutine together with the fragment and any error to
 * DoubleCapsuleRewardsErrorHandler.
 */
package com.jallenia.walke.ui.fragment

import android.app.Dialog
import app.ui.actions.doubleCapsuleRewardsCoroutine
import app.ui.actions.doubleCapsuleResultCoroutine
import app.ui.actions.DoubleCapsuleRewardsErrorHandler
import com.jallenia.base.data.bean.BarrierBean

class LuckyCapsuleSecretAction(
    private val dialog: Dialog,
    private val barrierInfo: BarrierBean?,
    private val fragment: LuckyCapsuleFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        // A null barrierInfo or null doublePointSecret still sends the request, with an empty
        // string as the secret.
        fragment.launchRequest(
            { doubleCapsuleRewardsCoroutine(barrierInfo?.doublePointSecret ?: "") },
            { doubleCapsuleResultCoroutine(it, fragment) },
            { DoubleCapsuleRewardsErrorHandler()(it) }
        )
    }
}
