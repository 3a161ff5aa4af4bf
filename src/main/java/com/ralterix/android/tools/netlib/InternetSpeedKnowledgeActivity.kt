/*
 * Shows a fixed "网速知识" screen. The companion's startActivity packs an optional layout id, a goto
 * type and a dark flag into an Intent and launches the activity. initView then styles the status
 * bar, sets the title and wires the back button to finish().
 */
package com.ralterix.android.tools.netlib

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay

/**
 * 网速知识
 */
class InternetSpeedKnowledgeActivity : BaseLibActivity<BaseViewModel<*>>() {
    companion object {
        private const val GOTO_TYPE = "GOTO_TYPE"
        /**
         * The extras are keyed "layoutResID", GOTO_TYPE and "darkID". The layout id is added only
         * when non-null, while gotoType and darkId always go in with their defaults of 1 and
         * false, and this class itself reads none of them.
         */
        fun startActivity(
            context: Context,
            @LayoutRes layoutResId: Int? = null,
            gotoType: Int = 1,
            darkId: Boolean = false,
        ) {
            val intent = Intent(context, InternetSpeedKnowledgeActivity::class.java)
            layoutResId?.let {
                intent.putExtra("layoutResID", it)
            }
            intent.putExtra(GOTO_TYPE, gotoType)
            intent.putExtra("darkID", darkId)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_internet_speed_knowledge
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {

    }

    /**
     * 初始化视图和布局
     *
     * 该方法负责设置状态栏的样式，以及页面的标题和返回按钮的点击事件
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        // 设置状态栏样式
        ImmersionBar.with(this)
            .run {
                // fitsSystemWindows is set before the calls below, inside the same run block, so those
                // calls see the new value.
                fitsSystemWindows(true)
                statusBarDarkFont(getDarkFront())
                init()
            }

        // 设置页面标题
        val tvTitle: TextView = findViewById(com.ralterix.android.tools.base.R.id.tv_title)
        tvTitle.text = "网速知识"

        // 设置返回按钮点击事件
        val ivBack: View = findViewById(com.ralterix.android.tools.base.R.id.iv_back)
        ivBack.clickDelay {
            finish()
        }

    }

}
