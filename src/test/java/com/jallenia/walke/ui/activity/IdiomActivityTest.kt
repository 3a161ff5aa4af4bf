/*
 * Drives the idiom quiz through the IdiomFragment held by IdiomActivity. The first test answers a
 * puzzle correctly, doubles the gold through the reward video, then answers the next puzzle
 * wrongly. The second test writes the day's answer count into shared preferences to reach the
 * 20-answer video gate and the 80-answer limit. answer reads the fragment's current puzzle to find
 * the crossing character, so it can pick a right or wrong option without knowing the data in
 * advance.
 */
package com.jallenia.walke.ui.activity

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cache.UserInfoCache
import com.day.walker.AppTest
import com.day.walker.R
import com.day.walker.StartRun.dialogWith
import com.day.walker.StartRun.settle
import com.day.walker.StartRun.visibleTexts
import com.day.walker.StartRun.waitFor
import com.jallenia.walke.ui.fragment.IdiomFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The idiom quiz: IdiomActivity (reached by its manifest entry) and the IdiomFragment it holds. */
class IdiomActivityTest : AppTest() {

    /**
     * The four option views, searched in this order when answer picks one.
     */
    private val optionIds = listOf(R.id.tv_word_1, R.id.tv_word_2, R.id.tv_word_3, R.id.tv_word_4)

    @Test
    fun anOptionTapSubmitsTheAnswerRightPaysGoldAndItsDoubleWrongIsToldAndNotPaid() {
        val main = startToMain()
        val idiom = Robolectric.buildActivity(IdiomActivity::class.java, Intent(main, IdiomActivity::class.java)).setup().get()
        val grid = idiom.findViewById<RecyclerView>(R.id.recyclerview)
        // The grid's visible texts identify the puzzle and are compared below to tell one puzzle
        // from the next.
        val first = waitFor("the first puzzle") { visibleTexts(grid).takeIf { it.isNotEmpty() } }
        settle()
        // Two four-character idioms crossing on the hidden character: six shown.
        assertEquals(6, first.size)
        // All four options must be non-empty and different from each other.
        assertEquals(4, optionIds.map { idiom.findViewById<TextView>(it).text.toString() }.filter { it.isNotEmpty() }.toSet().size)

        val start = UserInfoCache.getUserInfo(idiom).point
        // Balances are compared against start. For example, a start of 500 gives 600 after the
        // right answer and 700 after the double.
        val right = answer(idiom, right = true)
        val gold = right.findViewById<TextView>(R.id.tv_get_gold)
        assertEquals(View.VISIBLE, gold.visibility)
        assertEquals("+100金币", gold.text.toString())
        assertEquals(start + 100, UserInfoCache.getUserInfo(idiom).point)
        // The double button plays a reward video, then the server pays the same gold again.
        right.findViewById<View>(R.id.iv_button).performClick()
        settle()
        // Uses the same search as showingWith, waiting for the gift dialog that follows the
        // doubled payment.
        waitFor("the doubled gold") { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tv_gift_des) != null } }
        assertEquals(start + 200, UserInfoCache.getUserInfo(idiom).point)
        // A change in the grid's texts means the quiz has moved on to a new puzzle.
        val second = waitFor("the next puzzle") { visibleTexts(grid).takeIf { it.isNotEmpty() && it != first } }
        settle()

        val wrong = answer(idiom, right = false)
        // The fail title drawable is what marks this dialog as a wrong answer.
        assertEquals(R.drawable.icon_idiom_title_fail_daily,
            shadowOf(wrong.findViewById<ImageView>(R.id.iv_title).drawable).createdFromResId)
        assertEquals(View.INVISIBLE, wrong.findViewById<View>(R.id.tv_get_gold).visibility)
        // The balance is still 200 above start, so the wrong answer added nothing.
        assertEquals(start + 200, UserInfoCache.getUserInfo(idiom).point)
        waitFor("the puzzle after it") { visibleTexts(grid).takeIf { it.isNotEmpty() && it != second } }
    }

    @Test
    fun afterEachTwentyAnswersAVideoGrantsTwentyMoreAndEightyADayIsTheLimit() {
        val main = startToMain()
        val idiom = Robolectric.buildActivity(IdiomActivity::class.java, Intent(main, IdiomActivity::class.java)).setup().get()
        waitFor("the first puzzle") { visibleTexts(idiom.findViewById(R.id.recyclerview)).takeIf { it.isNotEmpty() } }
        settle()
        // The shared preferences file and the key share one name, built from the user id.
        val key = "idiomTodayCompleteNum" + UserInfoCache.getUserInfo(idiom).id
        // commit writes synchronously, so the count of 20 is stored before the tap below.
        idiom.getSharedPreferences(key, 0).edit().putInt(key, 20).commit()

        // With the count at 20, this tap brings up a dialog with a video button, which dialogWith
        // below waits for.
        idiom.findViewById<TextView>(R.id.tv_word_1).performClick()
        dialogWith(R.id.iv_video).findViewById<View>(R.id.iv_video).performClick()
        settle()
        assertEquals("次数已发放，请继续答题", ShadowToast.getTextOfLatestToast())
        // Counting the answer dialogs before the tap lets the wait below detect a new one.
        val shown = answerDialogs().size
        idiom.findViewById<TextView>(R.id.tv_word_2).performClick()
        waitFor("the answer dialog") { answerDialogs().takeIf { it.size > shown } }

        // With the count at 80, the tap is refused with a toast. The toast is checked at once,
        // without waiting.
        idiom.getSharedPreferences(key, 0).edit().putInt(key, 80).commit()
        idiom.findViewById<TextView>(R.id.tv_word_3).performClick()
        assertEquals("每日答题上限80题，请0点后继续答题", ShadowToast.getTextOfLatestToast())
    }

    /** Taps the option that is (or is not) the puzzle's crossing character; returns the answer dialog. */
    private fun answer(idiom: IdiomActivity, right: Boolean): Dialog {
        // single fails unless exactly one IdiomFragment is present, and currentDetail must already
        // be set.
        val detail = idiom.supportFragmentManager.fragments.filterIsInstance<IdiomFragment>().single().currentDetail!!
        // The crossing character is the character of idiomOne at idiomOneAnswerPosition; for
        // example, position 2 picks the third character.
        val crossing = detail.idiomOne[detail.idiomOneAnswerPosition].toString()
        val shown = answerDialogs().size
        // With right set to false, this taps the first option whose text differs from the crossing
        // character.
        optionIds.map { idiom.findViewById<TextView>(it) }.first { (it.text.toString() == crossing) == right }.performClick()
        return waitFor("the answer dialog") { answerDialogs().takeIf { it.size > shown }?.last() }
    }

    /**
     * The filter does not check isShowing. Callers compare the count before and after a tap to
     * find the new dialog.
     */
    private fun answerDialogs() = ShadowDialog.getShownDialogs().filter { it.findViewById<View>(R.id.tv_get_gold) != null }
}
