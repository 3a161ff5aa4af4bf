/*
 * Dispatches a view click to a static handler chosen by an int code, casting the stored
 * KeyEvent.Callback target to the type that handler expects.
 */
package com.ralterix.android.tools.calendar

import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import com.ralterix.android.tools.loan.LoanLibActivity
import com.ralterix.android.tools.redenvelope.RewardDialogUtils
import com.ralterix.android.tools.widget.generation.PasswordGenerationActivity

// Routes a click to the handler of the given target, chosen by [clickAction].
class ViewClickListener(val clickTarget: KeyEvent.Callback, val clickAction: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Code and target must agree: code 2 needs a Dialog, code 3 a View, and any code above 3 a
        // LocalInsertAdActivity, which is finished. A mismatched pair throws ClassCastException
        // when clicked.
        when (clickAction) {
            0 -> FestivalAndSolarTermActivity.handleViewClick(clickTarget as FestivalAndSolarTermActivity, v)
            1 -> LoanLibActivity.handleViewClick(clickTarget as LoanLibActivity, v)
            2 -> RewardDialogUtils.onDialogViewClick(clickTarget as Dialog, v)
            3 -> PasswordGenerationActivity.onViewClicked(clickTarget as View, v)
            else -> {
                (clickTarget as LocalInsertAdActivity).finish()
            }
        }
    }
}
