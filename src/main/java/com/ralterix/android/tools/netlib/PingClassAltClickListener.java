/*
 * Routes a click to the first-button handler of a ClassFragment (kind 0) or a
 * PingRoundnessLibActivity (any other kind), casting the stored target to match.
 */
package com.ralterix.android.tools.netlib;

import android.view.View;

public final class PingClassAltClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Target is untyped, so the kind and target pairing is checked only when onClick casts.
     */
    public PingClassAltClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ClassFragment.onFirstButtonClick((ClassFragment) this.target, view);
                return;
            default:
                PingRoundnessLibActivity.onFirstButtonClick((PingRoundnessLibActivity) this.target, view);
                return;
        }
    }
}
