package app.ui.actions

import com.jallenia.walke.ui.fragment.RaceFragment
import java.util.TimerTask

class RaceFragmentTimerTask (private val raceFragment: RaceFragment) : TimerTask() {
        /**
         * TimerTask runs on a timer thread, so the countdown refresh is posted to the UI thread.
         */
        override fun run() {
            raceFragment.requireActivity().runOnUiThread {
                raceFragment.refreshCountdown()
            }
        }
    }
