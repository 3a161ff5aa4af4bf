/*
 * Opens the user speed ranking and checks its first rows. It then binds one row view twice to
 * check that a reused medal row loses its medal look.
 */
package com.ralterix.android.tools.netlib.found

import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.day.walker.AppTest
import com.day.walker.StartRun.visibleTexts
import com.ralterix.android.tools.netlib.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric

class FoundUserSpActivityTest : AppTest() {

    @Test
    fun rankingOpensOnTheBroadbandDownloadList() {
        val page = Robolectric.buildActivity(FoundUserSpActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.must_rcv)
        assertEquals(7, list.adapter!!.itemCount)
        println("== user speed ranking: " + visibleTexts(list).take(8))
        // The top row reads rank, speed, city and operator, in that order.
        assertEquals(listOf("1", "1199.75", "杭州", "移动"), visibleTexts(list).take(4))
    }

    @Test
    fun aRowBelowTheMedalsShowsItsRankInAViewThatHeldAMedal() {
        val page = Robolectric.buildActivity(FoundUserSpActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.must_rcv)
        val adapter = list.adapter as FoundUserSpAdapter
        // One holder is bound to row 0, a medal row, and then to row 3, as RecyclerView does when
        // it reuses a view.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        adapter.bindViewHolder(holder, 3)
        val rank = holder.getView<TextView>(R.id.must_tv1)
        assertEquals("4", rank.text.toString())
        // No background and black text show that binding a lower rank clears the medal styling
        // left from row 0.
        assertNull(rank.background)
        assertEquals(Color.BLACK, rank.currentTextColor)
    }
}
