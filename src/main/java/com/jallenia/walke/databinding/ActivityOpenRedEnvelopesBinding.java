/*
 * Abstract base for the red-envelope screen binding, adding no fields and passing the given local
 * observable field count to ViewDataBinding.
 */
package com.jallenia.walke.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityOpenRedEnvelopesBinding extends ViewDataBinding {
  public ActivityOpenRedEnvelopesBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
