/*
 * Routes a click to the second-button handler of a ClassFragment (kind 0) or a
 * PingRoundnessLibActivity (any other kind), casting the stored target to match.
 */
package com.ralterix.android.tools.netlib;

import android.view.View;

public final class PingClassClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PingClassClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ClassFragment.onSecondButtonClick((ClassFragment) this.target, view);
                return;
            // The target must then be a PingRoundnessLibActivity, since it is cast before the
            // call.
            default:
                PingRoundnessLibActivity.onSecondButtonClick((PingRoundnessLibActivity) this.target, view);
                return;
        }
    }
}
