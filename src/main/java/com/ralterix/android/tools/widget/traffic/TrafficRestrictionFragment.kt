/*
 * Loads the cities that have restriction rules, shows the first, and lets the user pick another
 * from a dialog. Each city's restriction for today is fetched and shown as two date rows. loadData
 * fills cities and calls loadCity, and the pick dialog changes cityIndex and then calls loadCity.
 * show points the details view at the loaded result. The dialog can only open once cities is
 * filled.
 */
package com.ralterix.android.tools.widget.traffic

import android.view.View
import android.widget.TextView
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.base.MultiActionClickListener
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.network.model.TrafficRestrictionResult
import com.ralterix.android.tools.widget.DialogUtils
import com.ralterix.android.tools.widget.R
import kotlinx.coroutines.launch
import toast.ToastUtils2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Traffic restriction: the restricted last plate digits of today and tomorrow in a city, with its
 * restriction hours. The cities are those the server has rules for; the first is shown on open and
 * another is chosen from a pick dialog. The details view opens the city's rule table.
 */
class TrafficRestrictionFragment : BaseFragment<BaseViewModel<*>>() {

    companion object {
        /** The details view: opens the rule table of the city shown. */
        @JvmStatic
        fun onRestrictionResultClick(result: TrafficRestrictionResult, fragment: TrafficRestrictionFragment, view: View) {
            RestrictionRulesLibActivity.startActivity(fragment.requireContext(), result)
        }

        /** "限行尾号 1、6", or that the day has no restriction. */
        fun numbersText(numbers: List<String>): String =
            if (numbers.isEmpty()) "不限行" else "限行尾号 " + numbers.joinToString("、")
    }

    /**
     * Names in server order, replaced as a whole on each successful load.
     */
    private val cities = ArrayList<String>()
    /**
     * Index into cities of the city shown; the pick dialog preselects it.
     */
    private var cityIndex = 0

    override fun getLayoutId(): Int = R.layout.fragment_traffic_restriction

    override fun initView() {
        view?.findViewById<View>(R.id.must_set_city_tv)?.clickDelay {
            // Before the list has loaded, or when it came back empty, the tap does nothing.
            if (cities.isEmpty()) return@clickDelay
            DialogUtils.showPickDialog(requireContext(), cities, cityIndex) { index ->
                cityIndex = index
                loadCity(cities[index])
            }
        }
    }

    override fun initDataObserver() {

    }

    override fun loadData() {
        launch {
            // runCatching turns a thrown request error into the failure branch, which shows a
            // generic network toast.
            runCatching { getApiLib().getLimitCity(hashMapOf()) }
                .onSuccess { response ->
                    if (response.code == 200 && response.data.list.isNotEmpty()) {
                        cities.clear()
                        response.data.list.forEach { cities.add(it.name) }
                        // Resets the selection so it cannot point past the end of a shorter new
                        // list.
                        cityIndex = 0
                        loadCity(cities[0])
                    } else {
                        ToastUtils2.showToast(response.msg)
                    }
                }
                .onFailure { ToastUtils2.showToast("网络异常，请稍后重试") }
        }
    }

    /** Asks the restriction of city for today and shows it. */
    private fun loadCity(city: String) {
        // Skips the request when the fragment has no view; the captured page is reused when the
        // answer arrives.
        val page = view ?: return
        page.findViewById<TextView>(R.id.must_city_tv).text = city
        launch {
            runCatching {
                getApiLib().getLimitCityInfo(hashMapOf(
                    "city" to city,
                    "date" to SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date()),
                ))
            }.onSuccess { response ->
                if (response.code == 200) {
                    show(page, response.data)
                } else {
                    ToastUtils2.showToast(response.msg)
                }
            }.onFailure { ToastUtils2.showToast("网络异常，请稍后重试") }
        }
    }

    private fun show(page: View, result: TrafficRestrictionResult) {
        page.findViewById<TextView>(R.id.must_time_tv).text = "限行时间：${result.time}"
        val dates = listOf(R.id.tv_date_1 to R.id.tv_date_1_status, R.id.tv_date_2 to R.id.tv_date_2_status)
        // Fills at most the two date rows, in order. When fewer days come back, a remaining row
        // keeps its earlier text.
        result.days.take(dates.size).forEachIndexed { i, day ->
            page.findViewById<TextView>(dates[i].first).text = "${day.date} ${day.week}"
            page.findViewById<TextView>(dates[i].second).text = numbersText(day.numbers)
        }
        // Replaced on each show, so the details view always opens the rules of the city loaded
        // last.
        page.findViewById<View>(R.id.must_traffic_detail_any).setOnClickListener(MultiActionClickListener(2, this, result))
    }
}
