/*
 * Abstract binding base for a screen embedding an included fragment layout, exposing that nested
 * binding and reserving one local observable slot for it.
 */
package com.jallenia.walke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGuaguaBinding extends ViewDataBinding {
  @NonNull
  public final FragmentGuaguaBinding fragmentGuagua;

  public ActivityGuaguaBinding(Object _bindingComponent, View _root,
      FragmentGuaguaBinding fragmentGuagua) {
    super(_bindingComponent, _root, 1);
    this.fragmentGuagua = fragmentGuagua;
  }
}
