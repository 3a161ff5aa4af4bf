/*
 * Shows a fixed table of reference yearly loan rates, one row per term, with the commercial and
 * housing-fund rates side by side. Only the longest term takes its rates from LoanLibActivity's
 * defaults, with a percent sign appended, so that row follows them while the shorter terms are
 * fixed here. initView sets the title, wires the back button to onViewClicked and hands RATES to
 * RateAdapter, which puts each Triple's three strings into an item row. Nothing is loaded or
 * observed, so the table changes only when RATES or those defaults do.
 */
package com.ralterix.android.tools.loan

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel

/**
 * The reference yearly rates by loan term, commercial (the loan prime rates) and housing fund.
 */
class LoanRateLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        /** The back button closes the table. */
        @JvmStatic
        fun onViewClicked(activity: LoanRateLibActivity, view: View) {
            activity.finish()
        }

        /** Term, commercial rate, housing fund rate. */
        private val RATES = listOf(
            Triple("一年以内(含一年)", "3.00%", "2.10%"),
            Triple("一至五年(含五年)", "3.00%", "2.10%"),
            Triple("五年以上", LoanLibActivity.DEFAULT_BUS_RATE + "%", LoanLibActivity.DEFAULT_FUND_RATE + "%")
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_loan_rate

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initDataObserver() {}

    override fun initView() {
        findViewById<TextView?>(R.id.tv_title)?.text = "贷款利率表"
        findViewById<View?>(R.id.must_back_any)?.setOnClickListener { onViewClicked(this, it) }
        findViewById<RecyclerView>(R.id.must_lr_rv).let {
            it.layoutManager = LinearLayoutManager(this)
            // toMutableList copies RATES because the adapter takes a mutable list, and the shared
            // constant stays as it is.
            it.adapter = RateAdapter(RATES.toMutableList())
        }
    }

    private class RateAdapter(data: MutableList<Triple<String, String, String>>) :
        BaseQuickAdapter<Triple<String, String, String>, BaseViewHolder>(R.layout.item_rate, data) {
        /**
         * first, second and third map in order to the term, commercial and housing-fund columns of
         * item_rate.
         */
        override fun convert(holder: BaseViewHolder, item: Triple<String, String, String>) {
            holder.setText(R.id.must_str1_tv, item.first)
            holder.setText(R.id.must_str2_tv, item.second)
            holder.setText(R.id.must_str3_tv, item.third)
        }
    }
}
