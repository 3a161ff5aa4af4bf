package com.jallenia.walke.ui.fragment

import app.ads.coroutine.CoroutineHelper
import app.ui.actions.StepClockinRewardsRequest
import app.ui.actions.StepClockinSafeLaunch
import app.ui.actions.StepRewardsErrorHandler
import app.ui.actions.StepRewardsResultHandler
import kotlin.jvm.internal.Lambda

class LoadStepDataAction(private val fragment: StepClockinFragment) : Lambda<Unit>(0), kotlin.jvm.functions.Function0<kotlin.Unit> {

    /**
     * Sends the fragment's currentSteps in the request. The result goes to
     * StepRewardsResultHandler and failures go to StepRewardsErrorHandler, all launched with the
     * fragment as owner.
     */
    override fun invoke() {
        fragment.currentSteps.also {
            val params = StepClockinRewardsRequest(it, null)
            val successHandler = StepRewardsResultHandler(fragment, null)
            val errorHandler = StepRewardsErrorHandler(2, null)
            CoroutineHelper.launch(fragment, null, null, StepClockinSafeLaunch(params, successHandler, errorHandler, null), 3)
        }
    }
}
