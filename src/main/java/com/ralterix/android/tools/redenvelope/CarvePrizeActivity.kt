/*
 * Screen that hosts CarvePrizeFragment in a container. Callers start it through the companion
 * helper, which puts the starting double-point value and the ad and dark flags into the intent.
 */
package com.ralterix.android.tools.redenvelope

import android.content.Context
import android.content.Intent
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel

class CarvePrizeActivity : BaseLibActivity<BaseViewModel<*>>() {
    /**
     * Read from the intent on first access; it is 0 when the extra is absent.
     */
    val doublePoint by lazy {
        intent.getIntExtra("startDoublePoint", 0)
    }

    companion object {
        /**
         * @param showAd 是否显示广告
         */
        fun startActivity(
            context: Context, showAd: Boolean, startDoublePoint: Int, darkID: Boolean = false
        ) {
            val intent = Intent(context, CarvePrizeActivity::class.java)
            intent.putExtra("startDoublePoint", startDoublePoint)
            intent.putExtra("showAd", showAd)
            intent.putExtra("darkID", darkID)
            intent.addFlags(0)
            context.startActivity(intent)
        }
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_carve_prize
    }

    override fun initView() {
        // replace swaps out any fragment already in the container instead of stacking a second one
        // on top.
        supportFragmentManager.beginTransaction().replace(
            R.id.fl_care_prize_container, CarvePrizeFragment.getInstance()
        ).commit()
    }

    override fun initDataObserver() {

    }
}
