/*
 * Gives typed access to the about page's views, each filled once through the constructor; the
 * class is abstract, and a subclass supplies the views of one inflated layout.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ralterix.android.extrainfo.ExtraInfoLayout;

/**
 * Holds the about page views: back button, version label, extra-info list and the policy,
 * protocol and service links.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {

    @NonNull
    public final ExtraInfoLayout extraInfoLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvPolicy;
    @NonNull
    public final TextView tvProtocol;
    @NonNull
    public final TextView tvService;
    @NonNull
    public final AppCompatTextView tvVersion;

    public ActivityAboutBinding(Object _bindingComponent, View _root, ExtraInfoLayout extraInfoLayout,
            ImageView ivBack, TextView tvPolicy, TextView tvProtocol, TextView tvService,
            AppCompatTextView tvVersion) {
        // The 0 is the count of observed local fields, so this binding watches no data and only
        // holds views.
        super(_bindingComponent, _root, 0);
        this.extraInfoLayout = extraInfoLayout;
        this.ivBack = ivBack;
        this.tvPolicy = tvPolicy;
        this.tvProtocol = tvProtocol;
        this.tvService = tvService;
        this.tvVersion = tvVersion;
    }
}
