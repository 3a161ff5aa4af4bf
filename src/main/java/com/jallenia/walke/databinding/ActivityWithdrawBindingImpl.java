/*
 * Builds the binding for the withdraw screen layout on top of the data binding base class. The
 * static id table tells mapBindings which of slots 3 to 20 holds which view. The public
 * constructor maps 21 slots from the root and hands them to the private constructor. That
 * constructor passes the tv_rule view in slot 19 to the superclass, binds the six included item
 * layouts and clears the tags on slots 0 to 2. A single dirty flag is set by invalidateAll, read
 * by hasPendingBindings and cleared by executeBindings; with no variables or observed fields there
 * is nothing else to apply.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.walke.view.weight.MyTextView;
import com.day.walker.R;

public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding  {

    /**
     * Maps each view id to its index in the bindings array. Slots 0 to 2 are not listed here; they
     * are the views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item1, 3);
        sViewsWithIds.put(R.id.item2, 4);
        sViewsWithIds.put(R.id.item3, 5);
        sViewsWithIds.put(R.id.item4, 6);
        sViewsWithIds.put(R.id.item5, 7);
        sViewsWithIds.put(R.id.item6, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
        sViewsWithIds.put(R.id.tv_need_gold, 10);
        sViewsWithIds.put(R.id.tv_withdraw_button, 11);
        sViewsWithIds.put(R.id.tv_countdown_button, 12);
        sViewsWithIds.put(R.id.rl_top, 13);
        sViewsWithIds.put(R.id.iv_back, 14);
        sViewsWithIds.put(R.id.rl_notice, 15);
        sViewsWithIds.put(R.id.tv_withdraw_notify, 16);
        sViewsWithIds.put(R.id.tv_withdraw_money, 17);
        sViewsWithIds.put(R.id.tv_withdraw_gold, 18);
        sViewsWithIds.put(R.id.tv_rule, 19);
        sViewsWithIds.put(R.id.ll_ad_content, 20);
    }

    public ActivityWithdrawBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 21 is the slot count, one more than the highest index, 20, used in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ActivityWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 19 holds the view with id tv_rule; it is cast to TextView and stored by the base
        // class.
        super(bindingComponent, root, (TextView) bindings[19]);

        // bind the included withdraw item layouts
        if (bindings[3] != null) {
            // Each item slot is bound only when mapBindings found a view for its id, so a null
            // slot is skipped. The returned item binding is not kept.
            ViewWithdrawItemBinding.bind((View) bindings[3]);
        }
        if (bindings[4] != null) {
            ViewWithdrawItemBinding.bind((View) bindings[4]);
        }
        if (bindings[5] != null) {
            ViewWithdrawItemBinding.bind((View) bindings[5]);
        }
        if (bindings[6] != null) {
            ViewWithdrawItemBinding.bind((View) bindings[6]);
        }
        if (bindings[7] != null) {
            ViewWithdrawItemBinding.bind((View) bindings[7]);
        }
        if (bindings[8] != null) {
            ViewWithdrawItemBinding.bind((View) bindings[8]);
        }

        // the remaining views with ids are only type-checked here
        ImageView ivBack = (ImageView) bindings[14];
        // These casts throw ClassCastException if the layout declares a different view type for an
        // id. The local variables are then dropped.
        LinearLayout llAdContent = (LinearLayout) bindings[20];
        LinearLayout llBottom = (LinearLayout) bindings[9];
        RelativeLayout rlNotice = (RelativeLayout) bindings[15];
        RelativeLayout rlTop = (RelativeLayout) bindings[13];
        TextView tvCountdownButton = (TextView) bindings[12];
        TextView tvNeedGold = (TextView) bindings[10];
        TextView tvWithdrawButton = (TextView) bindings[11];
        TextView tvWithdrawGold = (TextView) bindings[18];
        TextView tvWithdrawMoney = (TextView) bindings[17];
        MyTextView tvWithdrawNotify = (MyTextView) bindings[16];

        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);

        // Tags the root view with this binding, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind once every view has been mapped.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used; the value 1L means one full rebind is pending.
            mDirtyFlags = 1L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. The lock keeps this read consistent with the
            // writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and does not store the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step, because no binding expressions write to
            // the views. After it runs, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
