package com.jallenia.walke.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the battery-info layout, with the field count set by the subclass.
 */
public abstract class FragmentLibBatteryInfoBinding extends ViewDataBinding {
  public FragmentLibBatteryInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
