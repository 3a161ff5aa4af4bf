/*
 * Gives the Me fragment direct fields for its header, income card, banner, ad container and tool
 * grid. The two header states are held as two separate containers, llLogin and llNotLogin.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.walke.view.weight.CircleImageView;

/**
 * Holds the views of the Me tab: the login and profile header, the income and withdraw card, the
 * share banner, the feed-ad container and the tool grid.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llAdContent;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llNotLogin;

  /**
   * Typed ConstraintLayout despite its ll prefix, so code that expects a LinearLayout cannot take
   * it.
   */
  @NonNull
  public final ConstraintLayout llWithdraw;

  /**
   * This binding attaches no layout manager or adapter to the tool grid.
   */
  @NonNull
  public final RecyclerView recyMy;

  @NonNull
  public final TextView tvBeforeJoinNum;

  @NonNull
  public final TextView tvBeforeTotalIncome;

  @NonNull
  public final TextView tvCopy;

  /**
   * Text fields take strings; an Int passed to setText is read as a string resource id, so invite
   * codes and counts are converted to text first.
   */
  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvUserName;

  /**
   * Views arrive in the alphabetical order of their fields, the order the generated Impl passes
   * them.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, ImageView ivBanner,
      CircleImageView ivHead, ImageView ivSetting, LinearLayout ll, LinearLayout llAdContent,
      LinearLayout llLogin, LinearLayout llNotLogin, ConstraintLayout llWithdraw, RecyclerView recyMy,
      TextView tvBeforeJoinNum, TextView tvBeforeTotalIncome, TextView tvCopy, TextView tvInviteCode,
      TextView tvLogin, TextView tvUserName) {
    // Count 0 means no observed fields, so a change of login state never updates these views by
    // itself.
    super(_bindingComponent, _root, 0);
    // Fifteen views arrive in field order, and several share a type, so a swapped argument
    // compiles but wires the wrong view.
    this.ivBanner = ivBanner;
    this.ivHead = ivHead;
    this.ivSetting = ivSetting;
    this.ll = ll;
    this.llAdContent = llAdContent;
    this.llLogin = llLogin;
    this.llNotLogin = llNotLogin;
    this.llWithdraw = llWithdraw;
    this.recyMy = recyMy;
    this.tvBeforeJoinNum = tvBeforeJoinNum;
    this.tvBeforeTotalIncome = tvBeforeTotalIncome;
    this.tvCopy = tvCopy;
    this.tvInviteCode = tvInviteCode;
    this.tvLogin = tvLogin;
    this.tvUserName = tvUserName;
  }
}
