/*
 * Shows a ranked list of router brands. The activity sets up the status bar, a back button and a
 * vertical RecyclerView backed by a FoundRouterAdapter, then asks FoundRouterViewModel for data.
 * The view model publishes a list through foundRouterLiveData, and the observer registered in
 * initDataObserver hands each published list to the adapter.
 */
package com.ralterix.android.tools.netlib.found

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.common.ext.getDp
import com.ralterix.android.tools.netlib.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class FoundRouterActivity : BaseLibActivity<FoundRouterViewModel>() {

    companion object {
        /**
         * Callers pass darkID, which goes into the intent under the key "darkID" and defaults to
         * false.
         */
        fun startActivity(context: Context, darkID: Boolean? = false) {
            val intent = Intent(context, FoundRouterActivity::class.java)
            intent.putExtra("darkID", darkID)
            context.startActivity(intent)
        }
    }

    /**
     * Null until initView creates it, so the observer's safe call skips any list that arrives
     * before then.
     */
    var mAdapter: FoundRouterAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_found_router
    }

    override fun getViewModel(): Class<FoundRouterViewModel> {
        return FoundRouterViewModel::class.java
    }

    override fun initDataObserver() {
        mViewModel.foundRouterLiveData.observe(this) {
            mAdapter?.setList(it)
        }
    }

    override fun initView() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(darkFront)
        immersionBar.titleBar(R.id.stateBar)
        immersionBar.init()

        findViewById<View>(R.id.iv_back).clickDelay {
            finish()
        }

        val mFetchCardRCV = findViewById<RecyclerView>(R.id.must_rcv)
        mFetchCardRCV.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val builder = HorizontalDividerItemDecoration.Builder(this)
        builder.b(18.getDp())
        builder.a(0)
        mFetchCardRCV.addItemDecoration(builder.build())
        mAdapter = FoundRouterAdapter()
        mFetchCardRCV.adapter = mAdapter

        // Called last, after the adapter is attached, so the list it publishes has a view to show
        // it in.
        mViewModel.getData()
    }
}
