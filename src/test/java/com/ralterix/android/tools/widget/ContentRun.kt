/*
 * Helpers for the content tools' screen tests. They build a screen the way a tool's starter would
 * open it, host fragments on a plain activity and click past ViewClickDelay. They also lay out
 * lists so their rows can be read, and wait on the main looper for pages, toasts and started
 * activities. Most of them wait through waitFor, and waitOnClock also moves the looper clock on
 * each try.
 */
package com.ralterix.android.tools.widget

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.day.walker.StartRun.waitFor
import com.ralterix.android.tools.common.ViewClickDelay
import org.junit.Assert.assertTrue
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Drives the content tools' screens in the tests: starts them, taps them and reads them. */
object ContentRun {

    /** The intent a tools starter sent from the screen it was called on. */
    fun startedBy(start: (android.content.Context) -> Unit): Intent {
        // A blank FragmentActivity is the caller, so the only intent it starts is the starter's.
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        start(caller)
        return shadowOf(caller).nextStartedActivity
    }

    /** The screen a tools starter opens, created as Android creates it from the starter's intent. */
    fun <A : Activity> open(activity: Class<A>, start: (android.content.Context) -> Unit): A =
        Robolectric.buildActivity(activity, startedBy(start)).setup().get()

    /** The next activity of class started by from. */
    fun started(from: Activity, activity: Class<*>): Intent = waitFor("${activity.simpleName} started") {
        // Drains started intents in order until one names activity. Others drained on the way are
        // dropped, and waitFor retries when none matches yet.
        generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == activity.name }
    }

    /** A plain activity holding fragment, for the pages no screen of the app holds. */
    fun <F : Fragment> host(fragment: F): F {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** A click as a user makes it, past the tools module's repeat-click guard. */
    fun tap(view: View) {
        // Zeroing hash lets a click pass the guard even right after another. The assertion fails
        // for a view with no click listener.
        ViewClickDelay.hash = 0
        assertTrue(view.performClick())
        ShadowLooper.idleMainLooper()
    }

    fun TextView.shown(): String = text.toString()

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** Lays list out on a tall screen, so that each of its rows is a child view. */
    private fun layOut(list: RecyclerView) {
        // Exact 1080 × 4000 specs make a screen tall enough that the rows the tests read are all
        // laid out as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }

    /** The view of the row at position in list. */
    fun item(list: RecyclerView, position: Int): View {
        layOut(list)
        // The !! fails when position has no holder, such as a row beyond the 4000-pixel height.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The text of the view id in each row of list. */
    fun rows(list: RecyclerView, id: Int): List<String> {
        layOut(list)
        // mapNotNull skips rows without a TextView of that id, so rows of another layout add
        // nothing.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    /**
     * A pull-down on the page's refresh layout, as SmartRefreshLayout reports it to the page. Its
     * own autoRefresh only gets there through header animations that do not run here.
     */
    fun pullDown(page: Fragment) {
        // Waits until the page's view holds the fragment_video_smart layout, then calls the page's
        // own onRefresh with it. A page that is not an OnRefreshListener throws
        // ClassCastException.
        val layout = waitFor("the page of ${page.javaClass.simpleName}") {
            page.view?.findViewById<SmartRefreshLayout>(R.id.fragment_video_smart)
        }
        (page as OnRefreshListener).onRefresh(layout)
    }

    /** The page of pager adapter item position, once the pager has made it. */
    fun pageAt(manager: androidx.fragment.app.FragmentManager, position: Int): Fragment =
        waitOnClock("page $position") { manager.findFragmentByTag("f$position") }

    /** Runs the main looper 100 ms of its clock at a time (animations, delayed posts) until check gives a value. */
    fun <T> waitOnClock(what: String, check: () -> T?): T = waitFor(what) {
        // Each try first moves the main looper 100 ms. pageAt waits this way for the fragment
        // tagged "f" followed by the position.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        check()
    }

    /** The latest toast, once one with text shows. */
    fun toast(expected: String): String = waitFor("toast $expected") {
        // Only a latest toast equal to expected ends the wait, so an older or different toast
        // keeps it waiting.
        ShadowToast.getTextOfLatestToast()?.takeIf { it == expected }
    }
}
