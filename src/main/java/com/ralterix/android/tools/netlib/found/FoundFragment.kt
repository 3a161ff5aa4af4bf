/*
 * Builds the discovery tab. It configures the status bar, fills an image banner with four local
 * drawables and wires clickable entries that each open another screen. initView does these in that
 * order, ending with initlistener, and both look views up through view, so they rely on the
 * fragment's view already existing. Any lookup that returns null is skipped by the safe calls.
 * Entries open ranking screens, web pages through WebViewLibActivity, or TestSpeedLibActivity with
 * a test type, a countdown of 1 and a title. No data is observed.
 */
package com.ralterix.android.tools.netlib.found

import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.netlib.BannerAdapter
import com.ralterix.android.tools.netlib.R
import com.ralterix.android.tools.netlib.TestSpeedEnum
import com.ralterix.android.tools.netlib.TestSpeedLibActivity
import com.ralterix.android.tools.webutil.WebViewLibActivity
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

/**
 * @Desc: Fragment of 发现页
 */
class FoundFragment : BaseFragment<BaseViewModel<*>>(){

    companion object{
        /**
         * Stores isDark in the arguments under the "isDark" key; omitting it stores false.
         */
        fun newInstance(isDark:Boolean = false) = FoundFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isDark",isDark)

            }
        }

        /**
         * 发现页网页地址
         * projectId 工程id
         * appId app项目id
         */
        const val SENSE_WEB = "https://h5.content.example/find?projectId=3&appId=130"

        /**
         * 某篇随笔的网页地址
         * id 随笔id
         */
        const val SENSE_WEB_ESSAY = "https://h5.content.example/find_detail?id="


    }

    /**
     * Assigned in initView before the banner uses it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBannerImageAdapter: BannerAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_found
    }

    override fun initView() {
        val immersionBar = ImmersionBar.with(this)
        // ImmersionBar collects settings on the builder, and none of them apply until init is
        // called below.
        immersionBar.statusBarDarkFont(darkFront)
        //要对齐到状态栏上面
        immersionBar.titleBar(R.id.stateBar)
        // Must follow the settings above, or they are not applied.
        immersionBar.init()

         //开始绑定数据
        mBannerImageAdapter = BannerAdapter(
            arrayListOf(
                R.drawable.ic_found_banner1,
                R.drawable.ic_found_banner2,
                R.drawable.ic_found_banner3,
                R.drawable.ic_found_banner4
            ))
        // The banner's data type is Int because its items are drawable resource ids. The chain
        // stops silently if the view or the banner is missing.
        view?.findViewById<Banner<Int, BannerAdapter>>(R.id.must_banner)?.setAdapter(mBannerImageAdapter)
            ?.addBannerLifecycleObserver(this)
            ?.setIndicator(CircleIndicator(requireContext()))
        // Runs last, after the layout and banner are set up.
        initlistener()
    }

    /**
     * 设置监听事件
     */
    private fun initlistener(){
        view?.findViewById<View>(R.id.must_user_sp_any)?.clickDelay{
            // The four ranking entries each pass darkFront on to the activity they open.
            FoundUserSpActivity.startActivity(requireContext(),darkFront)
        }
        view?.findViewById<View>(R.id.must_city_sp_any)?.clickDelay{
            FoundCitySpActivity.startActivity(requireContext(),darkFront)
        }
        view?.findViewById<View>(R.id.must_router_time_any)?.clickDelay{
            FoundRouterTimeActivity.startActivity(requireContext(),darkFront)
        }
        view?.findViewById<View>(R.id.must_router_ranking_any)?.clickDelay{
            FoundRouterActivity.startActivity(requireContext(),darkFront)
        }

        view?.findViewById<View>(R.id.must_sense_more_any)?.clickDelay{
            // The more entry opens the list page; the four article entries below append a numeric
            // id to SENSE_WEB_ESSAY, e.g. must_sense1_any opens the address ending in id=2.
            WebViewLibActivity.startActivity(requireContext(), SENSE_WEB, true)
        }
        view?.findViewById<View>(R.id.must_sense1_any)?.clickDelay{
            WebViewLibActivity.startActivity(requireContext(), "${SENSE_WEB_ESSAY}2", true)
        }
        view?.findViewById<View>(R.id.must_sense2_any)?.clickDelay{
            WebViewLibActivity.startActivity(requireContext(), "${SENSE_WEB_ESSAY}1", true)
        }
        view?.findViewById<View>(R.id.must_sense3_any)?.clickDelay{
            WebViewLibActivity.startActivity(requireContext(), "${SENSE_WEB_ESSAY}5", true)
        }
        view?.findViewById<View>(R.id.must_sense4_any)?.clickDelay{
            WebViewLibActivity.startActivity(requireContext(), "${SENSE_WEB_ESSAY}7", true)
        }


        view?.findViewById<View>(R.id.must_shop_sp_any)?.clickDelay{
            // The four test entries differ only in TestSpeedEnum value and title, and all pass
            // mCountDown = 1.
            TestSpeedLibActivity.startActivity(requireContext(), TestSpeedEnum.SHOPPING,mCountDown = 1, mTitle = "购物测速")
        }

        view?.findViewById<View>(R.id.must_live_sp_any)?.clickDelay{
            TestSpeedLibActivity.startActivity(requireContext(), TestSpeedEnum.STREAM,mCountDown = 1, mTitle = "直播测速")
        }

        view?.findViewById<View>(R.id.must_video_sp_any)?.clickDelay{
            TestSpeedLibActivity.startActivity(requireContext(), TestSpeedEnum.VIDEO,mCountDown = 1, mTitle = "视频测速")
        }

        view?.findViewById<View>(R.id.must_game_sp_any)?.clickDelay{
            TestSpeedLibActivity.startActivity(requireContext(), TestSpeedEnum.GAME,mCountDown = 1, mTitle = "游戏测速")
        }


    }

    /**
     * Left empty because this page reads nothing from its ViewModel.
     */
    override fun initDataObserver() {

    }

}
