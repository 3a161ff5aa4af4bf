/*
 * Gives each RecyclerView item space pixels of bottom and left offset, and drops the left offset
 * for some items.
 */
package com.jallenia.walke.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int space;

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.bottom = this.space;
        rect.left = this.space;
        // Positions 0, 6, 12 and so on get no left gap, so with six items per row the first column
        // sits flush.
        if (recyclerView.getChildLayoutPosition(view) % 6 == 0) {
            rect.left = 0;
        }
    }
}
