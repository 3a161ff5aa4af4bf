/*
 * Shows two grids of network tools, a main one and a secondary one. Their items come from a
 * RemoveObstaclesConfig, and tapping an item opens the matching tool screen. The config is held in
 * a field and also in the fragment's arguments; initView restores it, fills both lists and builds
 * the RecyclerViews, whose adapters both use this fragment as click listener. A tap must pass
 * b_2.a() before a task is queued on d.a(). onNetworkChecked takes a bean, the fragment and a
 * connected flag and, when connected, calls callbackJump, which runs the optional checkCanUse gate
 * before jump picks the activity.
 */
package com.ralterix.android.tools.netlib

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.didichuxing.doraemonkit.util.a_2
import com.didichuxing.doraemonkit.util.b_2
import com.didichuxing.doraemonkit.util.d
import com.didichuxing.doraemonkit.util.ToastUtils
import com.google.android.exoplayer2.analytics.u_2
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.GridDividerItemDecoration
import com.ralterix.android.tools.common.ext.getDp
import com.chad.library.adapter.base.listener.OnItemClickListener

class RemoveObstaclesFragment : BaseFragment<BaseViewModel<*>>(), OnItemClickListener {

    /**
     * Built in initRecycler, so any use before initView would throw because lateinit is unset.
     */
    private lateinit var mAdapterMain: RemoveObstaclesAdapter
    private lateinit var mAdapterSecondary: RemoveObstaclesAdapter
    /**
     * Optional gate for each tap. It receives the tapped function and a reply callback, and the
     * screen opens only if the reply is true.
     */
    private var checkCanUse: ((RemoveObstaclesFunction, (Boolean) -> Unit) -> Unit)? = null

    /**
     * The adapters wrap these exact list objects, so loadList clears and refills them in place
     * instead of replacing them.
     */
    private val mDataMain = ArrayList<RemoveObstaclesBean>()
    private val mDataSecondary = ArrayList<RemoveObstaclesBean>()

    /**
     * Starts as a default config. setConfig or the Serializable copy in arguments replaces it
     * before the lists are built.
     */
    private var config: RemoveObstaclesConfig = RemoveObstaclesConfig()

    /**
     * Must be set before a tap to take effect. If it is left null, callbackJump opens screens
     * without asking.
     */
    fun setCheckCanUse(callback: (RemoveObstaclesFunction, (Boolean) -> Unit) -> Unit) {
        checkCanUse = callback
    }

    /**
     * The Bundle copy only happens when arguments already exist. A fragment built without
     * newInstance keeps the config only in this field, and that copy is lost if the fragment is
     * re-created.
     */
    fun setConfig(config: RemoveObstaclesConfig) {
        this.config = config
        arguments?.putSerializable("config", config)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_remove_obstacles
    }

    override fun initDataObserver() {

    }

    override fun initView() {
        (arguments?.getSerializable("config") as? RemoveObstaclesConfig)?.let { config = it }
        // Must run before initRecycler, which hides a grid when its list is still empty at that
        // moment.
        loadList()
        initRecycler()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Both adapters share this listener, so the bean is read from whichever adapter was
        // tapped, at the tapped position.
        val item = adapter.data[position] as RemoveObstaclesBean
        // If this check fails, a toast is shown and no task is queued.
        if (!b_2.a()) {
            ToastUtils.b("请先开启网络")
            return
        }
        // Runs the network availability check on a background executor
        val onNetworkResult = u_2(2, item, this)
        val networkCheckTask = a_2()
        networkCheckTask.b = onNetworkResult
        d.a().execute(networkCheckTask)
    }

    /**
     * With a gate present, jump runs only when the gate replies true. A false reply, or no reply
     * at all, opens nothing.
     */
    private fun callbackJump(item: RemoveObstaclesBean){
        if(checkCanUse != null){
            checkCanUse?.invoke(item.function,object :Function1<Boolean,Unit>{
                override fun invoke(p1: Boolean) {
                    if (p1){
                        jump(item)
                    }
                }
            })
        }else{
            jump(item)
        }
    }

    /**
     * Each function maps to one activity and the config fields it needs. function2 to function9
     * all share RemoveObstaclesActivity and differ only by the function passed; function11 to
     * function13 share the speed test screen and differ only by VIDEO, GAME or STREAM.
     */
    private fun jump(item: RemoveObstaclesBean) {
        when (item.function) {
            RemoveObstaclesFunction.function1 -> {
                NetWorkLibActivity.startActivity(
                    requireActivity(),
                    config.newWorkLayoutResId,
                    config.newWorkAdType,
                    config.newWorkStatusBarDarkFont
                )
            }

            RemoveObstaclesFunction.function2,
            RemoveObstaclesFunction.function3,
            RemoveObstaclesFunction.function4,
            RemoveObstaclesFunction.function5,
            RemoveObstaclesFunction.function6,
            RemoveObstaclesFunction.function7,
            RemoveObstaclesFunction.function8,
            RemoveObstaclesFunction.function9 -> {
                // Unlike the other branches, this one passes the whole config along with the
                // chosen function.
                RemoveObstaclesActivity.startActivity(
                    requireActivity(),
                    config.layoutResIdRemoveObstacles,
                    config.adTypeRemoveObstacles,
                    config.statusBarDarkFontRemoveObstacles,
                    item.function,
                    config
                )
            }

            RemoveObstaclesFunction.function10 -> {
                IpActivity.startActivity(
                    requireActivity(),
                    CheckEnum.PHONE,
                    config.ipLayoutResId,
                    config.ipPhoneImageResId,
                    config.ipStatusBarDarkFont,

                )
            }

            RemoveObstaclesFunction.function11 -> {
                TestSpeedLibActivity.startActivity(
                    requireActivity(),
                    TestSpeedEnum.VIDEO,
                    config.testSpeedLayoutResId,
                    config.testSpeedItemLayoutResId,
                    config.testSpeedAdType,
                    config.testSpeedStatusBarDarkFont,
                    config.testSpeedTitle,
                )
            }

            RemoveObstaclesFunction.function12 -> {
                TestSpeedLibActivity.startActivity(
                    requireActivity(),
                    TestSpeedEnum.GAME,
                    config.testSpeedLayoutResId,
                    config.testSpeedItemLayoutResId,
                    config.testSpeedAdType,
                    config.testSpeedStatusBarDarkFont,
                    config.testSpeedTitle,
                )
            }

            RemoveObstaclesFunction.function13 -> {
                TestSpeedLibActivity.startActivity(
                    requireActivity(),
                    TestSpeedEnum.STREAM,
                    config.testSpeedLayoutResId,
                    config.testSpeedItemLayoutResId,
                    config.testSpeedAdType,
                    config.testSpeedStatusBarDarkFont,
                    config.testSpeedTitle,
                )
            }

            RemoveObstaclesFunction.function14 -> {
                WifiAnalysisActivity.startActivity(
                    requireActivity(),
                    config.wifiAnalysisLayoutResId,
                    config.wifiAnalysisAdType,
                    config.wifiAnalysisStatusBarDarkFont,
                    config.wifiAnalysisHistoryItemLayoutResId,
                    config.wifiAnalysisHistoryItemSpaceHeight,
                    config.wifiAnalysisHistoryItemSpaceColor
                )
            }

            RemoveObstaclesFunction.function15 -> {
                ScanningInternetLibActivity.startActivity(
                    requireActivity(),
                    config.scanningInternetLayoutResId,
                    config.scanningInternetItemLayoutResId,
                    config.scanningInternetAdType,
                    config.scanningInternetStatusBarDarkFont,
                    config.scanningInternetItemStyleType,
                    config.scanningInternetItemIconMyselfResId,
                    config.scanningInternetItemIconOtherResId,
                    config.scanningInternetItemColorMyself,
                    config.scanningInternetItemColorOther,
                    config.scanningInternetItemMyselfTypeName,
                    config.scanningInternetItemOtherTypeName,
                    config.scanningInternetItemMyselfSuffix,
                )
            }

            else -> {

            }
        }
    }

    private fun initRecycler() {
        mAdapterMain = RemoveObstaclesAdapter(config.mainItemLayoutResId, mDataMain)
        mAdapterSecondary = RemoveObstaclesAdapter(config.secondaryItemLayoutResId, mDataSecondary)
        mAdapterMain.setOnItemClickListener(this)
        mAdapterSecondary.setOnItemClickListener(this)

        // If the fragment has no view yet, both lookups give null and neither grid is set up.
        val mainView = view?.findViewById<RecyclerView>(R.id.must_main_rv)
        val secondaryView = view?.findViewById<RecyclerView>(R.id.must_secondary_rv)

        mainView?.run {
            // The span count sets the number of columns; for example, a mainSpanCount of 4 lays
            // out 8 main items in two rows.
            layoutManager = GridLayoutManager(requireContext(), config.mainSpanCount)
            addItemDecoration(
                GridDividerItemDecoration(
                    getDp(config.mainSpaceRow),
                    getDp(config.mainSpaceColumns),
                    config.mainSpaceColor
                )
            )
            adapter = mAdapterMain

            // Only hides an empty grid and never shows it again, so the data must be final before
            // this runs.
            if(mDataMain.isEmpty()){
                visibility = View.GONE
            }
        }

        secondaryView?.run {
            layoutManager = GridLayoutManager(requireContext(), config.secondarySpanCount)
            addItemDecoration(
                GridDividerItemDecoration(
                    getDp(config.secondarySpaceRow),
                    getDp(config.secondarySpaceColumns),
                    config.secondarySpaceColor
                )
            )
            adapter = mAdapterSecondary
            if(mDataSecondary.isEmpty()){
                visibility = View.GONE
            }
        }


    }

    private fun loadList() {
        // Clearing first means a repeat call does not add duplicates.
        mDataMain.clear()
        mDataSecondary.clear()
        if (config.mainData.isNotEmpty()) {
            mDataMain.addAll(config.mainData)
        }
        if (config.secondaryData.isNotEmpty()) {
            mDataSecondary.addAll(config.secondaryData)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            @LayoutRes layoutResId: Int? = null,
            isDark: Boolean = true,
            config: RemoveObstaclesConfig = RemoveObstaclesConfig()
        ): RemoveObstaclesFragment {
            // arguments is assigned before setConfig runs, because setConfig writes into the
            // existing arguments Bundle and would skip the Bundle copy if it were still null.
            val fragment = RemoveObstaclesFragment()
            val bundle = Bundle().apply {
                // layoutResID is written only when a layout is given; isDark is always written.
                layoutResId?.run {
                    putInt("layoutResID", this)
                }
                putBoolean("isDark", isDark)
            }
            fragment.apply {
                arguments = bundle
            }
            // setConfig also keeps config in the Bundle, so a fragment that the system re-creates
            // reads it back in initView.
            fragment.setConfig(config)
            return fragment
        }

        /**
         * Both branches of the when call callbackJump, so every connected result goes to
         * callbackJump whatever its function is. A false flag only shows a toast.
         */
        fun onNetworkChecked(
            bean: RemoveObstaclesBean,
            fragment: RemoveObstaclesFragment,
            isNetWorkConnect: Boolean
        ) {
            if (!isNetWorkConnect) {
                ToastUtils.b("网络正在开小差，请稍后重试")
            } else {
                when (bean.function) {
                    RemoveObstaclesFunction.function1,
                    RemoveObstaclesFunction.function2,
                    RemoveObstaclesFunction.function3,
                    RemoveObstaclesFunction.function4,
                    RemoveObstaclesFunction.function5,
                    RemoveObstaclesFunction.function6,
                    RemoveObstaclesFunction.function7,
                    RemoveObstaclesFunction.function8,
                    RemoveObstaclesFunction.function9,
                    -> {
                        fragment.callbackJump(bean)
                    }
                    else -> {
                        fragment.callbackJump(bean)
                    }
                }
            }
        }


    }

    override fun onResume() {
        super.onResume()
        // The top view is optional; titleBar is applied only when the layout contains it.
        var view = this.view?.findViewById<View>(R.id.must_top_any)
        var statusBarHelp = ImmersionBar.with(this)
        if(view != null){
            statusBarHelp.titleBar(view)
        }
        statusBarHelp.statusBarDarkFont(darkFront)
        // init comes last so that the title bar and font settings made above are applied, and it
        // runs on every resume.
        statusBarHelp.init()
    }


}
