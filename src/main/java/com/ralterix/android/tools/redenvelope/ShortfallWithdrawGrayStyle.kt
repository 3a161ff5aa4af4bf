/*
 * Style callback that sets the span color to #666666 for the trailing withdraw word.
 */
package com.ralterix.android.tools.redenvelope

import android.graphics.Color
import e8.TextBlock as SpanBuilder

/** 灰色 #666666（「提现」）。 */
object ShortfallWithdrawGrayStyle : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.color = Color.parseColor("#666666")
    }
}
