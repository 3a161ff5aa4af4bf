/*
 * Binds each FormulaPhysicsBean to one item_physics_formula row by copying its name, formula and
 * notes into three text views; BaseQuickAdapter calls convert for each row it shows.
 */
package com.ralterix.android.tools.formula.physics

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.formula.FormulaPhysicsBean
import com.ralterix.android.tools.formula.R

class FormulaAdapter : BaseQuickAdapter<FormulaPhysicsBean, BaseViewHolder>(R.layout.item_physics_formula) {

    override fun convert(holder: BaseViewHolder, item: FormulaPhysicsBean) {

        holder.setText(R.id.must_formula_name_tv, item.name)
        holder.setText(R.id.must_hide_formula_tv, item.formula)

        holder.setText(R.id.must_hide_notes_tv, item.notes)
    }
}
