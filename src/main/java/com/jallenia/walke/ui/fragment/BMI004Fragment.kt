/*
 * Shows a lazily loaded page whose top divider is resized to the device's status bar height, with
 * a click handler on the first text view and a helper that hides the soft keyboard.
 */
package com.jallenia.walke.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.handlers.ViewClickListener
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.walke.databinding.FragmentBmi004Binding
import com.day.walker.R

class BMI004Fragment: BaseLazyFragment<BaseViewModel<*>, FragmentBmi004Binding>() {
    // 获取状态栏高度
    private val statusBarHeight: Int

    /**
     * The height is read from system resources when the fragment is constructed, so it needs no
     * attached context.
     */
    init {
        val resources = Resources.getSystem()
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")

        statusBarHeight = resources.getDimensionPixelSize(resourceId)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bmi_004
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // 重新设置divider的高度，以适配不同机型状态栏高度不同
        val params = getBinding().divider.layoutParams
        // The layout params are reassigned only when the height differs, because setting them
        // requests a new layout pass.
        if (params.height != statusBarHeight) {
            params.height = statusBarHeight
            getBinding().divider.layoutParams = params
        }
        getBinding().firstTextView.setOnClickListener(ViewClickListener(6, this))
    }

    fun hideKeyboard(et: EditText) {
        try {
            val imm: InputMethodManager = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flags 0 hides the keyboard without conditions, and any exception is printed and
            // swallowed.
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initDataObserver() {
    }

    override fun lazyLoadData() {
    }
}
