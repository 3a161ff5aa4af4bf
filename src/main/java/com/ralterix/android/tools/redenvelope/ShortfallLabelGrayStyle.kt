/*
 * Style callback that sets the span color to #666666 for the shortfall label.
 */
package com.ralterix.android.tools.redenvelope

import android.graphics.Color
import e8.TextBlock as SpanBuilder

/** 灰色 #666666（「还差」）。 */
object ShortfallLabelGrayStyle : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.color = Color.parseColor("#666666")
    }
}
