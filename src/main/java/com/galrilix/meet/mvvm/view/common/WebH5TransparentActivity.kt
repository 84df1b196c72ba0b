/*
 * Shows an H5 page loaded from the injected absolute url in AgentWeb, with the injected referer
 * sent as a Referer header. Both the close view and the back key go through finishActivity, which
 * clears the web cache and brings the floating window's calling activity to the front before
 * finishing. Each resume after the first reports a payment-result check with the stored prepay id
 * and the injected orderId.
 */
package com.galrilix.meet.mvvm.view.common

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.galrilix.meet.R
import com.evtevex.utils.constant.SpKeyConfig
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.util.L
import com.evtevex.utils.util.floating_window.FloatingWindowManager
import com.evtevex.utils.widget.TitleMeetView

@Route(path = "/YFFS/WebH5TransparentActivity")
class WebH5TransparentActivity : AppCompatActivity() {

    @Autowired
    @JvmField
    var url = ""
    @Autowired
    @JvmField
    var referer = ""
    @Autowired
    @JvmField
    var title = ""
    @Autowired
    @JvmField
    var orderId = ""
    /**
     * Stays null until initAgentWeb runs, which is why the lifecycle callbacks use safe calls.
     */
    private var agentWeb: AgentWeb? = null
    /**
     * Lets the first onResume pass, so only a return to this screen triggers the payment-result
     * check.
     */
    private var hasResumed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before the title and url are read below, or they keep their empty
        // defaults.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.h5_transparent_view_layout)
        findViewById<TitleMeetView>(com.tencent.qcloud.meet_tim.uikit.R.id.tmv_title).setTitleText(title)
        findViewById<View>(R.id.v_close).setOnClickListener {
            finishActivity()
        }
        initAgentWeb()
    }

    private fun initAgentWeb() {
        L.d("H5地址：$url")

        // The Referer header is attached for this url only, and a null referer is sent as an empty
        // string.
        agentWeb = AgentWeb.with(this).setAgentWebParent(findViewById<ViewGroup>(R.id.fl_web),
                LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
        ).useDefaultIndicator(ColorUtils.getColor(com.evtevex.utils.R.color.c_580EFF))
                .setMainFrameErrorView(com.evtevex.utils.R.layout.agentweb_error_page, -1)
                .additionalHttpHeader(url, "Referer", StringUtils.null2Length0(referer))
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url)
    }

    private fun finishActivity() {
        agentWeb?.clearWebCache()
        FloatingWindowManager.getInstance().moveActivityToFrontCalling();
        finish()
    }

    override fun onDestroy() {
        agentWeb?.let {
            it.getWebLifeCycle()?.onDestroy()
        }
        super.onDestroy()
    }

    /**
     * Back is consumed on key up and closes the activity through finishActivity, so the default
     * back handling is skipped.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onPause() {
        agentWeb?.let {
            it.getWebLifeCycle()?.onPause()
        }
        super.onPause()
        L.d("H5地址：onPause")
    }

    override fun onResume() {
        agentWeb?.let {
            it.getWebLifeCycle()?.onResume()
        }
        super.onResume()
        // For example, after leaving for a payment page and coming back, hasResumed is already
        // true, so payResult is called with the saved prepay id and orderId.
        if (hasResumed) {
            NetCommon.payResult(SpKeyConfig.prepayId(), false, orderId)
        } else {
            hasResumed = true
        }
        L.d("H5地址：onResume")
    }
}
