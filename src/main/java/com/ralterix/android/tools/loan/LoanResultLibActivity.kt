/*
 * Rebuilds a repayment plan from the intent extras and lists it month by month. initView reads
 * principal, rate, months and equalPrincipal, with a missing extra read as 0 or false.
 * LoanCountLibActivity.schedule then computes the months, and each month becomes a LoanModel of
 * display strings made by LoanCountLibActivity.money. FragLoanAdapter shows those rows.
 */
package com.ralterix.android.tools.loan

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel

/**
 * A repayment plan month by month: "principal" yuan at "rate" percent a year over "months" months,
 * by equal principal when "equalPrincipal" is set, else by equal installments. Each row is the
 * month, its payment, principal and interest.
 */
class LoanResultLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        /** The back button closes the plan. */
        @JvmStatic
        fun onClickView(activity: LoanResultLibActivity, view: View) {
            activity.finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_loan_result

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initDataObserver() {}

    override fun initView() {
        findViewById<TextView?>(R.id.tv_title)?.text = "还款明细"
        findViewById<View?>(R.id.must_back_any)?.setOnClickListener { onClickView(this, it) }
        val plan = LoanCountLibActivity.schedule(
            intent.getDoubleExtra("principal", 0.0), intent.getDoubleExtra("rate", 0.0),
            intent.getIntExtra("months", 0), intent.getBooleanExtra("equalPrincipal", false)
        )
        // Months are numbered from the list index plus one, so the first row reads 1. str5 keeps
        // its empty default because no remaining balance is filled in here.
        val rows = plan.mapIndexed { i, month ->
            LoanModel("${i + 1}", LoanCountLibActivity.money(month.payment),
                LoanCountLibActivity.money(month.principal), LoanCountLibActivity.money(month.interest))
        }
        findViewById<RecyclerView>(R.id.must_recycler_view).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = FragLoanAdapter(rows.toMutableList())
        }
    }
}
