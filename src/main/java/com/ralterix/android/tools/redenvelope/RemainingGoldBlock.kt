/*
 * Builds the shortfall message: a grey label, the gold still needed to reach 3000 coloured
 * #FD6149, then a grey withdraw label.
 */
package com.ralterix.android.tools.redenvelope

import com.google.gson.internal.d
import e8.TextBlock as SpanBuilder

internal class RemainingGoldBlock(
	private val currentGold: String
) : (SpanBuilder) -> Unit {
	override fun invoke(builder: SpanBuilder) {
		d.appendStyledPart(builder, "还差", RemainingLabelStyle)
		// A non-numeric gold value counts as zero
		val currentAmount = currentGold.toIntOrNull() ?: 0
		// For example, "1200" gives 1800, and a value above 3000 gives a negative number.
		d.appendStyledPart(builder, (3000 - currentAmount).toString(), RemainingAmountStyle)
		d.appendStyledPart(builder, "提现", WithdrawLabelStyle)
	}
}
