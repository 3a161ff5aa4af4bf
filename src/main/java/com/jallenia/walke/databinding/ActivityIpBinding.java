/*
 * Exposes the views of the IP and phone look-up screen to its activity; the shared top bar comes
 * in as its own LayoutTopBinding rather than as loose views.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the IP / phone-number look-up views: the top bar, the result rows (type, IP, city) and
 * the input row with its query button.
 */
public abstract class ActivityIpBinding extends ViewDataBinding {

    @NonNull
    public final EditText etOther;
    @NonNull
    public final ImageView ivMain;
    /**
     * Views inside the included top bar are reached through this nested binding, not as fields of
     * this class.
     */
    @NonNull
    public final LayoutTopBinding top;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvClick;
    @NonNull
    public final TextView tvIp;
    @NonNull
    public final TextView tvOther;
    @NonNull
    public final TextView tvType;

    public ActivityIpBinding(Object _bindingComponent, View _root, EditText etOther, ImageView ivMain,
            LayoutTopBinding top, TextView tvCity, TextView tvClick, TextView tvIp, TextView tvOther,
            TextView tvType) {
        // Count 0 means no observed fields, so the result rows change only when the screen sets
        // their text.
        super(_bindingComponent, _root, 0);
        this.etOther = etOther;
        this.ivMain = ivMain;
        this.top = top;
        this.tvCity = tvCity;
        this.tvClick = tvClick;
        this.tvIp = tvIp;
        this.tvOther = tvOther;
        this.tvType = tvType;
    }
}
