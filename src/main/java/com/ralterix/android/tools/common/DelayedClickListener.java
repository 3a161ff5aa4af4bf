/*
 * Wraps a Kotlin view callback as an Android click listener: it stores a target view, delay and
 * action, then hands them to a shared helper on each click.
 */
package com.ralterix.android.tools.common;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DelayedClickListener implements View.OnClickListener {
    public final View view;

    public final Function1<View, Unit> action;

    public final long delay;

    public DelayedClickListener(View view, long delay, Function1<View, Unit> action) {
        this.view = view;
        this.action = action;
        this.delay = delay;
    }

    @Override
    public final void onClick(View view) {
        // Both the stored view and the clicked view are passed, since the listener may sit on a
        // different view.
        ViewClickDelayKt.clickDelayLambda(this.view, action, delay, view);
    }
}
