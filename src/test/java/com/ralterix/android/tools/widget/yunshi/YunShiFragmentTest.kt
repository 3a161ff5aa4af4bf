/*
 * Hosts the fortune fragment and checks what it shows for the first sign: its name and ruling
 * planet, a summary, a health percentage, the article list and a tip opened in its own activity.
 * shown is a local helper that reads any TextView's text by id. Each section is awaited separately
 * before it is read.
 */
package com.ralterix.android.tools.widget.yunshi

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.day.walker.AppTest
import com.day.walker.StartRun.waitFor
import com.ralterix.android.tools.widget.ContentRun.host
import com.ralterix.android.tools.widget.ContentRun.rows
import com.ralterix.android.tools.widget.ContentRun.started
import com.ralterix.android.tools.widget.ContentRun.tap
import com.ralterix.android.tools.widget.ContentRun.text
import com.ralterix.android.tools.widget.R
import com.ralterix.android.tools.widget.tip.TipsDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class YunShiFragmentTest : AppTest() {

    @Test
    fun theFirstSignsFortuneArticlesAndTipsShow() {
        val fragment = host(YunShiFragment.getInstance())
        val page = fragment.requireView()
        fun shown(id: Int) = page.findViewById<TextView>(id).text.toString()
        // The sign name is awaited until it equals the first sign before the planet line is
        // checked.
        waitFor("the sign") { shown(R.id.must_star_name_tv).takeIf { it == "白羊座" } }
        assertEquals("主宰行星：火星", shown(R.id.must_star_manager_tv))
        waitFor("the fortune") { shown(R.id.must_summary_tv).takeIf { it.isNotEmpty() } }
        // The health text ends in a percent sign while its surrounding layout is GONE, so the text
        // is checked even though that block is not displayed.
        assertTrue(shown(R.id.must_health_tv).endsWith("%"))
        assertEquals(View.GONE, page.findViewById<View>(R.id.must_layout_health_any).visibility)
        val chat = page.findViewById<RecyclerView>(R.id.must_star_chat_rv)
        waitFor("the articles") { chat.adapter?.takeIf { it.itemCount > 0 } }
        assertEquals(listOf("白羊座在恋爱中直来直去，喜欢坦诚的交流。"), rows(chat, R.id.must_content_tv))

        // The love-tip tap launches the tip activity, which is built from the intent the
        // fragment's activity started.
        tap(page.findViewById(R.id.must_tip_love_any))
        val tip = Robolectric.buildActivity(TipsDetailActivity::class.java,
            started(fragment.requireActivity(), TipsDetailActivity::class.java)).setup().get()
        assertEquals("白羊座的爱情", tip.text(R.id.must_title_tv))
        // The tip's content fills after setup, so it is awaited until it equals the expected text.
        waitFor("the tip") { tip.text(R.id.must_content_tv).takeIf { it == "白羊座在爱情里直接而坦率，喜欢就会大胆追求。" } }
    }
}
