/*
 * Abstract base for the clock-in screen binding; it adds no fields and passes the caller's local
 * observable field count straight to ViewDataBinding.
 */
package com.jallenia.walke.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityHealthClockInBinding extends ViewDataBinding {
  public ActivityHealthClockInBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
