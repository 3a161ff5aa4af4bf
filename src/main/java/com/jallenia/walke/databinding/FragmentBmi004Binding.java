/*
 * Abstract binding that holds two TextViews, two EditTexts and a divider View as final fields. The
 * constructor sets them all once and passes zero observable local fields to ViewDataBinding.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBmi004Binding extends ViewDataBinding {

    public FragmentBmi004Binding(Object _bindingComponent, View _root, TextView firstTextView, EditText firstEditText, EditText secondEditText, View divider, TextView secondTextView) {
        super(_bindingComponent, _root, 0);
        this.firstTextView = firstTextView;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.divider = divider;
        this.secondTextView = secondTextView;
    }

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final EditText secondEditText;

    /**
     * Typed as plain View, so the divider can be any view class in the layout.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView secondTextView;

}
