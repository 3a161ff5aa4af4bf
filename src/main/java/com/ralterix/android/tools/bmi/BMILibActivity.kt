/*
 * Computes BMI from two text fields. The work sits in a static handleClick that receives the
 * activity, and the base class supplies a plain BaseViewModel. Inputs are checked in order: height
 * empty, weight empty, height not a number or zero, weight not a number. The first failure shows a
 * toast and stops.
 */
package com.ralterix.android.tools.bmi

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.handlers.ViewClickListener
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * BMI calculator: the height in centimetres and the weight in kilograms give the body mass index,
 * weight / (height in metres)², shown with at most one decimal under the start button.
 */
class BMILibActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        /**
         * The start button: an empty height or weight is asked for; otherwise the index is shown,
         * e.g. 170 cm and 65 kg give 22.5.
         */
        @JvmStatic
        fun handleClick(activity: BMILibActivity, view: View) {
            val heightText = activity.findViewById<EditText>(R.id.must_height_et).text.toString().trim()
            val weightText = activity.findViewById<EditText>(R.id.must_weight_et).text.toString().trim()
            if (heightText.isEmpty()) {
                activity.showToast("请输入身高！")
                return
            }
            if (weightText.isEmpty()) {
                activity.showToast("请输入体重！")
                return
            }
            val height = heightText.toFloatOrNull()
            // Zero height is rejected because it would divide by zero; a weight of zero passes and
            // shows 0.
            if (height == null || height == 0f) {
                activity.showToast("请输入身高！")
                return
            }
            val weight = weightText.toFloatOrNull()
            if (weight == null) {
                activity.showToast("请输入体重！")
                return
            }
            val metres = height / 100f
            // Example: 170 cm is 1.7 m, 1.7² = 2.89, and 65 / 2.89 ≈ 22.49, which is shown as
            // 22.5.
            val bmi = weight / (metres * metres)
            // The pattern drops a zero decimal, so 20.0 shows as 20, and it uses the default
            // locale's decimal separator.
            val format = DecimalFormat("#.#")
            format.roundingMode = RoundingMode.HALF_UP
            activity.findViewById<TextView>(R.id.must_bmi_data_tv).text = format.format(bmi)
            activity.findViewById<View>(R.id.ll_bmi_result).visibility = View.VISIBLE
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_bmi

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        findViewById<View>(R.id.must_start_bmi_any).setOnClickListener(ViewClickListener(1, this))
    }

    override fun initDataObserver() {}
}
