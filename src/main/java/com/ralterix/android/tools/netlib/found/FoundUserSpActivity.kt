/*
 * Shows a ranking list whose rows depend on two dropdown choices: a network type and a
 * download-or-upload chart. initView sets up the list and asks the view model for data, and the
 * observer in initDataObserver pushes each list it gets into the adapter. Tapping either label
 * opens a popup. A choice goes back through a callback that updates the label and the view model,
 * and then the list is reloaded.
 */
package com.ralterix.android.tools.netlib.found

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.common.ext.dp
import com.ralterix.android.tools.netlib.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class FoundUserSpActivity : BaseLibActivity<FoundUserSpViewModel>() {
    /**
     * Stays null until initView creates it, and the observer's ?. call skips any list that arrives
     * before then.
     */
    var mAdapter: FoundUserSpAdapter? = null

    companion object {
        /**
         * The flag is put in the intent as the "darkID" extra. It defaults to false and may also
         * be null.
         */
        fun startActivity(context: Context, b: Boolean? = false) {
            context.startActivity(Intent(context, FoundUserSpActivity::class.java).apply {
                putExtra("darkID", b)
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_found_user_sp
    override fun getViewModel(): Class<FoundUserSpViewModel> = FoundUserSpViewModel::class.java
    override fun initDataObserver() {
        // Each list that is emitted replaces the adapter's whole content instead of being added to
        // it.
        mViewModel.foundUserSpLiveData.observe(this) {
            mAdapter?.setList(it)
        }
    }
    override fun initView() {
        //======immersive==========================
        ImmersionBar.with(this).apply {
            statusBarDarkFont(darkFront)
            titleBar(R.id.stateBar)
            init()
        }
        val mBack = findViewById<View>(R.id.iv_back)
        mBack.clickDelay {
            finish()
        }
        val mRcv = findViewById<RecyclerView>(R.id.must_rcv)

        mRcv.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        val builder = HorizontalDividerItemDecoration.Builder(this).apply {
            b(15.dp)
            a(Color.TRANSPARENT)
        }.c()
        mRcv.addItemDecoration(builder)
        mAdapter = FoundUserSpAdapter()
        mRcv.adapter = mAdapter
        // Loads using the view model's current selections. It runs after the adapter is attached,
        // so the list it posts has an adapter to go into.
        mViewModel.getData()
        initListener()
    }

    /**
     * Both labels open the same popup. Each callback writes the choice into its label before
     * calling the view model, because showPopWindow reads that label text the next time to decide
     * which item to highlight.
     */
    private fun initListener() {
        val mNet = findViewById<TextView>(R.id.must_net_tv)
        //net button
        mNet.clickDelay {
            showPopWindow(true,it) { content ->
                mNet.text = content
                mViewModel.setFoundUserSpNet(content)
            }
        }
        val mDlAndUp = findViewById<TextView>(R.id.must_dl_up_tv)
        //download and upbutton
        mDlAndUp.clickDelay {
            showPopWindow(false,it) { content ->
                mDlAndUp.text = content
                mViewModel.setFoundUserSpDlAndUp(content)
            }
        }
    }

    /**
     * show pop window
     * @param broadband true broadband
     * @param anchor anchor
     * @param clickCallback callback
     */
    private fun showPopWindow(broadband: Boolean,anchor : View,clickCallback: (String) -> Unit) {
        // A new view and popup are built on every tap, so nothing carries over from one opening to
        // the next.
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.popupwindow_net, null)
        val popupWindow = PopupWindow(contentView).apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isFocusable = true
            isOutsideTouchable = true
        }
        val mTopTv = contentView.findViewById<TextView>(R.id.must_top_tv)
        val mBtmTv = contentView.findViewById<TextView>(R.id.must_btm_tv)
        //initial shape
        if (broadband) {
            mTopTv.text = "宽带网络"
            mBtmTv.text = "移动网络"
            //set the selected item to black
            when (findViewById<TextView>(R.id.must_net_tv).text.toString()) {
                "宽带网络" -> mTopTv.setTextColor(Color.BLACK)
                "移动网络" -> mBtmTv.setTextColor(Color.BLACK)
            }
        } else {
            mTopTv.text = "下载榜"
            mBtmTv.text = "上传榜"
            //set the selected item to black
            when (findViewById<TextView>(R.id.must_dl_up_tv).text.toString()) {
                "下载榜" -> mTopTv.setTextColor(Color.BLACK)
                "上传榜" -> mBtmTv.setTextColor(Color.BLACK)
            }
        }
        // The callback runs before getData so the view model already holds the new choice when the
        // list is rebuilt. Picking the item that is already selected still reloads the same list.
        mTopTv.clickDelay {
            clickCallback.invoke(mTopTv.text.toString())
            popupWindow.dismiss()
            mViewModel.getData()
        }
        mBtmTv.clickDelay {
            clickCallback.invoke(mBtmTv.text.toString())
            popupWindow.dismiss()
            mViewModel.getData()
        }
        //popup window location
        popupWindow.showAsDropDown(anchor, 10.dp, 0)
    }
}
