/*
 * Holds a screen with a time input, a back icon, a top bar, a current-time label and a result
 * label. The constructor stores each view as a final public field, and the 0 passed to
 * ViewDataBinding means no observable fields are tracked.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDataCountBinding extends ViewDataBinding {

    @NonNull
    public final EditText timeInput;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final TextView currentTimeText;
    @NonNull
    public final TextView resultText;
    /**
     * The argument order is the contract with subclasses: swapping the two TextViews still
     * compiles, but each label would end up in the other's field.
     */
    public ActivityDataCountBinding(Object _bindingComponent, View _root
        , EditText timeInput, ImageView backIcon, RelativeLayout topLayout, TextView currentTimeText, TextView resultText
        ) {
        super(_bindingComponent, _root, 0);
        this.timeInput = timeInput;
        this.backIcon = backIcon;
        this.topLayout = topLayout;
        this.currentTimeText = currentTimeText;
        this.resultText = resultText;
    }
}
