/*
 * Base binding type that exposes the withdrawText TextView as a non-null final field set once in
 * the constructor.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {

    @NonNull
    public final TextView withdrawText;

    public ActivityWithdrawBinding(Object _bindingComponent, View _root, TextView withdrawText) {
        // Local field count 0: no observable objects are tracked.
        super(_bindingComponent, _root, 0);
        this.withdrawText = withdrawText;
    }
}
