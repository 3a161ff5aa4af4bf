/*
 * Feeds a pager with five article category pages, one ArticlePageFragment per fixed category key,
 * with only the visible page resumed.
 */
package com.ralterix.android.tools.widget.article

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ArticleViewPageAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        // Must stay in step with the when branches in getItem, since positions outside 0–4 get an
        // empty Fragment.
        return 5
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> ArticlePageFragment.getInstance("hunlian")
            1 -> ArticlePageFragment.getInstance("mingxing")
            2 -> ArticlePageFragment.getInstance("yunshi")
            3 -> ArticlePageFragment.getInstance("shiye")
            4 -> ArticlePageFragment.getInstance("qita")
            else -> Fragment()
        }
    }

}
