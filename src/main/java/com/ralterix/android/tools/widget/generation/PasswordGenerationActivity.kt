/*
 * Builds random passwords with SecureRandom from the character sets whose option views are
 * selected, at a length set by a seek bar, and copies the result to the clipboard. initView pairs
 * each option view with its set and lets the seek bar listener keep length in step. It also wires
 * the create button, which reads the selected sets and calls generate, and the copy button, which
 * puts the shown text on the clipboard. The length field and the selected flags of the option
 * views are the only state these handlers share.
 */
package com.ralterix.android.tools.widget.generation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.calendar.IndexedClickListener
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.widget.R
import java.security.SecureRandom

/**
 * Makes a random password of the length the seek bar sets (6 to 32) from the character sets the
 * four option views select (upper case, lower case, digits, special characters), and copies it.
 */
class PasswordGenerationActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        private const val MIN_LENGTH = 6
        private const val MAX_LENGTH = 32
        private const val DEFAULT_LENGTH = 12

        private const val UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        private const val LOWER = "abcdefghijklmnopqrstuvwxyz"
        private const val DIGITS = "0123456789"
        private const val SPECIAL = "!@#$%^&*()-_=+[]{};:,.?/"

        /** A tap on a character set option selects it or leaves it out. */
        @JvmStatic
        fun onViewClicked(option: View, view: View) {
            // Only flips the selected flag; the create button reads that flag when it builds its
            // list of sets.
            option.isSelected = !option.isSelected
        }

        /**
         * A password of length characters taken from sets: at least one character of each set,
         * the rest from all of them, in random order. length must be at least the number of sets.
         */
        private fun generate(length: Int, sets: List<String>, random: SecureRandom = SecureRandom()): String {
            // Example: length 12 with upper, lower and digits gives 3 guaranteed characters, one
            // per set, then 9 more from the 62-character joined pool. With at most four sets and a
            // length of at least 6, length never falls below the number of sets here.
            val all = sets.joinToString("")
            val chars = sets.map { it[random.nextInt(it.length)] }.toMutableList()
            while (chars.size < length) {
                chars.add(all[random.nextInt(all.length)])
            }
            // Without the shuffle, the first characters would always be one from each set, in set
            // order.
            chars.shuffle(random)
            return chars.joinToString("")
        }
    }

    /**
     * The seek bar listener keeps this in step; the create button reads it when tapped.
     */
    private var length = DEFAULT_LENGTH

    override fun getLayoutId(): Int = R.layout.activity_password_generation

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(darkFront)
            init()
        }
        findViewById<View>(R.id.must_back_any)?.clickDelay { finish() }
        val options = listOf(
            R.id.must_big_letter_any to UPPER,
            R.id.must_small_letter_any to LOWER,
            R.id.must_num_any to DIGITS,
            R.id.must_special_character_any to SPECIAL,
        ).map { (id, set) -> findViewById<View>(id) to set }
        // Letters and digits start selected, special characters left out.
        options.forEach { (option, set) ->
            option.isSelected = set != SPECIAL
            option.setOnClickListener(IndexedClickListener(option, 3))
        }
        val lengthText = findViewById<TextView>(R.id.must_length_tv)
        val seekBar = findViewById<SeekBar>(R.id.must_seek_bar_sb)
        // Progress runs from 0 to 26 and maps to lengths 6 to 32 by adding MIN_LENGTH.
        seekBar.max = MAX_LENGTH - MIN_LENGTH
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                length = MIN_LENGTH + progress
                lengthText.text = "密码长度：$length"
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
        // Progress 6 gives the default length 12. onProgressChanged fires only when the progress
        // actually changes, so the next line sets the label for the case where it does not.
        seekBar.progress = DEFAULT_LENGTH - MIN_LENGTH
        lengthText.text = "密码长度：$length"

        val password = findViewById<TextView>(R.id.must_psw_tv)
        findViewById<View>(R.id.must_create_any).clickDelay(500L) {
            // Keeps the options' order, so the selected sets come in the order upper, lower,
            // digits, special.
            val sets = options.filter { it.first.isSelected }.map { it.second }
            // With no set chosen, nothing is generated and the shown password stays as it was.
            if (sets.isEmpty()) {
                showToast("请至少选择一种字符")
                return@clickDelay
            }
            password.text = generate(length, sets)
        }
        findViewById<View>(R.id.must_copy_any).clickDelay(500L) {
            // Nothing is copied until a password has been generated.
            if (password.text.isNullOrEmpty()) {
                showToast("请先生成密码")
                return@clickDelay
            }
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("password", password.text))
            showToast("复制成功")
        }
    }

    override fun initDataObserver() {

    }
}
