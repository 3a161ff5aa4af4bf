/*
 * Checks the capsule machine fragment, hosted directly on MainActivity. machine adds the page,
 * waits for the start button and the Lottie composition, and makes the drawable visible so the
 * animation runs. draw taps a control and returns the prize dialog, and slots reads the eight slot
 * digits, with "?" for a slot not yet drawn. The tests follow one free draw, its video doubling,
 * and the video draws that fill every slot.
 */
package com.jallenia.walke.ui.fragment

import android.app.Dialog
import android.view.View
import android.widget.TextView
import cache.UserInfoCache
import com.airbnb.lottie.LottieAnimationView
import com.day.walker.AppTest
import com.day.walker.R
import com.day.walker.StartRun.dialogWith
import com.day.walker.StartRun.settle
import com.day.walker.StartRun.waitFor
import com.jallenia.walke.ui.main.MainActivity
import com.ralterix.android.tools.widget.ContentRun.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The capsule machine, which no screen of the app holds, on top of MainActivity (its ads need a BaseActivity). */
class LuckyCapsuleFragmentTest : AppTest() {

    /**
     * machine sets this field, so each test must call machine before reading main.
     */
    private lateinit var main: MainActivity

    private fun machine(): View {
        main = startToMain()
        settle()
        val page = LuckyCapsuleFragment()
        // commitNow attaches the page at once, so requireView on the next line already has a view.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The start button reading 开始 marks the machine as ready for its free draw.
        val view = page.requireView().also { startText(it, "开始") }
        // The window Robolectric gives reports itself hidden, and Lottie plays only on a shown drawable.
        val lottie = view.findViewById<LottieAnimationView>(R.id.must_lottie_animation_view)
        // The drawable belongs to the composition, so the composition must be loaded before it is
        // made visible.
        waitFor("the capsule animation") { lottie.composition }
        lottie.drawable.setVisible(true, false)
        return view
    }

    private fun startText(page: View, expected: String) = waitFor("start button $expected") {
        page.findViewById<TextView>(R.id.must_start_tv).text.toString().takeIf { it == expected }
    }

    /**
     * The slot ids are listed in order, so position 0 is the first draw's digit.
     */
    private fun slots(page: View) = listOf(R.id.must_item1_layout, R.id.must_item2_layout, R.id.must_item3_layout,
        R.id.must_item4_layout, R.id.must_item5_layout, R.id.must_item6_layout, R.id.must_item7_layout,
        R.id.must_item8_layout).map { page.findViewById<View>(it).findViewById<TextView>(R.id.must_num_tv).text.toString() }

    /** Taps view, lets the video (if any), the request and the capsule animation run, and returns the prize dialog. */
    private fun draw(view: View): Dialog {
        tap(view)
        settle()
        settle()
        // The prize dialog is found as the dialog that holds the points text.
        return dialogWith(R.id.must_point_tv)
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aDrawShowsItsDigitAndPaysFiftyTimesItThenTheVideoDoublesIt() {
        val page = machine()
        val before = UserInfoCache.getUserInfo(main).point
        val prize = draw(page.findViewById(R.id.must_start_any))
        // Example: a digit of 4 pays 200 points, the balance grows by 200, and the slots read 4
        // followed by seven "?".
        val digit = prize.text(R.id.must_num_tv).toInt()
        assertTrue(digit in 1..9)
        assertEquals("${digit * 50}", prize.text(R.id.must_point_tv))
        assertEquals(before + digit * 50, UserInfoCache.getUserInfo(main).point)
        assertTrue(prize.text(R.id.must_content_tv).startsWith("金币余额${before + digit * 50}≈"))
        assertEquals(listOf("$digit") + List(7) { "?" }, slots(page))
        // After the free draw, the start button offers a video for the next play.
        startText(page, "看视频再玩一次")

        // The doubling video pays the same 200 again for a digit of 4, for a total of 400 over
        // before, and the dialog then hides its double button.
        val doubled = draw(prize.findViewById(R.id.must_double_any))
        assertEquals("${digit * 50}", doubled.text(R.id.must_point_tv))
        assertEquals(View.GONE, doubled.findViewById<View>(R.id.must_double_any).visibility)
        assertEquals(before + digit * 100, UserInfoCache.getUserInfo(main).point)
    }

    @Test
    fun afterTheFreeDrawEachVideoAddsOneDrawUntilTheEightSlotsAreFull() {
        val page = machine()
        // The first dialog is closed and start is tapped again, so the free draw and one video
        // draw fill two slots.
        tap(draw(page.findViewById(R.id.must_start_any)).findViewById(R.id.must_close_any))
        var prize = draw(page.findViewById(R.id.must_start_any))
        assertEquals(2, slots(page).count { it != "?" })
        // Six more draws through the ok button fill slots three to eight, 2 + 6 = 8, and the last
        // dialog offers only 开心收下 with no ad button.
        repeat(6) {
            assertEquals("看视频再抽一次", prize.text(R.id.must_ok_tv))
            prize = draw(prize.findViewById(R.id.must_ok_any))
        }
        assertTrue(slots(page).none { it == "?" })
        assertEquals("开心收下", prize.text(R.id.must_ok_tv))
        assertEquals(View.GONE, prize.findViewById<View>(R.id.must_ad_any).visibility)
        startText(page, "明天继续")
    }
}
