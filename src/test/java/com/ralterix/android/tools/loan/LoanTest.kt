/*
 * Drives the mortgage tool from its form to its repayment plan. Values typed into LoanLibActivity
 * are carried, by the click on the start view, into the next started intent, which is then built
 * as LoanCountLibActivity and read. Amounts are typed in units of 10,000 yuan, so 100 is 1,000,000
 * yuan and 50 shows as 50万元.
 */
package com.ralterix.android.tools.loan

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.day.walker.AppTest
import com.day.walker.StartRun.nextStarted
import com.google.android.material.tabs.TabLayout
import com.ralterix.android.tools.MeToolGrid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LoanTest : AppTest() {

    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun meToolMortgageGivesMonthlyPlan() {
        val form = MeToolGrid.open(startToMain(), "房贷计算", LoanLibActivity::class.java)
        form.findViewById<EditText>(R.id.must_la_bus_num_et).setText("100")
        form.findViewById<EditText>(R.id.must_la_loan_year_et).setText("30")
        form.findViewById<android.view.View>(R.id.must_la_start_any).performClick()

        val plan = Robolectric.buildActivity(LoanCountLibActivity::class.java, nextStarted(form)).setup().get()
        // 1,000,000 yuan at 3.50 % over 360 months, equal installments.
        assertEquals("4490.45", text(plan, R.id.must_lc_month_return_tv))
        assertEquals("616560.88", text(plan, R.id.must_lc_interest_tv))
        assertEquals("1616560.88", text(plan, R.id.must_lc_all_return_tv))
        // There are 361 rows for 360 months, so the list holds one row beyond the monthly ones.
        assertEquals(361, plan.findViewById<RecyclerView>(R.id.must_lc_rv).adapter!!.itemCount)

        val tabs = plan.findViewById<TabLayout>(R.id.must_lc_tab)
        // The second tab switches to equal principal. The first month is 1,000,000 / 360 = 2777.78
        // of principal plus 1,000,000 × 3.5 % / 12 = 2916.67 of interest, which makes 5694.44. The
        // interest over all months is 2916.67 × 361 / 2 = 526458.33.
        tabs.selectTab(tabs.getTabAt(1))
        assertEquals("首月5694.44", text(plan, R.id.must_lc_month_return_tv))
        assertEquals("526458.33", text(plan, R.id.must_lc_interest_tv))
    }

    /**
     * The third tab is the combined loan, which also needs a housing-fund amount. Each rejected
     * click shows a toast and starts nothing. The term must lie in 1 to 30 years, so 31 is
     * refused.
     */
    @Test
    fun formChecksAndCombinedLoan() {
        val form = Robolectric.buildActivity(LoanLibActivity::class.java, Intent().putExtra("stateViewId", true)).setup().get()
        val start = form.findViewById<android.view.View>(R.id.must_la_start_any)
        val tabs = form.findViewById<TabLayout>(R.id.must_la_tab)
        tabs.selectTab(tabs.getTabAt(2))
        form.findViewById<EditText>(R.id.must_la_bus_num_et).setText("100")
        form.findViewById<EditText>(R.id.must_la_loan_year_et).setText("30")
        start.performClick()
        assertEquals("请输入公积金贷款金额", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(form).nextStartedActivity)

        form.findViewById<EditText>(R.id.must_la_fund_num_et).setText("50")
        form.findViewById<EditText>(R.id.must_la_loan_year_et).setText("31")
        // This is called before each later click on the same start view; the toasts that follow
        // show those clicks get through.
        MeToolGrid.afterClickGuard()
        start.performClick()
        assertEquals("请输入1到30年的贷款年限", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(form).nextStartedActivity)

        form.findViewById<EditText>(R.id.must_la_loan_year_et).setText("30")
        MeToolGrid.afterClickGuard()
        start.performClick()
        val plan = Robolectric.buildActivity(LoanCountLibActivity::class.java, nextStarted(form)).setup().get()
        // 4490.45 commercial plus 2001.70 housing fund (500,000 yuan at 2.60 %).
        assertEquals("6492.15", text(plan, R.id.must_lc_month_return_tv))
        assertEquals("50万元", text(plan, R.id.must_lc_fund_num_tv))
    }
}
