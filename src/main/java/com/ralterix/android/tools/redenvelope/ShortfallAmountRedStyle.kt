/*
 * Style callback that sets the span color to #FD6149 for the shortfall amount.
 */
package com.ralterix.android.tools.redenvelope

import android.graphics.Color
import e8.TextBlock as SpanBuilder

/** 红色 #FD6149（差额数字）。 */
object ShortfallAmountRedStyle : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.color = Color.parseColor("#FD6149")
    }
}
