/*
 * Shows one category of articles as a paged, vertically scrolling list that grows as the user
 * scrolls. The category arrives as a string argument set by getInstance. initView wires the
 * refresh layout's load-more footer and the list to the shared adapter, then requests the first
 * page. Each load sends its request on the IO dispatcher, then on the main thread finishes the
 * footer, appends the returned items and advances pageIndex.
 */
package com.ralterix.android.tools.widget.article

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.widget.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArticlePageFragment : BaseFragment<BaseViewModel<*>>() {

    private lateinit var rvArticleList: RecyclerView

    lateinit var smartRefreshTop: SmartRefreshLayout

    /**
     * 文章分类
     */
    private val type by lazy {
        arguments?.getString(KEY_TYPE) ?: ""
    }

    /**
     * Next page to request, starting at 1. It only advances after a successful response, so after
     * two loaded pages it is 3 and a failed load asks for the same page again.
     */
    var pageIndex = 1
    private var pageSize = 10
    /**
     * Lazy because requireContext needs the fragment attached. Its first use is in initView, and
     * the adapter keeps the accumulated list across loads.
     */
    internal val adapter by lazy {
        ArticleListAdapter(requireContext(), arrayListOf(), this)
    }

    override fun getLayoutId() = R.layout.fragment_artile_page
    override fun initView() {
        smartRefreshTop = requireView().findViewById(R.id.must_smart_refresh_srl)

        rvArticleList = requireView().findViewById(R.id.must_article_list_rv)

        smartRefreshTop.apply {
            // Pull-to-refresh is off, so pages are only ever appended through the footer, and
            // nothing here resets pageIndex or clears the list.
            setEnableRefresh(false)
            setRefreshFooter(ClassicsFooter(requireContext()))
            setEnableAutoLoadMore(true)
            setOnLoadMoreListener { loadArticleData() }
        }

        with(rvArticleList) {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = this@ArticlePageFragment.adapter
        }
        loadArticleData()
    }

    override fun initDataObserver() {
    }

    private fun loadArticleData() {
        launch(Dispatchers.IO) {
            val params = HashMap<String, String>().apply {
                put("type", type)
                put("page", pageIndex.toString())
                put("size", pageSize.toString())
            }
            // Failures are caught and the load-more footer is finished as failed, so load-more can retry.
            runCatching {
                getApiLib().getArticleData(params)
            }.onSuccess { response ->
                // 回到主线程结束加载并追加下一页数据
                withContext(Dispatchers.Main) {
                    smartRefreshTop.finishLoadMore()
                    pageIndex += 1
                    adapter.let {
                        it.list.addAll(response.data)
                        // The whole list is redrawn, not just the appended range.
                        it.notifyDataSetChanged()
                    }
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    smartRefreshTop.finishLoadMore(false)
                }
            }
        }
    }

    companion object {
        private const val KEY_TYPE = "type"

        fun getInstance(type: String): ArticlePageFragment {
            val bundle = Bundle()
            bundle.putString(KEY_TYPE, type)

            val fragment = ArticlePageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
