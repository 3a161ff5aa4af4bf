/*
 * Copies a SmoothCheckBox state into a BooleanRef shared with the confirm action, and swaps the
 * agreement TextView's background between the checked drawable and the grey one.
 */
package app.dialog

import android.widget.TextView
import com.jallenia.base.view.SmoothCheckBox
import com.day.walker.R
import kotlin.jvm.internal.Ref

internal class AgreementCheckListener(private val isCheck: Ref.BooleanRef,private val agreementBackground: TextView): SmoothCheckBox.OnCheckedChangeListener{
    override fun onCheckedChange(checked: Boolean) {
        isCheck.element = checked
        if (checked) {
            agreementBackground.setBackgroundResource(R.drawable.bg_agreement_bg_shape_daily)
        } else {
            agreementBackground.setBackgroundResource(R.drawable.bg_agreement_bg_shape_grey_daily)
        }
    }
}
