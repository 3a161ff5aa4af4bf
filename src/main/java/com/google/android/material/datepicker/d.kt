/*
 * One click listener class serving two screens; kind selects which cast and action run, and any
 * other kind does nothing.
 */
package com.google.android.material.datepicker

import android.view.View
import com.jallenia.walke.dialog.CertificationDialog
import com.ralterix.android.tools.widget.emoticons.HeadImageBrowseActivity

/**
 * Share button of the avatar browser (kind 3): shares the picture shown. Confirm button of the
 * real-name success screen (kind 5): closes it and goes on with the withdrawal flow through the
 * dialog's successCallback.
 */
class d(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            3 -> (target as HeadImageBrowseActivity).onShareClick(v)
            5 -> {
                val dialog = target as CertificationDialog
                // The dialog is dismissed first, then successCallback runs if it is set; a null
                // callback leaves only the dismiss.
                dialog.dismiss()
                dialog.successCallback?.invoke()
            }
        }
    }
}
