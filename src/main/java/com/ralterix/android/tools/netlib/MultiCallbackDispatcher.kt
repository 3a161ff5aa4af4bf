/*
 * Routes callbacks from three unrelated sources to one host object: speed test results go to a
 * SpeedTestActivity, activity results to an InvisibleFragment, and list item clicks to a
 * MyFragment tool list. Each callback casts host to the type it needs, so an instance must only be
 * registered with the source that matches its host. Any other pairing throws ClassCastException.
 */
package com.ralterix.android.tools.netlib

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import b6.SpeedTestResultListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.walke.ui.activity.FeedBackActivity
import com.jallenia.walke.ui.activity.SettingActivity
import com.jallenia.walke.ui.adapter.MyToolModel
import com.jallenia.walke.ui.fragment.MyFragment
import com.ralterix.android.tools.chinesecolor.ChineseTraditionColorActivity
import com.ralterix.android.tools.currency.CurrencyLibActivity
import com.ralterix.android.tools.loan.LoanLibActivity
import com.permissionx.guolindev.request.InvisibleFragment
import toast.ToastUtils2
import com.chad.library.adapter.base.listener.OnItemClickListener

class MultiCallbackDispatcher(@JvmField val host: Any) :
    SpeedTestResultListener,
    OnItemClickListener,
    ActivityResultCallback<Any> {

    override fun onResult(
        isPing: Boolean,
        defaultHostsData: ArrayList<SpeedTestHostBean>,
        hosts: ArrayList<SpeedTestHostBean>
    ) {
        // Forwards all three arguments unchanged to the activity's static handler.
        SpeedTestActivity.onSpeedTestCallback(host as SpeedTestActivity, isPing, defaultHostsData, hosts)
    }

    override fun onActivityResult(result: Any) {
        result as ActivityResult
        (host as InvisibleFragment).run {
            // The cast above throws unless result is an ActivityResult. When p() returns true,
            // task.c receives a new ArrayList copy of pb.j, so later changes to pb.j do not reach
            // it.
            if (p()) {
                val viewModel = task
                val pbRequest=pb
                viewModel.c(ArrayList(pbRequest.j))
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (host as MyFragment).run {
            // The clicked row's MyToolModel type picks the screen or action, and a type with no
            // branch does nothing. The cast throws if the item is not a MyToolModel.
            when ((toolAdapter.getItem(position) as MyToolModel).type) {
                MyToolModel.TYPE_LOAN -> {
                    //贷款官算
                    LoanLibActivity.startActivity(requireActivity(), stateViewId = true)
                }
                MyToolModel.TYPE_CURRENCY -> {
                    //汇率
                    CurrencyLibActivity.startActivity(requireActivity(), stateViewId = true)
                }
                MyToolModel.TYPE_FEEDBACK -> {
                    startActivity(Intent(activity, FeedBackActivity::class.java))
                }
                MyToolModel.TYPE_KEFU -> {
                    //复制客服QQ号到剪切板
                    copyToClipboard("123456789")
                    ToastUtils2.show("客服QQ：123456789 复制成功")
                }
                MyToolModel.TYPE_SET -> {
                    startActivity(Intent(activity, SettingActivity::class.java))
                }
                MyToolModel.TYPE_COLOR -> {
                    ChineseTraditionColorActivity.startActivity(requireActivity(), com.day.walker.R.layout.activity_chinese_tradition_color)
                }
            }
        }
    }

}
