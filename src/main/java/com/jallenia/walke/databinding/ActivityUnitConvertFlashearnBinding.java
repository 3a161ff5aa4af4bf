/*
 * Base type for ActivityUnitConvertFlashearnBindingImpl; it adds no view fields and forwards the
 * local field count to ViewDataBinding.
 */
package com.jallenia.walke.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityUnitConvertFlashearnBinding extends ViewDataBinding {

    public ActivityUnitConvertFlashearnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
