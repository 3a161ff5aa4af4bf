package com.ralterix.android.tools.redenvelope

/**
 * 「立即提现 >」文本的点击事件，执行 [onWithdraw]。
 */
class WithdrawClickAction(private val onWithdraw: () -> Unit) : () -> Unit {
    override fun invoke() {
        // Kept as a named class so the click handler is a single reusable object.
        onWithdraw()
    }
}
