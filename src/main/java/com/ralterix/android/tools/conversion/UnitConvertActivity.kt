/*
 * Drives a unit converter screen with three groups of EditText fields: length, temperature and
 * time. initView finds the fields, makes visible the group chosen by the "type" extra and then
 * calls initData, which attaches one TextWatcher per field. When the focused field changes, its
 * watcher parses the text and rewrites every other field in its group. Length and time use
 * bigDecimalMath, which multiplies or divides string values by fixed factors. Temperature mostly
 * uses double formulas printed through temperature. Fields without focus ignore the echoes of
 * those writes, so one edit causes one pass of updates. The companion starters build the Intent
 * whose "type" and "title" extras initView reads.
 */
package com.ralterix.android.tools.conversion

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * The activity's view-model type is BaseViewModel<*>, and getViewModel returns that same class. No
 * observers are registered in initDataObserver, so all behaviour lives in the watchers set up by
 * initData.
 */
class UnitConvertActivity : BaseLibActivity<BaseViewModel<*>>() {
//    单位互转（length、temperature、time）0、1、2
    private var must_mm_et: EditText? = null
    /**
     * Every EditText field stays null until initView looks it up. Every use goes through ?., so a
     * view id that findViewById cannot find simply drops out of its group instead of throwing.
     */
    private var must_m_et: EditText? = null
    private var must_km_et: EditText? = null
    private var must_dm_et: EditText? = null
    private var must_cm_et: EditText? = null
    private var must_lkm_et: EditText? = null
    private var must_c_et: EditText? = null
    private var must_f_et: EditText? = null
    private var must_l_et: EditText? = null

    /**
     * The temperature group has five fields, and the watcher on each one rewrites the other four.
     */
    private var must_ssd_et: EditText? = null
    private var must_hsd_et: EditText? = null
    private var must_ksd_et: EditText? = null
    private var must_lsd_et: EditText? = null
    private var must_lsds_et: EditText? = null

    /**
     * The time group has nine fields, and the watcher on each one rewrites the other eight, all
     * through bigDecimalMath.
     */
    private var must_time_s_et: EditText? = null
    private var must_time_m_et: EditText? = null
    private var must_time_h_et: EditText? = null
    private var must_time_t_et: EditText? = null
    private var must_time_z_et: EditText? = null
    private var must_time_n_et: EditText? = null
    private var must_time_hm_et: EditText? = null
    private var must_time_wm_et: EditText? = null
    private var must_time_pm_et: EditText? = null

    /**
     * Multiplies or divides two decimal strings exactly with BigDecimal and returns a result
     * trimmed for display. The length and time watchers pass the typed text as value and a fixed
     * factor as value2. The type argument picks the branch by equality with MU or DI. Both strings
     * must parse as BigDecimal, and DI needs a nonzero value2, which every factor passed in this
     * class is.
     */
    fun bigDecimalMath(value: String, value2: String, type: String): BigDecimal{
        // A type equal to neither MU nor DI skips both branches and returns this zero unchanged.
        var data = BigDecimal(0.0)
        if (type == MU){
            // The product is truncated, not rounded, to four decimals. For example, 3 * 0.33333 =
            // 0.99999 becomes 0.9999, and 1 * 3.0E-5 = 0.000030 becomes 0.0000.
            data = BigDecimal(value).multiply(BigDecimal(value2))
                .setScale(4, RoundingMode.DOWN)
            // A zero result is replaced by an unscaled zero so it prints as "0" rather than
            // "0.0000". Both a truncated 0.0000 and a true product of zero take this path.
            if (data.signum() == 0) {
                data = BigDecimal(BigInteger.ZERO, 0)
            } else {
                // Dropping trailing zeros turns 2.5000 into 2.5, but it also turns 5000.0000 into
                // 5E+3, whose scale is negative and whose toString() would use exponent form.
                data = data!!.stripTrailingZeros()
            }
            // Rebuilding from the plain string gives the value a scale from 0 to 4, so its
            // toString() prints digits only. 5E+3 comes back as 5000, and 0.0025 stays 0.0025.
            data = BigDecimal(data.toPlainString())
        }else if (type == DI){

//            商过长时只保留一位小数
            if (BigDecimal(value).divide(BigDecimal(value2), 1, RoundingMode.DOWN).toString().length > 7){
                // This branch runs when the one-decimal DOWN quotient prints as more than seven
                // characters, counting any sign and the point. The quotient is then recomputed
                // rounded away from zero at one decimal. Example: 123456789 / 1000 gives
                // "123456.7" by DOWN, which is eight characters, so this returns 123456.8. Passing
                // a scale to divide keeps a non-terminating quotient such as 1 / 3 from throwing
                // ArithmeticException.
                data = BigDecimal(value).divide(BigDecimal(value2), 1, RoundingMode.UP)
                if (data.signum() == 0) {
                    data = BigDecimal(BigInteger.ZERO, 0)
                } else {
                    // Removes a trailing .0, so 1234567 / 1, which prints as "1234567.0" and takes
                    // this branch, becomes 1234567.
                    data = data!!.stripTrailingZeros()
                }
            }else{
                // Short quotients keep up to four decimals, truncated. For example, 1 / 3 gives
                // 0.3333, 2500 / 1000000 gives 0.0025, and 1 / 1000000 truncates to zero and
                // leaves as "0".
                data = BigDecimal(value).divide(BigDecimal(value2), 4, RoundingMode.DOWN)
                if (data.signum() == 0) {
                    data = BigDecimal(BigInteger.ZERO, 0)
                } else {
                    data = data!!.stripTrailingZeros()
                }
                // Uses the same plain-string rebuild as the multiply branch. For example, 3000 / 1
                // passes the length test as "3000.0", strips to 3E+3 and comes back as 3000.
                data = BigDecimal(data.toPlainString())
            }

        }
        // Callers put toString() of this value straight into an EditText, so its scale decides how
        // the number is displayed.
        return data
    }

    /**
     * These are the operation tags for bigDecimalMath, matched by string equality. As instance
     * properties, they are set during construction, before initData registers any watcher that
     * reads them.
     */
    val MU = "multiply"
    val DI = "divide"

    /** A temperature rounded to 2 decimals, printed in plain digits without trailing zeros. */
    private fun temperature(value: Double) =
        BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    /**
     * Registers one TextWatcher per field. This must run after initView has assigned the fields,
     * because every addTextChangedListener goes through ?. and attaches nothing to a field that is
     * still null. The lint suppression covers the setText calls with computed text and the literal
     * "0".
     */
    @SuppressLint("SetTextI18n")
    private fun initData() {
//        长度
        must_mm_et?.addTextChangedListener(object : TextWatcher {
            // In every watcher, the before and on callbacks stay empty. The work happens in
            // afterTextChanged, once the field holds its final text.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // This runs for every change to the field, including the setText calls made by other
            // watchers, so the focus test below decides whether the change came from typing here.
            override fun afterTextChanged(s: Editable?) {
                // Only the focused field converts. Its setText calls fire the other fields'
                // watchers too, but those fields lack focus and do nothing. Without this test,
                // they would write back into this field and into each other over and over.
                if (must_mm_et?.hasFocus() == true || must_mm_et == null) {
                    // Empty text, a lone "-", or anything else that toFloatOrNull rejects goes to
                    // the else branch, which shows "0" in every other field of the group.
                    if (isNumeric(s)){
                        // The text is passed on as a String, so BigDecimal works on the digits
                        // exactly as typed. The float parse in isNumeric serves only as a syntax
                        // check.
                        val value = s.toString()
                        // Example for 2500 here: the five divided fields get 2.5, 0.0025, 25, 250
                        // and 0.0025, then the three multiplications give 75, 750 and 7500.
                        must_m_et?.setText(bigDecimalMath(value, "1000", DI).toString())
                        must_km_et?.setText(bigDecimalMath(value, "1000000", DI).toString())
                        must_dm_et?.setText(bigDecimalMath(value, "100", DI).toString())
                        must_cm_et?.setText(bigDecimalMath(value, "10", DI).toString())
                        must_lkm_et?.setText(bigDecimalMath(value, "1000000", DI).toString())
                        must_c_et?.setText(bigDecimalMath(value, "0.03", MU).toString())
                        must_f_et?.setText(bigDecimalMath(value, "0.3", MU).toString())
                        must_l_et?.setText(bigDecimalMath(value, "3", MU).toString())
                    }else{
                        // These writes also reach the other watchers, which skip them for lack of
                        // focus. Clearing this field therefore zeroes the rest while this field
                        // stays empty.
                        must_m_et?.setText("0")
                        must_km_et?.setText("0")
                        must_dm_et?.setText("0")
                        must_cm_et?.setText("0")
                        must_lkm_et?.setText("0")
                        must_c_et?.setText("0")
                        must_f_et?.setText("0")
                        must_l_et?.setText("0")
                    }
                }
            }

        })
        must_m_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_m_et?.hasFocus() == true || must_m_et == null) {
                    if (isNumeric(s)){
                        val value = s.toString()
                        // Example for 1.5 here: 1500, 0.0015, 15, 150, 0.0015, 45, 450 and 4500,
                        // in the order written. A product such as 15.0000 strips and rebuilds to
                        // 15.
                        must_mm_et?.setText(bigDecimalMath(value, "1000", MU).toString())
                        must_km_et?.setText(bigDecimalMath(value, "1000", DI).toString())
                        must_dm_et?.setText(bigDecimalMath(value, "10", MU).toString())
                        must_cm_et?.setText(bigDecimalMath(value, "100", MU).toString())
                        // This uses the same divisor as must_km_et two lines up, so those two
                        // fields always show the same text after an edit here.
                        must_lkm_et?.setText(bigDecimalMath(value, "1000", DI).toString())
                        must_c_et?.setText(bigDecimalMath(value, "30", MU).toString())
                        must_f_et?.setText(bigDecimalMath(value, "300", MU).toString())
                        must_l_et?.setText(bigDecimalMath(value, "3000", MU).toString())
                    }else{
                        must_mm_et?.setText("0")
                        must_km_et?.setText("0")
                        must_dm_et?.setText("0")
                        must_cm_et?.setText("0")
                        must_lkm_et?.setText("0")
                        must_c_et?.setText("0")
                        must_f_et?.setText("0")
                        must_l_et?.setText("0")
                    }
                }
            }

        })
        must_km_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_km_et?.hasFocus() == true || must_km_et == null) {
                    if (isNumeric(s)){
                        val value = s.toString()
                        // Example for 0.002 here: 2000, 2, 20, 200, 0.002, 60, 600 and 6000, in
                        // the order written.
                        must_mm_et?.setText(bigDecimalMath(value, "1000000", MU).toString())
                        must_m_et?.setText(bigDecimalMath(value, "1000", MU).toString())
                        must_dm_et?.setText(bigDecimalMath(value, "10000", MU).toString())
                        must_cm_et?.setText(bigDecimalMath(value, "100000", MU).toString())
                        // Multiplying by 1 copies the value through the four-decimal truncation,
                        // so 1.23456 arrives in must_lkm_et as 1.2345.
                        must_lkm_et?.setText(bigDecimalMath(value, "1", MU).toString())
                        must_c_et?.setText(bigDecimalMath(value, "30000", MU).toString())
                        must_f_et?.setText(bigDecimalMath(value, "300000", MU).toString())
                        must_l_et?.setText(bigDecimalMath(value, "3000000", MU).toString())
                    }else{
                        must_mm_et?.setText("0")
                        must_m_et?.setText("0")
                        must_dm_et?.setText("0")
                        must_cm_et?.setText("0")
                        must_lkm_et?.setText("0")
                        must_c_et?.setText("0")
                        must_f_et?.setText("0")
                        must_l_et?.setText("0")
                    }
                }
            }

        })
        must_dm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_dm_et?.hasFocus() == true || must_dm_et == null) {
                    if (isNumeric(s)){
                        val value = s.toString()
                        // Example for 7 here: 700, 0.7, 0.0007, 70, 0.0007, 21, 210 and 2100, in
                        // the order written.
                        must_mm_et?.setText(bigDecimalMath(value, "100", MU).toString())
                        must_m_et?.setText(bigDecimalMath(value, "10", DI).toString())
                        must_km_et?.setText(bigDecimalMath(value, "10000", DI).toString())
                        must_cm_et?.setText(bigDecimalMath(value, "10", MU).toString())
                        must_lkm_et?.setText(bigDecimalMath(value, "10000", DI).toString())
                        must_c_et?.setText(bigDecimalMath(value, "3", MU).toString())
                        must_f_et?.setText(bigDecimalMath(value, "30", MU).toString())
                        must_l_et?.setText(bigDecimalMath(value, "300", MU).toString())
                    }else{
                        must_mm_et?.setText("0")
                        must_m_et?.setText("0")
                        must_km_et?.setText("0")
                        must_cm_et?.setText("0")
                        must_lkm_et?.setText("0")
                        must_c_et?.setText("0")
                        must_f_et?.setText("0")
                        must_l_et?.setText("0")
                    }

                }
            }

        })
        must_cm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_cm_et?.hasFocus() == true || must_cm_et == null) {
                    if (isNumeric(s)){
                        val value = s.toString()
                        // Example for 50 here: 500, 0.5, 0.05, 5 and 0.05 in the fields before the
                        // three multiplications below.
                        must_mm_et?.setText(bigDecimalMath(value, "10", MU).toString())
                        must_m_et?.setText(bigDecimalMath(value, "100", DI).toString())
                        must_km_et?.setText(bigDecimalMath(value, "1000", DI).toString())
                        must_dm_et?.setText(bigDecimalMath(value, "10", DI).toString())
                        must_lkm_et?.setText(bigDecimalMath(value, "1000", DI).toString())
                        // Like the neighbouring length fields, these three multiply. For
                        // example 30 gives 9 in must_c_et, 90 in must_f_et, and 900 in
                        // must_l_et.
                        must_c_et?.setText(bigDecimalMath(value, "0.3", MU).toString())
                        must_f_et?.setText(bigDecimalMath(value, "3", MU).toString())
                        must_l_et?.setText(bigDecimalMath(value, "30", MU).toString())
                    }else{
                        must_mm_et?.setText("0")
                        must_m_et?.setText("0")
                        must_km_et?.setText("0")
                        must_dm_et?.setText("0")
                        must_lkm_et?.setText("0")
                        must_c_et?.setText("0")
                        must_f_et?.setText("0")
                        must_l_et?.setText("0")
                    }
                }
            }

        })
        must_lkm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_lkm_et?.hasFocus() == true || must_lkm_et == null) {
                    if (isNumeric(s)){
                        val value = s.toString()
                        // This uses the same factors as the watcher on must_km_et. For example, 3
                        // gives 3000000, 3000, 3, 30000 and 300000, then 90000, 900000 and
                        // 9000000.
                        must_mm_et?.setText(bigDecimalMath(value, "1000000", MU).toString())
                        must_m_et?.setText(bigDecimalMath(value, "1000", MU).toString())
                        // As in the must_km_et watcher, the factor 1 only truncates the copy to
                        // four decimals.
                        must_km_et?.setText(bigDecimalMath(value, "1", MU).toString())
                        must_dm_et?.setText(bigDecimalMath(value, "10000", MU).toString())
                        must_cm_et?.setText(bigDecimalMath(value, "100000", MU).toString())
                        must_c_et?.setText(bigDecimalMath(value, "30000", MU).toString())
                        must_f_et?.setText(bigDecimalMath(value, "300000", MU).toString())
                        must_l_et?.setText(bigDecimalMath(value, "3000000", MU).toString())
                    }else{
                        must_mm_et?.setText("0")
                        must_m_et?.setText("0")
                        must_km_et?.setText("0")
                        must_dm_et?.setText("0")
                        must_cm_et?.setText("0")
                        must_c_et?.setText("0")
                        must_f_et?.setText("0")
                        must_l_et?.setText("0")
                    }
                }
            }

        })

        must_c_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_c_et?.hasFocus() == true || must_c_et == null) {
                    if (isNumeric(s)){
                        val value = s.toString()
                        // Example for 3 here: 99.99, 0.09, 0, 0.9, 9.9, 0, 30 and 300. Each 0
                        // comes from 0.00009 truncated at four places.
                        must_mm_et?.setText(bigDecimalMath(value, "33.33", MU).toString())
                        must_m_et?.setText(bigDecimalMath(value, "0.03", MU).toString())
                        // BigDecimal parses the exponent form "3.0E-5". Any input whose magnitude
                        // is below 10/3 gives a product under 0.0001, which truncates to "0".
                        must_km_et?.setText(bigDecimalMath(value, "3.0E-5", MU).toString())
                        must_dm_et?.setText(bigDecimalMath(value, "0.3", MU).toString())
                        must_cm_et?.setText(bigDecimalMath(value, "3.3", MU).toString())
                        must_lkm_et?.setText(bigDecimalMath(value, "3.0E-5", MU).toString())
                        must_f_et?.setText(bigDecimalMath(value, "10", MU).toString())
                        must_l_et?.setText(bigDecimalMath(value, "100", MU).toString())
                    }else{
                        must_mm_et?.setText("0")
                        must_m_et?.setText("0")
                        must_km_et?.setText("0")
                        must_dm_et?.setText("0")
                        must_cm_et?.setText("0")
                        must_lkm_et?.setText("0")
                        must_f_et?.setText("0")
                        must_l_et?.setText("0")
                    }
                }
            }

        })
        must_f_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_f_et?.hasFocus() == true || must_f_et == null) {
                    if (isNumeric(s)){
                        val value = s.toString()
                        // Example for 10 here: 33.33, 0.03, 0, 0.3, 3, 0, 1 and 100. Each 0 is
                        // 0.00003 truncated.
                        must_mm_et?.setText(bigDecimalMath(value, "3.333", MU).toString())
                        must_m_et?.setText(bigDecimalMath(value, "0.003", MU).toString())
                        must_km_et?.setText(bigDecimalMath(value, "3.0E-6", MU).toString())
                        must_dm_et?.setText(bigDecimalMath(value, "0.03", MU).toString())
                        must_cm_et?.setText(bigDecimalMath(value, "0.3", MU).toString())
                        must_lkm_et?.setText(bigDecimalMath(value, "3.0E-6", MU).toString())
                        // This is the watcher's only division, and it goes through the
                        // four-decimal path. For example, 25 / 10 gives 2.5.
                        must_c_et?.setText(bigDecimalMath(value, "10", DI).toString())
                        must_l_et?.setText(bigDecimalMath(value, "10", MU).toString())
                    }else{
                        must_mm_et?.setText("0")
                        must_m_et?.setText("0")
                        must_km_et?.setText("0")
                        must_dm_et?.setText("0")
                        must_cm_et?.setText("0")
                        must_lkm_et?.setText("0")
                        must_c_et?.setText("0")
                        must_l_et?.setText("0")
                    }
                }
            }

        })
        must_l_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_l_et?.hasFocus() == true || must_l_et == null) {
                    if (isNumeric(s)){
                        val value = s.toString()
                        // Example for 100 here: 33.33, 0.03, 0, 0.3, 3, 0, 1 and 10. The two
                        // 3.0E-8 products stay below 0.0001, and so show 0, until the input
                        // reaches 10000/3.
                        must_mm_et?.setText(bigDecimalMath(value, "0.3333", MU).toString())
                        must_m_et?.setText(bigDecimalMath(value, "3.0E-4", MU).toString())
                        must_km_et?.setText(bigDecimalMath(value, "3.0E-8", MU).toString())
                        must_dm_et?.setText(bigDecimalMath(value, "0.003", MU).toString())
                        must_cm_et?.setText(bigDecimalMath(value, "0.03", MU).toString())
                        must_lkm_et?.setText(bigDecimalMath(value, "3.0E-8", MU).toString())
                        must_c_et?.setText(bigDecimalMath(value, "0.01", MU).toString())
                        must_f_et?.setText(bigDecimalMath(value, "0.1", MU).toString())
                    }else{
                        must_mm_et?.setText("0")
                        must_m_et?.setText("0")
                        must_km_et?.setText("0")
                        must_dm_et?.setText("0")
                        must_cm_et?.setText("0")
                        must_lkm_et?.setText("0")
                        must_c_et?.setText("0")
                        must_f_et?.setText("0")
                    }
                }
            }

        })

//        温度
        must_ssd_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_ssd_et?.hasFocus() == true || must_ssd_et == null) {
                    if (isNumeric(s)){
                        // Example: 36.6 gives 97.88 °F and 309.75 K.
                        val value = s.toString().toDouble()
                        // Unlike the length and time groups, this works on a Double, and
                        // temperature rounds each result to two places HALF_UP, which absorbs
                        // small double errors. For example, 0 here gives 32, 273.15 and 491.67.
                        must_hsd_et?.setText(temperature(value * 1.8 + 32))
                        must_ksd_et?.setText(temperature(value + 273.15))
                        // This goes through the Kelvin sum before scaling, so 100 gives 373.15 *
                        // 1.8 = 671.67.
                        must_lsd_et?.setText(temperature((value + 273.15) * 1.8))
                        // Double.toString can give exponent form such as "1.0E10", which
                        // BigDecimal still parses. Example: 25.0 * 0.8 = 20.
                        must_lsds_et?.setText(bigDecimalMath(value.toString(), "0.8", MU).toString())
                    }else{
                        must_hsd_et?.setText("0")
                        must_ksd_et?.setText("0")
                        must_lsd_et?.setText("0")
                        must_lsds_et?.setText("0")
                    }
                }
            }

        })
        must_hsd_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_hsd_et?.hasFocus() == true || must_hsd_et == null) {
                    if (isNumeric(s)){
                        // Example: 100 gives 37.78 °C, 310.93 K and 559.67 °R.
                        val value = s.toString().toDouble()
                        // The input is converted to celsius once, and that value feeds three of
                        // the four fields. For example, 32 gives 0, 273.15, 491.67 and 0.
                        val celsius = (value - 32) / 1.8
                        must_ssd_et?.setText(temperature(celsius))
                        must_ksd_et?.setText(temperature(celsius + 273.15))
                        // This one is computed straight from the input by adding 459.67, not from
                        // celsius, so it avoids the division by 1.8.
                        must_lsd_et?.setText(temperature(value + 459.67))
                        must_lsds_et?.setText(temperature(celsius * 0.8))
                    }else{
                        must_ssd_et?.setText("0")
                        must_ksd_et?.setText("0")
                        must_lsd_et?.setText("0")
                        must_lsds_et?.setText("0")
                    }
                }
            }

        })
        must_ksd_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_ksd_et?.hasFocus() == true || must_ksd_et == null) {
                    if (isNumeric(s)){
                        // Example: 300 gives 26.85 °C and 80.33 °F; 0 gives -273.15 °C.
                        val value = s.toString().toDouble()
                        // Celsius is derived once by subtracting 273.15 and feeds must_ssd_et,
                        // must_hsd_et and must_lsds_et.
                        val celsius = value - 273.15
                        must_ssd_et?.setText(temperature(celsius))
                        // This multiplies the input itself by 1.8, so 300 gives 540.
                        must_lsd_et?.setText(temperature(value * 1.8))
                        must_hsd_et?.setText(temperature(celsius * 1.8 + 32))
                        // This scales celsius by 0.8, so 300 gives 26.85 * 0.8 = 21.48 after
                        // rounding.
                        must_lsds_et?.setText(temperature(celsius * 0.8))
                    }else{
                        must_ssd_et?.setText("0")
                        must_lsd_et?.setText("0")
                        must_hsd_et?.setText("0")
                        must_lsds_et?.setText("0")
                    }
                }
            }

        })
        must_lsd_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_lsd_et?.hasFocus() == true || must_lsd_et == null) {
                    if (isNumeric(s)){
                        // The next watcher uses toInt(), which saturates at Int.MAX_VALUE
                        // for large inputs, while the watchers above use toLong().
                        val value = s.toString().toDouble()

                        // Example: 500 gives 4.63 °C, 277.78 K and 40.33 °F.
                        val celsius = (value - 491.67) / 1.8
                        must_ssd_et?.setText(temperature(celsius))
                        // This divides the input directly by 1.8. For example, 491.67 gives 273.15
                        // here, 0 in must_ssd_et and 32 in must_hsd_et.
                        must_ksd_et?.setText(temperature(value / 1.8))
                        must_hsd_et?.setText(temperature(value - 459.67))
                        // This reuses celsius like the watchers above, so 491.67 gives 0 here.
                        must_lsds_et?.setText(temperature(celsius * 0.8))
                    }else{
                        must_ssd_et?.setText("0")
                        must_ksd_et?.setText("0")
                        must_hsd_et?.setText("0")
                        must_lsds_et?.setText("0")
                    }
                }
            }

        })
        must_lsds_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_lsds_et?.hasFocus() == true || must_lsds_et == null) {
                    if (isNumeric(s)){
                        // Only must_ssd_et uses this Double through bigDecimalMath. The other
                        // three fields use its integer part.
                        val value = s.toString().toDouble()

                        // value.toString() hands Double's own text form to bigDecimalMath, so 8
                        // arrives as "8.0". Then 8.0 * 1.25 is 10.0000 after setScale, which
                        // strips and rebuilds to 10.
                        must_ssd_et?.setText(bigDecimalMath(value.toString(), "1.25", MU).toString())
                        // The integer part comes from toInt(), which drops the fraction toward
                        // zero. One is subtracted unless value + 1 equals 1.0, which holds for 0
                        // and for values too small to change the sum. The result is scaled by 1.25
                        // and offset by 274.4. BigDecimal(Double) keeps the exact binary value of
                        // that sum, and RoundingMode.UP raises any nonzero digits beyond the
                        // second place.
                        must_ksd_et?.setText(BigDecimal((value.toInt() - if ((value + 1) == 1.0) 0 else 1)*1.25+(274.4)).setScale(2, RoundingMode.UP).toPlainString())
                        // This uses the same integer step with factor 2.25 and offset 34.25. For
                        // example, 5.9 gives 5 - 1 = 4, and 4 * 2.25 + 34.25 = 43.25, which is
                        // exact in binary, so the field shows 43.25. An input of 0 gives 34.25.
                        must_hsd_et?.setText(BigDecimal((value.toInt() - if ((value + 1) == 1.0) 0 else 1)*2.25+(34.25)).setScale(2, RoundingMode.UP).toPlainString())
                        // This uses the same integer step with factor 2.25 and offset 493.92,
                        // rounded up at two places the same way. For example, 5 gives 4 * 2.25 +
                        // 493.92 = 502.92 before rounding.
                        must_lsd_et?.setText(BigDecimal((value.toInt() - if ((value + 1) == 1.0) 0 else 1)*2.25+(493.92)).setScale(2, RoundingMode.UP).toPlainString())
                    }else{
                        must_ssd_et?.setText("0")
                        must_ksd_et?.setText("0")
                        must_hsd_et?.setText("0")
                        must_lsd_et?.setText("0")
                    }
                }
            }

        })

//        时间
        must_time_s_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_time_s_et?.hasFocus() == true || must_time_s_et == null) {
                    if (isNumeric(s)){
                        // Example for 90 here: the divisions give 1.5, 0.025, 0.001, 0.0001 and 0.
                        // The last three are truncated from 0.00104..., 0.000148... and
                        // 0.00000285.... The multiplications then give 90000, 90000000 and
                        // 90000000000.
                        val value = s.toString()
                        // A large input switches a division to the one-decimal branch of
                        // bigDecimalMath. For example, 100000000000 / 60 prints as "1666666666.6"
                        // by DOWN, which is longer than seven characters, so this field shows
                        // 1666666666.7.
                        must_time_m_et?.setText(bigDecimalMath(value, "60", DI).toString())
                        must_time_h_et?.setText(bigDecimalMath(value, "3600", DI).toString())
                        must_time_t_et?.setText(bigDecimalMath(value, "86400", DI).toString())
                        must_time_z_et?.setText(bigDecimalMath(value,  "604800", DI).toString())
                        must_time_n_et?.setText(bigDecimalMath(value, "31536000", DI).toString())
                        must_time_hm_et?.setText(bigDecimalMath(value, "1000", MU).toString())
                        must_time_wm_et?.setText(bigDecimalMath(value, "1000000", MU).toString())
                        // For a long result, such as 1000 * 1000000000 = 1000000000000, the
                        // plain-string rebuild in bigDecimalMath keeps it from printing as 1E+12.
                        must_time_pm_et?.setText(bigDecimalMath(value,  "1000000000", MU).toString())
                    }else{
                        must_time_m_et?.setText("0")
                        must_time_h_et?.setText("0")
                        must_time_t_et?.setText("0")
                        must_time_z_et?.setText("0")
                        must_time_n_et?.setText("0")
                        must_time_hm_et?.setText("0")
                        must_time_wm_et?.setText("0")
                        must_time_pm_et?.setText("0")
                    }
                }
            }

        })
        must_time_m_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_time_m_et?.hasFocus() == true || must_time_m_et == null) {
                    if (isNumeric(s)){
                        val value = s.toString()
                        // Example for 30 here: 1800, 0.5, 0.0208, 0.0029 and 0, then 1800000,
                        // 1800000000 and 1800000000000.
                        must_time_s_et?.setText(bigDecimalMath(value, "60", MU).toString())
                        must_time_h_et?.setText(bigDecimalMath(value, "60", DI).toString())
                        must_time_t_et?.setText(bigDecimalMath(value, "1440", DI).toString())
                        must_time_z_et?.setText(bigDecimalMath(value,  "10080", DI).toString())
                        must_time_n_et?.setText(bigDecimalMath(value, "525600", DI).toString())
                        must_time_hm_et?.setText(bigDecimalMath(value, "60000", MU).toString())
                        must_time_wm_et?.setText(bigDecimalMath(value, "60000000", MU).toString())
                        // The factors are kept as strings, so products past the Long range stay
                        // exact and print in plain digits after the rebuild in bigDecimalMath.
                        must_time_pm_et?.setText(bigDecimalMath(value,  "60000000000", MU).toString())
                    }else{
                        must_time_s_et?.setText("0")
                        must_time_h_et?.setText("0")
                        must_time_t_et?.setText("0")
                        must_time_z_et?.setText("0")
                        must_time_n_et?.setText("0")
                        must_time_hm_et?.setText("0")
                        must_time_wm_et?.setText("0")
                        must_time_pm_et?.setText("0")
                    }
                }
            }

        })
        must_time_h_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_time_h_et?.hasFocus() == true || must_time_h_et == null) {
                    if (isNumeric(s)){
                        val value = s.toString()
                        // Example for 12 here: 43200, 720, 0.5, 0.0714 and 0.0013, then 43200000,
                        // 43200000000 and 43200000000000.
                        must_time_s_et?.setText(bigDecimalMath(value, "3600", MU).toString())
                        must_time_m_et?.setText(bigDecimalMath(value, "60", MU).toString())
                        must_time_t_et?.setText(bigDecimalMath(value, "24", DI).toString())
                        must_time_z_et?.setText(bigDecimalMath(value,  "168", DI).toString())
                        must_time_n_et?.setText(bigDecimalMath(value, "8760", DI).toString())
                        must_time_hm_et?.setText(bigDecimalMath(value, "3600000", MU).toString())
                        must_time_wm_et?.setText(bigDecimalMath(value, "3600000000", MU).toString())
                        must_time_pm_et?.setText(bigDecimalMath(value,  "3600000000000", MU).toString())
                    }else{
                        must_time_s_et?.setText("0")
                        must_time_m_et?.setText("0")
                        must_time_t_et?.setText("0")
                        must_time_z_et?.setText("0")
                        must_time_n_et?.setText("0")
                        must_time_hm_et?.setText("0")
                        must_time_wm_et?.setText("0")
                        must_time_pm_et?.setText("0")
                    }
                }
            }

        })
        must_time_t_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_time_t_et?.hasFocus() == true || must_time_t_et == null) {
                    if (isNumeric(s)){
                        val value = s.toString()
                        // Example for 14 here: 1209600, 20160, 336, 2 and 0.0383. Here 14 / 7
                        // passes through 2.0000 and strips to 2.
                        must_time_s_et?.setText(bigDecimalMath(value, "86400", MU).toString())
                        must_time_m_et?.setText(bigDecimalMath(value, "1440", MU).toString())
                        must_time_h_et?.setText(bigDecimalMath(value, "24", MU).toString())
                        must_time_z_et?.setText(bigDecimalMath(value,  "7", DI).toString())
                        must_time_n_et?.setText(bigDecimalMath(value, "365", DI).toString())
                        must_time_hm_et?.setText(bigDecimalMath(value, "86400000", MU).toString())
                        must_time_wm_et?.setText(bigDecimalMath(value, "86400000000", MU).toString())
                        must_time_pm_et?.setText(bigDecimalMath(value,  "86400000000000", MU).toString())
                    }else{
                        must_time_s_et?.setText("0")
                        must_time_m_et?.setText("0")
                        must_time_h_et?.setText("0")
                        must_time_z_et?.setText("0")
                        must_time_n_et?.setText("0")
                        must_time_hm_et?.setText("0")
                        must_time_wm_et?.setText("0")
                        must_time_pm_et?.setText("0")
                    }
                }
            }

        })
        must_time_z_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_time_z_et?.hasFocus() == true || must_time_z_et == null) {
                    if (isNumeric(s)){
                        val value = s.toString()
                        must_time_s_et?.setText(bigDecimalMath(value, "604800", MU).toString())
                        must_time_m_et?.setText(bigDecimalMath(value, "10080", MU).toString())
                        must_time_h_et?.setText(bigDecimalMath(value, "168", MU).toString())
                        must_time_t_et?.setText(bigDecimalMath(value,  "7", MU).toString())
                        // The factor 52.14 is the divisor here and the multiplier in the
                        // must_time_n_et watcher. For example, 1 here gives 0.0191 there,
                        // truncated from 0.01917..., and 52.14 gives 1.
                        must_time_n_et?.setText(bigDecimalMath(value, "52.14", DI).toString())
                        must_time_hm_et?.setText(bigDecimalMath(value, "604800000", MU).toString())
                        must_time_wm_et?.setText(bigDecimalMath(value, "604800000000", MU).toString())
                        must_time_pm_et?.setText(bigDecimalMath(value,  "604800000000000", MU).toString())
                    }else{
                        must_time_s_et?.setText("0")
                        must_time_m_et?.setText("0")
                        must_time_h_et?.setText("0")
                        must_time_t_et?.setText("0")
                        must_time_n_et?.setText("0")
                        must_time_hm_et?.setText("0")
                        must_time_wm_et?.setText("0")
                        must_time_pm_et?.setText("0")
                    }
                }
            }

        })
        must_time_n_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_time_n_et?.hasFocus() == true || must_time_n_et == null) {
                    if (isNumeric(s)){
                        val value = s.toString()
                        // Example for 2 here: 63072000, 1051200, 17520, 730 and 104.28, then
                        // 63072000000 and larger.
                        must_time_s_et?.setText(bigDecimalMath(value, "31536000", MU).toString())
                        must_time_m_et?.setText(bigDecimalMath(value, "525600", MU).toString())
                        must_time_h_et?.setText(bigDecimalMath(value, "8760", MU).toString())
                        must_time_t_et?.setText(bigDecimalMath(value,  "365", MU).toString())
                        must_time_z_et?.setText(bigDecimalMath(value, "52.14", MU).toString())
                        must_time_hm_et?.setText(bigDecimalMath(value, "31536000000", MU).toString())
                        must_time_wm_et?.setText(bigDecimalMath(value, "31536000000000", MU).toString())
                        // This 17-digit factor multiplies as a BigDecimal with no Long or Double
                        // limit, so 3 gives 94608000000000000.
                        must_time_pm_et?.setText(bigDecimalMath(value,  "31536000000000000", MU).toString())
                    }else{
                        must_time_s_et?.setText("0")
                        must_time_m_et?.setText("0")
                        must_time_h_et?.setText("0")
                        must_time_t_et?.setText("0")
                        must_time_z_et?.setText("0")
                        must_time_hm_et?.setText("0")
                        must_time_wm_et?.setText("0")
                        must_time_pm_et?.setText("0")
                    }
                }
            }

        })
        must_time_hm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_time_hm_et?.hasFocus() == true || must_time_hm_et == null) {
                    if (isNumeric(s)){
                        val value = s.toString()
                        // Example for 1500 here: 1.5, 0.025 and 0.0004, then 0 for the three
                        // remaining divisions, which fall below 0.0001. The two multiplications
                        // give 1500000 and 1500000000.
                        must_time_s_et?.setText(bigDecimalMath(value, "1000", DI).toString())
                        must_time_m_et?.setText(bigDecimalMath(value, "60000", DI).toString())
                        must_time_h_et?.setText(bigDecimalMath(value, "3600000", DI).toString())
                        must_time_t_et?.setText(bigDecimalMath(value,  "86400000", DI).toString())
                        must_time_z_et?.setText(bigDecimalMath(value, "604800000", DI).toString())
                        must_time_n_et?.setText(bigDecimalMath(value, "31536000000", DI).toString())
                        must_time_wm_et?.setText(bigDecimalMath(value, "1000", MU).toString())
                        must_time_pm_et?.setText(bigDecimalMath(value,  "1000000", MU).toString())
                    }else{
                        must_time_s_et?.setText("0")
                        must_time_m_et?.setText("0")
                        must_time_h_et?.setText("0")
                        must_time_t_et?.setText("0")
                        must_time_z_et?.setText("0")
                        must_time_n_et?.setText("0")
                        must_time_wm_et?.setText("0")
                        must_time_pm_et?.setText("0")
                    }
                }
            }

        })
        must_time_wm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_time_wm_et?.hasFocus() == true || must_time_wm_et == null) {
                    if (isNumeric(s)){
                        val value = s.toString()
                        must_time_s_et?.setText(bigDecimalMath(value, "1000000", DI).toString())
                        // Example: 120000000 gives 2 here and 120 in must_time_s_et.
                        must_time_m_et?.setText(bigDecimalMath(value, "60000000", DI).toString())
                        // With the 120000000 example, this field gets 120000000 / 3600000000 =
                        // 0.03333..., truncated to 0.0333.
                        must_time_h_et?.setText(bigDecimalMath(value, "3600000000", DI).toString())
                        must_time_t_et?.setText(bigDecimalMath(value,  "86400000000", DI).toString())
                        must_time_z_et?.setText(bigDecimalMath(value, "604800000000", DI).toString())
                        must_time_n_et?.setText(bigDecimalMath(value, "31536000000000", DI).toString())
                        must_time_hm_et?.setText(bigDecimalMath(value, "1000", DI).toString())
                        must_time_pm_et?.setText(bigDecimalMath(value,  "1000", MU).toString())
                    }else{
                        must_time_s_et?.setText("0")
                        must_time_m_et?.setText("0")
                        must_time_h_et?.setText("0")
                        must_time_t_et?.setText("0")
                        must_time_z_et?.setText("0")
                        must_time_n_et?.setText("0")
                        must_time_hm_et?.setText("0")
                        must_time_pm_et?.setText("0")
                    }
                }
            }

        })
        must_time_pm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_time_pm_et?.hasFocus() == true || must_time_pm_et == null) {
                    if (isNumeric(s)){
                        val value = s.toString()
                        // Example: 3000000000 gives 3 here and 0.05 in must_time_m_et.
                        must_time_s_et?.setText(bigDecimalMath(value, "1000000000", DI).toString())
                        must_time_m_et?.setText(bigDecimalMath(value, "60000000000", DI).toString())
                        must_time_h_et?.setText(bigDecimalMath(value, "3600000000000", DI).toString())
                        must_time_t_et?.setText(bigDecimalMath(value,  "86400000000000", DI).toString())
                        must_time_z_et?.setText(bigDecimalMath(value, "604800000000000", DI).toString())
                        must_time_n_et?.setText(bigDecimalMath(value, "31536000000000000", DI).toString())
                        // 3000000000 / 1000000 prints as "3000.0" by DOWN, which is short enough
                        // for the four-decimal path, so it strips to 3E+3 and is rebuilt as 3000.
                        must_time_hm_et?.setText(bigDecimalMath(value, "1000000", DI).toString())
                        must_time_wm_et?.setText(bigDecimalMath(value,  "1000", DI).toString())
                    }else{
                        must_time_s_et?.setText("0")
                        must_time_m_et?.setText("0")
                        must_time_h_et?.setText("0")
                        must_time_t_et?.setText("0")
                        must_time_z_et?.setText("0")
                        must_time_n_et?.setText("0")
                        must_time_hm_et?.setText("0")
                        must_time_wm_et?.setText("0")
                    }
                }
            }

        })
    }

    /**
     * Returns true when s is non-null, non-empty and parses as a float. For example, "1.5" and
     * "-2" pass, while "", "-" and "." fail and send the watcher to its zeroing branch.
     */
    private fun isNumeric(s: Editable?): Boolean{
        var ren = true
        // Calling toString() on a null Editable yields "null", which toFloatOrNull rejects. A null
        // s is therefore already false here before the explicit checks below.
        val check = s.toString().toFloatOrNull()
        ren = s != null && s.toString().isNotEmpty() && check != null
        return ren
    }

    /**
     * Returns this one layout, whatever extras the starters put on the Intent.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_unit_convert
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    /**
     * Runs the setup in a fixed order: status bar, field lookups, group selection from the Intent,
     * then initData. initData depends on the lookups done before it.
     */
    override fun initView() {
        val topView = findViewById<View?>(R.id.must_top_any)
        // titleBar is applied only when must_top_any exists. The dark-font flag comes from
        // getDarkFront, and init() comes last so that ImmersionBar applies the settings made
        // before it.
        ImmersionBar.with(this).apply {
            topView?.let { titleBar(it) }
            statusBarDarkFont(getDarkFront())
            init()
        }

        // These ids must exist in the activity_unit_convert layout for a field to join its group.
        // A missing one stays null and is skipped by every ?. call.
        must_mm_et = findViewById(R.id.must_mm_et)
        must_m_et = findViewById(R.id.must_m_et)
        must_km_et = findViewById(R.id.must_km_et)
        must_dm_et = findViewById(R.id.must_dm_et)
        must_cm_et = findViewById(R.id.must_cm_et)
        must_lkm_et = findViewById(R.id.must_lkm_et)
        must_c_et = findViewById(R.id.must_c_et)
        must_f_et = findViewById(R.id.must_f_et)
        must_l_et = findViewById(R.id.must_l_et)

        must_ssd_et = findViewById(R.id.must_ssd_et)
        must_hsd_et = findViewById(R.id.must_hsd_et)
        must_ksd_et = findViewById(R.id.must_ksd_et)
        must_lsd_et = findViewById(R.id.must_lsd_et)
        must_lsds_et = findViewById(R.id.must_lsds_et)

        must_time_s_et = findViewById(R.id.must_time_s_et)
        must_time_m_et = findViewById(R.id.must_time_m_et)
        must_time_h_et = findViewById(R.id.must_time_h_et)
        must_time_t_et = findViewById(R.id.must_time_t_et)
        must_time_z_et = findViewById(R.id.must_time_z_et)
        must_time_n_et = findViewById(R.id.must_time_n_et)
        must_time_hm_et = findViewById(R.id.must_time_hm_et)
        must_time_wm_et = findViewById(R.id.must_time_wm_et)
        must_time_pm_et = findViewById(R.id.must_time_pm_et)

        // Missing extras fall back to type 0, the length group, and a null title. A value other
        // than 0, 1 or 2 makes none of the three groups visible here.
        val type = intent.getIntExtra("type", 0)
        var title = intent.getStringExtra("title")

        val back = findViewById<View?>(R.id.must_back_any)
        val mustTitleTv = findViewById<TextView?>(R.id.must_title_tv)
        val mustLengthAny = findViewById<View?>(R.id.must_length_any)
        val mustTemperatureAny = findViewById<View?>(R.id.must_temperature_any)
        val mustTimeAny = findViewById<View?>(R.id.must_time_any)

        // The back view, when present, finishes the activity and takes no further action.
        back?.let {
            it.setOnClickListener {
                this.finish()
            }
        }
        // This shows the "title" extra that the starters put on the Intent, which defaults to each
        // starter's own Chinese title.
        mustTitleTv?.text = title
        // This only sets the chosen group to VISIBLE. The other groups keep whatever visibility
        // the layout gives them.
        when(type){
            0 ->{
                mustLengthAny?.visibility = View.VISIBLE
            }
            1 ->{
                mustTemperatureAny?.visibility = View.VISIBLE
            }
            2 ->{
                mustTimeAny?.visibility = View.VISIBLE
            }
        }

        // This is called last because the watchers it attaches go through the fields assigned
        // above.
        initData()
    }

    /**
     * Nothing is observed for this screen, since all updates come from the TextWatchers set up in
     * initData.
     */
    override fun initDataObserver() {

    }

    /**
     * Starters for the three modes. Each builds the same Intent apart from the default title and
     * the "type" extra, which initView maps to 0 for length, 1 for temperature and 2 for time.
     */
    companion object{
        /**
         * Intent key under which every starter stores adType.
         */
        private const val AD_TYPE = "ad_type"

        /**
         * 长度转换
         * @param title 标题
         */
        fun startLength(
            context: Context,
            @LayoutRes layoutResID: Int? = null,
            adType: Int = 0,
            darkID: Boolean = false,
            title: String = "长度转换",
        ) {
            // The extras set here reach initView through the activity's intent. There, "title"
            // becomes the heading and "type" picks the group.
            context.startActivity(Intent(context, UnitConvertActivity::class.java).apply {
                    // The layoutResID extra is added only when an id is given, so a default call
                    // leaves the key absent.
                    layoutResID?.run { putExtra("layoutResID", layoutResID) }
                    putExtra(AD_TYPE, adType)
                    putExtra("darkID", darkID)
                    putExtra("title", title)
                    // This must match the first case of the when in initView: 0 shows
                    // must_length_any.
                    putExtra("type", 0)
                })
        }
        /**
         * 温度转换
         * @param title 标题
         */
        fun startTemperature(
            context: Context,
            @LayoutRes layoutResID: Int? = null,
            adType: Int = 0,
            darkID: Boolean = false,
            title: String = "温度转换",
        ) {
            // This Intent is identical to the one in startLength except for the title default and
            // the type value.
            context.startActivity(Intent(context, UnitConvertActivity::class.java).apply {
                    layoutResID?.run { putExtra("layoutResID", layoutResID) }
                    putExtra(AD_TYPE, adType)
                    putExtra("darkID", darkID)
                    putExtra("title", title)
                    // 1 matches the case in initView that shows must_temperature_any.
                    putExtra("type", 1)
                })
        }
        /**
         * 时间转换
         * @param title 标题
         */
        fun startTime(
            context: Context,
            @LayoutRes layoutResID: Int? = null,
            adType: Int = 0,
            darkID: Boolean = false,
            title: String = "时间转换",
        ) {
            // This Intent is identical to the one in startLength except for the title default and
            // the type value.
            context.startActivity(Intent(context, UnitConvertActivity::class.java).apply {
                    layoutResID?.run { putExtra("layoutResID", layoutResID) }
                    putExtra(AD_TYPE, adType)
                    putExtra("darkID", darkID)
                    putExtra("title", title)
                    // 2 matches the case in initView that shows must_time_any.
                    putExtra("type", 2)
                })
        }

    }
}
