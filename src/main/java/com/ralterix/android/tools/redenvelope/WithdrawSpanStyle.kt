/*
 * Turns a span part into an #FD6149-coloured clickable link whose click runs the given withdraw
 * callback.
 */
package com.ralterix.android.tools.redenvelope

import android.graphics.Color
import e8.TextBlock as SpanBuilder

internal class WithdrawSpanStyle(
	private val onWithdraw: () -> Unit
) : (SpanBuilder) -> Unit {
	override fun invoke(builder: SpanBuilder) {
		builder.color = Color.parseColor("#FD6149")
		builder.onClick = WithdrawClickAction(onWithdraw)
	}
}
