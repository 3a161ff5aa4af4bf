package app.handlers

import android.view.View
import app.dialog.LoadingDialogHolder
import app.dialog.PhoneRegex
import app.presenter.async.PhoneLoginCoroutine
import app.presenter.async.PhoneLoginErrorAction
import app.presenter.async.PhoneLoginResultCoroutine
import toast.ToastUtils2
import com.jallenia.base.base.BaseActivity
import com.jallenia.walke.ui.activity.PhoneLoginActivity
import com.jallenia.walke.ui.activity.SettingActivity
import com.jallenia.walke.ui.fragment.MainFragment

class ActionHandler(private val kind: Int, private val owner: Any) : (View) -> Unit {

    override fun invoke(view: View) {
        // Each kind expects a different owner type. A mismatched owner throws ClassCastException.
        when (kind) {
            0 -> {
                val activity = owner as PhoneLoginActivity
                if (!PhoneRegex.PATTERN.matcher(activity.et_phone.text.toString()).matches()) {
                    ToastUtils2.showMessage("请输入正确的手机号")
                    return
                }
                // Only reached when the pattern matched, so this matters only if the pattern
                // accepts an empty string.
                if (activity.et_phone.text.toString().isEmpty()) {
                    return
                }
                // An empty code returns silently, with no message.
                if (activity.et_code.text.toString().isEmpty()) {
                    return
                }
                // The loading dialog is shown before the request is launched.
                LoadingDialogHolder.show(activity, "加载中")
                activity.presenter.launch(
                    PhoneLoginCoroutine(
                        activity.et_phone.text.toString(),
                        activity.et_code.text.toString(),
                        null
                    ),
                    PhoneLoginResultCoroutine(SideEffectThunk(0, activity), null),
                    PhoneLoginErrorAction(2, null)
                )
            }
            1 -> {
                val activity = owner as SettingActivity
                activity.finish()
            }
            else -> {
                // The fragment's context must be a BaseActivity, or the cast below throws.
                val context = (owner as MainFragment).requireContext()
                BaseActivity.performAction(
                    context as BaseActivity<*, *>,
                    null,
                    SideEffectThunk(2, owner),
                    3
                )
            }
        }
    }
}
