/*
 * Hands three parts to d.appendStyledPart in order: the gray label, the red computed shortfall,
 * and the gray withdraw word.
 */
package com.ralterix.android.tools.redenvelope

import com.google.gson.internal.d
import e8.TextBlock as SpanBuilder

/**
 * [currentGold] 当前金币数（字符串）。
 * 金币数未到 3000 的提示文案（灰色「还差」+ 红色差额 + 灰色「提现」）。
 */
class ShortfallGoldMessage(private val currentGold: String) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        d.appendStyledPart(span, "还差", ShortfallLabelGrayStyle)
        // Text that cannot be parsed counts as 0: "1200" gives 1800, "abc" gives 3000, and 3500
        // gives -500.
        val needGold = 3000 - (currentGold.toIntOrNull() ?: 0)
        d.appendStyledPart(span, "$needGold", ShortfallAmountRedStyle)
        d.appendStyledPart(span, "提现", ShortfallWithdrawGrayStyle)
    }
}
