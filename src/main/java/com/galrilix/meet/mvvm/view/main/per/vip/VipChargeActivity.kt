/*
 * Hosts a VipChargeFragment in the content frame of a screen whose action bar is hidden. It reuses
 * the fragment the fragment manager restored after a recreation, or else creates a new one from
 * the "currentItem" extra. When the activity is destroyed, that same instance is removed as a pay
 * result listener.
 */
package com.galrilix.meet.mvvm.view.main.per.vip

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evtevex.utils.base.CoreActionBarActivity
import com.evtevex.utils.base.addFragment
import com.evtevex.utils.inter.PayListenerUtils
import com.evtevex.utils.widget.StatusBarTool

@Route(path = "/YFFS/VipActivity")
class VipChargeActivity : CoreActionBarActivity() {
    @Autowired
    @JvmField
    var currentItem: Int = 0
    /**
     * Read straight from the intent with a default of 0, independently of the autowired field
     * above.
     */
    private val currentItemExtra by lazy { intent.getIntExtra("currentItem", 0) }
    /**
     * Lazy, so the same fragment instance (the restored one after a recreation) is added here and
     * later removed as the pay listener in onDestroy.
     */
    private val chargeFragment by lazy {
        supportFragmentManager.findFragmentById(comActivityActionBar.flContent.id) as? VipChargeFragment
            ?: VipChargeFragment.newInstance(currentItemExtra)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Locks portrait on every SDK level except Android O (API 26). It is set before
        // super.onCreate, so the activity starts in that orientation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        comActivityActionBar.root.setBackgroundColor(
            ContextCompat.getColor(this, com.tencent.qcloud.meet_tim.R.color.dialog_custom_bg_color)
        )
        comActivityActionBar.rlActionbar.visibility = View.GONE
        setLeftBack()
        setStatusBar(com.evtevex.utils.R.color.c_1a000000)
        StatusBarTool.setStatusBarDarkTheme(this, false)
        // After a recreation the restored fragment is already added, so this check keeps a second
        // copy from being added.
        if (!chargeFragment.isAdded) addFragment(chargeFragment, comActivityActionBar.flContent.id)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Touches the lazy value, so if onCreate never created the fragment, one is created here
        // just to be removed.
        PayListenerUtils.removePayResultListener(chargeFragment)
    }
}
