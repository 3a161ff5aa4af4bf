/*
 * Styles a span part by setting its text colour to mid-grey #666666.
 */
package com.ralterix.android.tools.redenvelope

import android.graphics.Color
import e8.TextBlock as SpanBuilder

internal object GoldAmountStyle : (SpanBuilder) -> Unit {
	override fun invoke(builder: SpanBuilder) {
		builder.color = Color.parseColor("#666666")
	}
}
