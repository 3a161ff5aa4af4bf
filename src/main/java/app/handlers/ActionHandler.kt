/*
 * Serves as a click callback whose behaviour depends on an integer kind, and it casts its owner to
 * the screen that matches that kind. Kind 0 validates the phone and code fields of
 * PhoneLoginActivity, shows a loading dialog and starts the login through the activity's
 * presenter. Kind 1 finishes SettingActivity. Any other kind treats the owner as MainFragment and
 * shows a reward ad from its host activity.
 */
package app.handlers

import android.view.View
import app.dialog.LoadingDialogHolder
import app.dialog.PhoneRegex
import app.presenter.async.phoneLoginCoroutine
import app.presenter.async.PhoneLoginErrorAction
import app.presenter.async.phoneLoginResultCoroutine
import toast.ToastUtils2
import com.jallenia.base.base.BaseActivity
import com.jallenia.walke.ui.activity.PhoneLoginActivity
import com.jallenia.walke.ui.activity.SettingActivity
import com.jallenia.walke.ui.fragment.MainFragment

class ActionHandler(private val kind: Int, private val owner: Any) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val activity = owner as PhoneLoginActivity
                // A number that fails PhoneRegex.PATTERN gets a toast, while an empty code field
                // returns without any message.
                if (!PhoneRegex.PATTERN.matcher(activity.phoneEdit.text.toString()).matches()) {
                    ToastUtils2.showMessage("请输入正确的手机号")
                    return
                }
                if (activity.phoneEdit.text.toString().isEmpty()) {
                    return
                }
                if (activity.codeEdit.text.toString().isEmpty()) {
                    return
                }
                LoadingDialogHolder.toggleLoading(activity, "加载中")
                // The first block logs in with the current field text. The second passes the
                // result to phoneLoginResultCoroutine, which is given SideEffectThunk(0, activity)
                // to run. PhoneLoginErrorAction handles failures.
                activity.presenter.launch(
                    {
                        phoneLoginCoroutine(
                            activity.phoneEdit.text.toString(),
                            activity.codeEdit.text.toString()
                        )
                    },
                    { phoneLoginResultCoroutine(it) { SideEffectThunk(0, activity)() } },
                    PhoneLoginErrorAction()
                )
            }
            1 -> {
                val activity = owner as SettingActivity
                activity.finish()
            }
            else -> {
                // The fragment's context must be a BaseActivity or the cast throws. After the ad,
                // SideEffectThunk(2, owner) runs.
                val context = (owner as MainFragment).requireContext()
                (context as BaseActivity<*, *>).showRewardAd { SideEffectThunk(2, owner)() }
            }
        }
    }
}
