package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenia.walke.view.weight.MyTextView;

/**
 * Holds the lucky-draw screen views; the observed field count is fixed at 0.
 */
public abstract class FragmentLuckyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final View luckButtonView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView phoneTopImage;

  @NonNull
  public final ImageView ruleImage;

  @NonNull
  public final TextView exchangeText;

  @NonNull
  public final TextView luckPeopleText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final MyTextView surplusText;

  /**
   * The constructor order differs from the order the fields are declared in, so arguments must
   * follow this parameter list.
   */
  public FragmentLuckyBinding(Object _bindingComponent, View _root, FrameLayout mainFrame,
      ImageView phoneTopImage, LinearLayout bottomLayout, ImageView ruleImage, View luckButtonView,
      ProgressBar progressBar, TextView progressText, MyTextView surplusText,
      TextView luckPeopleText, TextView exchangeText) {
    // 0 local fields means no observable is ever registered, so onFieldChange is never needed.
    super(_bindingComponent, _root, 0);
    this.bottomLayout = bottomLayout;
    this.mainFrame = mainFrame;
    this.luckButtonView = luckButtonView;
    this.progressBar = progressBar;
    this.phoneTopImage = phoneTopImage;
    this.ruleImage = ruleImage;
    this.exchangeText = exchangeText;
    this.luckPeopleText = luckPeopleText;
    this.progressText = progressText;
    this.surplusText = surplusText;
  }
}
