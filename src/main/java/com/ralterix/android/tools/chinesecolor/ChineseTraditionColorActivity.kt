/*
 * Shows a fixed list of name and hex pairs in a three-column grid. Each cell's swatch is painted
 * by parsing its hex with Color.parseColor. Nothing is loaded: initView sets the status bar,
 * title, back button and grid in one pass, and the view model does no work. startActivity is the
 * entry point for other pages, which pass a layout id as an int extra.
 */
package com.ralterix.android.tools.chinesecolor

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.day.walker.R
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel

/**
 * Traditional Chinese colours: a grid of swatches, each with its name and hex value.
 */
class ChineseTraditionColorActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        /** Opens the colours in the page [layoutResId]. */
        fun startActivity(activity: Activity, @LayoutRes layoutResId: Int) {
            val intent = Intent(activity, ChineseTraditionColorActivity::class.java)
            // Stored under the key "layoutResID".
            intent.putExtra("layoutResID", layoutResId)
            activity.startActivity(intent)
        }

        /**
         * Each hex must be a form Color.parseColor accepts, such as #RRGGBB, or binding that cell
         * throws IllegalArgumentException.
         */
        private val COLORS = listOf(
            "胭脂" to "#9D2933", "石榴红" to "#F20C00", "朱红" to "#FF4C00", "朱砂" to "#FF461F",
            "绛紫" to "#8C4356", "藕荷" to "#E4C6D0", "鹅黄" to "#FFF143", "杏黄" to "#FFA631",
            "琥珀" to "#CA6924", "秋香色" to "#D9B611", "松花绿" to "#BCE672", "葱绿" to "#9ED900",
            "竹青" to "#789262", "翡翠色" to "#3DE1AD", "碧色" to "#1BD1A5", "天蓝" to "#44CEF6",
            "靛青" to "#177CB0", "藏青" to "#2E4E7E", "黛" to "#4A4266", "月白" to "#D6ECF0",
            "象牙白" to "#FFFBF0", "玄色" to "#622A1D", "墨色" to "#50616D"
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_chinese_tradition_color

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initDataObserver() {}

    override fun initView() {
        // The title bar view is optional. Without it, ImmersionBar only sets the status bar font.
        val top = findViewById<View?>(R.id.must_top_any)
        ImmersionBar.with(this).apply {
            top?.let { titleBar(it) }
            statusBarDarkFont(darkFront)
        }.init()
        findViewById<TextView?>(R.id.must_title_tv)?.text = "中国传统色"
        findViewById<View?>(R.id.must_back_any)?.setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.must_recycler_view).let {
            it.layoutManager = GridLayoutManager(this, 3)
            // Copied into a MutableList, which the adapter takes.
            it.adapter = ColorAdapter(COLORS.toMutableList())
        }
    }

    /** One swatch per colour, its name and hex value under it. */
    private class ColorAdapter(data: MutableList<Pair<String, String>>) :
        BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_chinese_tradition_color, data) {
        override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
            // The same pair supplies the swatch colour, the name and the hex text, so they cannot
            // disagree.
            holder.setBackgroundColor(R.id.must_color_swatch_any, Color.parseColor(item.second))
            holder.setText(R.id.must_color_name_tv, item.first)
            holder.setText(R.id.must_color_hex_tv, item.second)
        }
    }
}
