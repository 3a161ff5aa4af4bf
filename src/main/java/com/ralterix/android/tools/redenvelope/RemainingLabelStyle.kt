/*
 * Gives the grey #666666 colour to the label placed before the missing amount.
 */
package com.ralterix.android.tools.redenvelope

import android.graphics.Color
import e8.TextBlock as SpanBuilder

internal object RemainingLabelStyle : (SpanBuilder) -> Unit {
	override fun invoke(builder: SpanBuilder) {
		builder.color = Color.parseColor("#666666")
	}
}
