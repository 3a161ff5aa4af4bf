/*
 * Holds the login-choice screen's agreement row: an image, the row's layout and its text. The
 * three views are stored as final public fields, set once in the constructor. The 0 passed to
 * ViewDataBinding means no observable fields are tracked.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChooseLoginBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView agreementImage;
    @NonNull
    public final RelativeLayout xieyiLayout;
    @NonNull
    public final TextView xieyiText;

    /**
     * Subclasses must pass the views in exactly this order, because each argument goes straight
     * into the field of the same position.
     */
    public ActivityChooseLoginBinding(Object _bindingComponent, View _root
        , ImageView agreementImage, RelativeLayout xieyiLayout, TextView xieyiText
        ) {
        super(_bindingComponent, _root, 0);
        this.agreementImage = agreementImage;
        this.xieyiLayout = xieyiLayout;
        this.xieyiText = xieyiText;
    }
}
