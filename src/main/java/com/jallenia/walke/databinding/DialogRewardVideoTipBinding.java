/*
 * Abstract binding for the reward video tip dialog layout that exposes its must_tip_tv text view
 * as a final field. inflate builds the concrete binding through DataBindingUtil from the
 * dialog_reward_video_tip layout, with no parent and without attaching it.
 */
package com.jallenia.walke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.day.walker.R;

public abstract class DialogRewardVideoTipBinding extends ViewDataBinding {

    /**
     * Zero observable local fields, the same count the constructor passes to the superclass.
     */
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public DialogRewardVideoTipBinding(Object _bindingComponent, View _root, TextView mustTipTv) {
        super(_bindingComponent, _root, 0);
        this.mustTipTv = mustTipTv;
    }

    @NonNull
    public final TextView mustTipTv;


    @NonNull
    public static DialogRewardVideoTipBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_reward_video_tip, null, false);
    }
}
