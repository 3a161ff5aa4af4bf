/*
 * Applies a callback result chosen by type. Case 0 stores a fetched IdiomGuessDetail on an
 * IdiomFragment and redraws it. Case 1 collapses the MainFragment's data-detail panel by resetting
 * its label, icon and chart visibility. Any other value casts the argument to Throwable and
 * cancels the target Retrofit Call.
 */
package app.ui.actions

import android.view.View
import com.jallenia.base.data.bean.IdiomGuessDetail
import com.jallenia.walke.ui.fragment.IdiomFragment
import com.jallenia.walke.ui.fragment.MainFragment
import com.day.walker.R
import retrofit2.Call

class IdiomDetailAction(val type:Int, val target:Any): kotlin.jvm.functions.Function1<Any?, Unit> {

    override  fun invoke(it: Any?) {

        when(type){
            0->{
              val idiomGuessDetail=it as IdiomGuessDetail
              val idiomFragment = target as IdiomFragment
              // Clears the querying flag before storing the detail so the fragment can accept
              // another answer.
              idiomFragment.isQueryingAnswer = false
              idiomFragment.currentDetail = idiomGuessDetail
              idiomFragment.refreshViews()
            }

            1 -> {
                val mainFragment= target as MainFragment
                // Sets isExpanded to false and puts the label, icon and chart into the same
                // collapsed state that FragmentClickAction uses.
                mainFragment.isExpanded = false
                mainFragment.tv_data_detail.setText("展开")
                mainFragment.iv_data_detail.setImageResource(R.drawable.icon_down)
                mainFragment.scrollChartView.setVisibility(View.GONE)
            }

            else ->{
                val error = it as Throwable
                val call = target as Call<*>
                call.cancel()
            }

        }
    }
}
