/*
 * Builds nested styled text. Blocks form a tree through append, and build turns each block into a
 * SpannableStringBuilder that the block itself exposes as Spanned. Children must be built before
 * their parent, because appending a child copies its current text and spans into the parent.
 * Example: a parent with text Hi and one bold child Bob builds to HiBob, with the parent's colour
 * over 0..5 and the child's bold span over 2..5.
 */
package e8

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

/**
 * A block of styled text that a TextView shows as it is: its own text followed by its child
 * blocks, the whole run drawn in [color], bold when [bold] is set, and calling [onClick] when
 * tapped (the TextView needs LinkMovementMethod for taps). A child keeps its own style inside
 * the run of its parent. [build] lays the text and its spans out; until then the block reads empty.
 */
class TextBlock private constructor(
    val parent: TextBlock?,
    private val content: SpannableStringBuilder
) : Spanned by content {

    /**
     * parent is only stored; build never reads it.
     */
    constructor(parent: TextBlock?) : this(parent, SpannableStringBuilder())

    var text: String = ""

    /** Text colour as an ARGB int; null keeps the TextView's own colour. */
    var color: Int? = null

    var bold: Boolean = false

    var onClick: (() -> Unit)? = null

    private val children = ArrayList<TextBlock>()

    fun append(child: TextBlock) {
        children.add(child)
    }

    /** Lays out the text and the children (each already built) and spans the whole run. */
    fun build(): TextBlock {
        // Clearing first lets build run again after a change without doubling the text or the
        // spans.
        content.clear()
        content.clearSpans()
        content.append(text)
        // Appending a Spanned copies its spans, which is how a child's own style survives inside
        // the parent's run.
        children.forEach { content.append(it) }
        val end = content.length
        // Stops before spanning, since SpannableStringBuilder rejects an exclusive span of zero
        // length.
        if (end == 0) return this
        color?.let { content.setSpan(ForegroundColorSpan(it), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        if (bold) content.setSpan(StyleSpan(Typeface.BOLD), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        onClick?.let { action ->
            val linkColor = color
            content.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = action()

                // A link keeps the colour it was given and is drawn without an underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = linkColor ?: ds.linkColor
                    ds.isUnderlineText = false
                }
            }, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    override fun toString(): String = content.toString()

    companion object {
        /** Style that draws a block in bold. */
        @JvmField
        val BOLD: (TextBlock) -> Unit = { it.bold = true }
    }
}
