/*
 * Abstract data-binding base that declares no view fields and passes its three constructor
 * arguments straight to ViewDataBinding.
 */
package com.jallenia.walke.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentWelfareBinding extends ViewDataBinding {
  public FragmentWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
