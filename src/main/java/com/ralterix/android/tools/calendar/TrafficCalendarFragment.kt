/*
 * Shows how much mobile and Wi-Fi data the device used on a day picked in a calendar, next to the
 * difference from the day before. initView, a calendar selection or onResume sets four millisecond
 * bounds: the selected day and the day before it. getData then queries NetworkStatsManager for
 * both network types over both ranges and shows each total and its signed change, with colors and
 * backgrounds from TrafficCalendarConfig. Reading these stats needs READ_PHONE_STATE and the
 * usage-stats app-op; openPermission asks for both in turn, and onResume refreshes only when both
 * are held. Three tiles open TrafficClassroomActivity with index 0, 1 or 2 and the classroom
 * settings from the config.
 */
package com.ralterix.android.tools.calendar

import android.Manifest
import android.app.AppOpsManager
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity

import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.haibin.calendarview.CalendarView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.base.CommonUtil
import com.ralterix.android.tools.base.PermissionTypeEnum
import com.ralterix.android.tools.calendar.utils.DialogUtils
import com.ralterix.android.tools.common.clickDelay

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TrafficCalendarFragment : BaseFragment<BaseViewModel<*>>() {
    /**
     * Epoch-millisecond bounds of the selected day (start and end) and of the day before it;
     * getData reads all four, so each caller sets all four before calling it.
     */
    private var mSelectDayStartTime:Long = 0L
    private var mSelectDayEndTime:Long = 0L
    private var mBeforeDayStartTime:Long = 0L
    private var mBeforeDayEndTime:Long = 0L

    /**
     * Views are looked up with view?.findViewById in initView, so each stays null if the layout
     * lacks that id, and every use goes through ?. to allow this.
     */
    private var must_month_tv: TextView? = null
    private var must_year_tv: TextView? = null
    private var must_calendar_view: CalendarView? = null
    private var must_ad_fl: FrameLayout? = null

    private var must_traffic_record_phone_time_tv: TextView? = null
    private var must_traffic_record_phone_today_tv: TextView? = null
    private var must_traffic_record_phone_contrast_any: View? = null
    private var must_traffic_record_phone_contrast_tv: TextView? = null

    private var must_traffic_record_wifi_time_tv: TextView? = null
    private var must_traffic_record_wifi_today_tv: TextView? = null
    private var must_traffic_record_wifi_contrast_any: View? = null
    private var must_traffic_record_wifi_contrast_tv: TextView? = null

    private var must_traffic_classroom_understand_1_any: View? = null
    private var must_traffic_classroom_understand_2_any: View? = null
    private var must_traffic_classroom_understand_3_any: View? = null

    /**
     * Starts as the default config; newInstance replaces it, and initView restores it from the
     * arguments after the fragment is re-created.
     */
    private var mConfig:TrafficCalendarConfig = TrafficCalendarConfig()

    companion object {

        // Only MODE_ALLOWED counts as granted, so MODE_DEFAULT or MODE_IGNORED both give false;
        // checkOpNoThrow returns a mode instead of throwing for this app's own uid and package.
        fun hasPermissionToReadNetworkStats(context: Context): Boolean {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val mode =
                appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.packageName)
            return mode == AppOpsManager.MODE_ALLOWED
        }

        @JvmStatic
        fun newInstance(@LayoutRes layoutResID: Int? = null, isDark: Boolean = false,
                        config: TrafficCalendarConfig = TrafficCalendarConfig()): TrafficCalendarFragment {
            val fragment = TrafficCalendarFragment()
            val b = Bundle()
            // The layout id is stored only when one is given, so a reader of the Bundle can tell
            // "not given" from any real resource id.
            if (layoutResID != null) {
                b.putInt("layoutResID",layoutResID)
            }
            b.putBoolean("isDark",isDark)
            // The arguments must be attached before setConfig, because setConfig writes into them
            // only when they are non-null.
            fragment.arguments = b
            // The config is kept in a field and in the arguments Bundle, from which a fragment
            // that the system re-creates reads it back in initView.
            fragment.setConfig(config)
            return fragment
        }

        // Two steps: the runtime READ_PHONE_STATE permission first, then usage access, which can
        // only be granted on the system settings screen, so a dialog leads the user to
        // ACTION_USAGE_ACCESS_SETTINGS.
        fun openPermission(activity: FragmentActivity) {
            if (XXPermissions.isGranted(activity, Manifest.permission.READ_PHONE_STATE)) {
                if (!hasPermissionToReadNetworkStats(activity)) {
                    DialogUtils.showAppUsagePermissionDialog(activity) {
                        activity.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                    }
                }
            } else {
                // The tips dialog stays open while the system prompt runs, and every callback
                // branch dismisses it.
                val dialog = CommonUtil.showPermissionTipsDialog(activity, PermissionTypeEnum.PHONE_STATUS)
                XXPermissions.with(activity).permission(Manifest.permission.READ_PHONE_STATE).request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        dialog.dismiss()
                        if (!hasPermissionToReadNetworkStats(activity)) {
                            DialogUtils.showAppUsagePermissionDialog(activity) {
                                activity.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                            }
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // When the user chose never to be asked again, the prompt cannot appear,
                        // so the only route left is this app's details page in settings.
                        if (never) {
                            CommonUtil.showStateNeverDialog(activity, {
                                dialog.dismiss()
                                // 跳转到应用详情设置页
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                intent.data = Uri.parse("package:" + activity.packageName)
                                activity.startActivity(intent)
                            },{
                                dialog.dismiss()
                            })
                        } else {
                            dialog.dismiss()
                            ToastUtils.b("权限被拒绝，可能导致无法正常使用该功能")
                        }
                    }
                })
            }
        }
    }

    private fun setConfig(mConfig: TrafficCalendarConfig) {
        this.mConfig = mConfig
        arguments?.putSerializable("config", mConfig)
    }

    // 返回指定网络类型在时间段内的总流量（MB）
    private fun getAllTraffic(type: Int,startTime:Long, endTime: Long): Float {
        val networkStatsManager = requireContext().getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
        val bucket = try {
            networkStatsManager.querySummaryForDevice(type, "", startTime, endTime)
        } catch (e: Exception) {
            e.printStackTrace()
            return 0f
        }
        return java.lang.String.format(Locale.ROOT, "%.2f", (bucket.txBytes + bucket.rxBytes) / 1048576.toFloat()).toFloat()
    }

    // 选中日期与前一天的流量对比
    private fun getData() {
        // The contrast views are filled with append below, so they are cleared first or the text
        // of earlier selections would pile up.
        must_traffic_record_phone_contrast_tv?.text = ""
        must_traffic_record_wifi_contrast_tv?.text = ""
        val simpleDateFormat = SimpleDateFormat(mConfig.timePattern, Locale.getDefault())
        val mobileYest = getAllTraffic(ConnectivityManager.TYPE_MOBILE, mBeforeDayStartTime, mBeforeDayEndTime)
        val wifiYest = getAllTraffic(ConnectivityManager.TYPE_WIFI, mBeforeDayStartTime, mBeforeDayEndTime)

        val mobile = getAllTraffic(ConnectivityManager.TYPE_MOBILE,mSelectDayStartTime,mSelectDayEndTime)
        val wifi = getAllTraffic(ConnectivityManager.TYPE_WIFI,mSelectDayStartTime,mSelectDayEndTime)

        // Selected day minus the day before; a positive value gets a "+" and the greater colors,
        // while zero or a negative value takes the less colors and shows its own minus sign from
        // the format.
        val remainMobile = mobile - mobileYest
        val remainWifi = wifi - wifiYest

        must_traffic_record_phone_time_tv?.text = simpleDateFormat.format(mSelectDayStartTime)
        must_traffic_record_wifi_time_tv?.text = simpleDateFormat.format(mSelectDayStartTime)

        must_traffic_record_phone_today_tv?.text = getTrafficString(mobile)
        if (remainMobile > 0) {
            must_traffic_record_phone_contrast_tv?.append("+")
            must_traffic_record_phone_contrast_tv?.setTextColor(mConfig.greaterTextColor)
            must_traffic_record_phone_contrast_any?.setBackgroundResource(mConfig.greaterBgResId)
        } else {
            must_traffic_record_phone_contrast_tv?.setTextColor(mConfig.lessTextColor)
            must_traffic_record_phone_contrast_any?.setBackgroundResource(mConfig.lessBgResId)
        }
        must_traffic_record_phone_contrast_tv?.append(getTrafficString(remainMobile))

        must_traffic_record_wifi_today_tv?.text = getTrafficString(wifi)
        if (remainWifi > 0) {
            must_traffic_record_wifi_contrast_tv?.append("+")
            must_traffic_record_wifi_contrast_tv?.setTextColor(mConfig.greaterTextColor)
            must_traffic_record_wifi_contrast_any?.setBackgroundResource(mConfig.greaterBgResId)
        } else {
            must_traffic_record_wifi_contrast_tv?.setTextColor(mConfig.lessTextColor)
            must_traffic_record_wifi_contrast_any?.setBackgroundResource(mConfig.lessBgResId)
        }
        must_traffic_record_wifi_contrast_tv?.append(getTrafficString(remainWifi))
    }

    /**
     * Values whose magnitude reaches 1024 MB are shown in GB. Example: 1536 gives "1.50GB", -2048
     * gives "-2.00GB", 512.3 gives "512.30MB".
     */
    private fun getTrafficString(total: Float): String {
        return if (java.lang.Math.abs(total) >= 1024) {
            java.lang.String.format("%.2f", (total / 1024)) + "GB"
        } else {
            java.lang.String.format("%.2f", total) + "MB"
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_traffic_calendar
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        (arguments?.getSerializable("config") as? TrafficCalendarConfig)?.let { mConfig = it }
        must_month_tv = view?.findViewById(R.id.must_month_tv)
        must_year_tv = view?.findViewById(R.id.must_year_tv)
        must_calendar_view = view?.findViewById(R.id.must_calendar_view)
        must_ad_fl = view?.findViewById(R.id.must_ad_fl)

        must_traffic_record_phone_time_tv = view?.findViewById(R.id.must_traffic_record_phone_time_tv)
        must_traffic_record_phone_today_tv = view?.findViewById(R.id.must_traffic_record_phone_today_tv)
        must_traffic_record_phone_contrast_any = view?.findViewById(R.id.must_traffic_record_phone_contrast_any)
        must_traffic_record_phone_contrast_tv = view?.findViewById(R.id.must_traffic_record_phone_contrast_tv)
        must_traffic_record_wifi_time_tv = view?.findViewById(R.id.must_traffic_record_wifi_time_tv)
        must_traffic_record_wifi_today_tv = view?.findViewById(R.id.must_traffic_record_wifi_today_tv)
        must_traffic_record_wifi_contrast_any = view?.findViewById(R.id.must_traffic_record_wifi_contrast_any)
        must_traffic_record_wifi_contrast_tv = view?.findViewById(R.id.must_traffic_record_wifi_contrast_tv)

        must_traffic_classroom_understand_1_any = view?.findViewById(R.id.must_traffic_classroom_understand_1_any)
        must_traffic_classroom_understand_2_any = view?.findViewById(R.id.must_traffic_classroom_understand_2_any)
        must_traffic_classroom_understand_3_any = view?.findViewById(R.id.must_traffic_classroom_understand_3_any)

        must_year_tv?.text = must_calendar_view?.curYear.toString()
        must_month_tv?.text = must_calendar_view?.curMonth.toString()

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val curTime = Date()
        // Formatting the current time as a date and parsing it back gives local midnight of today.
        // Example: for 15:30 the selected range is midnight to now, and the day before runs from
        // midnight minus 86,400,000 ms to midnight minus 1000 ms. If parsing fails, the method
        // returns before any listener is attached.
        val calendarDay = simpleDateFormat.parse(simpleDateFormat.format(curTime)) ?: return
        mBeforeDayStartTime = calendarDay.time - 24 * 60 * 60 * 1000L
        mBeforeDayEndTime = calendarDay.time - 1000
        mSelectDayStartTime = calendarDay.time
        mSelectDayEndTime = System.currentTimeMillis()
        getData()

        must_calendar_view?.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
            }

            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                openPermission(requireActivity())
                if (calendar == null) {
                    return
                }
                // The month and day are not zero-padded here, and SimpleDateFormat still reads
                // them with the pattern "yyyy-MM-dd". Only if parsing returns null is a Calendar
                // used instead, and its month is reduced by one because Calendar.MONTH counts from
                // zero.
                val curSelectDate = simpleDateFormat.parse("${calendar.year}-${calendar.month}-${calendar.day}")
                val calendarDate = curSelectDate?.time ?: Calendar.getInstance().run {
                    set(Calendar.YEAR, calendar.year)
                    set(Calendar.MONTH, calendar.month - 1)
                    set(Calendar.DATE, calendar.day)
                    timeInMillis
                }
                mBeforeDayStartTime = calendarDate - 24 * 60 * 60 * 1000L
                mBeforeDayEndTime = calendarDate - 1000L
                mSelectDayStartTime = calendarDate
                // For today the range ends now, because later hours have no data yet; any other
                // day ends one second before the next midnight, calendarDate + 86,399,000.
                mSelectDayEndTime = if (calendar.isCurrentDay) {
                    System.currentTimeMillis()
                } else {
                    calendarDate + 24 * 60 * 60 * 1000L - 1000L
                }
                getData()
            }

        })

        // Keeps the year and month header in step when the calendar pages to another month.
        must_calendar_view?.setOnMonthChangeListener {
                year: Int, month: Int ->
            must_year_tv?.text = year.toString()
            must_month_tv?.text = month.toString()
        }

        // The number passed, 0, 1 or 2, tells TrafficClassroomActivity which tile was tapped; the
        // other arguments come from mConfig.
        must_traffic_classroom_understand_1_any?.clickDelay {
            TrafficClassroomActivity.startActivity(requireActivity(),0,mConfig.classroomLayoutResId,mConfig.classroomAdType,mConfig.classroomStatusBarDarkFont)
        }
        must_traffic_classroom_understand_2_any?.clickDelay {
            TrafficClassroomActivity.startActivity(requireActivity(),1,mConfig.classroomLayoutResId,mConfig.classroomAdType,mConfig.classroomStatusBarDarkFont)
        }
        must_traffic_classroom_understand_3_any?.clickDelay {
            TrafficClassroomActivity.startActivity(requireActivity(),2,mConfig.classroomLayoutResId,mConfig.classroomAdType,mConfig.classroomStatusBarDarkFont)
        }
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this)
            .statusBarDarkFont(getDarkFront())
            .init()
        // The refresh runs only with both permissions held, so returning from the settings screens
        // after granting them updates the numbers.
        if (XXPermissions.isGranted(requireContext(), Manifest.permission.READ_PHONE_STATE) && hasPermissionToReadNetworkStats(requireContext())) {
            // Last second of the selected day. An end time below it means the range was cut at
            // "now" on that day, so it is moved forward to the current time, capped at that last
            // second. Example: today selected at 10:00 and resumed at 14:00 extends the end to
            // 14:00, while a past day already ends at this value and stays unchanged.
            val selectDayLastTime = mSelectDayStartTime + 24 * 60 * 60 * 1000L - 1000L
            if (mSelectDayEndTime < selectDayLastTime) {
                mSelectDayEndTime = minOf(System.currentTimeMillis(), selectDayLastTime)
            }
            getData()
        }
    }
}
