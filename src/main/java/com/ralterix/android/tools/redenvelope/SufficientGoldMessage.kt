/*
 * Hands two parts to d.appendStyledPart in order: the gray enough-gold sentence, then the red link
 * whose click calls onWithdraw.
 */
package com.ralterix.android.tools.redenvelope

import com.google.gson.internal.d
import e8.TextBlock as SpanBuilder

/**
 * [onWithdraw] 点击「立即提现 >」时执行。
 * 金币数已够 3000 的提示文案（灰色正文 + 红色可点击「立即提现 >」）。
 */
class SufficientGoldMessage(private val onWithdraw: () -> Unit) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        d.appendStyledPart(span, "金币数已够3000，", SufficientGoldGrayStyle)
        d.appendStyledPart(span, "立即提现 >", WithdrawLinkStyle(onWithdraw))
    }
}
