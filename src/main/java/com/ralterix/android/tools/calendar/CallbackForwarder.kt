/*
 * One object implements three callback interfaces and casts its single owner to whatever type each
 * callback needs. An instance therefore works only for the callbacks that match the owner it was
 * built with. Calling any other callback throws ClassCastException.
 */
package com.ralterix.android.tools.calendar

import android.graphics.drawable.Drawable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.handlers.ActionThunk
import com.haibin.calendarview.CalendarView
import com.necer.calendar.NCalendar
import com.permissionx.guolindev.request.InvisibleFragment
import v5.b_2
import x8.m_2

// Forwards each callback to the object it was created for.
class CallbackForwarder(val owner: Any) : b_2, CalendarView.g,
    ActivityResultCallback<ActivityResult> {
    override fun a(date: m_2?, x: Int, y: Int): Drawable = (owner as NCalendar).r.m0

    /**
     * Passes both ints unchanged to the fragment's static change handler.
     */
    override fun b(x: Int, y: Int) = TrafficCalendarFragment.onCalendarChange(owner as TrafficCalendarFragment, x, y)

    /**
     * Ignores the result's content and passes an ActionThunk built with code 3 to the fragment's r
     * method.
     */
    override fun onActivityResult(result: ActivityResult?) {
        val fragment = owner as InvisibleFragment
        fragment.r(ActionThunk(3, fragment))
    }
}
