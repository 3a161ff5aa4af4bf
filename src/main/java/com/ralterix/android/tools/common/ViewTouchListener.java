/*
 * Sends each touch to a shared handler, whose return value tells Android whether the event was
 * consumed.
 */
package com.ralterix.android.tools.common;

import android.view.MotionEvent;
import android.view.View;

public final class ViewTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return ViewUtil.handleTouch(view, event);
    }
}
