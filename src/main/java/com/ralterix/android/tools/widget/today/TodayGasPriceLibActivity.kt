/*
 * Shows today's fuel prices in a list. startActivity packs the layout, stripe and ad settings into
 * the Intent, and initView reads the item layout and stripe colours back when it builds the
 * adapter. initView first sets up the status bar. It then launches a coroutine that requests
 * prices with an empty parameter map, copies the returned beans into priceList, and only after
 * that attaches a GasPriceAdapter to the RecyclerView. The must_back_any view closes the screen,
 * either through the listener set in initView or through onViewClick.
 */
package com.ralterix.android.tools.widget.today

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.ext.toColor
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.network.model.GasBean
import com.ralterix.android.tools.widget.R
import kotlinx.coroutines.launch

class TodayGasPriceLibActivity : BaseLibActivity<BaseViewModel<*>>() {
    /**
     * Created only after a response with code 200, so it stays null if the request fails or
     * returns any other code.
     */
    private var priceAdapter: GasPriceAdapter? = null
    /**
     * Backing list handed to the adapter. Response items are appended to it, and nothing here ever
     * clears it.
     */
    private val priceList = mutableListOf<GasBean>()

    companion object {
        /** A click passed in from outside the screen, handled as the screen handles it. */
        fun onViewClick(activity: TodayGasPriceLibActivity, view: View) {
            // Only the back view's id is acted on, and clicks from any other view are ignored.
            if (view.id == R.id.must_back_any) activity.finish()
        }

        // startActivity writes this into the Intent, but nothing in this class reads it back.
        private const val AD_TYPE = "ad_type"

        // item布局id
        const val LAYOUT_ADAPTER_ITEM = "layout_adapter_item"

        // 是否需要斑马条纹效果
        const val NEED_ADAPTER_ITEM_ZEBRA = "need_adapter_item_zebra"
        const val COLOR_ADAPTER_ITEM_ZEBRA_1 = "color_adapter_item_zebra_1"
        const val COLOR_ADAPTER_ITEM_ZEBRA_2 = "color_adapter_item_zebra_2"

        // Unlike the other extras, the page layout is added only when one is given. It and darkId
        // are stored under literal keys rather than the constants.
        fun startActivity(
            context: Context,
            @LayoutRes pageLayout: Int? = null,
            @LayoutRes layoutAdapterItem: Int = R.layout.item_gas_price,
            adType: Int = 0,
            darkId: Boolean = true,
            needZebra: Boolean = true,
            @ColorInt color1: Int = "#FAFAFA".toColor(),
            @ColorInt color2: Int = "#FFFFFF".toColor(),
        ) {
            context.startActivity(Intent(context, TodayGasPriceLibActivity::class.java).apply {
                pageLayout?.let {
                    putExtra("layoutResID", it)
                }
                putExtra(LAYOUT_ADAPTER_ITEM, layoutAdapterItem)
                putExtra(AD_TYPE, adType)
                putExtra("darkID", darkId)
                putExtra(NEED_ADAPTER_ITEM_ZEBRA, needZebra)
                putExtra(COLOR_ADAPTER_ITEM_ZEBRA_1, color1)
                putExtra(COLOR_ADAPTER_ITEM_ZEBRA_2, color2)
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_today_gas_price

    @Suppress("UNCHECKED_CAST")
    override fun getViewModel(): Class<BaseViewModel<*>> {
        // A class literal of a generic type carries no type argument, so it has to be cast to the
        // star-projected type the base class expects.
        return BaseViewModel::class.java as Class<BaseViewModel<*>>
    }

    override fun initView() {
        // 沉浸式状态栏设置
        val mustTopAny = findViewById<View>(R.id.must_top_any)
        ImmersionBar.with(this).apply {
            // The top view may be missing from the layout, so the status-bar title spacing is
            // applied only when it was found.
            if (mustTopAny != null) {
                titleBar(mustTopAny)
            }
            statusBarDarkFont(getDarkFront())
        }.init()

        launch {
            kotlin.runCatching {
                val params = hashMapOf<String, String>()
                // Any exception thrown here, including a network error, is caught by runCatching
                // and passed to onFailure.
                getApiLib().todayOilPrice(params)
            }.onSuccess { response ->
                if (response.code == 200) {
                    val gasPriceList = response.data.list
                    for (gasBean in gasPriceList) {
                        priceList.add(gasBean)
                    }

                    // The fallback values repeat startActivity's defaults. An Intent built without
                    // that helper still gets item_gas_price and #FAFAFA/#FFFFFF stripes.
                    priceAdapter = GasPriceAdapter(
                        priceList,
                        intent.getIntExtra(LAYOUT_ADAPTER_ITEM, R.layout.item_gas_price),
                        intent.getBooleanExtra(NEED_ADAPTER_ITEM_ZEBRA, true),
                        intent.getIntExtra(
                            COLOR_ADAPTER_ITEM_ZEBRA_1,
                            "#FAFAFA".toColor()
                        ),
                        intent.getIntExtra(
                            COLOR_ADAPTER_ITEM_ZEBRA_2,
                            "#FFFFFF".toColor()
                        )
                    )
                    // A non-200 response never reaches this line, so the RecyclerView is left
                    // without an adapter.
                    findViewById<RecyclerView>(R.id.must_recycler_view)?.adapter = priceAdapter
                }
            }.onFailure {
                // Failures are only logged under this tag, and the screen shows nothing to the
                // user.
                Log.d("----==", it.message.toString())
            }
        }
        //返回按钮关闭页面
        findViewById<View>(R.id.must_back_any)?.setOnClickListener { finish() }
    }

    override fun initDataObserver() {

    }
}
