/*
 * Keeps the view made by inflate, so that bind can later load the ad's image with Glide into the
 * first ImageView found in it. inflate must come first, because bind does nothing without a
 * template.
 */
package template

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ralterix.android.ad.repository.model.FeedBean

/**
 * Fills a self-served feed ad's template: the layout the ad names, whose image views show the ad's
 * main image.
 */
class FeedTemplateHelper {

    private var templateView: View? = null

    /** The ad's template layout; an ad without one gets an empty frame. */
    fun inflate(inflater: LayoutInflater, layoutRes: Int): View {
        // The layout is inflated with no parent, so the caller attaches the view and the root's
        // layout parameters are not applied.
        val view = if (layoutRes != 0) inflater.inflate(layoutRes, null) else FrameLayout(inflater.context)
        templateView = view
        return view
    }

    fun bind(activity: Activity, bean: FeedBean) {
        val url = bean.url
        val imageView = templateView?.let { firstImageView(it) }
        if (url.isNullOrEmpty() || imageView == null) {
            return
        }
        Glide.with(activity).load(url).into(imageView)
    }

    /**
     * Searches depth-first in child order. For a frame holding a row that contains an ImageView,
     * followed by the frame's own ImageView, it returns the one in the row.
     */
    private fun firstImageView(view: View): ImageView? {
        if (view is ImageView) {
            return view
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                firstImageView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
