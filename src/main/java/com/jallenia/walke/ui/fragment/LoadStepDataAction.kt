/*
 * Reads the fragment's current step count when invoked, builds a rewards request with result and
 * error handlers, and runs a StepClockinSafeLaunch through CoroutineHelper.startCoroutine on the
 * fragment's lifecycleScope.
 */
package com.jallenia.walke.ui.fragment

import androidx.lifecycle.lifecycleScope
import app.ads.coroutine.CoroutineHelper
import app.ui.actions.StepClockinRewardsRequest
import app.ui.actions.StepClockinSafeLaunch
import app.ui.actions.StepRewardsErrorHandler
import app.ui.actions.StepRewardsResultHandler
import com.jallenia.base.data.net.Result
import kotlin.jvm.internal.Lambda

class LoadStepDataAction(private val fragment: StepClockinFragment) : Lambda<Unit>(0), kotlin.jvm.functions.Function0<kotlin.Unit> {

    override fun invoke() {
        // currentSteps is read once, before the coroutine starts, so the request carries the value
        // from invoke time.
        fragment.currentSteps.also {
            val params = StepClockinRewardsRequest(it)
            val successHandler = StepRewardsResultHandler(fragment)
            val errorHandler = StepRewardsErrorHandler()
            CoroutineHelper.startCoroutine(fragment.lifecycleScope) {
                StepClockinSafeLaunch(params::invoke, successHandler, errorHandler::handle).execute()
            }
        }
    }
}
