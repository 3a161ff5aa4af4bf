package com.ralterix.android.tools.redenvelope

import android.graphics.Color
import span.SpanBuilder

/**
 * Grey colour for the text before the remaining amount.
 */
internal object RemainingLabelStyle : (SpanBuilder) -> Unit {
	override fun invoke(builder: SpanBuilder) {
		builder.foregroundColor = Color.parseColor("#666666")
	}
}
