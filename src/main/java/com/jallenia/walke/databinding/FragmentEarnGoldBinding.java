package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;

/**
 * Holds the views of the earn-gold screen; the seven sign items are nested bindings, one per day
 * of the sign row.
 */
public abstract class FragmentEarnGoldBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContent;

  @NonNull
  public final ShapeLinearLayout signLayout;

  @NonNull
  public final RecyclerView dayTaskList;

  @NonNull
  public final RecyclerView newTaskList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeLinearLayout withdrawLayout;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView totalGoldText;

  @NonNull
  public final TextView totalSignDayText;

  @NonNull
  public final ViewDaySignEarnItemBinding signItem1;

  @NonNull
  public final ViewDaySignEarnItemBinding signItem2;

  @NonNull
  public final ViewDaySignEarnItemBinding signItem3;

  @NonNull
  public final ViewDaySignEarnItemBinding signItem4;

  @NonNull
  public final ViewDaySignEarnItemBinding signItem5;

  @NonNull
  public final ViewDaySignEarnItemBinding signItem6;

  @NonNull
  public final ViewDaySignEarnItemBinding signItem7;

  /**
   * The parameter order differs from the field order, so callers must pass views by position and
   * not by the order of the fields.
   */
  public FragmentEarnGoldBinding(Object _bindingComponent, View _root, ShapeLinearLayout withdrawLayout,
      RecyclerView dayTaskList, RecyclerView newTaskList, LinearLayout adContent,
      ShapeLinearLayout signLayout, NestedScrollView scrollView,
      ViewDaySignEarnItemBinding signItem1, ViewDaySignEarnItemBinding signItem2,
      ViewDaySignEarnItemBinding signItem3, ViewDaySignEarnItemBinding signItem4,
      ViewDaySignEarnItemBinding signItem5, ViewDaySignEarnItemBinding signItem6,
      ViewDaySignEarnItemBinding signItem7, TextView moneyText, TextView totalGoldText,
      TextView totalSignDayText) {
    // Passes 0 local fields because this layout observes no fields.
    super(_bindingComponent, _root, 0);
    this.adContent = adContent;
    this.signLayout = signLayout;
    this.dayTaskList = dayTaskList;
    this.newTaskList = newTaskList;
    this.withdrawLayout = withdrawLayout;
    this.scrollView = scrollView;
    this.signItem1 = signItem1;
    this.signItem2 = signItem2;
    this.signItem3 = signItem3;
    this.signItem4 = signItem4;
    this.signItem5 = signItem5;
    this.signItem6 = signItem6;
    this.signItem7 = signItem7;
    this.moneyText = moneyText;
    this.totalGoldText = totalGoldText;
    this.totalSignDayText = totalSignDayText;
  }
}
