/*
 * Abstract binding base for the idiom screen that exposes the back ImageView as a non-null field
 * and declares no local observable fields.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityIdiomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  public ActivityIdiomBinding(Object _bindingComponent, View _root, ImageView ivBack) {
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
  }
}
