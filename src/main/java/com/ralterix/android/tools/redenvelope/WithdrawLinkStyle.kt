/*
 * Style callback that colors the span #FD6149 and sets its onClick to a WithdrawClickAction that
 * wraps onWithdraw.
 */
package com.ralterix.android.tools.redenvelope

import android.graphics.Color
import e8.TextBlock as SpanBuilder

/** 红色 #FD6149，点击时执行 [onWithdraw]。 */
class WithdrawLinkStyle(private val onWithdraw: () -> Unit) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.color = Color.parseColor("#FD6149")
        span.onClick = WithdrawClickAction(onWithdraw)
    }
}
