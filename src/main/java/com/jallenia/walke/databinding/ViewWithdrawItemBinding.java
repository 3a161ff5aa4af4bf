/*
 * Binds an inflated withdraw-item layout: bind checks that three child views exist by ID, and only
 * when all are found does it wrap the passed view, cast to RelativeLayout, as the binding's root,
 * which getRoot returns.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.day.walker.R;

public final class ViewWithdrawItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public ViewWithdrawItemBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewWithdrawItemBinding bind(@NonNull View view) {
        // i holds the ID currently being checked, so when a lookup fails it names the missing view
        // in the exception.
        int i = R.id.iv_check;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_check)) != null) {
            i = R.id.rl_root;
            if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_root)) != null) {
                i = R.id.tv_money;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_money)) != null) {
                    // The children that were found are not kept; only the root view is stored.
                    return new ViewWithdrawItemBinding((RelativeLayout) view);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
