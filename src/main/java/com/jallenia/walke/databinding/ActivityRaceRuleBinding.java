/*
 * Base type for the race-rule screen's binding; it adds no view fields and passes the local field
 * count straight up.
 */
package com.jallenia.walke.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityRaceRuleBinding extends ViewDataBinding {

    public ActivityRaceRuleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
