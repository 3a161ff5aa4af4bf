/*
 * Physics formula list screen. initView attaches FormulaAdapter to must_physics_rv under the
 * shared title bar, and loadData fills it from physics.json.
 */
package com.ralterix.android.tools.formula.physics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.formula.FormulaPhysicsBean
import com.ralterix.android.tools.formula.R
import com.ralterix.android.tools.formula.initFormulaTitleBar
import com.ralterix.android.tools.formula.readFormulaTable

/**
 * Physics formula query: every formula of assets/formula/physics.json, one row each with its
 * name, the formula and the notes on its symbols and units.
 */
class PhysicsFormulaQueryActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * Lazy, so the adapter exists whichever of initView or loadData reaches it first.
     */
    private val formulaAdapter by lazy { FormulaAdapter() }

    override fun getLayoutId(): Int = R.layout.activity_physics_formula_query

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initDataObserver() {}

    override fun initView() {
        initFormulaTitleBar(darkFront)
        findViewById<RecyclerView>(R.id.must_physics_rv).let {
            // One formula per row in a vertical list.
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = formulaAdapter
        }
    }

    override fun loadData() {
        // Read into FormulaPhysicsBean, the bean the chemistry screen also uses. setList replaces
        // any earlier contents rather than appending.
        formulaAdapter.setList(readFormulaTable<FormulaPhysicsBean>("physics.json"))
    }
}
