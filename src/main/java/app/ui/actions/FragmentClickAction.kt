/*
 * Handles a callback value for one of three fragments, chosen by specializedVarLoad. Case 0 loads
 * a feed ad into the passed ViewGroup through the IdiomFragment's activity. Case 1 toggles the
 * MainFragment's data-detail panel, reading the label's current text to decide which way to go.
 * Any other value reports the RaceFragment's step count through its presenter.
 */
package app.ui.actions

import android.view.View
import android.view.ViewGroup
import app.handlers.WithdrawActionLambda
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseFragment
import com.jallenia.walke.ui.fragment.IdiomFragment
import com.jallenia.walke.ui.fragment.MainFragment
import com.jallenia.walke.ui.fragment.RaceFragment
import com.day.walker.R
import java.util.HashMap

class FragmentClickAction(val args: BaseFragment<*, *>, val specializedVarLoad:Int):kotlin.jvm.functions.Function1<Any?, Unit> {



    override  fun invoke(it: Any?) {

            when(specializedVarLoad){
                0 -> {
                    // The callback argument must be a ViewGroup here, or the cast throws.
                    val adView = it as ViewGroup
                    ((args as IdiomFragment).activity as BaseActivity<*, *>).loadFeedAd(adView)
                }

                1 -> {
                    val mainFragment = args as MainFragment
                    // isExpanded is set to true before the branch, so it stays true even when the
                    // panel is being collapsed.
                    mainFragment.isExpanded = true
                    // A label reading "展开" means the panel is collapsed, so this branch expands it
                    // and flips the label, icon and chart visibility. The else branch reverses all
                    // three.
                    if (mainFragment.tv_data_detail.getText() == "展开") {
                        mainFragment.tv_data_detail.setText("关闭")
                        mainFragment.iv_data_detail.setImageResource(R.drawable.icon_upper)
                        mainFragment.scrollChartView.setVisibility(View.VISIBLE)
                    } else {
                        mainFragment.tv_data_detail.setText("展开")
                        mainFragment.iv_data_detail.setImageResource(R.drawable.icon_down)
                        mainFragment.scrollChartView.setVisibility(View.GONE)
                    }
                }

                else  -> {
                    // The request map holds a single entry: the fragment's current stepCount under
                    // "stepNumber".
                    val privacyMap = HashMap<String, Int>()
                    val raceFragment = args as RaceFragment
                    privacyMap["stepNumber"] = raceFragment.stepCount
                    // The value 1 is the selector that the WithdrawActionLambda callback runs
                    // with.
                    val i = 1
                    val raceActivityPresenter = raceFragment.presenter
                    raceActivityPresenter.reportRaceProgress(
                        raceFragment.activity,
                        privacyMap, WithdrawActionLambda(i, raceFragment)
                    )
                }

            }


    }


}
