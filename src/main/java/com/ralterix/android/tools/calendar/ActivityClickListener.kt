/*
 * Dispatches a view click to a static handler on one of several activity types. The Int given at
 * construction picks both the handler and the cast applied to the stored activity, so the two must
 * be passed as a matching pair.
 */
package com.ralterix.android.tools.calendar

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.handlers.WithdrawActionLambda
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import com.ralterix.android.tools.currency.CurrencyLibActivity
import com.ralterix.android.tools.loan.LoanLibActivity

// Routes a click to the handler of the given activity, chosen by [action].
class ActivityClickListener(val activity: FragmentActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Each branch casts the stored activity to the type its handler expects. A mismatched
            // action and activity throws ClassCastException only when the click happens.
            0 -> FestivalAndSolarTermActivity.handleActivityClick(activity as FestivalAndSolarTermActivity, v)
            1 -> CurrencyLibActivity.handleActivityClick(activity as CurrencyLibActivity, v)
            2 -> LoanLibActivity.handleActivityClick(activity as LoanLibActivity, v)
            else -> {
                // Any action other than 0, 1 or 2 lands here, so the activity must then be a
                // LocalInsertAdActivity.
                WithdrawActionLambda(3, activity as LocalInsertAdActivity).invoke()
            }
        }
    }
}
