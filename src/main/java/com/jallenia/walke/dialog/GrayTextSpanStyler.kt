/*
 * Styling function that sets a text part's colour to gray #999999.
 */
package com.jallenia.walke.dialog

import android.graphics.Color
import e8.TextBlock as SpanStyle

internal object GrayTextSpanStyler : Function1<SpanStyle, Unit> {
    override fun invoke(style: SpanStyle) {
        style.color = Color.parseColor("#999999")
    }
}
