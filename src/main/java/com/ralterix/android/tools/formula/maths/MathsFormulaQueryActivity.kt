/*
 * Maths formula list screen with a list inside each row. The outer adapter binds one group per row
 * and gives that row's inner RecyclerView a fresh MathsSonAdapter holding the group's formulas.
 * The data comes from maths.json through readFormulaTable in loadData.
 */
package com.ralterix.android.tools.formula.maths

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.formula.FormulaMathsBean
import com.ralterix.android.tools.formula.R
import com.ralterix.android.tools.formula.initFormulaTitleBar
import com.ralterix.android.tools.formula.readFormulaTable

/**
 * Maths formula query: every group of assets/formula/maths.json (a topic such as the quadratic
 * equation), one row each with its name, its formulas listed one per line in the row's own list
 * (must_maths_son_rv) and its notes.
 */
class MathsFormulaQueryActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * Lazy, so it exists whichever of initView or loadData uses it first.
     */
    private val formulaAdapter by lazy { MathsFormulaAdapter() }

    override fun getLayoutId(): Int = R.layout.activity_maths_formula_query

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initDataObserver() {}

    override fun initView() {
        initFormulaTitleBar(darkFront)
        findViewById<RecyclerView>(R.id.must_maths_rv).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = formulaAdapter
        }
    }

    override fun loadData() {
        // setList replaces the groups, so a repeated load does not duplicate rows.
        formulaAdapter.setList(readFormulaTable<FormulaMathsBean>("maths.json"))
    }

    /** One item_maths_formula row per group: name, the group's formulas (item_maths_son each), notes. */
    class MathsFormulaAdapter :
        BaseQuickAdapter<FormulaMathsBean, BaseViewHolder>(R.layout.item_maths_formula) {
        override fun convert(holder: BaseViewHolder, item: FormulaMathsBean) {
            holder.setText(R.id.must_formula_name_tv, item.name)
            holder.setText(R.id.must_hide_notes_tv, item.notes)
            holder.getView<RecyclerView>(R.id.must_maths_son_rv).let {
                // Rows are recycled, so the inner layout manager is created only the first time a
                // row view is bound and is reused after that.
                if (it.layoutManager == null) it.layoutManager = LinearLayoutManager(context)
                // A new inner adapter on each bind replaces the previous group's formulas.
                // toMutableList gives it its own copy and leaves the bean's list untouched.
                it.adapter = MathsSonAdapter(item.formulaList.toMutableList())
            }
        }
    }

    /** The formulas of one group, one item_maths_son line each. */
    class MathsSonAdapter(formulas: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_maths_son, formulas) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // Each formula string fills one line as it is.
            holder.setText(R.id.must_hide_formula_tv, item)
        }
    }
}
