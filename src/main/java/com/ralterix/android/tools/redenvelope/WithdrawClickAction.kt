/*
 * Zero-argument click handler that just calls the stored onWithdraw.
 */
package com.ralterix.android.tools.redenvelope

/**
 * 「立即提现 >」文本的点击事件，执行 [onWithdraw]。
 */
class WithdrawClickAction(private val onWithdraw: () -> Unit) : () -> Unit {
    override fun invoke() {
        onWithdraw()
    }
}
