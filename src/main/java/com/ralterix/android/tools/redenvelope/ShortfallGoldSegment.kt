/*
 * Fills a child builder made from span with the shortfall message, builds it, then appends it to
 * span.
 */
package com.ralterix.android.tools.redenvelope

import e8.TextBlock as SpanBuilder

/** 「还差 N 提现」一段灰->红->灰的样式段。 */
class ShortfallGoldSegment(private val currentGold: String) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        val segment = SpanBuilder(span)
        ShortfallGoldMessage(currentGold)(segment)
        segment.build()
        span.append(segment)
    }
}
