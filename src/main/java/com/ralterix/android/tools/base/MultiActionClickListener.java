/*
 * Dispatches a click to one of three static handlers, chosen by an integer fixed at construction,
 * and passes a stored parameter, a stored host and the clicked view. Both objects are held under
 * broad types and cast in each case, so the caller must pair the action number with objects of the
 * matching types.
 */
package com.ralterix.android.tools.base;

import android.app.Dialog;
import android.view.View;

import com.ralterix.android.tools.network.model.TrafficRestrictionResult;
import com.ralterix.android.tools.redenvelope.RewardDialogUtils;
import com.ralterix.android.tools.widget.traffic.TrafficRestrictionFragment;

import kotlin.jvm.functions.Function0;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int actionType;
    /**
     * The common interface lets one field hold the Dialog of cases 0 and 1 or the fragment of the
     * default case.
     */
    public final View.OnCreateContextMenuListener hostRef;
    public final Object param;

    public MultiActionClickListener(int i, View.OnCreateContextMenuListener listener, Object obj) {
        this.actionType = i;
        this.param = obj;
        this.hostRef = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // actionType selects which handler receives the click
        switch (this.actionType) {
            case 0:
                CommonUtil.onDialogActionClick((Function0) this.param, (Dialog) this.hostRef, view);
                return;
            case 1:
                RewardDialogUtils.confirmDoubleShakeReward((Function0) this.param, (Dialog) this.hostRef, view);
                return;
            // Every action other than 0 and 1 lands here. A mismatched param or host throws
            // ClassCastException when the view is clicked, not at construction.
            default:
                TrafficRestrictionFragment.onRestrictionResultClick((TrafficRestrictionResult) this.param, (TrafficRestrictionFragment) this.hostRef, view);
                return;
        }
    }
}
