/*
 * Holds one final reference, flContainer, to a FrameLayout in the wallpaper tab layout, and passes
 * the root to ViewDataBinding with no observed fields.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTabWallpaperBinding extends ViewDataBinding {
    
    @NonNull
    public final FrameLayout flContainer;
    
    public FragmentTabWallpaperBinding(Object _bindingComponent, View _root
        , FrameLayout flContainer) {
        super(_bindingComponent, _root, 0);
        this.flContainer = flContainer;
    }

}
