package com.jallenia.walke.ui.activity

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import cache.UserInfoCache
import com.day.walker.AppTest
import com.day.walker.R
import com.day.walker.StartRun.dialogWith
import com.day.walker.StartRun.settle
import com.day.walker.StartRun.visibleTexts
import com.day.walker.StartRun.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The scratch card, opened as the Home bubble of h5Type 6 (MainRandomItemClickListener) opens it. */
class GuaGuaActivityTest : AppTest() {

    private fun scratch(view: View) {
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 60f)) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 10f, 0))
        }
    }

    @Test
    fun scratchPaysTheServersPrize() {
        val main = startToMain()
        val gua = Robolectric.buildActivity(GuaGuaActivity::class.java, Intent(main, GuaGuaActivity::class.java)).setup().get()
        settle()
        val before = UserInfoCache.getUserInfo(main).point
        scratch(gua.findViewById(R.id.guagua_view))
        val prize = waitFor("the scratch prize") { (UserInfoCache.getUserInfo(main).point - before).takeIf { it > 0 } }
        settle()
        assertEquals(0, prize % 100)
        assertTrue("恭喜获得${prize}金币" in visibleTexts(dialogWith(R.id.tv_gift_des).window!!.decorView))
        assertEquals("${before + prize}", gua.findViewById<TextView>(R.id.tv_my_gold).text.toString())
    }
}
