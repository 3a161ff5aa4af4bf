/*
 * Single click callback whose kind picks which screen reacts and how. Each branch casts target to
 * the one concrete type it needs, then acts on it. Kind 1 stores a GuaGuaBean. Kind 2 reports race
 * progress. Kind 3 requests the double sign-in. Kind 4 applies a lucky-wheel draw and animates it.
 * Kind 5 turns on double-coin mode after a reward ad. Kind 6 opens withdrawal. Kind 0 closes the
 * login chooser. Any other kind dismisses a Dialog. Network results flow back through
 * EarnActionLambda (imported as ResultCallbackLambda) with a kind matching the caller.
 */
package app.handlers

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import app.ui.actions.LuckAnimatorEndListener
import app.ui.actions.LuckAnimatorUpdateListener
import app.ui.actions.LuckRedPacketAction
import app.dialog.AppContextHolder
import app.presenter.async.MainDoubleModeLaunchAction
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.GetLuckBean
import com.jallenia.base.data.bean.GuaGuaBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.walke.databinding.FragmentLuckyBinding
import com.jallenia.walke.ui.activity.ChooseLoginActivity
import com.jallenia.walke.ui.activity.GuaGuaActivity
import com.jallenia.walke.ui.activity.RaceActivity
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.jallenia.walke.ui.fragment.EarnFragment
import com.jallenia.walke.ui.fragment.LuckFragment
import com.jallenia.walke.ui.fragment.MainFragment
import com.jallenia.walke.ui.fragment.MyFragment
import com.google.gson.Gson
import toast.ToastUtils2
import cache.UserInfoCache
import app.handlers.EarnActionLambda as ResultCallbackLambda

/**
 * View.OnCreateContextMenuListener is implemented by activities, fragments and dialogs alike, so
 * one field can hold every target; the kind must match the real type or the cast throws
 * ClassCastException.
 */
class ClickLambda(val target: View.OnCreateContextMenuListener, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                (target as ChooseLoginActivity).finish()
            }
            1 -> {
                val bean = value as GuaGuaBean
                val activity = target as GuaGuaActivity
                activity.currentBean = bean
                // The currentBean is assigned before posting, so the runnable posted to tvCountDown
                // sees the new data; if tvCountDown is null, nothing is posted.
                activity.tvCountDown?.post(androidx.fragment.app.i_2(1, activity))
            }
            2 -> {
                // A fresh map each click, holding only the step goal currently chosen on the race
                // screen.
                val map = HashMap<String, Int>()
                val activity = target as RaceActivity
                map["stepNumber"] = activity.stepNumber
                // racePresenter must already be set or !! throws; the report's result goes to
                // EarnActionLambda kind 1 on this activity.
                activity.racePresenter!!.reportRaceProgress(activity, map, ResultCallbackLambda(activity, 1))
            }
            3 -> {
                val fragment = target as EarnFragment
                // The request is sent only while the double sign-in is untaken (doubleSigned ==
                // 0), so repeated clicks after success do nothing.
                if (fragment.earnGoldBean!!.doubleSigned == 0) {
                    fragment.presenter.doubleSign(
                        fragment.activity,
                        fragment.earnGoldBean!!.doubleSignedSecret,
                        ResultCallbackLambda(fragment, 2),
                        true
                    )
                }
            }
            4 -> {
                val bean = value as GetLuckBean
                val fragment = target as LuckFragment
                fragment.targetIndex = bean.index
                // One draw uses up one of today's chances and one overall chance, and the draw's
                // time slot and mobile fragment are copied onto the cached luck bean.
                fragment.luckBean!!.todayLeftNumber--
                fragment.luckBean!!.remainNumber--
                fragment.luckBean!!.timeSlot = bean.timeSlot
                fragment.luckBean!!.mobileFragment = bean.mobileFragment
                // Clamps the counts at zero, e.g. todayLeftNumber 0 becomes -1 after the decrement
                // and is reset to 0.
                if (fragment.luckBean!!.todayLeftNumber < 0) {
                    fragment.luckBean!!.todayLeftNumber = 0
                }
                if (fragment.luckBean!!.remainNumber < 0) {
                    fragment.luckBean!!.remainNumber = 0
                }
                // Built now but run only when the spin ends, through LuckAnimatorEndListener.
                val resultAction = LuckRedPacketAction(fragment, bean)
                // Stops a spin still in progress before its set is replaced, so two sets never
                // drive the same view.
                if (fragment.animatorSet?.isRunning == true) {
                    fragment.animatorSet?.cancel()
                }
                fragment.animatorSet = AnimatorSet()
                val rotation = ObjectAnimator.ofFloat(
                    (fragment.requireBinding() as FragmentLuckyBinding).mainFrame,
                    "rotation",
                    0.0f,
                    360.0f
                )
                // One full turn per second, repeating without end at constant speed; the spin
                // animator, not this one, decides when the draw finishes.
                rotation.duration = 1000L
                rotation.repeatCount = -1
                rotation.interpolator = LinearInterpolator()
                // Spin over the 8 cells for the given rounds, stopping at the won index
                val spin = ValueAnimator.ofInt(
                    fragment.currentPosition,
                    fragment.rounds * 8 + fragment.targetIndex
                ).setDuration(2000L)
                // Example: currentPosition 2, rounds 3 and targetIndex 5 animate ints from 2 to 29
                // over 2000 ms, each value going to LuckAnimatorUpdateListener.
                spin.addUpdateListener(LuckAnimatorUpdateListener(fragment))
                spin.addListener(LuckAnimatorEndListener(fragment, resultAction))
                // with() starts the endless rotation and the spin together.
                fragment.animatorSet?.play(rotation)?.with(spin)
                fragment.animatorSet?.start()
            }
            5 -> {
                val fragment = target as MainFragment
                val presenter = fragment.presenter
                val activity = fragment.activity
                val callback = ResultCallbackLambda(fragment, 3)
                val context = AppContextHolder.getContext()
                // Restore the cached user info from shared preferences on first access
                if (UserInfoCache.userBean == null) {
                    // Mode 0 is a private preferences file; the empty default means nothing was
                    // saved, so the cache stays null.
                    val string = context.getSharedPreferences("user_info_bean_json", 0)
                        .getString("user_info_bean_json", "")
                    if (!string.isNullOrEmpty()) {
                        UserInfoCache.userBean =
                            Gson().fromJson(string, UserInfoCache.UserBeanTypeToken().type)
                    }
                }
                // With no cached user, a new UserBean supplies default field values for the checks
                // below.
                val userBean = UserInfoCache.userBean ?: UserBean()
                // If double mode is already on, a toast is shown and no ad plays. With no
                // activity, a different toast is shown. Otherwise a reward ad plays, and its
                // reward runs MainDoubleModeLaunchAction with the presenter, the user and
                // EarnActionLambda kind 3.
                if (userBean.startDoublePoint == 1) {
                    ToastUtils2.show("\u53cc\u500d\u91d1\u5e01\u6a21\u5f0f\u5df2\u5f00\u542f\uff0c\u8d76\u7d27\u8d5a\u91d1\u5e01\u5427~")
                } else if (activity == null) {
                    ToastUtils2.show("\u5f53\u524d\u7f51\u7edc\u4e0d\u7a33\u5b9a\uff0c\u8bf7\u91cd\u65b0\u64cd\u4f5c")
                } else {
                    (activity as BaseActivity<*, *>).showRewardAd(
                        onReward = MainDoubleModeLaunchAction(presenter, userBean, callback)
                    )
                }
            }
            6 -> {
                val fragment = target as MyFragment
                // Opens the withdrawal screen from the fragment's current activity.
                fragment.startActivity(Intent(fragment.activity, WithDrawActivity::class.java))
            }
            else -> {
                (target as Dialog).dismiss()
            }
        }
    }
}
