/*
 * Binds the clock-in screen from views the caller has already found. Its constructor takes five
 * image views, four relative layouts, a scroll view and seven text views, and forwards them
 * unchanged to the superclass, so this class never walks the view tree itself. The dirty-flag
 * methods work as in the other bindings: invalidateAll sets a bit and requests a rebind, and
 * executeBindings clears it.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.day.walker.R;

public class ActivityClockInBindingImpl extends ActivityClockInBinding {

    /**
     * Assigns the screen's view IDs to slots 1 to 19; no code in this class reads the map, since
     * the views come in through the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_bg, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_night, 4);
        sViewsWithIds.put(R.id.rl_morning, 5);
        sViewsWithIds.put(R.id.rl_center, 6);
        sViewsWithIds.put(R.id.ll_top, 7);
        sViewsWithIds.put(R.id.tv_ym, 8);
        sViewsWithIds.put(R.id.tv_day, 9);
        sViewsWithIds.put(R.id.tv_user_name, 10);
        sViewsWithIds.put(R.id.tv_des, 11);
        sViewsWithIds.put(R.id.iv_img, 12);
        sViewsWithIds.put(R.id.iv_img_des, 13);
        sViewsWithIds.put(R.id.tv_clockin_time, 14);
        sViewsWithIds.put(R.id.rl_button, 15);
        sViewsWithIds.put(R.id.iv_trigonum, 16);
        sViewsWithIds.put(R.id.tv_button_des, 17);
        sViewsWithIds.put(R.id.iv_double, 18);
        sViewsWithIds.put(R.id.tv_clockin_rule, 19);
    }

    /**
     * The arguments must follow the superclass's parameter order exactly; nothing here checks
     * their types or nulls. Unlike the other bindings, this constructor neither tags the root nor
     * calls invalidateAll, so no rebind is scheduled when the object is built.
     */
    public ActivityClockInBindingImpl(Object bindingComponent, View root, ImageView imageView1, ImageView imageView2,
            ImageView imageView3, ImageView imageView4, ImageView imageView5, RelativeLayout relativeLayout1,
            RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4,
            ScrollView scrollView, TextView textView1, TextView textView2, TextView textView3, TextView textView4,
            TextView textView5, TextView textView6, TextView textView7) {
        super(bindingComponent, root, imageView1, imageView2, imageView3, imageView4, imageView5, relativeLayout1,
                relativeLayout2, relativeLayout3, relativeLayout4, scrollView, textView1, textView2, textView3,
                textView4, textView5, textView6, textView7);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the single tracked bit under the lock, then requests a rebind outside it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // mDirtyFlags has no initializer here, so it starts at Java's default 0 and this returns
        // false until invalidateAll is first called.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no expressions to evaluate, a rebind only resets the flag.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
