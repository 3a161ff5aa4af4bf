/*
 * Runs one of several screen actions, chosen by kind, and casts target to the type that action
 * needs. Kind 0 dismisses a dialog. Kinds 1 and 2 load the user bean from UserInfoCache, then from
 * JSON saved in shared preferences, then fall back to an empty UserBean. Kind 4 shows a reward ad
 * on an idiom screen. Any other kind switches a race fragment to the 1000-step target. Only kind 4
 * reads the argument.
 */
package app.handlers

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import cache.UserInfoCache
import app.presenter.async.IdiomReceiveExtraRewardAction
import step.StepProvider
import toast.ToastUtils2
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.UserBean
import com.jallenia.walke.ui.activity.PersonalActivity
import com.jallenia.walke.ui.activity.PhoneLoginActivity
import com.jallenia.walke.ui.activity.RaceActivity
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.jallenia.walke.ui.fragment.IdiomFragment
import com.jallenia.walke.ui.fragment.RaceFragment
import com.google.gson.Gson

/**
 * target and kind must agree, because a target of the wrong type for the kind throws
 * ClassCastException on the cast.
 */
class ActionLambda2(private val target: Any, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> (target as Dialog).dismiss()
            1 -> {
                val ctx = target as PersonalActivity
                // Only when the in-memory bean is null is the preference JSON parsed and stored
                // back into UserInfoCache, so later calls skip the parse. A missing or empty
                // string leaves the cache null, and user becomes a new UserBean.
                val user = UserInfoCache.userBean ?: run {
                    val prefs = ctx.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                    val s = prefs.getString("user_info_bean_json", "")
                    if (!s.isNullOrEmpty()) {
                        UserInfoCache.userBean = Gson().fromJson<UserBean>(s, UserInfoCache.UserBeanTypeToken().type)
                    }
                    UserInfoCache.userBean
                } ?: UserBean()
                // Phone login opens unless bindMobile is exactly 1.
                if (!(user.bindMobile == 1)) {
                    ctx.startActivity(Intent(ctx, PhoneLoginActivity::class.java))
                }
            }
            2 -> {
                val ctx = target as RaceActivity
                val hashMap = HashMap<String, String>()
                // The step count is sent encrypted with the user's stepSalt, so the bean has to be
                // loaded before the request map is built.
                val stepNumber = StepProvider.getSteps(ctx).toString()
                val cachedBean = UserInfoCache.userBean ?: run {
                    val prefs = ctx.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                    val s = prefs.getString("user_info_bean_json", "")
                    if (!s.isNullOrEmpty()) {
                        UserInfoCache.userBean = Gson().fromJson<UserBean>(s, UserInfoCache.UserBeanTypeToken().type)
                    }
                    UserInfoCache.userBean
                }
                hashMap.put("stepData", com.google.gson.internal.CipherUtils.aesEncrypt(stepNumber, (cachedBean ?: UserBean()).stepSalt))

                hashMap.put("targetStepNumber", ctx.stepNumber.toString())
                // The !! throws if racePresenter is null. The lambda passed in runs
                // MultiTaskFunction kind 1 for this activity.
                ctx.racePresenter!!.receiveTaskReward(ctx, hashMap) { MultiTaskFunction(1, ctx)() }
            }
            3 -> (target as WithDrawActivity).finish()
            4 -> {
                // Here the argument must be a Number, and any other value throws on the cast.
                val it2 = (it as Number).toInt()
                val ctx = target as IdiomFragment
                val presenter = ctx.presenter
                val activity = ctx.activity
                val retry = MultiTaskFunction(2, ctx)
                // With no attached activity no ad can be shown, so a warning toast is shown
                // instead.
                if (activity == null) {
                    ToastUtils2.showWarning("当前网络不稳定，请重新操作")
                } else {
                    (activity as BaseActivity<*, *>).showRewardAd(
                        onReward = IdiomReceiveExtraRewardAction(it2, presenter, activity, retry)
                    )
                }
            }
            else -> {
                val ctx = target as RaceFragment
                // Nothing happens when the target is already 1000, so a repeated tap does not
                // request race info again. Otherwise only the 1000 label and its decor image are
                // marked.
                if (ctx.stepCount != 1000) {
                    ctx.stepCount = 1000
                    ctx.reward1000Text.isSelected = true
                    ctx.reward3000Text.isSelected = false
                    ctx.reward8000Text.isSelected = false
                    ctx.decorImage1?.visibility = View.VISIBLE
                    ctx.decorImage2?.visibility = View.GONE
                    ctx.decorImage3?.visibility = View.GONE
                    ctx.requestRaceInfo()
                }
            }
        }
    }
}
