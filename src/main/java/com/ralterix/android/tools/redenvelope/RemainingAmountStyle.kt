package com.ralterix.android.tools.redenvelope

import android.graphics.Color
import span.SpanBuilder

/**
 * Red colour that makes the missing amount stand out.
 */
internal object RemainingAmountStyle : (SpanBuilder) -> Unit {
	override fun invoke(builder: SpanBuilder) {
		builder.foregroundColor = Color.parseColor("#FD6149")
	}
}
