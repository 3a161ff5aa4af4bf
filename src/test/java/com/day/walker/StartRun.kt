/*
 * Helpers for Robolectric tests that run the whole app. waitFor and settle pump the main looper
 * while real time passes, so work posted back from the app's other threads gets run. nextStarted
 * and dialogWith are built on waitFor to pick up new activities and dialogs. visibleTexts and
 * report read what a view tree shows and save it as an image. Each helper idles the main looper
 * directly, so callers must run on the test thread that Robolectric gives that looper.
 */
package com.day.walker

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Drives a run of the app under Robolectric: waits on its background work, reads and draws screens. */
object StartRun {

    /** Runs the main looper until check gives a value (the app's requests run on other threads). */
    fun <T> waitFor(what: String, seconds: Int = 20, check: () -> T?): T {
        // This is a wall-clock deadline, not looper time: with the default of 20, the loop gives
        // up after 20000 ms.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            // The first non-null result ends the wait. A check that is not ready yet must return
            // null, not throw, so that polling goes on.
            check()?.let { return it }
            // The sleep gives the app's other threads real time to make progress before the next
            // idle.
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Lets the app's requests answer for about millis of real time, then runs 4 s of its timers. */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        // After the real-time loop, this moves the looper clock forward 4 seconds, so that posted
        // delays up to that length fire.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
    }

    /** The next activity the given one started. */
    fun nextStarted(activity: Activity): Intent =
        waitFor("an activity started by ${activity.javaClass.simpleName}") { shadowOf(activity).nextStartedActivity }

    /** The dialog shown last of those still showing that hold a view with id (a loading dialog may come after it). */
    fun dialogWith(id: Int): Dialog = waitFor("a dialog with ${id.toString(16)}") { showingWith(id) }

    /**
     * Searches from the most recently shown dialog. It returns null when none matches, which
     * waitFor treats as not ready yet.
     */
    fun showingWith(id: Int): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    /** Every text shown on screen under view, in layout order. */
    fun visibleTexts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        // A TextView ends the recursion. A null or blank text is dropped; any other text is kept
        // trimmed.
        if (view is TextView) return listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        if (view !is ViewGroup) return emptyList()
        return (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    }

    /** Prints what content shows and saves a PNG of root (the whole window) under target/screens. */
    fun report(name: String, root: View, content: View = root) {
        println("== $name: " + visibleTexts(content).joinToString(" | "))
        // A view that has not been laid out has a width of 0. In that case the size falls back to
        // 1080 by 1920, because createBitmap rejects a zero size.
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        // The path is relative to the working directory of the test run.
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
