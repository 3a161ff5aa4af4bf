/*
 * Builds and shows a repayment plan from intent extras. schedule turns one loan part into Month
 * values, combined sums parts month by month, and money formats yuan. showPlan rereads the extras
 * on every tab change, rebuilds rows and refreshes LoanAdapter. LoanFragment reuses schedule and
 * money, so changing them changes both screens.
 */
package com.ralterix.android.tools.loan

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.handlers.ViewClickListener
import com.google.android.material.tabs.TabLayout
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The repayment plan of the loan given in the extras (amounts in 10,000 yuan, yearly rates in
 * percent, the term in years): by equal installments or by equal principal (the tabs), the monthly
 * payment, the total interest and total repaid, and every month's payment, principal, interest and
 * what remains. A combined loan adds up the commercial and housing fund plans month by month.
 */
class LoanCountLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    /** One month of a plan, in yuan. */
    class Month(val payment: Double, val principal: Double, val interest: Double, val remaining: Double)

    companion object {
        private const val BUS_NUM = "busNum"
        private const val BUS_RATE = "busRate"
        private const val FUND_NUM = "fundNum"
        private const val FUND_RATE = "fundRate"
        private const val YEAR = "year"

        /** Opens the plan; a zero amount leaves that part of the loan out. */
        fun startActivity(context: Context, busNum: Double, busRate: Double, fundNum: Double, fundRate: Double, years: Int) {
            context.startActivity(Intent(context, LoanCountLibActivity::class.java).apply {
                putExtra(BUS_NUM, busNum)
                putExtra(BUS_RATE, busRate)
                putExtra(FUND_NUM, fundNum)
                putExtra(FUND_RATE, fundRate)
                putExtra(YEAR, years)
            })
        }

        /** The back button closes the plan. */
        @JvmStatic
        fun handleClick(activity: LoanCountLibActivity, view: View) {
            activity.finish()
        }

        /**
         * The months of a loan of principal yuan at yearRate percent: equal installments pay
         * P·r·(1+r)ⁿ / ((1+r)ⁿ − 1) each month (r the monthly rate), equal principal pays P / n plus
         * the month's interest on what remains.
         */
        fun schedule(principal: Double, yearRate: Double, months: Int, equalPrincipal: Boolean): List<Month> {
            // Converts percent per year to a fraction per month: 3.6 becomes 0.003.
            val rate = yearRate / 100 / 12
            val growth = Math.pow(1 + rate, months.toDouble())
            // With a zero rate, growth is 1 and the formula would divide by zero, so the principal
            // is split evenly instead. Example: 100,000 at 3.6% over 12 months gives growth of
            // about 1.0366 and an installment of about 8,497.
            val installment = if (rate == 0.0) principal / months else principal * rate * growth / (growth - 1)
            var remaining = principal
            // A months value of zero or less yields an empty list. showPlan returns before that
            // case, and LoanFragment's term choices are at least 12 months.
            return (1..months).map {
                // Interest is charged on the balance before this month's principal comes off. In
                // the example, month 1 pays 300 interest and about 8,197 principal; equal
                // principal pays 8,333.33 plus 300, so 8,633.33 first.
                val interest = remaining * rate
                val part = if (equalPrincipal) principal / months else installment - interest
                // Floating point rounding can leave the last month a hair below zero, so the
                // balance is clamped at 0.
                remaining = (remaining - part).coerceAtLeast(0.0)
                Month(part + interest, part, interest, remaining)
            }
        }

        /** The plans of the loan's parts added up month by month. */
        fun combined(parts: List<List<Month>>): List<Month> = parts.first().indices.map { i ->
            Month(
                parts.sumOf { it[i].payment }, parts.sumOf { it[i].principal },
                parts.sumOf { it[i].interest }, parts.sumOf { it[i].remaining }
            )
        }

        /** Yuan with two decimals. */
        fun money(value: Double): String = BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString()
    }

    /**
     * The backing list of LoanAdapter. showPlan clears and refills it, so the adapter must keep
     * this same list instance.
     */
    private val rows = mutableListOf<LoanModel>()
    private lateinit var adapter: LoanAdapter

    override fun getLayoutId(): Int = R.layout.activity_loan_count

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initDataObserver() {}

    override fun initView() {
        findViewById<TextView?>(R.id.tv_title)?.text = "计算结果"
        findViewById<View?>(R.id.must_back_any)?.setOnClickListener(ViewClickListener(2, this))
        val years = intent.getIntExtra(YEAR, 0)
        // Each part's summary row shows only when its amount is positive, matching the parts
        // showPlan includes.
        showPart(R.id.must_lc_bus_any, R.id.must_lc_bus_num_tv, R.id.must_lc_bus_rate_tv, R.id.must_lc_bus_year_tv,
            intent.getDoubleExtra(BUS_NUM, 0.0), intent.getDoubleExtra(BUS_RATE, 0.0), years)
        showPart(R.id.must_lc_fund_any, R.id.must_lc_fund_num_tv, R.id.must_lc_fund_rate_tv, R.id.must_lc_fund_year_tv,
            intent.getDoubleExtra(FUND_NUM, 0.0), intent.getDoubleExtra(FUND_RATE, 0.0), years)

        adapter = LoanAdapter(rows)
        findViewById<RecyclerView>(R.id.must_lc_rv).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        val tabs = findViewById<TabLayout>(R.id.must_lc_tab)
        // Tab order matters: the listener reads position 1 as equal principal.
        listOf("等额本息", "等额本金").forEach { tabs.addTab(tabs.newTab().setText(it)) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showPlan(tab.position == 1)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The listener is added after the tabs, so it never saw the first tab's selection; the
        // initial plan is drawn here.
        showPlan(false)
    }

    private fun showPart(rowId: Int, numId: Int, rateId: Int, yearId: Int, num: Double, rate: Double, years: Int) {
        findViewById<View>(rowId).visibility = if (num > 0) View.VISIBLE else View.GONE
        // stripTrailingZeros drops needless decimals: 50.0 shows as 50, and 12.5 stays 12.5.
        findViewById<TextView>(numId).text = "${BigDecimal.valueOf(num).stripTrailingZeros().toPlainString()}万元"
        // The rate keeps two decimals with half-up rounding: 3.5 shows as 3.50.
        findViewById<TextView>(rateId).text = "${BigDecimal(rate).setScale(2, RoundingMode.HALF_UP).toPlainString()}%"
        findViewById<TextView>(yearId).text = "${years}年"
    }

    /** The plan of the extras' loan: its summary and the header row followed by one row a month. */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun showPlan(equalPrincipal: Boolean) {
        val months = intent.getIntExtra(YEAR, 0) * 12
        // Only parts with a positive amount are planned. Amounts come in units of 10,000 yuan, so
        // 50 becomes a principal of 500,000.
        val parts = listOf(BUS_NUM to BUS_RATE, FUND_NUM to FUND_RATE)
            .filter { intent.getDoubleExtra(it.first, 0.0) > 0 }
            .map { schedule(intent.getDoubleExtra(it.first, 0.0) * 10000, intent.getDoubleExtra(it.second, 0.0), months, equalPrincipal) }
        // With no part or no term nothing changes, and any earlier plan stays on screen.
        if (parts.isEmpty() || months <= 0) return
        // Both parts use the same months count, so combined can index every part by the first
        // part's months.
        val plan = combined(parts)
        val total = plan.sumOf { it.payment }
        findViewById<TextView>(R.id.must_lc_month_return_tv).text =
            if (equalPrincipal) "首月" + money(plan.first().payment) else money(plan.first().payment)
        findViewById<TextView>(R.id.must_lc_interest_tv).text = money(plan.sumOf { it.interest })
        findViewById<TextView>(R.id.must_lc_all_return_tv).text = money(total)
        rows.clear()
        rows.add(LoanModel("期数", "月供(元)", "本金(元)", "利息(元)", "剩余(元)"))
        plan.forEachIndexed { i, month ->
            rows.add(LoanModel("${i + 1}", money(month.payment), money(month.principal), money(month.interest), money(month.remaining)))
        }
        adapter.notifyDataSetChanged()
    }
}
