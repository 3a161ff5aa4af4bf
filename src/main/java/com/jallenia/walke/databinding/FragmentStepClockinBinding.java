/*
 * Gives the step clock-in fragment a typed field for each view of its two blocks and its ad frame,
 * all final, @NonNull and set once by the constructor. Names containing BlockSet belong to the
 * target picker, and names containing BlockProgress belong to the progress block.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.jallenia.walke.view.weight.HalfCircleView;

/**
 * Holds the views of the step clock-in page: the target picker block (ll_block_set), the progress
 * block (cl_block_progress) with its half-circle gauge, and the ad frame at the bottom.
 */
public abstract class FragmentStepClockinBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBlockProgress;

  /**
   * A plain FrameLayout; this binding adds nothing to it.
   */
  @NonNull
  public final FrameLayout flAd;

  /**
   * The gauge is held under its own HalfCircleView type, so its methods need no cast.
   */
  @NonNull
  public final HalfCircleView hcv;

  @NonNull
  public final ImageView ivBlockProgressOkAd;

  @NonNull
  public final ImageView ivBlockSetPlus;

  @NonNull
  public final ImageView ivBlockSetReduce;

  @NonNull
  public final LinearLayout llBlockProgressGap;

  /**
   * This field and llBlockSetOk, tvBlockSetTarget, tvChangeTarget and tvRule are typed as the
   * Shape classes rather than as plain LinearLayout or TextView, so code that needs those classes'
   * own methods can use the fields directly.
   */
  @NonNull
  public final ShapeLinearLayout llBlockProgressOk;

  /**
   * Field names are the layout ids in camel case, so ll_block_set becomes llBlockSet, and renaming
   * an id renames its field.
   */
  @NonNull
  public final LinearLayout llBlockSet;

  @NonNull
  public final ShapeLinearLayout llBlockSetOk;

  @NonNull
  public final TextView tvBlockProgress;

  @NonNull
  public final TextView tvBlockProgressCenter;

  @NonNull
  public final TextView tvBlockProgressGap;

  @NonNull
  public final TextView tvBlockProgressMax;

  @NonNull
  public final TextView tvBlockProgressOk;

  @NonNull
  public final TextView tvBlockProgressTarget;

  @NonNull
  public final ShapeTextView tvBlockSetTarget;

  @NonNull
  public final TextView tvBlockTip;

  @NonNull
  public final TextView tvBlockTitle;

  @NonNull
  public final ShapeTextView tvChangeTarget;

  @NonNull
  public final ShapeTextView tvRule;

  /**
   * Views arrive in the alphabetical order of their fields, the order the generated Impl passes
   * them.
   */
  protected FragmentStepClockinBinding(Object _bindingComponent, View _root,
      ConstraintLayout clBlockProgress, FrameLayout flAd, HalfCircleView hcv,
      ImageView ivBlockProgressOkAd, ImageView ivBlockSetPlus, ImageView ivBlockSetReduce,
      LinearLayout llBlockProgressGap, ShapeLinearLayout llBlockProgressOk, LinearLayout llBlockSet,
      ShapeLinearLayout llBlockSetOk, TextView tvBlockProgress, TextView tvBlockProgressCenter,
      TextView tvBlockProgressGap, TextView tvBlockProgressMax, TextView tvBlockProgressOk,
      TextView tvBlockProgressTarget, ShapeTextView tvBlockSetTarget, TextView tvBlockTip,
      TextView tvBlockTitle, ShapeTextView tvChangeTarget, ShapeTextView tvRule) {
    // Count 0 means no observed fields, so the progress, target and gap text change only through
    // direct calls.
    super(_bindingComponent, _root, 0);
    this.clBlockProgress = clBlockProgress;
    this.flAd = flAd;
    this.hcv = hcv;
    this.ivBlockProgressOkAd = ivBlockProgressOkAd;
    this.ivBlockSetPlus = ivBlockSetPlus;
    this.ivBlockSetReduce = ivBlockSetReduce;
    this.llBlockProgressGap = llBlockProgressGap;
    this.llBlockProgressOk = llBlockProgressOk;
    this.llBlockSet = llBlockSet;
    this.llBlockSetOk = llBlockSetOk;
    // Six plain TextViews come in a row; swapping two compiles but puts progress figures under the
    // wrong labels.
    this.tvBlockProgress = tvBlockProgress;
    this.tvBlockProgressCenter = tvBlockProgressCenter;
    this.tvBlockProgressGap = tvBlockProgressGap;
    this.tvBlockProgressMax = tvBlockProgressMax;
    // Step counts are numbers, and setText with an Int reads a string resource id, so counts are
    // converted to text first.
    this.tvBlockProgressOk = tvBlockProgressOk;
    this.tvBlockProgressTarget = tvBlockProgressTarget;
    this.tvBlockSetTarget = tvBlockSetTarget;
    this.tvBlockTip = tvBlockTip;
    this.tvBlockTitle = tvBlockTitle;
    this.tvChangeTarget = tvChangeTarget;
    this.tvRule = tvRule;
  }
}
