/*
 * Pages through a list of fragments that callers fill. The page count is the list size, and each
 * page is the stored fragment at that position.
 */
package cn.com.garvozo.c9gui.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ContactsViewPagerAdapter : FragmentStateAdapter{
    
    /**
     * Fragments are handed back as stored, not created anew, and an empty list gives zero pages.
     */
    val fragments: MutableList<Fragment> = mutableListOf()

    constructor(fragment: Fragment) : super(fragment) {
    }

    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity) {
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
