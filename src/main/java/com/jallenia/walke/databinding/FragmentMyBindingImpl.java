/*
 * Concrete binding for the FragmentMyBinding layout. A static table pairs seventeen view ids with
 * slots 1 to 17, and a dirty-flag word tracks whether a rebind is pending. The constructor
 * forwards every view to FragmentMyBinding. The binding methods bind no expressions: invalidateAll
 * sets the flag and requests a rebind, and executeBindings only clears it.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.walke.view.weight.CircleImageView;
import com.day.walker.R;

public class FragmentMyBindingImpl extends FragmentMyBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.iv_setting, 1);
        sViewsWithIds.put(R.id.ll_not_login, 2);
        sViewsWithIds.put(R.id.tv_login, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.ll_login, 5);
        sViewsWithIds.put(R.id.tv_user_name, 6);
        sViewsWithIds.put(R.id.tv_invite_code, 7);
        sViewsWithIds.put(R.id.tv_copy, 8);
        // The ids ll and tv_before_join_num each get a slot but are not passed to the constructor,
        // so they are not exposed as typed fields.
        sViewsWithIds.put(R.id.ll, 9);
        sViewsWithIds.put(R.id.tv_now_income, 10);
        sViewsWithIds.put(R.id.tv_before_total_income, 11);
        sViewsWithIds.put(R.id.ll_withdraw, 12);
        sViewsWithIds.put(R.id.ll_wi, 13);
        sViewsWithIds.put(R.id.tv_before_join_num, 14);
        sViewsWithIds.put(R.id.iv_banner, 15);
        sViewsWithIds.put(R.id.ll_ad_content, 16);
        sViewsWithIds.put(R.id.recy_my, 17);
    }

    @Override
    public final void executeBindings() {
        // Resets the flag under the same lock that invalidateAll uses, so hasPendingBindings
        // returns false afterward.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested after the flag is set to 0x1 and outside the lock.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variable id and never keeps the value.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * There are no observed fields, so no change can mark this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * ivHead is a CircleImageView and llWithdraw is a ConstraintLayout, despite its ll prefix.
     * Several parameters share a type, so the order must match the FragmentMyBinding constructor
     * exactly.
     */
    public FragmentMyBindingImpl(Object bindingComponent, View root, ImageView ivBanner, CircleImageView ivHead,
            ImageView ivSetting, LinearLayout llAdContent, LinearLayout llLogin, LinearLayout llNotLogin,
            LinearLayout llWi, ConstraintLayout llWithdraw, RecyclerView recyMy, TextView tvBeforeTotalIncome,
            TextView tvCopy, TextView tvInviteCode, TextView tvLogin, TextView tvNowIncome, TextView tvUserName) {
        super(bindingComponent, root, ivBanner, ivHead, ivSetting, llAdContent, llLogin, llNotLogin, llWi,
                llWithdraw, recyMy, tvBeforeTotalIncome, tvCopy, tvInviteCode, tvLogin, tvNowIncome, tvUserName);
    }
}
