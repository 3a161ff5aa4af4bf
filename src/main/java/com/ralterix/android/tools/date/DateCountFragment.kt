/*
 * Shows today's date plus two dates a typed number of days before and after now, all formatted
 * with one pattern. newInstance stores an optional pattern in the fragment arguments, and initView
 * reads it before wiring the views. Each text field's watcher recomputes its label from the
 * current time on every edit. Empty or invalid input puts today's date back in that label.
 */
package com.ralterix.android.tools.date

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日期计算器
 */
class DateCountFragment : BaseFragment<BaseViewModel<*>>() {

    /**
     * Only non-null arguments are put into the bundle. A missing "timePattern" key therefore reads
     * as null, becomes empty through orEmpty in initView, and the default pattern stays.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            @LayoutRes layoutResID: Int? = null,
            timePattern: String? = null
        ): DateCountFragment {
            return DateCountFragment().apply {
                arguments = Bundle().apply {
                    layoutResID?.let { putInt("layoutResID", it) }
                    timePattern?.let { putString("timePattern", it) }
                }
            }
        }
    }

    /**
     * In SimpleDateFormat only ASCII letters are pattern letters, so the non-ASCII prefix is
     * printed as literal text. E prints the weekday name in the default locale.
     */
    var mTimePattern = "公元 yyyy-MM-dd E"

    @SuppressLint("SetTextI18n")
    fun defaultTime(view: TextView) {
        view.text = SimpleDateFormat(
            mTimePattern,
            Locale.getDefault()
        ).format(System.currentTimeMillis())
    }

    @SuppressLint("SetTextI18n")
    private fun initDataCountView() {
        // Any of these views may be missing from the layout, so every lookup is nullable and each
        // later use is guarded.
        val mustSelectTimeTv = view?.findViewById<TextView?>(R.id.must_select_time_tv)
        val mustSelectTimeBeforeEt = view?.findViewById<TextView>(R.id.must_select_time_before_et)
        val mustBeforeTv = view?.findViewById<TextView>(R.id.must_before_tv)

        val mustSelectTimeAfterEt = view?.findViewById<TextView>(R.id.must_select_time_after_et)
        val mustAfterTv = view?.findViewById<TextView>(R.id.must_after_tv)

        // Before any input, all three labels show today's date.
        mustSelectTimeTv?.let {
            defaultTime(it)
        }
        mustBeforeTv?.let {
            defaultTime(it)
        }
        mustAfterTv?.let {
            defaultTime(it)
        }
        // 往前计算
        mustSelectTimeBeforeEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // isDigitsOnly rejects signs such as "-5", so the offset is never negative.
                // toLongOrNull rejects digit strings too long for a Long, such as twenty nines.
                if (s != null && s.toString().isNotEmpty() && TextUtils.isDigitsOnly(s.toString())
                    && s.toString().toLongOrNull() != null
                ) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Day count times milliseconds per day (86,400,000; fits in Int); e.g. "3"
                    // gives 259,200,000 ms. Digit strings beyond Long range go to the else branch,
                    // and very large products overflow silently.
                    val beforeDay = s.toString().toLong() * (1000 * 60 * 60 * 24)
                    val timeMillis = currentTimeMillis - beforeDay
                    mustBeforeTv?.text = SimpleDateFormat(
                        mTimePattern,
                        Locale.getDefault()
                    ).format(Date(timeMillis))
                } else {
                    // If the label is missing, a throwaway TextView gets the text and is
                    // discarded, so nothing visible changes.
                    defaultTime(mustBeforeTv ?: TextView(mustSelectTimeBeforeEt.context))
                }
            }
        })
        // 往后计算
        mustSelectTimeAfterEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.toString().isNotEmpty() && TextUtils.isDigitsOnly(s.toString())
                    && s.toString().toLongOrNull() != null
                ) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // This uses the same day-to-millisecond product as the before branch. For
                    // example, "7" adds 604,800,000 ms to now.
                    val afterDay = s.toString().toLong() * (1000 * 60 * 60 * 24)
                    val timeMillis = currentTimeMillis + afterDay
                    mustAfterTv?.text = SimpleDateFormat(
                        mTimePattern,
                        Locale.getDefault()
                    ).format(Date(timeMillis))
                } else {
                    defaultTime(mustAfterTv ?: TextView(mustSelectTimeAfterEt.context))
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_data_count
    }

    /**
     * The pattern must be set before initDataCountView runs, because that call formats the initial
     * labels at once.
     */
    override fun initView() {
        arguments?.let {
            val timePattern = it.getString("timePattern").orEmpty()
            if (timePattern.isNotEmpty()) {
                mTimePattern = timePattern
            }
        }
        initDataCountView()
    }

    override fun initDataObserver() {

    }

}
