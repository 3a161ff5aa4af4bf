package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.day.walker.R;

/**
 * One envelope of the open-red-envelopes page: its background, the not-opened cover and the text
 * shown once opened. bind checks that every one of them is in the row.
 */
public final class ItemOpenRedEnvelopesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mustBgIv;

  @NonNull
  public final ShapeTextView mustNotOpenedAny;

  @NonNull
  public final ShapeTextView mustOpenedTv;

  private ItemOpenRedEnvelopesBinding(@NonNull FrameLayout rootView, @NonNull ImageView mustBgIv,
      @NonNull ShapeTextView mustNotOpenedAny, @NonNull ShapeTextView mustOpenedTv) {
    this.rootView = rootView;
    this.mustBgIv = mustBgIv;
    this.mustNotOpenedAny = mustNotOpenedAny;
    this.mustOpenedTv = mustOpenedTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenRedEnvelopesBinding bind(@NonNull View rootView) {
    // Every required child view must be present, else the missing id is reported
    int id;
    missingId: {
      id = R.id.must_bg_iv;
      ImageView mustBgIv = ViewBindings.findChildViewById(rootView, id);
      if (mustBgIv == null) {
        break missingId;
      }

      id = R.id.must_not_opened_any;
      ShapeTextView mustNotOpenedAny = ViewBindings.findChildViewById(rootView, id);
      if (mustNotOpenedAny == null) {
        break missingId;
      }

      id = R.id.must_opened_tv;
      ShapeTextView mustOpenedTv = ViewBindings.findChildViewById(rootView, id);
      if (mustOpenedTv == null) {
        break missingId;
      }

      FrameLayout rootView0 = (FrameLayout) rootView;

      return new ItemOpenRedEnvelopesBinding(rootView0, mustBgIv, mustNotOpenedAny, mustOpenedTv);
    }
    // id is the last value assigned before the break, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
