package com.ralterix.android.tools.loan

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.loan.utils.DialogUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Loan calculator: the amount (in 10,000 yuan), the repayment type (equal installments or equal
 * principal), the term in years and the yearly rate give the monthly payment, the total interest,
 * the total repaid and the month-by-month plan.
 */
class LoanLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        private const val KEY_STATE_VIEW = "stateViewId"
        private const val TYPE_EQUAL_INSTALLMENT = "等额本息"
        private const val TYPE_EQUAL_PRINCIPAL = "等额本金"

        /** stateViewId keeps the top bar clear of the status bar. */
        fun startActivity(
            activity: Activity,
            @LayoutRes layoutResId: Int? = null,
            darkId: Boolean = false,
            stateViewId: Boolean = false,
        ) {
            val intent = Intent(activity, LoanLibActivity::class.java)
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

        /** The start button works out the plan. */
        @JvmStatic
        fun handleViewClick(activity: LoanLibActivity, v: View) {
            activity.calculate()
        }
    }

    private var loanType = TYPE_EQUAL_INSTALLMENT
    private var years = 30
    private var rate = "4.90"
    private val plan = mutableListOf<LoanModel>()
    private lateinit var adapter: LoanAdapter

    override fun getLayoutId(): Int = R.layout.activity_loan

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initDataObserver() {}

    override fun initView() {
        ImmersionBar.with(this).apply {
            if (intent.getBooleanExtra(KEY_STATE_VIEW, false)) findViewById<View?>(R.id.rl_top)?.let { titleBar(it) }
            statusBarDarkFont(darkFront)
        }.init()
        findViewById<TextView?>(R.id.tv_title)?.text = "贷款计算"
        findViewById<View?>(R.id.must_back_any)?.setOnClickListener { handleActivityClick(this, it) }
        findViewById<View>(R.id.must_start_loan_any).clickDelay { handleViewClick(this, it) }
        showChoices()

        findViewById<View>(R.id.must_tool_loan_type_tv).clickDelay {
            DialogUtils.showLoanTypeDialog(this, listOf(TYPE_EQUAL_INSTALLMENT, TYPE_EQUAL_PRINCIPAL), "还款方式") {
                loanType = it
                showChoices()
            }
        }
        findViewById<View>(R.id.must_tool_loan_time_tv).clickDelay {
            DialogUtils.showLoanTypeDialog(this, (1..30).map { "${it}年" }, "贷款年限") {
                years = it.removeSuffix("年").toInt()
                showChoices()
            }
        }
        findViewById<View>(R.id.must_tool_loan_rate_tv).clickDelay {
            // 2.00% to 10.00% in steps of 0.05%
            val rates = (40..200).map { BigDecimal(it).multiply(BigDecimal("0.05")).setScale(2).toPlainString() + "%" }
            DialogUtils.showLoanTypeDialog(this, rates, "年利率") {
                rate = it.removeSuffix("%")
                showChoices()
            }
        }

        adapter = LoanAdapter(plan)
        findViewById<RecyclerView>(R.id.must_recycler_view).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
    }

    private fun showChoices() {
        findViewById<TextView>(R.id.must_tool_loan_type_tv).text = loanType
        findViewById<TextView>(R.id.must_tool_loan_time_tv).text = "${years}年"
        findViewById<TextView>(R.id.must_tool_loan_rate_tv).text = "$rate%"
    }

    private fun money(value: Double): String = BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString()

    /** Builds the plan; the first row of the list is its header. */
    @SuppressLint("NotifyDataSetChanged")
    fun calculate() {
        val amount = findViewById<EditText>(R.id.must_loan_num_et).text.toString().toDoubleOrNull()
        if (amount == null || amount <= 0) {
            showToast("请输入贷款金额")
            return
        }
        val principal = amount * 10000
        val months = years * 12
        val monthRate = rate.toDouble() / 100 / 12
        var remaining = principal
        var total = 0.0
        var firstPayment = 0.0
        plan.clear()
        plan.add(LoanModel("期数", "月供(元)", "本金(元)", "利息(元)", "剩余(元)"))
        val installment = if (monthRate == 0.0) principal / months
        else principal * monthRate * Math.pow(1 + monthRate, months.toDouble()) / (Math.pow(1 + monthRate, months.toDouble()) - 1)
        for (month in 1..months) {
            val interest = remaining * monthRate
            val payment: Double
            val part: Double
            if (loanType == TYPE_EQUAL_INSTALLMENT) {
                payment = installment
                part = installment - interest
            } else {
                part = principal / months
                payment = part + interest
            }
            remaining = (remaining - part).coerceAtLeast(0.0)
            total += payment
            if (month == 1) firstPayment = payment
            plan.add(LoanModel("$month", money(payment), money(part), money(interest), money(remaining)))
        }
        findViewById<TextView>(R.id.must_loan_every_month_tv).text =
            if (loanType == TYPE_EQUAL_INSTALLMENT) money(firstPayment) else "首月" + money(firstPayment)
        findViewById<TextView>(R.id.must_loan_interest_all_tv).text = money(total - principal)
        findViewById<TextView>(R.id.must_loan_all_tv).text = money(total)
        adapter.notifyDataSetChanged()
    }
}
