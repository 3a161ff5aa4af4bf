/*
 * Checks the zodiac query and match screens. A sign chosen in a grid is carried to a result
 * activity that shows its details, and a pair chosen in two lists is carried to a match result.
 * Each result activity is built from the intent its screen started, so the test creates it rather
 * than following the launch.
 */
package com.ralterix.android.tools.widget.zodiac

import androidx.recyclerview.widget.RecyclerView
import com.day.walker.AppTest
import com.day.walker.StartRun.waitFor
import com.ralterix.android.tools.widget.ContentRun.item
import com.ralterix.android.tools.widget.ContentRun.open
import com.ralterix.android.tools.widget.ContentRun.started
import com.ralterix.android.tools.widget.ContentRun.tap
import com.ralterix.android.tools.widget.ContentRun.text
import com.ralterix.android.tools.widget.ContentRun.toast
import com.ralterix.android.tools.widget.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class ZodiacTest : AppTest() {

    @Test
    fun aChosenSignIsDescribedAndTwoSignsAreMatched() {
        val query = open(ZodiacQueryActivity::class.java) { ZodiacQueryActivity.startActivity(it) }
        // Grid position 2 must give 虎 on the result screen.
        tap(item(query.findViewById(R.id.must_zodiac_rv), 2))
        tap(query.findViewById(R.id.must_zodiac_query_any))
        val result = Robolectric.buildActivity(ZodiacQueryResultActivity::class.java,
            started(query, ZodiacQueryResultActivity::class.java)).setup().get()
        // The details fill after setup, so the name is awaited before the direction line is read.
        waitFor("the sign") { result.text(R.id.tvZodiacName).takeIf { it == "虎" } }
        assertEquals("吉祥方位：东南方", result.text(R.id.tvZodiacFw))

        val match = open(ZodiacMatchActivity::class.java) { ZodiacMatchActivity.startActivity(it) }
        // Male position 6 and female position 0 give 马 and 鼠 in the match.
        tap(item(match.findViewById<RecyclerView>(R.id.must_male_zodiac_rv), 6))
        tap(item(match.findViewById<RecyclerView>(R.id.must_female_zodiac_rv), 0))
        tap(match.findViewById(R.id.must_query_zodiac_any))
        val matched = Robolectric.buildActivity(ZodiacMatchResultActivity::class.java,
            started(match, ZodiacMatchResultActivity::class.java)).setup().get()
        assertEquals("马", matched.text(R.id.must_zodiac_male_tv))
        // The content is awaited until the match text starts, then compared in full.
        waitFor("the match") { matched.text(R.id.must_match_content_tv).takeIf { it.startsWith("男属") } }
        assertEquals("男属马与女属鼠相冲，性格差异较大，容易起争执，需要多一些沟通与退让。",
            matched.text(R.id.must_match_content_tv))
    }

    @Test
    fun aQueryNeedsASignAndResetClearsTheChoice() {
        val query = open(ZodiacQueryActivity::class.java) { ZodiacQueryActivity.startActivity(it) }
        tap(query.findViewById(R.id.must_zodiac_query_any))
        toast("请先选择生肖")
        tap(item(query.findViewById(R.id.must_zodiac_rv), 5))
        tap(query.findViewById(R.id.must_zodiac_reset_any))
        // Recorded toasts are cleared, so the next check sees only a toast shown after the reset.
        org.robolectric.shadows.ShadowToast.reset()
        tap(query.findViewById(R.id.must_zodiac_query_any))
        // Reset removes the chosen sign, so the query asks for a sign again.
        toast("请先选择生肖")
    }
}
