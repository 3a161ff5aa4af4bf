package com.jallenia.walke.ui.activity

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.day.walker.AppTest
import com.day.walker.R
import com.day.walker.StartRun.settle
import com.day.walker.StartRun.visibleTexts
import com.day.walker.StartRun.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** The idiom quiz: IdiomActivity (reached by its manifest entry) and the IdiomFragment it holds. */
class IdiomActivityTest : AppTest() {

    @Test
    fun quizShowsTheServersPuzzleAndAnOptionTapLoadsTheNext() {
        val main = startToMain()
        val idiom = Robolectric.buildActivity(IdiomActivity::class.java, Intent(main, IdiomActivity::class.java)).setup().get()
        val grid = idiom.findViewById<RecyclerView>(R.id.recyclerview)
        val first = waitFor("the first puzzle") { visibleTexts(grid).takeIf { it.isNotEmpty() } }
        settle()
        // Two four-character idioms crossing on the hidden character: six shown.
        assertEquals(6, first.size)
        val options = listOf(R.id.tv_word_1, R.id.tv_word_2, R.id.tv_word_3, R.id.tv_word_4)
            .map { idiom.findViewById<TextView>(it).text.toString() }
        assertEquals(4, options.filter { it.isNotEmpty() }.toSet().size)

        idiom.findViewById<TextView>(R.id.tv_word_1).performClick()
        waitFor("the next puzzle") { visibleTexts(grid).takeIf { it.isNotEmpty() && it != first } }
    }
}
