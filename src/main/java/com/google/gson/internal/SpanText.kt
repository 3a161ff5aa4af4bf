package com.google.gson.internal

import e8.TextBlock

/** Builds a styled text: [init] runs on the root block and adds its parts with [i]. */
fun h(init: TextBlock.() -> Unit): TextBlock = d.buildStyledText(init)

/** Adds [text] to this block as a part styled by [init] (plain when none is given). */
fun TextBlock.i(text: String, init: TextBlock.() -> Unit = {}) = d.appendStyledPart(this, text, init)
