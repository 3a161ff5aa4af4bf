/*
 * Inflates R.layout.activity_race_rule and wires only the back button in code, which finishes the
 * activity; the screen's content comes entirely from the layout.
 */
package com.jallenia.walke.ui.activity

import android.widget.ImageView
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.walke.databinding.ActivityRaceRuleBinding
import com.day.walker.R

/**
 * 排行榜规则页面
 */
class RaceRuleActivity : BaseActivity<BaseViewModel<*>, ActivityRaceRuleBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_race_rule

    override fun initView() {
        val backButton = findViewById<ImageView>(R.id.iv_back)
        backButton.setOnClickListener {
            finish()
        }
    }

    override fun initDataObserver() {

    }

    companion object {
        const val REQUEST_CODE = 0
    }


}
