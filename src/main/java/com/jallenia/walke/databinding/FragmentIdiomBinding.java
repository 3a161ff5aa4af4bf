/*
 * Gives the idiom fragment a typed field for every view it drives, each set once in the
 * constructor. The fields are final and @NonNull, so the fragment can use them directly for the
 * life of the binding.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the idiom page: the reward progress header, today's counters, the 6-column
 * idiom grid, the four answer words and the feed-ad container.
 */
public abstract class FragmentIdiomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final LinearLayout llAdContent;

  @NonNull
  public final ProgressBar pbMotionProcess;

  /**
   * This binding holds the RecyclerView alone and attaches no layout manager or adapter to it.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvCorrectNum;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTodayNum;

  /**
   * tvWord1 to tvWord4 share one type, so code can keep them in a list and fill them by index.
   */
  @NonNull
  public final TextView tvWord1;

  @NonNull
  public final TextView tvWord2;

  @NonNull
  public final TextView tvWord3;

  @NonNull
  public final TextView tvWord4;

  /**
   * Views arrive in the alphabetical order of their fields, the order the generated Impl passes
   * them.
   */
  protected FragmentIdiomBinding(Object _bindingComponent, View _root, ImageView ivGold,
      LinearLayout llAdContent, ProgressBar pbMotionProcess, RecyclerView recyclerview,
      TextView tvCorrectNum, TextView tvDes, TextView tvGold, TextView tvProgress,
      TextView tvTodayNum, TextView tvWord1, TextView tvWord2, TextView tvWord3, TextView tvWord4) {
    // Count 0 means no observed fields, so counters and progress change only through direct calls
    // on these views.
    super(_bindingComponent, _root, 0);
    this.ivGold = ivGold;
    this.llAdContent = llAdContent;
    this.pbMotionProcess = pbMotionProcess;
    this.recyclerview = recyclerview;
    this.tvCorrectNum = tvCorrectNum;
    this.tvDes = tvDes;
    this.tvGold = tvGold;
    this.tvProgress = tvProgress;
    this.tvTodayNum = tvTodayNum;
    this.tvWord1 = tvWord1;
    this.tvWord2 = tvWord2;
    this.tvWord3 = tvWord3;
    this.tvWord4 = tvWord4;
  }
}
