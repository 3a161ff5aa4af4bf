/*
 * Writes a whole number in Chinese numerals when either the lower-case or the upper-case button is
 * pressed. onTransitionClick normalises and checks the typed digits. chinese then splits the
 * number into four-digit groups, writes each group with 十/百/千-style place units followed by its
 * 万/亿 section word, and inserts a single zero wherever zeros fall between non-zero digits.
 */
package com.ralterix.android.tools.conversion

import android.widget.EditText
import android.widget.TextView
import android.view.View
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import toast.ToastUtils2

/**
 * Numbers in Chinese: the whole number typed, written in lower-case numerals (一百二十三) or in the
 * upper-case ones of accounts (壹佰贰拾叁), by the button pressed.
 */
class NumberTransitionFragment : BaseFragment<BaseViewModel<*>>() {

    companion object {
        /**
         * One section word per four-digit group from the right, which limits chinese to four
         * groups, that is 16 digits.
         */
        private val SECTIONS = arrayOf("", "万", "亿", "万亿")

        /** A button: the number in input written into result, upper-case for the traditional button. */
        @JvmStatic
        fun onTransitionClick(input: EditText, result: TextView, view: View) {
            // Every character that counts as a digit, including non-ASCII ones, becomes its ASCII
            // digit; other characters are kept so that the next check rejects them.
            val digits = input.text.toString().trim().map { if (it.isDigit()) '0' + Character.digit(it, 10) else it }.joinToString("")
            // Leading zeros do not count towards the 16-digit limit, which keeps the group count
            // within the four SECTIONS entries.
            if (digits.isEmpty() || !digits.all { it.isDigit() } || digits.trimStart('0').length > 16) {
                ToastUtils2.showToast("请输入16位以内的整数")
                return
            }
            // The case is chosen by the clicked view's id, so both buttons can share one handler.
            result.text = chinese(digits, view.id == R.id.must_traditional_any)
        }

        /** A whole number of digits in Chinese numerals; lower case drops the 一 of a leading 一十. */
        fun chinese(number: String, upper: Boolean): String {
            val digits = if (upper) "零壹贰叁肆伍陆柒捌玖" else "零一二三四五六七八九"
            val units = if (upper) arrayOf("", "拾", "佰", "仟") else arrayOf("", "十", "百", "千")
            // Leading zeros are dropped, and a number of only zeros gives a single zero numeral.
            val value = number.trimStart('0')
            if (value.isEmpty()) return digits[0].toString()
            // Left-padded to a multiple of four, e.g. "10010" becomes "00010010", split into
            // "0001" and "0010".
            val groups = value.padStart((value.length + 3) / 4 * 4, '0').chunked(4)
            val text = StringBuilder()
            // Records a pending zero, which is written only when a later non-zero digit follows
            // text that already exists.
            var zero = false
            groups.forEachIndexed { index, group ->
                if (group == "0000") {
                    // An all-zero group adds neither digits nor a section word, only a pending
                    // zero, so 100000001 gives 一亿零一.
                    zero = text.isNotEmpty()
                    return@forEachIndexed
                }
                group.forEachIndexed { position, c ->
                    val digit = c - '0'
                    if (digit == 0) {
                        // Zeros before any text, as in the padding, leave no pending zero.
                        zero = text.isNotEmpty()
                    } else {
                        if (zero) text.append(digits[0])
                        zero = false
                        // Position 0 of a group is the thousands place, so units[3 - position]
                        // runs from 千 down to no unit.
                        text.append(digits[digit]).append(units[3 - position])
                    }
                }
                // Worked through "10010": the first group gives 一万, and the second gives 零一十 from
                // its pending zero, which makes 一万零一十.
                text.append(SECTIONS[groups.size - 1 - index])
                // A zero at the end of a group is dropped once its section word is written.
                zero = false
            }
            // Only the lower-case form shortens 一十 to 十, so 10 gives 十 but 壹拾 in upper case.
            if (!upper && text.startsWith("一十")) text.deleteCharAt(0)
            return text.toString()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_number_transition

    override fun initView() {
        val root = requireView()
        val input = root.findViewById<EditText>(R.id.must_edittext_et)
        val result = root.findViewById<TextView>(R.id.must_result_tv)
        // Both buttons get the same listener with the same views, and the clicked id later picks
        // the case.
        listOf(R.id.must_simplified_any, R.id.must_traditional_any).forEach { id ->
            root.findViewById<View>(id).setOnClickListener(DispatchClickListener(0, result, input))
        }
    }

    override fun initDataObserver() {}
}
