/*
 * Counterpart of the first-idiom handler: it selects the second option, clears the first, and
 * fills the description and source views with the second idiom's text.
 */
package app.dialog

import android.text.Html
import android.view.View
import android.widget.TextView
import com.jallenia.base.data.bean.SubmitAnswer

class IdiomTwoClickAction(
    private val firstOption : TextView,
    private val secondOption : TextView,
    private val descText : TextView,
    private val answer : SubmitAnswer,
    private val sourceText : TextView
) : (View) -> Unit {
    override fun invoke(view: View) {
        firstOption.setSelected(false)
        secondOption.setSelected(true)
        // Any HTML tags inside the answer text are interpreted too, since the whole string goes
        // through Html.fromHtml.
        val spanned = Html.fromHtml("<b><font>释义：</font></b>" + answer.idiomTwoDesc)
        descText.setText(spanned)
        val spanned2 = Html.fromHtml("<b><font>出处：</font></b>" + answer.idiomTwoSource)
        sourceText.setText(spanned2)
    }
}
