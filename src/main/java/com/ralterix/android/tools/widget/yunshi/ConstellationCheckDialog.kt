/*
 * Builds a reusable constellation-picker dialog that shows StarInfo items in a four-column grid
 * and reports the picked one through ConfirmActionListener. The dialog and its views are set up
 * once in init. showDialog fills the adapter only on its first call and then shows the dialog. The
 * confirm button hands the adapter's checked item to the listener before dismissing.
 */
package com.ralterix.android.tools.widget.yunshi

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.model.StarInfo
import com.ralterix.android.tools.widget.CommonCloseDialog
import com.ralterix.android.tools.widget.R

class ConstellationCheckDialog(val context: Context) {

    private var itemList: RecyclerView? = null
    private var confirm: View? = null
    private lateinit var mDialog: CommonCloseDialog
    var listener: ConfirmActionListener? = null

    private val manager: GridLayoutManager by lazy {
        GridLayoutManager(context, 4).apply { orientation = RecyclerView.VERTICAL }
    }
    private val adapter: DialogConstellationAdapter by lazy { DialogConstellationAdapter(arrayListOf()) }

    init {
        initDialog()
    }

    private fun initDialog() {
        mDialog = CommonCloseDialog(context)
        mDialog.setCustomView(R.layout.dialog_constellation)
        // These lookups must follow setCustomView, because contentView holds the inflated custom
        // layout.
        this.itemList = mDialog.contentView?.findViewById(R.id.must_dialog_constellation_rv)
        this.confirm = mDialog.contentView?.findViewById(R.id.must_confirm_any)
        mDialog.setWidth(dp2px(322.0f))
        mDialog.setDialogTitle("选择星座")
        this.itemList?.layoutManager = manager
        this.itemList?.adapter = adapter
        confirm?.clickDelay {
            // With nothing checked the listener is not called, but the dialog is still dismissed.
            adapter.checkItem?.let {
                listener?.onCheckStarInfo(it)
            }
            mDialog.dismiss()
        }
        mDialog.setCancelable(false)
    }

    private fun dp2px(dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density;
        // Rounds to the nearest pixel: 322 dp at density 2.75 gives 885.5 + 0.5 = 886.
        return (dpValue * scale + 0.5f).toInt()
    }

    fun showDialog(list: ArrayList<StarInfo>) {
        // Later calls ignore the passed list, so the grid and its current selection survive
        // between showings.
        if (adapter.isEmpty()) {
            adapter.updateData(list)
        }
        mDialog.show()
    }

    interface ConfirmActionListener {
        fun onCheckStarInfo(type: StarInfo)
    }
}
