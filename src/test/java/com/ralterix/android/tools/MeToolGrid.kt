/*
 * Opens a Me tab tool the way a user does. open finds the tab by its title, waits for the
 * fragment's view, taps the grid item that shows the tool title, and builds the activity started
 * by that tap. afterClickGuard lets real time pass so a repeated tap is not dropped.
 */
package com.ralterix.android.tools

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.day.walker.R
import com.day.walker.StartRun.nextStarted
import com.day.walker.StartRun.settle
import com.day.walker.StartRun.visibleTexts
import com.day.walker.StartRun.waitFor
import com.jallenia.walke.ui.main.MainActivity
import org.robolectric.Robolectric

/** The Me tab's tool grid, as a user reaches the tools from MainActivity. */
object MeToolGrid {

    /** Selects the Me tab, taps the tool titled title and builds the activity that tap starts. */
    fun <T : Activity> open(main: MainActivity, title: String, type: Class<T>): T {
        // The tab is looked up by title, so a change in tab order does not matter; a missing title
        // gives -1 and selectTab fails.
        val index = main.tabTitles.indexOf("我的")
        main.selectTab(index)
        // The fragment's view stays null until the tab has created it.
        val page = waitFor("the Me tab") { main.tabFragments[index].view }
        settle()
        val grid = page.findViewById<RecyclerView>(R.id.recy_my)
        // Only attached grid children are searched, and first throws if the title is not on
        // screen.
        val item = (0 until grid.childCount).map<Int, View> { grid.getChildAt(it) }.first { title in visibleTexts(it) }
        item.performClick()
        // The activity is built from the intent that the tap started, so it gets the same extras.
        return Robolectric.buildActivity(type, nextStarted(main)).setup().get()
    }

    /** Waits out the tools' shared double-click guard, so the next tap on the same view counts. */
    fun afterClickGuard() = Thread.sleep(2100)
}
