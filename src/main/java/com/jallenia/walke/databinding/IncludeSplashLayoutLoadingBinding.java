/*
 * Abstract data-binding base that keeps the loading ProgressBar handed in by its subclass and
 * tells ViewDataBinding there are zero observable local fields.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeSplashLayoutLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingBar;

  public IncludeSplashLayoutLoadingBinding(Object _bindingComponent, View _root,
      ProgressBar loadingBar) {
    super(_bindingComponent, _root, 0);
    this.loadingBar = loadingBar;
  }
}
