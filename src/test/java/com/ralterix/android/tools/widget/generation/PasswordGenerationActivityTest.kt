/*
 * Checks the password screen: the seek bar sets the length, the toggles choose character sets, the
 * create button fills the password text and the copy button puts it on the clipboard. The second
 * test checks the guards. Copying before any password exists, or creating with every set turned
 * off, only shows a toast.
 */
package com.ralterix.android.tools.widget.generation

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.SeekBar
import org.robolectric.RuntimeEnvironment
import com.day.walker.AppTest
import com.ralterix.android.tools.widget.ContentRun.tap
import com.ralterix.android.tools.widget.ContentRun.text
import com.ralterix.android.tools.widget.ContentRun.toast
import com.ralterix.android.tools.widget.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class PasswordGenerationActivityTest : AppTest() {

    /**
     * Builds the activity from an explicit intent with no extras and runs it through setup.
     */
    private fun open(): PasswordGenerationActivity {
        val context: Context = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(PasswordGenerationActivity::class.java,
            Intent(context, PasswordGenerationActivity::class.java)).setup().get()
    }

    @Test
    fun aPasswordOfTheChosenLengthIsMadeFromTheChosenSetsAndCopied() {
        val screen = open()
        // Progress 14 shows a length of 20, so the shown length is the progress plus 6.
        screen.findViewById<SeekBar>(R.id.must_seek_bar_sb).progress = 14
        assertEquals("密码长度：20", screen.text(R.id.must_length_tv))
        // Tapping flips a toggle. The assertions below imply letters and digits start on and
        // specials start off, so these two taps leave letters and specials chosen.
        tap(screen.findViewById(R.id.must_num_any))
        tap(screen.findViewById(R.id.must_special_character_any))
        tap(screen.findViewById(R.id.must_create_any))
        val password = screen.text(R.id.must_psw_tv)
        assertEquals(20, password.length)
        // The password is passed as the failure message, so a failing run shows the generated
        // text.
        assertTrue(password, password.any { it.isUpperCase() } && password.any { it.isLowerCase() })
        assertTrue(password, password.any { !it.isLetterOrDigit() } && password.none { it.isDigit() })
        tap(screen.findViewById(R.id.must_copy_any))
        toast("复制成功")
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard's first item must equal the shown password exactly.
        assertEquals(password, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun nothingIsMadeWithoutACharacterSetAndNothingCopiedBeforeAPassword() {
        val screen = open()
        tap(screen.findViewById(R.id.must_copy_any))
        toast("请先生成密码")
        // Tapping the three sets that start on leaves no set chosen, since specials start off.
        listOf(R.id.must_big_letter_any, R.id.must_small_letter_any, R.id.must_num_any).forEach { tap(screen.findViewById(it)) }
        tap(screen.findViewById(R.id.must_create_any))
        toast("请至少选择一种字符")
        // A refused create leaves the password text empty.
        assertEquals("", screen.text(R.id.must_psw_tv))
    }
}
