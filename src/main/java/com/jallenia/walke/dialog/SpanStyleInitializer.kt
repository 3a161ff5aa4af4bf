/*
 * Implemented as a one-argument function, so it can be handed to the span builder and applied to
 * the agreement span's style: it sets a fixed colour and a click action that holds the dialog.
 */
package com.jallenia.walke.dialog

import android.graphics.Color
import e8.TextBlock as SpanStyle

/**
 * Styles the agreement name in the real-name form's tip as a link: coloured, and a tap fetches
 * the agreement's address and opens it.
 */
internal class SpanStyleInitializer(private val dialog: CertificationDialog) : Function1<SpanStyle, Unit> {
    override fun invoke(style: SpanStyle) {
        style.color = Color.parseColor("#FF6A00")
        style.onClick = OpenWebViewAction(dialog)
    }
}
