/*
 * Shows one of three classroom help sections, picked by an int type, under a title taken from a
 * TrafficCalendarConfig in the launching Intent. The companion startActivity packs type, config
 * and optional layout, ad and dark extras. initView reads type and config back, makes the back
 * view finish the screen, then sets the title and reveals the matching section.
 */
package com.ralterix.android.tools.calendar

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay

class TrafficClassroomActivity : BaseLibActivity<BaseViewModel<*>>() {
    companion object {
        const val TYPE_EXCEPTION = 0x00
        const val TYPE_CONVERSION = 0x01
        const val TYPE_PROBLEM = 0x02

        private const val AD_TYPE = "ad_type"
        fun startActivity(context: Context, type: Int, @LayoutRes layoutID: Int? = null, adType: Int = 1,
                          darkID: Boolean = false, config: TrafficCalendarConfig = TrafficCalendarConfig()) {
            // The "type" and "config" keys must match the ones initView reads.
            val intent = Intent(context, TrafficClassroomActivity::class.java).also {
                if (layoutID != null) it.putExtra("layoutResID", layoutID)
                it.putExtra(AD_TYPE, adType)
                it.putExtra("darkID", darkID)
                it.putExtra("type", type)
                it.putExtra("config", config)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_traffic_classroom

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        // A missing type falls back to TYPE_EXCEPTION. An unknown type matches no branch, leaving
        // the title and all sections unchanged.
        val type = intent.getIntExtra("type", TYPE_EXCEPTION)
        // This cast is non-null, so launching without a config extra throws. startActivity always
        // supplies at least a default config.
        val config = intent.getSerializableExtra("config") as TrafficCalendarConfig
        // Each view is used through ?., so a layout lacking one of these ids skips that step
        // instead of crashing.
        val titleTv = findViewById<TextView>(R.id.must_title_tv)
        val backAny = findViewById<View>(R.id.must_back_any)
        val exceptionAny = findViewById<View>(R.id.must_exception_any)
        val conversionAny = findViewById<View>(R.id.must_conversion_any)
        val problemAny = findViewById<View>(R.id.must_problem_any)
        backAny?.clickDelay {
            finish()
        }
        when (type) {
            TYPE_EXCEPTION -> {
                titleTv?.text = config.classroomTitleException
                exceptionAny?.visibility = View.VISIBLE
            }
            TYPE_CONVERSION -> {
                titleTv?.text = config.classroomTitleConversion
                conversionAny?.visibility = View.VISIBLE
            }
            TYPE_PROBLEM -> {
                titleTv?.text = config.classroomTitleProblem
                problemAny?.visibility = View.VISIBLE
            }
        }
    }

    override fun initDataObserver() {

    }
}
