package com.ralterix.android.tools.redenvelope

import android.graphics.Color
import span.SpanBuilder

/**
 * Grey colour for the text after the remaining amount.
 */
internal object WithdrawLabelStyle : (SpanBuilder) -> Unit {
	override fun invoke(builder: SpanBuilder) {
		builder.foregroundColor = Color.parseColor("#666666")
	}
}
