/*
 * Base type for the third screen's binding; it adds no view fields and passes the local field
 * count through.
 */
package com.jallenia.walke.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityThirdBinding extends ViewDataBinding {

    public ActivityThirdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
