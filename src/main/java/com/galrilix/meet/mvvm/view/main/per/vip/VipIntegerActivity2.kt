/*
 * Hosts two VipIntegerFragment pages in a ViewPager, linked to a MyTabLayout, with the SVIP page
 * first and the VIP page second. It also switches the header background to match the selected tab.
 * This screen loads no data itself: initData and initObserver are empty, so any requests are left
 * to the fragments.
 */
package com.galrilix.meet.mvvm.view.main.per.vip

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.galrilix.meet.R
import com.galrilix.meet.mvvm.vm.SettingViewModel
import com.evtevex.utils.base.BaseVmActivity
import com.evtevex.utils.widget.tabpager.MyTabLayout

@Route(path = "/YFFS/VipIntegerActivity2")
class VipIntegerActivity2 : BaseVmActivity<SettingViewModel>(R.layout.ur_activity_integer) {

    /**
     * Title order must match getItem: index 0 names the SVIP page and index 1 the VIP page.
     */
    private val titles: List<String> by lazy { listOf("超级会员", "普通会员") }
    /**
     * The pages are created lazily and kept, so the adapter returns the same instance each time;
     * tab 0 is the SVIP page and tab 1 the VIP page.
     */
    private val fragmentSvip: VipIntegerFragment by lazy { VipIntegerFragment.newInstance(true) }
    private val fragmentVip: VipIntegerFragment by lazy { VipIntegerFragment.newInstance(false) }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed
     * state; the neighbouring page stays started but not resumed.
     */
    private val adapter =
        object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment =
                if (position == 0) fragmentSvip else fragmentVip

            // Fixed at two pages, matching the two titles; a third title would have no page behind
            // it.
            override fun getCount(): Int = 2
        }

    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun initView() {
        ImmersionBar
            .with(this)
            .fitsSystemWindows(false)
            .keyboardEnable(true)
            .navigationBarColor(R.color.white)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()

        findViewById<View>(R.id.iv_back).setOnClickListener { onBackButtonClicked(it) }

        findViewById<ViewPager>(R.id.viewpager).adapter = adapter

        findViewById<MyTabLayout>(R.id.tabLayout).apply {
            // Builds one tab per title from the given layout and ties the tabs to the same
            // ViewPager that holds the adapter.
            setData(
                R.layout.layout_tab_layout_view,
                titles,
                this@VipIntegerActivity2.findViewById<ViewPager>(R.id.viewpager)
            )
            // Position 0, the SVIP tab, gets one gradient background and every other position gets
            // the other.
            setSelectedPosition { position ->
                if (position == 0)
                    this@VipIntegerActivity2.findViewById<View>(R.id.rl_bg)
                        .setBackgroundResource(R.drawable.shape_f4ce93_e8b066)
                else
                    this@VipIntegerActivity2.findViewById<View>(R.id.rl_bg)
                        .setBackgroundResource(R.drawable.shape_3d3840_6e6e6e)
            }
        }
    }

    // --- Event handlers ---

    private fun onBackButtonClicked(view: View) {
        finish()
    }
}
