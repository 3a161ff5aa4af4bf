/*
 * Wraps an inflated item view together with the image view found in it by id, so a list item
 * reaches its image without repeated lookups.
 */
package com.ralterix.android.tools.widget.databinding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.ralterix.android.tools.widget.R

/**
 * The views of item_common_tab_viewpage_layout: the image of one meme or avatar.
 */
class ItemCommonTabViewpageLayoutBinding private constructor(
    private val rootView: View,
    val iv: ImageView?
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ItemCommonTabViewpageLayoutBinding =
            ItemCommonTabViewpageLayoutBinding(view, view.findViewById(R.id.iv))
    }
}
