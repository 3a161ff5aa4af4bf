/*
 * Shows basic device facts on one screen. newInstance builds the fragment and puts any given
 * layout id into its arguments under "layoutResID". getLayoutId supplies the layout, and initView
 * fills four text views from Build and CommonUtil: brand, OS release, CPU ABI and system startup
 * time.
 */
package com.ralterix.android.tools.device

import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.base.CommonUtil

class DeviceInfoFragment : BaseFragment<BaseViewModel<*>>() {
    companion object {
        @JvmStatic
        fun newInstance(@LayoutRes layoutResId: Int? = null): DeviceInfoFragment {
            val fragment = DeviceInfoFragment()
            val bundle = Bundle()
            // The key is written only when a layout id is passed, so a null call leaves the bundle
            // empty but still attached.
            layoutResId?.let { bundle.putInt("layoutResID", layoutResId) }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_device_info
    }

    override fun initView() {
        // Each lookup uses safe calls, so if the view is not yet created or an id is missing, that
        // field is simply left unset.
        view?.findViewById<TextView>(R.id.must_band_tv)?.text = Build.BRAND
        view?.findViewById<TextView>(R.id.must_version_tv)?.text = Build.VERSION.RELEASE
        view?.findViewById<TextView>(R.id.must_start_tv)?.text = CommonUtil.getCPUAbi()
        view?.findViewById<TextView>(R.id.must_system_tv)?.text = CommonUtil.getSystemStartupTime()
    }

    override fun initDataObserver() {

    }
}
