/*
 * Hosts a WallpaperFragment as a child. initView builds nothing and no data is observed; the child
 * is created only when lazyLoadData runs.
 */
package com.jallenia.walke.ui.fragment

import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.walke.databinding.FragmentTabWallpaperBinding
import com.day.walker.R
import com.ralterix.android.tools.widget.wallpaper.WallpaperFragment

class TabWallpaperFragment : BaseLazyFragment<BaseViewModel<*>, FragmentTabWallpaperBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_wallpaper
    }
    override fun initView() {
    }

    override fun initDataObserver() {

    }

    override fun lazyLoadData() {
        // replace on fl_a swaps in a fresh instance on a repeated load instead of stacking a
        // second one.
        childFragmentManager.beginTransaction().replace(R.id.fl_a, WallpaperFragment.newInstance(1)).commit()
    }
}
