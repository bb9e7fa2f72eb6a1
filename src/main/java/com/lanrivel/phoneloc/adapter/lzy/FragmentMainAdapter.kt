/*
 * Pages a caller-owned fragment list: the count is the list's current size, and each position
 * returns the fragment at that index.
 */
package com.lanrivel.phoneloc.adapter.lzy

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentMainAdapter(fragmentManager: FragmentManager, private val fragments: MutableList<Fragment>) :
    FragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
