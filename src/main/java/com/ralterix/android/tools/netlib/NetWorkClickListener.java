/*
 * Sends a click to the button handler of one of two network activities, chosen by the kind given
 * at construction.
 */
package com.ralterix.android.tools.netlib;

import android.view.View;

import com.ralterix.android.tools.base.BaseLibActivity;

public final class NetWorkClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseLibActivity target;

    public NetWorkClickListener(BaseLibActivity activity, int i) {
        this.kind = i;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NetWorkLibActivity.onButtonClick((NetWorkLibActivity) this.target, view);
                return;
            // Any kind except 0 lands here, so the stored activity must then be a
            // WifiAnalysisActivity or the cast throws.
            default:
                WifiAnalysisActivity.onButtonClick((WifiAnalysisActivity) this.target, view);
                return;
        }
    }
}
