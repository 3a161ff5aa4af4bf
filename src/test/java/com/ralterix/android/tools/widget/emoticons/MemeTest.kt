/*
 * Opens the tabbed meme screen, checks its two category titles, loads the first category by
 * pulling its page down and checks the grid and the browse screen opened from it. The tapped
 * item's image list travels in the launched intent. The browse activity is built from that intent
 * and must show the same count and open on the tapped index.
 */
package com.ralterix.android.tools.widget.emoticons

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.day.walker.AppTest
import com.day.walker.StartRun.waitFor
import com.google.android.material.tabs.TabLayout
import com.ralterix.android.tools.widget.ContentRun.item
import com.ralterix.android.tools.widget.ContentRun.open
import com.ralterix.android.tools.widget.ContentRun.pageAt
import com.ralterix.android.tools.widget.ContentRun.pullDown
import com.ralterix.android.tools.widget.ContentRun.started
import com.ralterix.android.tools.widget.ContentRun.tap
import com.ralterix.android.tools.widget.ContentRun.waitOnClock
import com.ralterix.android.tools.widget.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class MemeTest : AppTest() {

    @Test
    fun theMemesOfACategoryShowAndATappedOneOpensInTheBrowser() {
        val screen = open(CommonTabViewPageActivity::class.java) { CommonTabViewPageActivity.startActivity(it) }
        val tabs = screen.findViewById<TabLayout>(R.id.must_horizontal_tab)
        // Tabs arrive after the screen opens, so the titles are read only once exactly two are
        // present.
        waitFor("the categories") { tabs.takeIf { it.tabCount == 2 } }
        assertEquals(listOf("热门表情", "可爱头像"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })

        // The first category page loads on a pull-down. The grid is then awaited until it holds at
        // least one item.
        pullDown(pageAt(screen.supportFragmentManager, 0))
        val grid = waitOnClock("the memes") {
            screen.findViewById<RecyclerView>(R.id.fragment_video_recycler)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        assertEquals(3, grid.adapter!!.itemCount)
        tap(item(grid, 1))
        // started returns the intent the screen launched for the browse activity. Its array extra
        // lists the image paths in grid order, so index 1 belongs to the tapped item.
        val intent = started(screen, HeadImageBrowseActivity::class.java)
        assertTrue(intent.getStringArrayExtra("GOTO_HEAD_LIST_KEY")!![1].endsWith("/images/emots/1102.png"))
        // The browse activity is built from that same intent, so its pager holds all three images
        // and starts on index 1.
        val browse = Robolectric.buildActivity(HeadImageBrowseActivity::class.java, intent).setup().get()
        val pager = browse.findViewById<ViewPager2>(R.id.must_head_pager_vp2)
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
    }
}
