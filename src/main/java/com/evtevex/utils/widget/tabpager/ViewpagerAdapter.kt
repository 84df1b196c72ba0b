package com.evtevex.utils.widget.tabpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** One page a fragment, titled by the title at the same index. */
class ViewpagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>, private val titles: List<String>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int) = fragments[position]
    override fun getCount() = fragments.size
    /**
     * titles must be at least as long as fragments, or this lookup throws.
     */
    override fun getPageTitle(position: Int) = titles[position]
}
