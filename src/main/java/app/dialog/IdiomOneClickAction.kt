/*
 * Selects the first idiom option, clears the second, and fills the description and source views
 * with the first idiom's text from the answer.
 */
package app.dialog

import android.text.Html
import android.view.View
import android.widget.TextView
import com.jallenia.base.data.bean.SubmitAnswer

class IdiomOneClickAction(
    private val firstOption : TextView,
    private val secondOption : TextView,
    private val descText : TextView,
    private val answer : SubmitAnswer,
    private val sourceText : TextView
) : (View) -> Unit {
    override fun invoke(view: View) {
        firstOption.setSelected(true)
        secondOption.setSelected(false)
        // Html.fromHtml turns the bold label markup into styled text, so the field's text follows
        // a bold prefix.
        val spanned = Html.fromHtml("<b><font>释义：</font></b>" + answer.idiomOneDesc)
        descText.setText(spanned)
        val spanned2 = Html.fromHtml("<b><font>出处：</font></b>" + answer.idiomOneSource)
        sourceText.setText(spanned2)
    }
}
