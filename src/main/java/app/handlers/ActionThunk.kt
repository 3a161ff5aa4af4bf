/*
 * Wraps a target object and an integer kind as a no-argument function, so one class can serve as
 * the callback for several screens; invoke casts the target to the type that the kind expects and
 * runs that screen's step.
 */
package app.handlers

import toast.ToastUtils2
import com.jallenia.walke.ui.activity.PhoneLoginActivity
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.jallenia.walke.ui.fragment.IdiomFragment
import com.permissionx.guolindev.request.InvisibleFragment

/**
 * 无参函数对象，按 kind 分派到不同目标。
 */
class ActionThunk(
    private val kind: Int,
    private val target: Any,
) : () -> Any? {
    /**
     * Each branch casts target unchecked, so pairing a kind with the wrong object throws
     * ClassCastException; any kind other than 0, 1 or 2 falls to the last branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // 验证码发送成功：聚焦验证码输入框
            val activity = target as PhoneLoginActivity
            // Both focus flags are set before requestFocus, since a view that is not focusable
            // ignores the request.
            activity.codeEdit.isFocusable = true
            activity.codeEdit.isFocusableInTouchMode = true
            activity.codeEdit.requestFocus()
            activity.startCountdown()
            Unit
        }
        // Returns the value itself rather than Unit, so callers get the withdraw method.
        1 -> (target as WithDrawActivity).presenter.lockId
        2 -> {
            val fragment = target as IdiomFragment
            fragment.fullCycleReached = true
            fragment.remainingText?.text = fragment.cycleSize.toString()
            ToastUtils2.showInfo("次数已发放，请继续答题")
            Unit
        }
        else -> {
            (target as InvisibleFragment).q()
            Unit
        }
    }
}
