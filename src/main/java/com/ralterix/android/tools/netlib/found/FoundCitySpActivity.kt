/*
 * Shows a city speed ranking list that can switch between broadband and mobile networks and
 * between download and upload boards. initView sets up the status bar, back button and list, then
 * asks FoundCitySpViewModel for data, and initDataObserver hands each list the view model
 * publishes to FoundCitySpAdapter. Tapping a filter label opens a two-option popup. The option
 * picked rewrites the label, goes to the view model and triggers getData again.
 */
package com.ralterix.android.tools.netlib.found

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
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

/**
 *
 *  desc  :城市网速排行榜
 */
class FoundCitySpActivity : BaseLibActivity<FoundCitySpViewModel>() {

    /*********************************
     * 实例化变量 - Android 控件类
     *********************************/
    var mAdapter: FoundCitySpAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_found_city_sp

    /*********************************
     * 初始化
     *********************************/
    override fun initDataObserver() {
        mViewModel.foundCitySpLiveData.observe(this) {
            // mAdapter stays null until initView creates it, so the safe call drops any list
            // published before then. The cast throws if the published list is not a
            // java.util.ArrayList.
            mAdapter?.setList(it as java.util.ArrayList<FoundCitySpModel>)
        }
    }

    override fun initView() {
        //设置状态栏
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(darkFront)
        immersionBar.titleBar(R.id.stateBar)
        // ImmersionBar applies the earlier settings only in init, so init must stay last.
        immersionBar.init()
        //返回键
        val backIv = findViewById<View>(R.id.iv_back)
        backIv.clickDelay {
            finish()
        }
        //recycleView 初始化
        val recyclerView = findViewById<RecyclerView>(R.id.must_rcv)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val divider = HorizontalDividerItemDecoration.a_2(this)
        divider.b(15.dp)
        divider.a(0)
        recyclerView.addItemDecoration(divider.c())
        mAdapter = FoundCitySpAdapter()
        recyclerView.adapter = mAdapter
        // getData runs only after mAdapter is assigned, so the list it produces reaches the
        // adapter through the observer instead of being dropped by the null check.
        mViewModel.getData()
        initListener()

    }

    private fun initListener() {
        val must_net_tv = findViewById<TextView>(R.id.must_net_tv)
        must_net_tv.clickDelay {
            // The callback writes the chosen option into the label and hands it to the matching
            // view model setter.
            showPopWindow(true, it) { str -> must_net_tv.text = str; mViewModel.setFoundCitySpNet(str) }
        }
        val must_dl_up_tv = findViewById<TextView>(R.id.must_dl_up_tv)
        must_dl_up_tv.clickDelay {
            showPopWindow(false, it) { str -> must_dl_up_tv.text = str; mViewModel.setFoundCitySpDlAndUp(str) }
        }
    }

    /**
     * Builds a new popup on every call. isNet chooses the network pair or the download/upload pair
     * of options, and the option matching the anchor label's current text turns black; if the text
     * matches neither, neither is recoloured. Either option runs clickCallback, dismisses the
     * popup and reloads data.
     */
    private fun showPopWindow(isNet: Boolean, anchor: View, clickCallback: (String) -> Unit) {
        val contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_net, null)
        val popupWindow: PopupWindow = PopupWindow(contentView)
        popupWindow.width = LinearLayout.LayoutParams.WRAP_CONTENT
        popupWindow.height = LinearLayout.LayoutParams.WRAP_CONTENT

        popupWindow.isFocusable = true
        // Being focusable and outside-touchable lets a tap outside the popup dismiss it.
        popupWindow.isOutsideTouchable = true

        // 设置好参数之后再show
        val must_top_tv = contentView.findViewById<TextView>(R.id.must_top_tv)
        val must_btm_tv = contentView.findViewById<TextView>(R.id.must_btm_tv)
        if (isNet) {
            must_top_tv.text = "宽带网络"
            must_btm_tv.text = "移动网络"
            val text = findViewById<TextView>(R.id.must_net_tv).text.toString()
            if (text == "宽带网络") {
                must_top_tv.setTextColor(Color.BLACK)
            } else if (text == "移动网络") {
                must_btm_tv.setTextColor(Color.BLACK)
            }
        } else {
            must_top_tv.text = "下载榜"
            must_btm_tv.text = "上传榜"
            val text = findViewById<TextView>(R.id.must_dl_up_tv).text.toString()
            if (text == "下载榜") {
                must_top_tv.setTextColor(Color.BLACK)
            } else if (text == "上传榜") {
                must_btm_tv.setTextColor(Color.BLACK)
            }
        }
        must_top_tv.clickDelay {
            // clickCallback runs before getData, so the view model holds the new filter when the
            // reload starts.
            clickCallback.invoke(must_top_tv.text.toString())
            popupWindow.dismiss()
            mViewModel.getData()
        }
        must_btm_tv.clickDelay {
            clickCallback.invoke(must_btm_tv.text.toString())
            popupWindow.dismiss()
            mViewModel.getData()
        }
        // Drops the popup below the anchor, shifted 10 dp to the right.
        popupWindow.showAsDropDown(anchor, 10.dp, 0)


    }

    /*********************************
     * 封装方法
     *********************************/
    companion object {
        fun startActivity(context: Context, darkFront: Boolean? = false) {
            val intent = Intent(context, FoundCitySpActivity::class.java)
            intent.putExtra("darkID", darkFront)
            context.startActivity(intent)
        }
    }

    override fun getViewModel(): Class<FoundCitySpViewModel> = FoundCitySpViewModel::class.java
}
