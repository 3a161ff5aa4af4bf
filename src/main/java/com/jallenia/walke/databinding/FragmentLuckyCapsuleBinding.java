package com.jallenia.walke.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the capsule layout; the subclass supplies the field count.
 */
public abstract class FragmentLuckyCapsuleBinding extends ViewDataBinding {
  public FragmentLuckyCapsuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
