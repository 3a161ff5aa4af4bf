package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for a layout holding one container; zero observed local fields are passed to the
 * base class.
 */
public abstract class FragmentTabWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  protected FragmentTabWallpaperBinding(Object _bindingComponent, View _root, FrameLayout flContainer) {
    super(_bindingComponent, _root, 0);
    this.flContainer = flContainer;
  }
}
