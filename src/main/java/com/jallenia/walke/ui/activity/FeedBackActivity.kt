/*
 * Shows a feedback screen with a text box. In initView it sets the layout and looks up the back
 * icon and submit row. The back icon gets a SwitchClickListener2 with code 0, and the submit row
 * gets an ActionClickListener with defaultCode.
 */
package com.jallenia.walke.ui.activity

import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout

import app.handlers.ActionClickListener
import app.handlers.SwitchClickListener2

import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.walke.databinding.ActivityFeedbackBinding
import com.day.walker.R

class FeedBackActivity : BaseActivity<BaseViewModel<*>, ActivityFeedbackBinding>() {


    /**
     * These lateinit views are assigned only in initView, so reading them earlier throws.
     */
    lateinit var iv_back: ImageView
    lateinit var feedbackInput: EditText
    lateinit var rl_submit: RelativeLayout



    companion object {
        const val defaultCode = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_feedback


    override fun initView() {
        // findViewById below searches the layout set here.
        setContentView(R.layout.activity_feedback)

        iv_back = findViewById(R.id.iv_back)
        feedbackInput = findViewById(R.id.et)
        rl_submit = findViewById(R.id.rl_submit)

        iv_back.setOnClickListener(SwitchClickListener2(0, this))
        rl_submit.setOnClickListener(ActionClickListener(defaultCode, this))
    }

    override fun initDataObserver() {

    }
}
