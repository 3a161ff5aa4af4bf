/*
 * Builds the message shown once the gold count has reached 3000: a grey notice, then a withdraw
 * link appended right after it.
 */
package com.ralterix.android.tools.redenvelope

import com.google.gson.internal.d
import e8.TextBlock as SpanBuilder

internal class GoldSufficientBlock(
	private val onWithdraw: () -> Unit
) : (SpanBuilder) -> Unit {
	override fun invoke(builder: SpanBuilder) {
		d.appendStyledPart(builder, "金币数已够3000，", GoldAmountStyle)
		// Only this part gets the click handler, through WithdrawSpanStyle.
		d.appendStyledPart(builder, "立即提现 >", WithdrawSpanStyle(onWithdraw))
	}
}
