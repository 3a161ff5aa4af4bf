/*
 * Abstract binding base for the main screen, exposing the tab bar and container LinearLayouts and
 * the ViewPager2 as non-null fields and passing 0 local observable fields to ViewDataBinding.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTabBar;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityMainBinding(Object _bindingComponent, View _root, LinearLayout llTabBar,
      LinearLayout llContainer, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.llTabBar = llTabBar;
    this.llContainer = llContainer;
    this.viewPager = viewPager;
  }
}
