/*
 * Base type for the phone-login screen's binding, holding the agreement ImageView, the rlXieyi
 * layout and the tvXieyi text as non-null final fields that a subclass resolves from the inflated
 * layout and passes in.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAgreement;
    @NonNull
    public final RelativeLayout rlXieyi;
    @NonNull
    public final TextView tvXieyi;

    public ActivityPhoneLoginBinding(Object _bindingComponent, View _root, ImageView ivAgreement, RelativeLayout rlXieyi, TextView tvXieyi) {
        super(_bindingComponent, _root, 0);
        this.ivAgreement = ivAgreement;
        this.rlXieyi = rlXieyi;
        this.tvXieyi = tvXieyi;
    }


}
