/*
 * Turns the amount typed in the input into its formal Chinese upper-case words, recomputing them
 * after every edit. words splits the amount, rounded to the fen, into whole yuan, jiao and fen.
 * The yuan are written through NumberTransitionFragment.chinese in upper case, and the jiao and
 * fen are added from a digit table.
 */
package com.ralterix.android.tools.conversion

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.base.ViewActionClickListener
import toast.ToastUtils2
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * An amount of yuan in the upper-case words of cheques and receipts, e.g. 1234.56 is
 * 壹仟贰佰叁拾肆元伍角陆分, written as it is typed; copy puts the words on the clipboard, empty
 * clears both.
 */
class MonetaryUnitFragment : BaseFragment<BaseViewModel<*>>() {

    companion object {
        /**
         * Indexed by digit value, so UPPER[5] is the upper-case five.
         */
        private const val UPPER = "零壹贰叁肆伍陆柒捌玖"

        /** The copy button: the words in text go on the clipboard. */
        @JvmStatic
        fun onUnitTextClick(text: TextView, fragment: MonetaryUnitFragment, view: View) {
            // An empty result copies nothing and shows no toast.
            if (text.text.isNullOrEmpty()) return
            val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("money", text.text))
            ToastUtils2.showToast("复制成功")
        }

        /** The amount in input, to the fen, written into output; an empty amount empties it. */
        @JvmStatic
        fun onConvertClick(input: EditText, output: TextView, view: View) {
            // Text that is not a number, such as "abc", and negative amounts both empty the
            // output.
            val amount = input.text.toString().trim().toBigDecimalOrNull()
            output.text = if (amount == null || amount.signum() < 0) "" else words(amount)
        }

        /** The words of a non-negative amount below a trillion yuan. */
        fun words(amount: BigDecimal): String {
            // Rounds half up to two places, e.g. 1234.567 becomes 1234.57.
            val fen = amount.setScale(2, RoundingMode.HALF_UP)
            val yuan = fen.toBigInteger().toString()
            // The fraction moved two places right as a whole number: 1234.57 gives 57, so jiao 5
            // and fen 7.
            val cents = fen.remainder(BigDecimal.ONE).movePointRight(2).toInt()
            val jiao = cents / 10
            val fenDigit = cents % 10
            val text = StringBuilder()
            // A zero yuan part writes no yuan words at all, so 0.57 starts straight at the jiao.
            if (yuan != "0") text.append(NumberTransitionFragment.chinese(yuan, true)).append("元")
            // With no jiao or fen the text ends in 整, and an amount of zero gives 零元整.
            if (cents == 0) return if (text.isEmpty()) "零元整" else text.append("整").toString()
            if (jiao != 0) text.append(UPPER[jiao]).append("角")
            else if (text.isNotEmpty()) text.append(UPPER[0])
            // A zero fen adds nothing, so 10.50 ends at 伍角 without 整.
            if (fenDigit != 0) text.append(UPPER[fenDigit]).append("分")
            return text.toString()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_monet

    override fun initView() {
        val root = requireView()
        val input = root.findViewById<EditText>(R.id.must_input_et)
        val result = root.findViewById<TextView>(R.id.must_result_tv)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Converting in afterTextChanged keeps the words in step with every keystroke,
            // including deletions.
            override fun afterTextChanged(s: Editable?) = onConvertClick(input, result, input)
        })
        root.findViewById<View>(R.id.must_copy_any).setOnClickListener(ViewActionClickListener(1, this, result))
        // Setting the text to empty fires the watcher, which also clears the words.
        root.findViewById<View>(R.id.must_empty_any).setOnClickListener { input.setText("") }
    }

    override fun initDataObserver() {}
}
