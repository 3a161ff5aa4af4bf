/*
 * Feeds ViewPager2 from a list of fragments built up front and keeps an id per position so pages
 * can be swapped. addFragment appends a fragment with its id, and replaceFragment swaps one in
 * place under a new id. getItemId and containsItem let FragmentStateAdapter decide which fragments
 * to keep or recreate.
 */
package com.ralterix.android.tools.widget.emoticons

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentAdapter(val activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val listFragment = arrayListOf<Fragment>()
    private val createdIdsMap: HashMap<Int, Long> = HashMap()

    override fun getItemCount(): Int {
        return listFragment.size
    }

    override fun createFragment(position: Int): Fragment {
        return listFragment[position]
    }

    fun addFragment(fragment: Fragment, position: Int, itemId: Long) {
        // The id is stored under the given position while the fragment goes to the end of the
        // list, so the two only line up when position equals the current list size.
        createdIdsMap[position] = itemId
        listFragment.add(fragment)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceFragment(fragment: Fragment, position: Int, itemId: Long) {
        createdIdsMap[position] = itemId
        listFragment[position] = fragment
        // Giving the replaced page a new id makes containsItem report the old id as gone, so the
        // old fragment is dropped and createFragment is called for the new one.
        notifyItemChanged(position)
    }

    override fun getItemId(position: Int): Long {
        // Throws if no id was ever registered for this position.
        return createdIdsMap[position]!!
    }

    override fun containsItem(itemId: Long): Boolean {
        return createdIdsMap.containsValue(itemId)
    }
}
