/*
 * Hosts three fragments in a tabbed pager. The titles are filled in the constructor. The fragments
 * and the adapter are built lazily when onCreate first reads them, and the tab layout is bound to
 * the same pager.
 */
package com.galrilix.meet.mvvm.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galrilix.meet.R
import com.evtevex.utils.widget.tabpager.MyTabLayout
import com.evtevex.utils.widget.tabpager.MyViewPager
import com.evtevex.utils.widget.tabpager.ViewpagerAdapter
import java.util.ArrayList

class TestActivity :FragmentActivity(){
    private val titles = ArrayList<String>()
    private val fragmentList: List<Fragment> by lazy {
        listOf(
            NewestFragment(),
            BasisFragment(),
            PropsFragment()
        )
    }
    private val adapter:ViewpagerAdapter by lazy { ViewpagerAdapter(supportFragmentManager, fragmentList, titles) }


    /**
     * This runs at construction, before onCreate, so titles already holds three entries matching
     * the three fragments when the adapter and tabs read it.
     */
    init {
        titles.add("最新")
        titles.add("基本")
        titles.add("礼墙")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        findViewById<MyViewPager>(R.id.view_pager).setAdapter(adapter)
        // Tabs use the same titles list and pager, so tab order follows the fragment order.
        findViewById<MyTabLayout>(R.id.tab_layout).setData(
            com.tencent.qcloud.meet_tim.R.layout.layout_tab_layout_view,titles,findViewById<MyViewPager>(R.id.view_pager)
        )
    }
}
