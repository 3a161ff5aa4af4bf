/*
 * Loan calculator on a single page. Each choice row opens a wheel dialog that writes the pick back
 * as text. The start button parses that text and the typed amount, runs
 * LoanCountLibActivity.schedule, and fills the summary and FragLoanAdapter's rows. The shown texts
 * are the only state, so every choice string must parse back in calculate.
 */
package com.ralterix.android.tools.loan

import android.annotation.SuppressLint
import android.widget.EditText
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.loan.utils.DialogUtils
import java.math.BigDecimal
import toast.ToastUtils2

/**
 * Loan calculator page: the amount (in 10,000 yuan), the repayment type (equal installments or
 * equal principal), the term in years and the yearly rate, each picked from a wheel, give the
 * monthly payment, the total interest, the total repaid and the month-by-month plan.
 */
class LoanFragment : BaseFragment<BaseViewModel<*>>() {

    companion object {
        /**
         * These strings are both shown and compared in calculate, so the type row's text must
         * equal one of them exactly.
         */
        private const val TYPE_EQUAL_INSTALLMENT = "等额本息"
        private const val TYPE_EQUAL_PRINCIPAL = "等额本金"

        /** The start button: the plan of the amount in amountText with the picked choices. */
        @JvmStatic
        fun onEditTextClick(fragment: LoanFragment, amountText: EditText, view: View) {
            fragment.calculate(amountText)
        }

        /**
         * A choice row: a wheel titled with the row's title offers the choices of that row and
         * writes the one confirmed into valueText.
         */
        @JvmStatic
        fun onCreateViewClick(fragment: LoanFragment, titleText: TextView, valueText: TextView, view: View) {
            // The wheel is chosen by the value view's id; any row other than type and term gets
            // the rate list.
            val choices = when (valueText.id) {
                R.id.must_tool_loan_type_tv -> listOf(TYPE_EQUAL_INSTALLMENT, TYPE_EQUAL_PRINCIPAL)
                R.id.must_tool_loan_time_tv -> (1..30).map { "${it}年" }
                // 2.00% to 10.00% in steps of 0.05%
                else -> (40..200).map { BigDecimal(it).multiply(BigDecimal("0.05")).setScale(2).toPlainString() + "%" }
            }
            DialogUtils.showLoanTypeDialog(fragment.requireActivity(), choices, titleText.text.toString()) {
                // The confirmed choice is written straight into the row, where calculate reads it
                // later.
                valueText.text = it
            }
        }
    }

    private val plan = mutableListOf<LoanModel>()
    private lateinit var adapter: FragLoanAdapter

    override fun getLayoutId(): Int = R.layout.fragment_loan

    override fun initDataObserver() {}

    override fun initView() {
        val root = requireView()
        // The defaults use the same formats the wheels produce, so calculate can parse them before
        // any pick is made; the year suffix and the percent sign are stripped before parsing.
        root.findViewById<TextView>(R.id.must_tool_loan_type_tv).text = TYPE_EQUAL_INSTALLMENT
        root.findViewById<TextView>(R.id.must_tool_loan_time_tv).text = "30年"
        root.findViewById<TextView>(R.id.must_tool_loan_rate_tv).text = LoanLibActivity.DEFAULT_BUS_RATE + "%"
        listOf(
            R.id.must_tool_loan_type_title_tv to R.id.must_tool_loan_type_tv,
            R.id.must_tool_loan_time_title_tv to R.id.must_tool_loan_time_tv,
            R.id.must_tool_loan_rate_title_tv to R.id.must_tool_loan_rate_tv
        ).forEach { (titleId, valueId) ->
            val title = root.findViewById<TextView>(titleId)
            val value = root.findViewById<TextView>(valueId)
            value.clickDelay { onCreateViewClick(this, title, value, it) }
        }
        val amount = root.findViewById<EditText>(R.id.must_loan_num_et)
        root.findViewById<View>(R.id.must_start_loan_any).clickDelay { onEditTextClick(this, amount, it) }

        adapter = FragLoanAdapter(plan)
        root.findViewById<RecyclerView>(R.id.must_recycler_view).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun calculate(amountText: EditText) {
        val amount = amountText.text.toString().toDoubleOrNull()
        // Empty, non-numeric, zero or negative amounts stop here with a toast and leave the
        // previous result showing.
        if (amount == null || amount <= 0) {
            ToastUtils2.showToast("请输入贷款金额")
            return
        }
        val root = requireView()
        val equalPrincipal = root.findViewById<TextView>(R.id.must_tool_loan_type_tv).text == TYPE_EQUAL_PRINCIPAL
        // The year suffix is stripped before toInt, so the term text must be one of the wheel's
        // whole-year values; 30 becomes 360 months.
        val months = root.findViewById<TextView>(R.id.must_tool_loan_time_tv).text.removeSuffix("年").toString().toInt() * 12
        val rate = root.findViewById<TextView>(R.id.must_tool_loan_rate_tv).text.removeSuffix("%").toString().toDouble()
        // The amount is in units of 10,000 yuan: 100 becomes a principal of 1,000,000.
        val schedule = LoanCountLibActivity.schedule(amount * 10000, rate, months, equalPrincipal)
        val first = LoanCountLibActivity.money(schedule.first().payment)
        // Equal principal payments fall each month, so only then is the first month's payment
        // marked as such.
        root.findViewById<TextView>(R.id.must_loan_every_month_tv).text = if (equalPrincipal) "首月$first" else first
        root.findViewById<TextView>(R.id.must_loan_interest_all_tv).text = LoanCountLibActivity.money(schedule.sumOf { it.interest })
        root.findViewById<TextView>(R.id.must_loan_all_tv).text = LoanCountLibActivity.money(schedule.sumOf { it.payment })
        plan.clear()
        // Rows here carry four columns, without the remaining balance the plan screen shows.
        schedule.forEachIndexed { i, month ->
            plan.add(LoanModel("${i + 1}", LoanCountLibActivity.money(month.payment),
                LoanCountLibActivity.money(month.principal), LoanCountLibActivity.money(month.interest)))
        }
        adapter.notifyDataSetChanged()
    }
}
