package app.ui.actions

import android.view.View
import com.ralterix.android.tools.calendar.FestivalAdapter
import com.ralterix.android.tools.network.model.UpcomingFestivals
import com.jallenia.walke.net.getApiFestival
import com.jallenia.walke.ui.fragment.MainFragment
import com.day.walker.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun preLoadFestivalCoroutine(fragment: MainFragment) {
    // Any network or parsing exception becomes null, so a failed request just leaves the festival
    // list hidden.
    val resultT = runCatching {
        val api = getApiFestival()
        val params = HashMap<String, String>()
        api.latelyFestival(params)
    }.getOrNull()
    // Only code 200 counts as success; a null result fails this check too.
    if (resultT?.code == 200) {
        resultT.data!!.let {
            val newData = ArrayList<UpcomingFestivals>()
            // Each festival's yyyy-MM-dd date gives the month and day shown; the rest of the row
            // is its name, its date and weekday, and the days left. One without a full date is
            // left out.
            for (festival in it) {
                val date = festival.date?.takeIf { d -> d.length >= 10 } ?: continue
                newData.add(
                    UpcomingFestivals(
                        month = date.substring(5, 7) + "月",
                        dayOfMonth = date.substring(8, 10),
                        festival = festival.name ?: "",
                        data = "$date ${festival.time ?: ""}",
                        differDay = festival.countDownDay ?: 0
                    )
                )
            }

            // Adapter and view changes must run on the main thread because this function may be
            // resumed off it.
            withContext(Dispatchers.Main) {
                fragment.festivalAdapter = FestivalAdapter(
                    R.layout.festival_child_item_layout,
                    newData
                )
                fragment.binding.llDays.visibility = View.VISIBLE
                fragment.binding.rcvDays.adapter = fragment.festivalAdapter
            }
        }
    }
}
