/*
 * Runs the holiday request on the view model's own main-thread coroutine scope and hands a
 * successful result to the pages in two ways: it stores the result, and it sets two LiveData
 * fields the pages observe. onCleared cancels that scope.
 */
package com.ralterix.android.tools.calendar

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ralterix.android.tools.base.BaseRepository
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.MMKVUtil
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.network.model.YearHolidayResult
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Loads this year's public holidays for the calendar pages. A loaded year is kept as JSON under
 * "holiday" (the month view reads it from there), then refreshHoliday fires and holidaysLive gets
 * the holidays. A failed request changes nothing.
 */
class CalendarFragmentViewModel : BaseViewModel<BaseRepository<*>>() {

    /**
     * Only ever set to true, so it acts as a signal on each successful load rather than as a
     * state.
     */
    val refreshHoliday = MutableLiveData<Boolean>()

    /**
     * Stays null until a successful response arrives.
     */
    val holidaysLive = MutableLiveData<List<YearHolidayResult.Holiday>?>()

    /**
     * Runs on the main dispatcher, so the LiveData fields can be set directly through value.
     */
    private val scope = MainScope()

    fun getYearHoliday() {
        scope.launch {
            // runCatching turns any thrown error into null. The launch then returns without
            // touching the stored data or either LiveData.
            val response = runCatching {
                val params = hashMapOf("year" to Calendar.getInstance().get(Calendar.YEAR).toString())
                getApiLib().getYearHoliday(params)
            }.getOrNull() ?: return@launch
            if (response.code == 200) {
                // Stored before either LiveData is set, so an observer that reacts by reading the
                // stored data finds the new year.
                MMKVUtil.save("holiday", Gson().toJson(response.data))
                refreshHoliday.value = true
                holidaysLive.value = response.data.list
            }
        }
    }

    override fun onCleared() {
        // Cancels the coroutine of a request that is still pending.
        scope.cancel()
        super.onCleared()
    }
}
