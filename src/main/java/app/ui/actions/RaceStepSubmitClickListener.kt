/*
 * Submits today's steps for a race task reward. It reads the device step count, encrypts it with
 * CipherUtils.aesEncrypt using the cached user's stepSalt, adds the fragment's target step count,
 * and passes both to the fragment's presenter with an ActionLambda callback.
 */
package app.ui.actions

import android.view.View
import app.dialog.AppContextHolder
import app.handlers.ActionLambda
import step.StepProvider
import cache.UserInfoCache
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.presenter.RaceActivityPresenter
import com.jallenia.walke.ui.fragment.RaceFragment
import com.google.gson.internal.CipherUtils

/**
 * RaceFragment 中提交步数的点击监听。
 */
class RaceStepSubmitClickListener(private val fragment: RaceFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // 提交步数
        val stepRequestParams = hashMapOf<String, String>()
        //stepData：当天步数，用 stepSalt 加密
        val step = StepProvider.getSteps(AppContextHolder.getContext()).toString()
        // With no cached user, a fresh UserBean supplies the salt.
        val userBean = UserInfoCache.userBean ?: UserBean()
        stepRequestParams["stepData"] = CipherUtils.aesEncrypt(step, userBean.stepSalt)
        //targetStepNumber：目标步数
        stepRequestParams["targetStepNumber"] = fragment.stepCount.toString()

        val presenter: RaceActivityPresenter = fragment.presenter
        presenter.receiveTaskReward(
            fragment.activity,
            stepRequestParams,
            ActionLambda(2, fragment)
        )
    }
}
