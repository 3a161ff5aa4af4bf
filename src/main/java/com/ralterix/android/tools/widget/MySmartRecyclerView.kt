/*
 * A RecyclerView whose measured height is taken from its parent's current height, while its width
 * follows the default-size rules.
 */
package com.ralterix.android.tools.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MySmartRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {


    protected override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        if (getParent() != null && getParent() is ViewGroup) {
            // getHeight() is the parent's last laid-out height, so it is 0 before the parent's
            // first layout.
            val parentHeight: Int = (getParent() as ViewGroup).getHeight()
            setMeasuredDimension(
                getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                parentHeight
            )
        }
    }
}
