/*
 * Abstract base for the invite code screen binding, forwarding its arguments unchanged to
 * ViewDataBinding.
 */
package com.jallenia.walke.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWriteInvitecodeBinding extends ViewDataBinding {

    public ActivityWriteInvitecodeBinding(Object _bindingComponent, View _root, int _localFieldCount ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
