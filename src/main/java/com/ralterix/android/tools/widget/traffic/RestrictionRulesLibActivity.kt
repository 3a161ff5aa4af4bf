/*
 * Shows a city's restriction rules from a result handed over as JSON in the intent. startActivity
 * serialises the result with Gson. initView parses it back and renders a title plus one text block
 * of header lines and rule rows.
 */
package com.ralterix.android.tools.widget.traffic

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.handlers.SwitchClickListener
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.model.TrafficRestrictionResult
import com.ralterix.android.tools.widget.R

/**
 * The traffic restriction rules of a city: its hours, area and fine, then the restricted last plate
 * digits of each row of its rule table (a weekday, or odd and even dates).
 */
class RestrictionRulesLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        private const val KEY_RESULT = "restriction_result"

        /** The back button closes the page. */
        fun handleClick(activity: RestrictionRulesLibActivity, view: View?) {
            activity.finish()
        }

        /** Opens the rules of the city result answers for. */
        fun startActivity(context: Context, result: TrafficRestrictionResult) {
            context.startActivity(Intent(context, RestrictionRulesLibActivity::class.java).apply {
                // The result travels as a JSON string, so it needs no Parcelable support; any
                // field Gson cannot round-trip is lost.
                putExtra(KEY_RESULT, Gson().toJson(result))
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_restriction_rules

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(darkFront)
            init()
        }
        findViewById<View>(R.id.must_back_any).setOnClickListener(SwitchClickListener(2, this))
        // Gson returns null for a missing extra, and the empty default result is used instead so
        // the page still renders.
        val result = Gson().fromJson(intent.getStringExtra(KEY_RESULT), TrafficRestrictionResult::class.java)
            ?: TrafficRestrictionResult()
        findViewById<TextView>(R.id.must_title_tv).text = "${result.city}限行规则"
        // The trailing empty entry becomes a blank line between the header and the rule rows.
        val lines = mutableListOf("限行时间：${result.time}", "限行区域：${result.area}", "处罚：${result.fine}", "")
        // Uses the fragment's numbersText, so both screens word the restricted digits the same
        // way.
        result.rules.forEach { lines.add("${it.name}：${TrafficRestrictionFragment.numbersText(it.numbers)}") }
        findViewById<TextView>(R.id.must_content_tv).text = lines.joinToString("\n")
    }

    override fun initDataObserver() {

    }
}
