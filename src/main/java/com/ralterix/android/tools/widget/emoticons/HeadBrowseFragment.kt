/*
 * Shows one image, given by its URL, fitted to the view with rounded corners. newInstance stores
 * the URL in the arguments, and initView copies it into urlHead. initDataObserver then loads it
 * into the image view with Glide, or shows an error toast when the URL is empty, so it relies on
 * initView having run first.
 */
package com.ralterix.android.tools.widget.emoticons

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.widget.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import toast.ToastUtils2

class HeadBrowseFragment : BaseFragment<BaseViewModel<*>>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_head_browse
    }

    override fun initDataObserver() {
        if (!TextUtils.isEmpty(urlHead)) {
            // Throws if the fragment's view or the image view is missing; the loading code assumes
            // the layout is already inflated.
            val view = view?.findViewById<ImageView>(R.id.head_image_view)!!
            view.let {
                val requestManager = Glide.with(it)
                // Sets this request manager's defaults: fit-center, a corner radius of 10 through
                // RoundedCorners, and disk caching of both original and transformed data with
                // DiskCacheStrategy.ALL.
                requestManager.applyDefaultRequestOptions((RequestOptions().dontAnimate().fitCenter() as RequestOptions).transform(
                    RoundedCorners(10)
                ).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                requestManager.load(urlHead).transition(DrawableTransitionOptions.withCrossFade()).into(it)
            }
        } else {
            ToastUtils2.showToast("数据传入错误")
        }
    }

    override fun initView() {
        if (arguments != null) {
            // A missing key yields "" here, which initDataObserver treats as bad input.
            urlHead = requireArguments().getString(INDEX_PATH, "")
        }
    }

    companion object {
        private const val INDEX_PATH = "INDEX_PATH"

        //初始化
        @JvmStatic
        fun newInstance(param1: String): HeadBrowseFragment {
            val browseFragment = HeadBrowseFragment()
            val bundle = Bundle()
            bundle.putString(INDEX_PATH, param1)
            browseFragment.arguments = bundle
            return browseFragment
        }
    }

    /**
     * Stays "" when no arguments were given, which sends initDataObserver down the toast path.
     */
    private var urlHead = ""
}
