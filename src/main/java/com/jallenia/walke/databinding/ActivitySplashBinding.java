/*
 * Base type for the splash screen's binding, exposing the included loading layout's binding and
 * the splashAdContainer frame as non-null fields, plus a static inflate for the activity_splash
 * layout.
 */
package com.jallenia.walke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.day.walker.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    public static final int NO_INCLUDE_INDEX = 0;

    @NonNull
    public final IncludeSplashLayoutLoadingBinding includeLoading;
    @NonNull
    public final FrameLayout splashAdContainer;

    public ActivitySplashBinding(Object _bindingComponent, View _root, IncludeSplashLayoutLoadingBinding includeLoading, FrameLayout splashAdContainer) {
        // Local field count 1 reserves field 0 for observing one object.
        super(_bindingComponent, _root, 1);
        this.includeLoading = includeLoading;
        this.splashAdContainer = splashAdContainer;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false returns the binding with its root not attached
        // to any parent.
        return DataBindingUtil.inflate(inflater, R.layout.activity_splash, null, false);
    }
}
