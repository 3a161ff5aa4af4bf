/*
 * Shows a five-tab article screen: a row of tab views above a ViewPager whose pages come from
 * ArticleViewPageAdapter. Tab clicks and page swipes both end in changeTabStatue, which keeps one
 * background highlight per page index in step with the pager. initView must run after the
 * fragment's view exists, because it finds every view through requireView and the lateinit fields
 * are unset before then.
 */
package com.ralterix.android.tools.widget.article

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewpager.widget.ViewPager
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.widget.R

class ArticleFragment : BaseFragment<BaseViewModel<*>>() {

    /**
     * Clickable tab areas in page order 0 to 4; each click handler in initEvent selects the page
     * with the same index.
     */
    private lateinit var layoutHunLian: View
    private lateinit var layoutMingXing: View
    private lateinit var layoutYunShi: View
    private lateinit var layoutShiYe: View
    private lateinit var layoutOther: View

    /**
     * Highlight backgrounds paired with the tabs above; changeTabStatue shows only the one whose
     * index matches the selected page.
     */
    private lateinit var ivHunLianBg: View
    private lateinit var ivMingXingBg: View
    private lateinit var ivYunShiBg: View
    private lateinit var ivShiYeBg: View
    private lateinit var ivOtherBg: View

    private lateinit var vpArticle: ViewPager

    companion object {
        @JvmStatic
        fun newInstance(@LayoutRes layoutResID: Int? = null) =
            ArticleFragment().apply {
                arguments = Bundle().apply {
                    if (layoutResID != null) {
                        putInt("layoutResID", layoutResID)
                    }
                }
            }
    }


    /**
     * All five backgrounds are hidden before one is shown, so an earlier highlight never stays
     * lit; a position outside 0 to 4, such as 5, leaves every tab unhighlighted.
     */
    private fun changeTabStatue(position: Int) {
        ivHunLianBg.setVisibility(View.INVISIBLE)
        ivMingXingBg.setVisibility(View.INVISIBLE)
        ivYunShiBg.setVisibility(View.INVISIBLE)
        ivShiYeBg.setVisibility(View.INVISIBLE)
        ivOtherBg.setVisibility(View.INVISIBLE)
        when (position) {
            0 -> {
                ivHunLianBg.setVisibility(View.VISIBLE)
            }
            1 -> {
                ivMingXingBg.setVisibility(View.VISIBLE)
            }
            2 -> {
                ivYunShiBg.setVisibility(View.VISIBLE)
            }
            3 -> {
                ivShiYeBg.setVisibility(View.VISIBLE)

            }
            4 -> {
                ivOtherBg.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Each handler updates the highlight itself as well as moving the pager, because
     * setCurrentItem on the page already shown does not fire onPageSelected.
     */
    private fun initEvent() {
        layoutHunLian.clickDelay {
            changeTabStatue(0)
            vpArticle.setCurrentItem(0)
        }
        layoutMingXing.clickDelay {
            changeTabStatue(1)
            vpArticle.setCurrentItem(1)
        }
        layoutYunShi.clickDelay {
            changeTabStatue(2)
            vpArticle.setCurrentItem(2)
        }
        layoutShiYe.clickDelay {
            changeTabStatue(3)
            vpArticle.setCurrentItem(3)
        }
        layoutOther.clickDelay {
            changeTabStatue(4)
            vpArticle.setCurrentItem(4)
        }
    }

    override fun getLayoutId() = R.layout.fragment_article
    override fun initView() {
        layoutHunLian = requireView().findViewById(R.id.must_hun_lian_any)
        layoutMingXing = requireView().findViewById(R.id.must_ming_xing_any)
        layoutYunShi = requireView().findViewById(R.id.must_yun_shi_any)
        layoutShiYe = requireView().findViewById(R.id.must_shi_ye_any)
        layoutOther = requireView().findViewById(R.id.must_other_any)

        ivHunLianBg = requireView().findViewById(R.id.must_hun_lian_bg_any)
        ivMingXingBg = requireView().findViewById(R.id.must_ming_xing_bg_any)
        ivYunShiBg = requireView().findViewById(R.id.must_yun_shi_bg_any)
        ivShiYeBg = requireView().findViewById(R.id.must_shi_ye_bg_any)
        ivOtherBg = requireView().findViewById(R.id.must_other_bg_any)

        vpArticle = requireView().findViewById(R.id.must_article_vp)
        // A limit of 4 keeps up to four pages on each side of the current one alive, so from page
        // 0 the pages at indices 1 to 4 are not recreated when switching tabs.
        vpArticle.offscreenPageLimit = 4
        vpArticle.adapter = ArticleViewPageAdapter(childFragmentManager)
        // Keeps the highlight in step when the user swipes rather than tapping a tab.
        vpArticle.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                changeTabStatue(position)
            }
        })

        initEvent()
    }

    override fun initDataObserver() {

    }
}
