/*
 * Loads a list of jokes from the network API once the view is set up and shows one joke at a time,
 * with a button that steps to the next. The fetch runs on the IO dispatcher and then switches to
 * the main thread to refill mData and show the entry at mPos. The click handler on the update view
 * reads the same two fields, advancing mPos and wrapping it to the start.
 */
package com.ralterix.android.tools.widget.joke

import android.os.Bundle
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.widget.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JokeFragment : BaseFragment<BaseViewModel<*>>() {
    /**
     * Holds the joke texts from the last successful load, in server order; mPos is the index of
     * the one on screen.
     */
    private val mData = ArrayList<String>()
    private var mPos = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_joke
    }

    override fun initView() {
        val mustJokeUpdateTV: TextView? = view?.findViewById(R.id.must_joke_update_tv)
        val mustJokeContentTV: TextView? = view?.findViewById(R.id.must_joke_content_tv)
        launch(Dispatchers.IO) {
            val map = hashMapOf<String, String>()
            // runCatching turns a thrown network error into a failure result, so a failed request
            // or a non-200 code changes neither the list nor the text.
            val data = runCatching {
                getApiLib().getJoke(map)
            }
            data.onSuccess {
                if (it.code == 200) {
                    // Update the joke list and text on the main thread
                    withContext(Dispatchers.Main) {
                        mData.clear()
                        // Only each item's content is kept.
                        it.data.list.forEach { item ->
                            mData.add(item.content)
                        }
                        // A reload keeps mPos, so it starts over when the new list is shorter; an
                        // empty list from the server leaves the text as it is.
                        if (mPos >= mData.size) mPos = 0
                        if (mData.isNotEmpty()) mustJokeContentTV?.text = mData.get(mPos)
                    }
                }
            }
        }
        mustJokeUpdateTV?.let {
            it.clickDelay {
                if (mData.isNotEmpty()) {
                    // With three jokes, pressing at index 2 gives 3, which wraps back to 0.
                    mPos++
                    if (mPos >= mData.size) {
                        mPos = 0
                    }
                    mustJokeContentTV?.text = mData.get(mPos)
                }
            }
        }

    }


    override fun initDataObserver() {

    }

    companion object {
        @JvmStatic
        fun newInstance(@LayoutRes layoutResID: Int? = null): JokeFragment {
            val fragment = JokeFragment()
            val bundle = Bundle()
            // When no layout id is passed, the bundle stays empty, but arguments are still set.
            layoutResID?.let { bundle.putInt("layoutResID", it) }
            fragment.arguments = bundle
            return fragment
        }
    }
}
