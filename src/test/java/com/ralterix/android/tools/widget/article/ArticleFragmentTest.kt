/*
 * Hosts the article fragment and reads the titles listed on the page its pager shows, first for
 * the opening tab and again after a tab switch. titles reaches the current page fragment through
 * the pager adapter, waits for that page's list to fill and reads each row's title view.
 */
package com.ralterix.android.tools.widget.article

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.day.walker.AppTest
import com.day.walker.StartRun.waitFor
import com.ralterix.android.tools.widget.ContentRun.host
import com.ralterix.android.tools.widget.ContentRun.rows
import com.ralterix.android.tools.widget.ContentRun.tap
import com.ralterix.android.tools.widget.R
import org.junit.Assert.assertEquals
import org.junit.Test

class ArticleFragmentTest : AppTest() {

    /** The titles listed on the article page now shown. */
    private fun titles(pager: ViewPager, count: Int): List<String> {
        // The adapter's item for the current index is cast to the page fragment whose view holds
        // the list.
        val page = (pager.adapter as ArticleViewPageAdapter).instantiateItem(pager, pager.currentItem) as ArticlePageFragment
        val list = waitFor("the articles") {
            // view stays null until the page is created, and the list is accepted only once its
            // adapter reports more than count items.
            page.view?.findViewById<RecyclerView>(R.id.must_article_list_rv)?.takeIf { (it.adapter?.itemCount ?: 0) > count }
        }
        return rows(list, R.id.must_article_title_tv)
    }

    @Test
    fun eachTabListsTheArticlesOfItsType() {
        val page = host(ArticleFragment.newInstance()).requireView()
        val pager = page.findViewById<ViewPager>(R.id.must_article_vp)
        assertEquals(listOf("白羊座的恋爱相处之道", "金牛座为什么是婚姻里的好伴侣", "双子座的浪漫从不重样",
            "巨蟹座的恋爱安全感从哪里来", "狮子座恋爱中的仪式感"), titles(pager, 5))
        tap(page.findViewById(R.id.must_shi_ye_any))
        // The tab tapped here moves the pager to index 3, whose page lists three titles.
        assertEquals(3, pager.currentItem)
        assertEquals(listOf("金牛座适合的职业方向", "双子座的职场沟通优势", "巨蟹座如何在职场站稳脚跟"), titles(pager, 3))
    }
}
