package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRewardVideoTipBinding extends ViewDataBinding {

    /**
     * Always zero: this layout observes no fields, matching the 0 passed to super.
     */
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * mustTipTv is fixed at construction; subclasses supply it from the mapped bindings.
     */
    public DialogRewardVideoTipBinding(Object _bindingComponent, View _root, TextView mustTipTv) {
        super(_bindingComponent, _root, 0);
        this.mustTipTv = mustTipTv;
    }

    @NonNull
    public final TextView mustTipTv;

}
