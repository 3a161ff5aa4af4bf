/*
 * Builds a screen of entry rows that open network, device, speed-test and troubleshooting
 * activities, each wired up by clickDelay in initClickEvent. initView first passes the ad
 * container to loadAd, then attaches the click handlers, then applies ImmersionBar with the top
 * view as its title bar. Only the row that opens NetWorkLibActivity is gated. It runs only when
 * fine location is granted and both WiFi data and GPS are on. If the permission is missing, it is
 * requested behind a tip dialog, and the same WiFi and GPS check is repeated in the callback.
 */
package com.ralterix.android.tools.netlib

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.LocationUtil
import com.ralterix.android.tools.common.NetworkUtil
import com.ralterix.android.tools.common.clickDelay
import permission.PermissionUtil
import toast.ToastUtils2

open class NetworkSafeFragment : BaseFragment<BaseViewModel<*>>() {

    companion object {
        @JvmStatic
        fun newInstance(): NetworkSafeFragment {
            return NetworkSafeFragment()
        }
    }

    override fun getLayoutId() = R.layout.fragment_network_safe

    /**
     * Every lookup goes through requireView(), which throws if the fragment has no view yet, so
     * this must run after the layout is inflated.
     */
    override fun initView() {
        val adContainer = requireView().findViewById<FrameLayout>(R.id.fl_ad)
        loadAd(adContainer)
        initClickEvent()

        // Using R.id.view_top_must as the title bar lets ImmersionBar fit that view against the
        // status bar; nothing is applied until init() is called.
        val immersionBar = ImmersionBar.with(this)

            .titleBar(R.id.view_top_must)
        immersionBar.init()
    }

    override fun initDataObserver() {
    }

    /**
     * Empty here and open so a subclass can fill the container; it is called once per initView,
     * before the click handlers are set.
     */
    open fun loadAd(adContainer: ViewGroup) {

    }

    private fun initClickEvent() {
        requireView().findViewById<View>(R.id.sl_must_wifi_safe).clickDelay {
            WiFiSafeActivity.startActivity(requireContext(), false, 1)
        }

        requireView().findViewById<View>(R.id.sl_must_devices_safe).clickDelay {
            DevicesSafeActivity.startActivity(requireContext(), false, 1)
        }

        requireView().findViewById<View>(R.id.ll_error_must).clickDelay {
            // This is the only row that checks permission and the WiFi and GPS state before
            // navigating.
            isHavePermission(requireActivity()) {
                NetWorkLibActivity.startActivity(requireActivity())
            }

        }
        // The three troubleshooting rows open the same activity and differ only in the
        // RemoveObstaclesFunction value passed as type.
        requireView().findViewById<View>(R.id.ll_error_offline_must).clickDelay {
            RemoveObstaclesActivity.startActivity(
                requireActivity(),
                type = RemoveObstaclesFunction.function2
            )
        }
        requireView().findViewById<View>(R.id.ll_error_video_must).clickDelay {
            RemoveObstaclesActivity.startActivity(
                requireActivity(),
                type = RemoveObstaclesFunction.function7
            )
        }
        requireView().findViewById<View>(R.id.ll_error_download_must).clickDelay {
            RemoveObstaclesActivity.startActivity(
                requireActivity(),
                type = RemoveObstaclesFunction.function4
            )
        }
        // The six speed-test rows differ only in the TestSpeedEnum value; all pass type = 1.
        requireView().findViewById<View>(R.id.ll_video_must).clickDelay {
            TestSpeedLibActivity.startActivity(requireContext(), TestSpeedEnum.STREAM, type = 1)
        }
        requireView().findViewById<View>(R.id.ll_search_must).clickDelay {
            TestSpeedLibActivity.startActivity(requireContext(), TestSpeedEnum.SEARCH, type = 1)
        }
        requireView().findViewById<View>(R.id.ll_shopping_must).clickDelay {
            TestSpeedLibActivity.startActivity(requireContext(), TestSpeedEnum.SHOPPING, type = 1)
        }
        requireView().findViewById<View>(R.id.ll_news_must).clickDelay {
            TestSpeedLibActivity.startActivity(requireContext(), TestSpeedEnum.SECOND_NEWS, type = 1)
        }
        requireView().findViewById<View>(R.id.ll_class_must).clickDelay {
            TestSpeedLibActivity.startActivity(requireContext(), TestSpeedEnum.CLASS, type = 1)
        }
        requireView().findViewById<View>(R.id.ll_ticket_must).clickDelay {
            TestSpeedLibActivity.startActivity(requireContext(), TestSpeedEnum.TICKET, type = 1)
        }
    }

    /**
     * Returns at once in every case. agree runs now only if the permission is already held and
     * both WiFi data and GPS are on; otherwise a toast asks the user to check WiFi and GPS. When
     * the permission is missing, agree can run only later, from the request callback.
     */
    fun isHavePermission(activity: FragmentActivity, agree: () -> Unit = {}) {
        if (!PermissionUtil.hasPermission(
                activity, Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            //申请权限
            requestLocPermission(activity, agree)
        } else {
            if (NetworkUtil.isWifiData() && LocationUtil.isGpsEnabled()) {
                agree()
            } else {
                ToastUtils2.show("请检查WiFi、GPS是否打开")
            }
        }
    }

    /**
     * 请求定位权限
     */
    private fun requestLocPermission(activity: FragmentActivity, agree: () -> Unit = {}) {
        //弹出提示框
        val dialog = DialogUtils.showLocationTipsDialog(activity)
        // The tip dialog is dismissed in the callback whatever the outcome. If the permission is
        // refused, neither agree nor the toast runs.
        PermissionUtil.request(activity)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .callback { all, _, _ ->
                dialog.dismiss()
                // all is true only when every requested permission was granted; here that is just
                // ACCESS_FINE_LOCATION.
                if (all) {
                    if (NetworkUtil.isWifiData() && LocationUtil.isGpsEnabled()) {
                      agree()
                    } else {
                        ToastUtils2.show("请检查WiFi、GPS是否打开")
                    }
                }
            }
    }

}
