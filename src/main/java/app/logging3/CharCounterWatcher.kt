/*
 * Shows how many characters are left in an edited text, writing the count into a given TextView
 * after each edit.
 */
package app.logging3

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class CharCounterWatcher(private val textView: TextView) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // 不需要实现
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // 不需要实现
    }

    override fun afterTextChanged(s: Editable?) {
        s?.let {
            // The limit is fixed at 50. For example, 12 typed characters show 38, and text longer
            // than 50 shows a negative number. A null Editable leaves the view unchanged.
            val remainingChars = (50 - it.length).toString()
            textView.text = remainingChars
        }
    }
}
