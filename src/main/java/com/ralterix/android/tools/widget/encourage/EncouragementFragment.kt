/*
 * Shows one random encouragement line from a string array in a layout the caller chooses, and
 * replaces it on each tap of the refresh view. newInstance stores the layout id in the arguments.
 * onCreateView inflates that layout and shows a first line. Clicks go through
 * onEncouragementTextClick to nextText, which never picks the line already on screen.
 */
package com.ralterix.android.tools.widget.encourage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.day.walker.R

/**
 * A card with one line of encouragement, in the layout given to [newInstance]; its refresh button
 * swaps in another line, picked at random.
 */
class EncouragementFragment : Fragment() {

    companion object {
        private const val KEY_LAYOUT_ID = "layoutId"

        /** A card inflating layoutId, which holds the text and the refresh button. */
        @JvmStatic
        fun newInstance(layoutId: Int): EncouragementFragment {
            val fragment = EncouragementFragment()
            // The layout id lives in the arguments rather than a field, so it survives the system
            // recreating the fragment through its empty constructor.
            fragment.arguments = Bundle().apply { putInt(KEY_LAYOUT_ID, layoutId) }
            return fragment
        }

        /** Click on the refresh button: textView shows another line than the one it shows. */
        @JvmStatic
        fun onEncouragementTextClick(textView: TextView, fragment: EncouragementFragment, view: View) {
            textView.text = fragment.nextText(textView.text.toString())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(requireArguments().getInt(KEY_LAYOUT_ID), container, false)
        val body = view.findViewById<TextView>(R.id.must_refresh_body_tv)
        // An empty string excludes nothing unless the array holds an empty line, so any line may
        // come first.
        body.text = nextText("")
        view.findViewById<View>(R.id.must_refresh_encouragement_any).setOnClickListener {
            onEncouragementTextClick(body, this, it)
        }
        return view
    }

    /** A line of encouragement other than current. */
    fun nextText(current: String): String {
        // Every entry equal to current is dropped. When the array's only line matches current, the
        // list is empty and random() throws NoSuchElementException.
        val lines = resources.getStringArray(R.array.home_encouragements).filter { it != current }
        return lines.random()
    }
}
