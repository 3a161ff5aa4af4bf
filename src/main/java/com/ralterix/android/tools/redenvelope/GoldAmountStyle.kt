package com.ralterix.android.tools.redenvelope

import android.graphics.Color
import span.SpanBuilder

/**
 * Grey colour for the leading sentence of the sufficient gold message.
 */
internal object GoldAmountStyle : (SpanBuilder) -> Unit {
	override fun invoke(builder: SpanBuilder) {
		builder.foregroundColor = Color.parseColor("#666666")
	}
}
