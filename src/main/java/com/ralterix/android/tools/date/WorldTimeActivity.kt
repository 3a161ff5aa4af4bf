/*
 * Shows the current time at three fixed UTC offsets (+8, 0, -4) on a screen opened through the
 * companion's startActivity. initView sets up the status bar, makes the back view finish the
 * activity, and fills each label once through getTime, so the times do not update while the screen
 * stays open. Views are looked up as nullable, so a layout without one of them skips that step.
 */
package com.ralterix.android.tools.date

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class WorldTimeActivity : BaseLibActivity<BaseViewModel<*>>() {


    companion object {
        private const val AD_TYPE = "ad_type"

        fun startActivity(
            context: Context,
            @LayoutRes layoutResId: Int? = null,
            adType: Int = 0,
            darkId: Boolean = false
        ) {
            val intent = Intent(context, WorldTimeActivity::class.java)
            // The layoutResID extra is added only when a layout id is passed.
            layoutResId?.let {
                intent.putExtra("layoutResID", it)
            }
            intent.putExtra(AD_TYPE, adType)//自定义广告类型
            intent.putExtra("darkID", darkId)
            context.startActivity(intent)
        }
    }

    override fun getViewModel() =  BaseViewModel::class.java

    override fun getLayoutId() = R.layout.activity_world_time

    override fun initDataObserver() {
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        //沉浸状态栏
        val mustTopAny = findViewById<View?>(R.id.must_top_any)
        // Title bar padding applies only if the layout has the top view; init() must run last to
        // apply the settings.
        ImmersionBar.with(this).apply {
            mustTopAny?.let {
                titleBar(it)
            }
            statusBarDarkFont(darkFront)
        }.init()

        val mustBackAny = findViewById<View?>(R.id.must_back_any)
        val timeCN = findViewById<TextView?>(R.id.must_cn_time_tv)
        val timeStan = findViewById<TextView?>(R.id.must_standard_time_tv)
        val timeUSA = findViewById<TextView?>(R.id.must_usa_time_tv)


        // 返回
        mustBackAny?.clickDelay {
            finish()
        }

        TimeZone.getAvailableIDs().forEach { id ->
            val displayName = TimeZone.getTimeZone(id).displayName;
            Log.e("xgx", "AvailableIDs -> ${id ?: ""} $displayName")
        }

        timeCN?.let {
            // Etc zone IDs invert the sign, so Etc/GMT-8 is UTC+8 and 12:00 UTC shows as 20:00.
            val zoneString = TimeZone.getTimeZone("Etc/GMT-8")
            it.text = "${getTime(zoneString)} GMT+08:00"
        }
        timeStan?.let {
            // 格林威治时间
            val zoneString = TimeZone.getTimeZone("Etc/GMT")
            it.text = "${getTime(zoneString)} GMT+00:00"
        }
        timeUSA?.let {
            // Etc/GMT+4 is likewise UTC-4, so 12:00 UTC shows as 08:00.
            val zoneString = TimeZone.getTimeZone("Etc/GMT+4")
            it.text = "${getTime(zoneString)} GMT-04:00"
        }


    }

    /**
     * A new formatter is built on each call because the zone is set on it, and it prints a 24-hour
     * time with Chinese date units.
     */
    private fun getTime(zone: TimeZone): String {
        val data = Date()
        val formart1 = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA)
        formart1.timeZone = zone
        return formart1.format(data)

    }
}
