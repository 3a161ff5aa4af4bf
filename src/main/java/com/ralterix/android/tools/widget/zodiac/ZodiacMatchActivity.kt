/*
 * Screen where the user picks a female and a male zodiac sign from two grids of the same twelve
 * names, then opens ZodiacMatchResultActivity with both picks. Each grid has its own
 * ZodiacMatchAdapter. Item clicks update the adapter's selectPosition, and tapping the query view
 * reads it back as a name. startActivity packs optional layout ids, a goto type and the dark flag
 * into the Intent.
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

/**
 * @desc: 生肖配对
 */
class ZodiacMatchActivity : BaseLibActivity<BaseViewModel<*>>() {


    private lateinit var iv_title_back: View
    private lateinit var rv_female_zodiac: RecyclerView
    private lateinit var rv_male_zodiac: RecyclerView
    private lateinit var stv_query: View

    /**
     * Both adapters share this list, so positions 0 to 11 map to the same names in each grid.
     */
    private val data = arrayListOf("鼠", "牛", "虎","兔", "龙", "蛇","马", "羊", "猴","鸡", "狗", "猪")
    /**
     * Created on first use in initView; the flag picks female or male artwork.
     */
    private val femaleAdapter by lazy { ZodiacMatchAdapter(data,true) }
    private val maleAdapter by lazy { ZodiacMatchAdapter(data,false) }
    /** 是否从广告回到前台 */
    private var isAdResume = false


    companion object {
        private const val GOTO_TYPE = "GOTO_TYPE"

        /**
         * Null layout ids are left out of the Intent, so the receiver sees them as absent;
         * gotoType and darkID are always written.
         */
        fun startActivity(
            context: Context,
            @LayoutRes layoutResID: Int? = null,
            @LayoutRes resultLayoutResID: Int? = null,
            gotoType: Int = 0,
            darkID: Boolean = false
        ) {
            context.startActivity(Intent(context, ZodiacMatchActivity::class.java).apply {
                if (layoutResID != null){
                    putExtra("layoutResID",layoutResID)
                }
                if (resultLayoutResID != null){
                    putExtra("resultLayoutResID",resultLayoutResID)
                }
                putExtra(GOTO_TYPE, gotoType)
                putExtra("darkID", darkID)
            })
        }


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_zodiac_match
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initView() {
        // The status bar font colour follows getDarkFront(), and init() applies the setting.
        ImmersionBar.with(this).apply {
            statusBarDarkFont(getDarkFront())
            init()
        }

        iv_title_back = findViewById(R.id.must_title_back_any)
        rv_female_zodiac = findViewById(R.id.must_female_zodiac_rv)
        rv_male_zodiac = findViewById(R.id.must_male_zodiac_rv)
        stv_query = findViewById(R.id.must_query_zodiac_any)

        // Six columns lay the twelve signs out in two rows.
        rv_female_zodiac.layoutManager = GridLayoutManager(this,6)
        rv_female_zodiac.adapter = femaleAdapter
        rv_male_zodiac.layoutManager = GridLayoutManager(this,6)
        rv_male_zodiac.adapter = maleAdapter

        //返回
        iv_title_back.clickDelay {
            finish()
        }

        // Assigning selectPosition rebinds the grid, so the highlight moves to the tapped cell.
        femaleAdapter.setOnItemClickListener { adapter, view, position ->
            femaleAdapter.selectPosition = position
        }
        maleAdapter.setOnItemClickListener { adapter, view, position ->
            maleAdapter.selectPosition = position
        }
        stv_query.clickDelay {
            // 0 is the default when the extra is missing and is turned back into null. The result
            // screen then gets null when no result layout was given.
            val intExtra = intent.getIntExtra("resultLayoutResID", 0)
            // The male pick is passed before the female pick, so the argument order matters.
            ZodiacMatchResultActivity.startActivity(this,
                if (intExtra == 0) {
                    null
                } else {
                    intExtra
                },getDarkFront(),maleAdapter.getSelectString(), femaleAdapter.getSelectString())

        }
    }






    override fun initDataObserver() {

    }


}
