/*
 * Hosts the joke fragment and checks that every joke it shows comes from the served jokes file. It
 * also checks that the update button steps through them in a fixed cycle. The served set is the
 * second tab-separated column of each non-comment line.
 */
package com.ralterix.android.tools.widget.joke

import android.widget.TextView
import com.day.walker.AppTest
import com.day.walker.StartRun.waitFor
import com.ralterix.android.tools.widget.ContentRun.host
import com.ralterix.android.tools.widget.ContentRun.tap
import com.ralterix.android.tools.widget.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class JokeFragmentTest : AppTest() {

    @Test
    fun aServedJokeShowsAndEachTapShowsTheNextOne() {
        // Lines starting with # and blank lines are skipped. split(...)[1] throws on a kept line
        // without a tab.
        val served = File("stubs/server/data/content/jokes.tsv").readLines()
            .filter { !it.startsWith("#") && it.isNotBlank() }.map { it.split("\t")[1] }
        val page = host(JokeFragment.newInstance()).requireView()
        val content = page.findViewById<TextView>(R.id.must_joke_content_tv)
        // The first joke arrives after the fragment starts, so the text is awaited until it is
        // non-empty.
        val first = waitFor("a joke") { content.text.toString().takeIf { it.isNotEmpty() } }
        assertTrue(first in served)
        tap(page.findViewById(R.id.must_joke_update_tv))
        val second = content.text.toString()
        assertNotEquals(first, second)
        assertTrue(second in served)
        // Four more taps make five taps in all, and the sixth joke shown equals the first, so the
        // jokes repeat every five.
        repeat(4) { tap(page.findViewById(R.id.must_joke_update_tv)) }
        assertEquals("five jokes are drawn, then the first comes round again", first, content.text.toString())
    }
}
