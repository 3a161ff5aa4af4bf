/*
 * Colours a span part #FD6149, the same colour WithdrawSpanStyle gives the clickable link.
 */
package com.ralterix.android.tools.redenvelope

import android.graphics.Color
import e8.TextBlock as SpanBuilder

internal object RemainingAmountStyle : (SpanBuilder) -> Unit {
	override fun invoke(builder: SpanBuilder) {
		builder.color = Color.parseColor("#FD6149")
	}
}
