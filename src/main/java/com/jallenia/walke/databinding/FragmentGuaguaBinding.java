package com.jallenia.walke.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with no named views; it takes the local field count from the caller.
 */
public abstract class FragmentGuaguaBinding extends ViewDataBinding {
  /**
   * Subclasses pass the number of observed fields straight up to ViewDataBinding.
   */
  public FragmentGuaguaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
