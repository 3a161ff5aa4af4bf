package app.ui.actions

import android.view.View
import com.jallenia.walke.festival.FestivalAdapter
import com.jallenia.walke.festival.UpcomingFestivals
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
    // Only the string code "200" counts as success; a null result fails this check too.
    if (resultT?.code == "200") {
        resultT.data!!.let {
            val newData = ArrayList<UpcomingFestivals>()

            // Adapter and view changes must run on the main thread because this function may be
            // resumed off it.
            withContext(Dispatchers.Main) {
                fragment.festivalAdapter = FestivalAdapter(
                    R.layout.festival_child_item_layout,
                    newData
                )
                fragment.binding().llStormCheck.visibility = View.VISIBLE
                fragment.binding().rcvDays.adapter = fragment.festivalAdapter
            }
        }
    }
}
