/*
 * Shows the twelve Chinese zodiac signs in a grid, lets the user pick one and opens
 * ZodiacQueryResultActivity with the adapter's current choice. One boolean intent extra picks
 * between two display modes. It decides the icon set, the grid's column count, the spacing dimens
 * and the style handed to ZodiacAdapter. ZodiacAdapter holds the selection: item taps set it,
 * reset passes -1 to it, and query reads it through getChoose. The companion startActivity builds
 * the intent that carries this flag along with layout, type and dark-font extras.
 */
package com.ralterix.android.tools.widget.zodiac

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.widget.R
import java.util.ArrayList

class ZodiacQueryActivity : BaseLibActivity<BaseViewModel<*>>() {

    private lateinit var ivBack: View

    private lateinit var rvZodiac: RecyclerView

    private lateinit var zodiacQuery: View

    private lateinit var zodiacReset: View

    // The selector style uses white/black icon pairs, the default style a single drawable per item
    private val zodiacData: ArrayList<ZodiacItem> by lazy {
        // Resolving this list also resolves selectorAdapterFlag, which reads the intent. Both are
        // first touched when mAdapter is built in initView, after the activity has its intent.
        if(selectorAdapterFlag){
            arrayListOf(
                ZodiacItem("鼠", R.mipmap.ic_zodiac_mouse_white, R.mipmap.ic_zodiac_mouse_black),
                ZodiacItem("牛", R.mipmap.ic_zodiac_cow_white, R.mipmap.ic_zodiac_cow_black),
                ZodiacItem("虎", R.mipmap.ic_zodiac_tiger_white, R.mipmap.ic_zodiac_tiger_black),
                ZodiacItem("兔", R.mipmap.ic_zodiac_rabbit_white, R.mipmap.ic_zodiac_rabbit_black),
                ZodiacItem("龙", R.mipmap.ic_zodiac_dragon_white, R.mipmap.ic_zodiac_dragon_black),
                ZodiacItem("蛇", R.mipmap.ic_zodiac_snake_white, R.mipmap.ic_zodiac_snake_black),
                ZodiacItem("马", R.mipmap.ic_zodiac_horse_white, R.mipmap.ic_zodiac_horse_black),
                ZodiacItem("羊", R.mipmap.ic_zodiac_sheep_white, R.mipmap.ic_zodiac_sheep_black),
                ZodiacItem("猴", R.mipmap.ic_zodiac_mokey_white, R.mipmap.ic_zodiac_mokey_black),
                ZodiacItem("鸡", R.mipmap.ic_zodiac_chick_white, R.mipmap.ic_zodiac_chick_black),
                ZodiacItem("狗", R.mipmap.ic_zodiac_dog_white, R.mipmap.ic_zodiac_dog_black),
                ZodiacItem("猪", R.mipmap.ic_zodiac_pig_white, R.mipmap.ic_zodiac_pig_black),)
        }else{
            arrayListOf(
                ZodiacItem("鼠", R.drawable.ic_zodiac_1),
                ZodiacItem("牛", R.drawable.ic_zodiac_2),
                ZodiacItem("虎", R.drawable.ic_zodiac_3),
                ZodiacItem("兔", R.drawable.ic_zodiac_4),
                ZodiacItem("龙", R.drawable.ic_zodiac_5),
                ZodiacItem("蛇", R.drawable.ic_zodiac_6),
                ZodiacItem("马", R.drawable.ic_zodiac_7),
                ZodiacItem("羊", R.drawable.ic_zodiac_8),
                ZodiacItem("猴", R.drawable.ic_zodiac_9),
                ZodiacItem("鸡", R.drawable.ic_zodiac_10),
                ZodiacItem("狗", R.drawable.ic_zodiac_11),
                ZodiacItem("猪", R.drawable.ic_zodiac_12),)
        }
    }

    /**
     * Built on the first access, which is the adapter assignment in initView. It reads the same
     * flag as the grid setup, so the item style always matches the column count.
     */
    private val mAdapter: ZodiacAdapter by lazy {
        ZodiacAdapter(selectorAdapterFlag, zodiacData)
    }

    /**
     * A missing extra yields false, which selects the four-column, single-drawable mode.
     */
    private val selectorAdapterFlag: Boolean by lazy {
        intent.getBooleanExtra(KEY_ITEM_TEXTVIEW, false)
    }

    /**
     * imgSelectResId falls back to 0 for default-mode items, which are built with only one
     * drawable.
     */
    class ZodiacItem(
        val name: String,
        val imgResId: Int,
        val imgSelectResId: Int? = 0,
    )

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_zodiac_query
    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(R.id.must_title_bar_any)
            .statusBarDarkFont(getDarkFront())
            .init()

        ivBack = findViewById(R.id.must_back_any)
        rvZodiac = findViewById(R.id.must_zodiac_rv)
        zodiacQuery = findViewById(R.id.must_zodiac_query_any)
        zodiacReset = findViewById(R.id.must_zodiac_reset_any)

        ivBack.clickDelay { finish() }

        // With 12 items, six columns give two full rows and four columns give three.
        rvZodiac.layoutManager = GridLayoutManager(this, if (selectorAdapterFlag) 6 else 4)
        // The decoration is given the same column count as the GridLayoutManager span (6 or 4), so
        // its spacing lines up with the grid.
        rvZodiac.addItemDecoration(
            if (selectorAdapterFlag) {
                NewGridDividerItemDecoration(
                    6,
                    rvZodiac.resources.getDimension(R.dimen.zodiac_decoration_rowSpacing_flag).toInt(),
                    rvZodiac.resources.getDimension(R.dimen.zodiac_decoration_columnSpacing_flag).toInt()
                )
            } else {
                NewGridDividerItemDecoration(
                    4,
                    rvZodiac.resources.getDimension(R.dimen.zodiac_decoration_rowSpacing).toInt(),
                    rvZodiac.resources.getDimension(R.dimen.zodiac_decoration_columnSpacing).toInt()
                )
            }
        )
        rvZodiac.adapter = mAdapter

        zodiacQuery.clickDelay {
            // A null or empty choice shows a toast asking the user to pick a zodiac sign first. In
            // that case return@let leaves only this lambda, so the result screen is not started.
            mAdapter.getChoose().let {
                if (it.isNullOrEmpty()) {
                    showToast("请先选择生肖")
                    return@let
                }
                ZodiacQueryResultActivity.startActivity(this, it)
            }
        }

        zodiacReset.clickDelay {
            // Passes -1, which is not a valid item position, instead of an item index.
            mAdapter.setChoose(-1)
        }

        // Each tap replaces the current choice with the tapped position.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.setChoose(position)
        }
    }

    override fun initDataObserver() {}

    companion object {

        private const val GOTO_TYPE = "GOTO_TYPE"

        /**
         * Public so that other code can set or read the display-mode flag under the same key.
         */
        val KEY_ITEM_TEXTVIEW = "textview"

        /**
         * itemTextView is stored under KEY_ITEM_TEXTVIEW and later becomes selectorAdapterFlag.
         * The layoutResID extra is added only when layoutId is non-null, while the type, mode and
         * dark-font extras are always added.
         */
        fun startActivity(
            context: Context,
            @LayoutRes layoutId: Int? = null,
            gotoType: Int = 0,
            darkId: Boolean = true,
            itemTextView: Boolean = false,
        ) {
            context.startActivity(Intent(context, ZodiacQueryActivity::class.java).apply {
                layoutId?.let {
                    putExtra("layoutResID", it)
                }
                putExtra(GOTO_TYPE, gotoType)
                putExtra(KEY_ITEM_TEXTVIEW, itemTextView)
                putExtra("darkID", darkId)
            })
        }

    }

}
