/*
 * Abstract base for the BMI screen binding; it declares no view fields and only forwards the local
 * field count to ViewDataBinding.
 */
package com.jallenia.walke.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityBmiFlashearnBinding extends ViewDataBinding {

    public ActivityBmiFlashearnBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
