/*
 * Mortgage form screen. The tab picks which loan parts apply, and showRows shows only their rows.
 * start validates just those fields, then passes amounts, rates and the term to
 * LoanCountLibActivity. A part that does not apply is passed as zero, which the plan screen treats
 * as absent.
 */
package com.ralterix.android.tools.loan

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.calendar.ActivityClickListener
import com.ralterix.android.tools.common.clickDelay

/**
 * Mortgage calculator: a commercial loan, a housing fund loan or both (the tabs), each an amount in
 * 10,000 yuan and a yearly rate in percent, and the term in years. The start button opens the
 * repayment plan (LoanCountLibActivity); the rate link opens the reference rates.
 */
class LoanLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        private const val KEY_STATE_VIEW = "stateViewId"

        /** The rates the form starts with: over five years, commercial and housing fund. */
        const val DEFAULT_BUS_RATE = "3.50"
        const val DEFAULT_FUND_RATE = "2.60"

        /** stateViewId keeps the top bar clear of the status bar. */
        fun startActivity(
            activity: Activity,
            @LayoutRes layoutResId: Int? = null,
            darkId: Boolean = false,
            stateViewId: Boolean = false,
        ) {
            val intent = Intent(activity, LoanLibActivity::class.java)
            // The layout extra is put only when given; the two booleans are always put.
            layoutResId?.let { intent.putExtra("layoutResID", it) }
            intent.putExtra("darkID", darkId)
            intent.putExtra(KEY_STATE_VIEW, stateViewId)
            activity.startActivity(intent)
        }

        /** The back button closes the calculator. */
        @JvmStatic
        fun handleActivityClick(activity: LoanLibActivity, v: View) {
            activity.finish()
        }

        /** The start button checks the form and opens the plan. */
        @JvmStatic
        fun handleViewClick(activity: LoanLibActivity, v: View) {
            activity.start()
        }
    }

    /** 0 commercial, 1 housing fund, 2 both. */
    private var loanKind = 0

    override fun getLayoutId(): Int = R.layout.activity_loan

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initDataObserver() {}

    override fun initView() {
        ImmersionBar.with(this).apply {
            // rl_top is moved below the status bar only when the caller asked for it.
            if (intent.getBooleanExtra(KEY_STATE_VIEW, false)) findViewById<View?>(R.id.rl_top)?.let { titleBar(it) }
            statusBarDarkFont(darkFront)
        }.init()
        findViewById<TextView?>(R.id.tv_title)?.text = "房贷计算"
        findViewById<View?>(R.id.must_back_any)?.setOnClickListener(ActivityClickListener(this, 2))
        findViewById<EditText>(R.id.must_la_bus_rate_et).setText(DEFAULT_BUS_RATE)
        findViewById<EditText>(R.id.must_la_fund_rate_et).setText(DEFAULT_FUND_RATE)
        // The rate link opens LoanRateLibActivity directly, without passing the form's values.
        findViewById<View>(R.id.must_la_rate_any).clickDelay {
            startActivity(Intent(this, LoanRateLibActivity::class.java))
        }
        findViewById<View>(R.id.must_la_start_any).clickDelay { handleViewClick(this, it) }

        val tabs = findViewById<TabLayout>(R.id.must_la_tab)
        // The order of these tabs defines loanKind: 0, 1 and 2 as listed.
        listOf("商业贷款", "公积金贷款", "组合贷款").forEach { tabs.addTab(tabs.newTab().setText(it)) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                loanKind = tab.position
                showRows()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The listener is added after the tabs, so the first tab's selection never reaches it; the
        // rows for kind 0 are shown here.
        showRows()
    }

    /** The commercial rows for kinds 0 and 2, the housing fund rows for kinds 1 and 2. */
    private fun showRows() {
        // Kind 2 is neither 0 nor 1, so both tests pass and all four rows show.
        val bus = if (loanKind != 1) View.VISIBLE else View.GONE
        val fund = if (loanKind != 0) View.VISIBLE else View.GONE
        findViewById<View>(R.id.must_la1_any).visibility = bus
        findViewById<View>(R.id.must_la2_any).visibility = bus
        findViewById<View>(R.id.must_la3_any).visibility = fund
        findViewById<View>(R.id.must_la4_any).visibility = fund
    }

    /** A positive number in the field, or null after telling what is missing. */
    private fun positive(id: Int, missing: String): Double? {
        val value = findViewById<EditText>(id).text.toString().toDoubleOrNull()
        // Missing, non-numeric, zero and negative input all count as missing.
        if (value == null || value <= 0) {
            showToast(missing)
            return null
        }
        return value
    }

    private fun start() {
        // A part outside the chosen kind keeps zero, and the plan screen then leaves it out.
        var busNum = 0.0
        var busRate = 0.0
        var fundNum = 0.0
        var fundRate = 0.0
        if (loanKind != 1) {
            // The elvis return stops at the first bad field, so only one toast shows.
            busNum = positive(R.id.must_la_bus_num_et, "请输入商业贷款金额") ?: return
            busRate = positive(R.id.must_la_bus_rate_et, "请输入商业贷款利率") ?: return
        }
        if (loanKind != 0) {
            fundNum = positive(R.id.must_la_fund_num_et, "请输入公积金贷款金额") ?: return
            fundRate = positive(R.id.must_la_fund_rate_et, "请输入公积金贷款利率") ?: return
        }
        val years = findViewById<EditText>(R.id.must_la_loan_year_et).text.toString().toIntOrNull()
        // The term must be a whole number of years from 1 to 30.
        if (years == null || years !in 1..30) {
            showToast("请输入1到30年的贷款年限")
            return
        }
        // Amounts are passed still in units of 10,000 yuan; LoanCountLibActivity multiplies them
        // out.
        LoanCountLibActivity.startActivity(this, busNum, busRate, fundNum, fundRate, years)
    }
}
