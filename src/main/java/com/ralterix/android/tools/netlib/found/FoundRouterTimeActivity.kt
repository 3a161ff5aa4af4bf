/*
 * Shows router brands, each with a percentage bar. The activity sets up the status bar, a back
 * button and a vertical RecyclerView backed by FoundRouterTimeAdapter, then calls
 * FoundRouterTimeViewModel.getData. That call fills foundRouterTimeLiveData, and the observer from
 * initDataObserver passes each new list to the adapter with setList.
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

class FoundRouterTimeActivity : BaseLibActivity<FoundRouterTimeViewModel>() {

    companion object {
        /**
         * The darkID flag is false unless given, and travels in the intent under the key "darkID".
         */
        fun startActivity(context: Context, darkID: Boolean? = false) {
            val intent = Intent(context, FoundRouterTimeActivity::class.java)
            intent.putExtra("darkID", darkID)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initView, and until then the observer's safe call drops incoming lists.
     */
    var mAdapter: FoundRouterTimeAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_found_router_time
    }

    override fun getViewModel(): Class<FoundRouterTimeViewModel> {
        return FoundRouterTimeViewModel::class.java
    }

    override fun initDataObserver() {
        mViewModel.foundRouterTimeLiveData.observe(this) {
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
        mAdapter = FoundRouterTimeAdapter()
        mFetchCardRCV.adapter = mAdapter

        // Runs after the adapter is set on the RecyclerView, so the published list can be shown.
        mViewModel.getData()
    }
}
