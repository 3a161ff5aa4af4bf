/*
 * Dispatches a click by kind: 0 calls onBackClick on a HeadImageBrowseActivity target, and any
 * other value dismisses a CertificationDialog target.
 */
package com.ralterix.android.tools.widget.emoticons

import android.view.View
import com.jallenia.walke.dialog.CertificationDialog

class ActionClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as HeadImageBrowseActivity).onBackClick(v)
            else -> (target as CertificationDialog).dismiss()
        }
    }
}
