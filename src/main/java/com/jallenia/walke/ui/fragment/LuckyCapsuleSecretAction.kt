package com.jallenia.walke.ui.fragment

import android.app.Dialog
import app.ui.actions.DoubleCapsuleRewardsCoroutine
import app.ui.actions.DoubleCapsuleResultCoroutine
import app.ui.actions.DoubleCapsuleRewardsErrorHandler
import com.jallenia.base.data.bean.BarrierBean

class LuckyCapsuleSecretAction(
    private val dialog: Dialog,
    private val barrierInfo: BarrierBean?,
    private val fragment: LuckyCapsuleFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        fragment.launchRequest(
            DoubleCapsuleRewardsCoroutine(barrierInfo?.doublePointSecret ?: "", null),
            DoubleCapsuleResultCoroutine(fragment, null),
            DoubleCapsuleRewardsErrorHandler(2, null)
        )
    }
}
