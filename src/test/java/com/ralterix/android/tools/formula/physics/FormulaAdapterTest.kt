/*
 * Checks that FormulaAdapter inflates and binds one formula row under Robolectric. It creates a
 * holder for the first item's view type inside a FrameLayout of the test application, binds
 * position 0, and reads the bean's name and formula back through the R ids.
 */
package com.ralterix.android.tools.formula.physics

import android.widget.FrameLayout
import android.widget.TextView
import com.ralterix.android.tools.formula.FormulaPhysicsBean
import com.ralterix.android.tools.formula.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Inflates a row through the ids of the given formula R.java, so a wrong pinning in public.xml fails. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FormulaAdapterTest {

    @Test
    fun bindsFormulaRowThroughGivenIds() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = FormulaAdapter()
        adapter.setList(listOf(FormulaPhysicsBean("速度", "v = s / t", "s 为路程，t 为时间")))
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)

        // Pins the row layout's id to a fixed number, so a resource id that moves fails here even
        // when inflation still works.
        assertEquals(R.layout.item_physics_formula, 0x7f0c01dd)
        assertEquals("速度", holder.itemView.findViewById<TextView>(R.id.must_formula_name_tv).text)
        assertEquals("v = s / t", holder.itemView.findViewById<TextView>(R.id.must_hide_formula_tv).text)
    }
}
