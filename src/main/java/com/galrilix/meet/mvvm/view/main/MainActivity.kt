package com.galrilix.meet.mvvm.view.main

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.galrilix.meet.R
import com.galrilix.meet.mvvm.view.main.fragment.MeFragment
import com.galrilix.meet.mvvm.view.main.fragment.SheMissMeFragment
import com.evtevex.utils.constant.AppConstants

/** The main screen: it hosts the app's main tabs in fl_main; the Me tab (index 3) is the one the build holds. */
@Route(path = "/YFFS/MainActivity")
class MainActivity : AppCompatActivity() {
    private var currentIndex = ME_TAB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The flavour is chosen once, at creation. The SHEMISS build gets SheMissMeFragment and
        // every other build gets MeFragment. Both send their tab requests to switchTab.
        val me = if (AppConstants.pName() == AppConstants.MAJIA.SHEMISS) {
            SheMissMeFragment().apply { onIndexChanged = ::switchTab }
        } else {
            MeFragment().apply { setTabSwitchListener(::switchTab) }
        }
        // replace removes whatever fl_main already holds, so fl_main holds only this Me fragment
        // after this commit.
        supportFragmentManager.beginTransaction().replace(R.id.fl_main, me).commit()
    }

    /** The tab on show. */
    fun getCurrentIndex() = currentIndex

    /** Shows the tab of that index; a tab whose content the build doesn't hold is logged. */
    fun switchTab(index: Int) {
        // Only ME_TAB (3) is accepted. Any other index leaves currentIndex as it was and logs a
        // warning.
        if (index == ME_TAB) currentIndex = index else Log.w("MainActivity", "tab $index is not in the build")
    }

    companion object {
        const val ME_TAB = 3
    }
}
