/*
 * Chemistry equation list screen. initView attaches a quick adapter to the RecyclerView under the
 * shared title bar. loadData then reads chemistry.json through readFormulaTable and hands the
 * beans to that adapter.
 */
package com.ralterix.android.tools.formula.chemistry

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.formula.FormulaPhysicsBean
import com.ralterix.android.tools.formula.R
import com.ralterix.android.tools.formula.initFormulaTitleBar
import com.ralterix.android.tools.formula.readFormulaTable

/**
 * Chemistry equation query: every equation of assets/formula/chemistry.json, one row each with the
 * reaction's name, its equation and what is seen. An equation has the same three parts as a
 * physics formula, so it is read into [FormulaPhysicsBean].
 */
class ChemistryFormulaQueryActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * Lazy, so the adapter exists whichever of initView or loadData touches it first.
     */
    private val formulaAdapter by lazy { ChemistryFormulaAdapter() }

    override fun getLayoutId(): Int = R.layout.activity_chemistry_formula_query

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initDataObserver() {}

    override fun initView() {
        initFormulaTitleBar(darkFront)
        findViewById<RecyclerView>(R.id.must_chemistry_rv).let {
            // A vertical list, one equation per row.
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = formulaAdapter
        }
    }

    override fun loadData() {
        // setList replaces the adapter's data, so loading again shows the table once rather than
        // appending a second copy.
        formulaAdapter.setList(readFormulaTable<FormulaPhysicsBean>("chemistry.json"))
    }

    /** One item_chemistry_formula row per equation: name, equation and notes. */
    class ChemistryFormulaAdapter :
        BaseQuickAdapter<FormulaPhysicsBean, BaseViewHolder>(R.layout.item_chemistry_formula) {
        /**
         * Each row is bound from its bean alone, so a recycled row keeps nothing from the equation
         * it showed before.
         */
        override fun convert(holder: BaseViewHolder, item: FormulaPhysicsBean) {
            holder.setText(R.id.tv_formula_name, item.name)
            holder.setText(R.id.tv_hide_formula, item.formula)
            holder.setText(R.id.tv_hide_notes, item.notes)
        }
    }
}
