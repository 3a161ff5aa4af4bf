package com.ralterix.android.tools.common;

import android.view.View;

import j7.l_2;

public final class DelayedClickListener implements View.OnClickListener {
    public final View view;

    public final l_2 action;

    public final long delay;

    public DelayedClickListener(View view, long delay, l_2 action) {
        this.view = view;
        this.action = action;
        this.delay = delay;
    }

    @Override
    public final void onClick(View view) {
        // Both the view captured at construction and the clicked view are passed on, since this
        // listener may be set on another view.
        ViewClickDelayKt.dispatchDelayedClick(this.view, action, delay, view);
    }
}
