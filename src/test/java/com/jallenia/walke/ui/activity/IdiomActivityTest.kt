package com.jallenia.walke.ui.activity

import android.content.Intent
import android.widget.TextView
import com.day.walker.AppTest
import com.day.walker.R
import com.day.walker.StartRun.settle
import com.day.walker.StartRun.visibleTexts
import com.day.walker.StartRun.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Robolectric

/** The idiom quiz: IdiomActivity (reached by its manifest entry) and the IdiomFragment it holds. */
class IdiomActivityTest : AppTest() {

    @Test
    fun quizShowsTheServersPuzzleAndAnOptionTapLoadsTheNext() {
        val main = startToMain()
        val idiom = Robolectric.buildActivity(IdiomActivity::class.java, Intent(main, IdiomActivity::class.java)).setup().get()
        val grid = idiom.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)
        val first = waitFor("the first puzzle") { visibleTexts(grid).takeIf { it.isNotEmpty() } }
        settle()
        println("DEBUG idiom " + first + " all=" + visibleTexts(idiom.window.decorView))
        idiom.findViewById<TextView>(R.id.tv_word_1).performClick()
        settle()
        val next = waitFor("the next puzzle") { visibleTexts(grid).takeIf { it.isNotEmpty() && it != first } }
        println("DEBUG idiom2 " + next)
    }
}
