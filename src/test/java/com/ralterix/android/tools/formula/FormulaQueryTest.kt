/*
 * Opens each formula query screen straight from its class and checks the item count and the first
 * row's texts. The chemistry test also checks that the back button finishes the page.
 */
package com.ralterix.android.tools.formula

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.day.walker.AppTest
import com.day.walker.StartRun.settle
import com.day.walker.StartRun.visibleTexts
import com.ralterix.android.tools.formula.chemistry.ChemistryFormulaQueryActivity
import com.ralterix.android.tools.formula.maths.MathsFormulaQueryActivity
import com.ralterix.android.tools.formula.physics.PhysicsFormulaQueryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Each formula query screen opened from its manifest entry, as nothing in the app starts them. */
class FormulaQueryTest : AppTest() {

    /**
     * Settling 200 ms after setup lets each list bind its rows before they are read.
     */
    private fun <A : Activity> open(page: Class<A>): A = Robolectric.buildActivity(page).setup().get().also { settle(200) }

    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)

    @Test
    fun physicsListsEveryFormulaWithNameFormulaAndNotes() {
        val rv = open(PhysicsFormulaQueryActivity::class.java).list(R.id.must_physics_rv)
        // The physics list has 14 items, and its first row shows the name, formula and notes in
        // that order.
        assertEquals(14, rv.adapter!!.itemCount)
        assertEquals(listOf("速度", "v = s / t", "v 为速度（m/s），s 为路程（m），t 为时间（s）"), visibleTexts(rv.getChildAt(0)))
    }

    @Test
    fun mathsListsEachGroupWithItsFormulasOnePerLine() {
        val rv = open(MathsFormulaQueryActivity::class.java).list(R.id.must_maths_rv)
        // The maths list has 8 groups, and each row shows the group name, one formula per line and
        // a closing note.
        assertEquals(8, rv.adapter!!.itemCount)
        assertEquals(
            listOf("乘法公式", "(a + b)(a - b) = a² - b²", "(a ± b)² = a² ± 2ab + b²", "(a ± b)³ = a³ ± 3a²b + 3ab² ± b³", "平方差公式与完全平方公式"),
            visibleTexts(rv.getChildAt(0))
        )
    }

    @Test
    fun chemistryListsEquationsAndBackCloses() {
        val page = open(ChemistryFormulaQueryActivity::class.java)
        val rv = page.list(R.id.must_chemistry_rv)
        assertEquals(12, rv.adapter!!.itemCount)
        assertEquals(listOf("氢气在氧气中燃烧", "2H₂ + O₂ =点燃= 2H₂O", "产生淡蓝色火焰"), visibleTexts(rv.getChildAt(0)))
        // The back button finishes the page.
        page.findViewById<View>(R.id.must_back_any).performClick()
        assertTrue(page.isFinishing)
    }
}
