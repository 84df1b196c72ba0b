/*
 * Hosts an H5 page in AgentWeb, opened through ARouter with its settings injected into the
 * @Autowired fields, and lets the page drive native screens through a JS bridge. The page URL is
 * the base H5 URL plus the relative url. The page object is built lazily on first use in initData,
 * when attachJsBridge registers androidApi under the name "android". A turntable coin purchase
 * runs turntablePay, then showCoinPayDialog, then createPayOrder, then PayUtils.pay, and the
 * PayResultsListener callbacks close the progress dialog. resumeCount counts pauses and paid
 * orders, so each later onResume asks the page to reload its data.
 */
package com.galrilix.meet.mvvm.view.common

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.tencent.qcloud.meet_tim.R as TimR
import com.galrilix.meet.R
import com.galrilix.meet.mvvm.view.main.per.PayBindingActivity
import com.galrilix.meet.mvvm.vm.CommonViewModel
import com.evtevex.utils.base.BaseVmActivity
import com.evtevex.utils.bean.BaseBean
import com.evtevex.utils.bean.InvitationCodeBean
import com.evtevex.utils.bean.PayOrderBean
import com.evtevex.utils.bean.PayProductListBean
import com.evtevex.utils.bean.TurntablePayBean
import com.evtevex.utils.constant.SpKeyConfig
import com.evtevex.utils.dialog.DialogMaker
import com.evtevex.utils.dialog.DialogUtils
import com.evtevex.utils.inter.EasyCallback
import com.evtevex.utils.inter.PayListenerUtils
import com.evtevex.utils.inter.PayResultsListener
import com.evtevex.utils.manager.BuryingPointManager
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.model.PayModel
import com.evtevex.utils.net.ApiURL
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.util.CheckUtil
import com.evtevex.utils.util.Commom
import com.evtevex.utils.util.CommonUtil
import com.evtevex.utils.util.L
import com.evtevex.utils.util.PayUtils
import com.evtevex.utils.util.floating_window.FloatingWindowManager
import com.evtevex.utils.widget.TitleMeetView
import com.orhanobut.dialogplus.DialogPlus
import jsbridge.AndroidApi
import jsbridge.AndroidApiCallBack
import share.ShareManager

@Route(path = "/YFFS/WebH5Activity")
class WebH5Activity : BaseVmActivity<CommonViewModel>(R.layout.h5_view_layout), PayResultsListener {

    /**
     * Read only in onDestroy: values 1 and 2 both move the floating window's activity to the
     * front, and any other value does nothing.
     */
    @Autowired
    @JvmField
    var floatingMode = 0

    @Autowired
    @JvmField
    var extraFlag = 0

    /**
     * Passed to ApiURL.getBaseH5Url to choose the prefix that url is appended to.
     */
    @Autowired
    @JvmField
    var useAltBaseUrl = false

    @Autowired
    @JvmField
    var showProgressBar = false

    @Autowired
    @JvmField
    var fitsSystemWindows = false

    @Autowired
    @JvmField
    var hideStatusBar = false
    /**
     * Set to zero in onCreate and raised by onPause and onPaySuccess; onResume calls into the page
     * only once this is above zero.
     */
    private var resumeCount = 0

    @Autowired
    @JvmField
    var title = ""

    @Autowired
    @JvmField
    var okText = ""

    /**
     * Relative path appended to the base H5 URL; containing "app/turntable/index" also makes
     * attachJsBridge register for payment results.
     */
    @Autowired
    @JvmField
    var url = ""

    /**
     * Chooses the layout branch in initView ("999", "998", "99" or any other value), and "999"
     * also sets a theme in onCreate; the bridge returns it from getTitle.
     */
    @Autowired
    @JvmField
    var titleMode = ""

    @Autowired
    @JvmField
    var backgroundColor = com.tencent.qcloud.meet_tim.uikit.R.color.white

    @Autowired
    @JvmField
    var titleBarColor = com.tencent.qcloud.meet_tim.uikit.R.color.white

    // 默认白色
    @Autowired
    @JvmField
    var navigationBarColor = com.tencent.qcloud.meet_tim.uikit.R.color.white

    // 状态栏字体颜色 默认黑色
    @Autowired
    @JvmField
    var statusBarDarkFont = true

    // 默认展示标题栏
    @Autowired
    @JvmField
    var titleVisible = true

    /**
     * Lazy so the AgentWeb is created on first access, not while the activity is constructed; it
     * needs the fl_web container, so first access must come after the content view exists.
     */
    private val agentWebLazy = lazy {
        val h5Url = ApiURL.getBaseH5Url(useAltBaseUrl) + url
        L.d("H5地址：$h5Url")

        AgentWeb.with(this)
            .setAgentWebParent(findViewById<ViewGroup>(R.id.fl_web),
                    LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    ))
            .useDefaultIndicator(ColorUtils.getColor(com.evtevex.utils.R.color.c_580EFF))
            .setMainFrameErrorView(com.evtevex.utils.R.layout.agentweb_error_page, -1)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(h5Url)
    }
    private val agentWeb by agentWebLazy

    /**
     * Lazy because it reads androidApiCallBackAdapter, which is declared below; property
     * initializers run in declaration order, so an eager initializer here would see that field
     * before it is set.
     */
    private val androidApiLazy = lazy {
        AndroidApi(agentWeb, this, androidApiCallBackAdapter)
    }
    private val androidApi by androidApiLazy
    /**
     * Receives the calls the page makes through AndroidApi and turns them into native navigation,
     * sharing and payment.
     */
    private val androidApiCallBackAdapter = object : AndroidApiCallBack {

        override fun openFriendGuide() {
            RouterManager.h5Activity(this@WebH5Activity, "fankui/jiaoyoubaodian.html", "交友宝典", "", 0, isOkVisible = true)
        }

        override fun openRankList() {
            RouterManager.h5Activity(this@WebH5Activity, "fankui/paihangbang.html", "排行榜", "", 0, isOkVisible = true)
        }

        // Returns titleMode, not the title shown in the title bar.
        override fun getTitle(): String {
            return titleMode ?: ""
        }

        override fun openSvip() {
            RouterManager.openVipActivityWithParams(this@WebH5Activity, currentItem = 1)
        }

        override fun closePage() {
            finish()
        }

        override fun openPayBinding() {
            if (CheckUtil.checkFastClick()) return
            PayBindingActivity.startActivity(this@WebH5Activity, 1)
        }

        // Parses the bridge argument as JSON into a TurntablePayBean; a null result does nothing.
        // If isCardCharge is "1", the bean's fields are copied into a ProductListBean and the coin
        // pay dialog is shown on the UI thread. Any other value opens the recharge screen.
        override fun turntablePay(`object`: Any?) {
            val bean: TurntablePayBean? = JSON.parseObject(`object`?.toString() ?: "", TurntablePayBean::class.java)
            bean?.let { payBean ->
                L.d("xxxx:大转盘：" + `object`?.toString())
                if (payBean.isCardCharge == "1") {
                    ThreadUtils.runOnUiThread {
                        val productListBean = PayProductListBean.ProductListBean()
                        productListBean.id = payBean.id
                        productListBean.price = payBean.price
                        productListBean.goldcoin = payBean.goldcoin
                        productListBean.card_info = payBean.card_info
                        // The bean's sendWord and sendGold fill the product's icon_sign_type and
                        // addcoin.
                        productListBean.icon_sign_type = payBean.sendWord
                        productListBean.addcoin = payBean.sendGold
                        // The price is converted with cent2yuan for the dialog's display;
                        // createPayOrder still sends the product's own price.
                        showCoinPayDialog(
                                CommonUtil.cent2yuan(payBean.price),
                                productListBean,
                                payBean.award_id
                        )
                    }
                } else {
                    RouterManager.openRechargeActivity()
                }
            } ?: return
        }

        override fun download() {
            Commom.toast("下载")
        }

        override fun openTurntableRecord() {
            RouterManager.openTurntableRecord()
        }

        override fun openIntegralExchange() {
            if (CheckUtil.checkFastClick()) return
            RouterManager.h5Activity(
                null, "app/gainList/integralList.html", "积分兑换", "兑换记录", 0
            )
        }

        // Shares nothing until requestInvitationCode returns; the returned user_code is then
        // appended as the code query parameter of the invite link.
        override fun jsCall2Friend() {
            // Shares once the invitation code returns.
            NetCommon.requestInvitationCode(object : EasyCallback<InvitationCodeBean> {
                override fun result(invitationCodeBean: InvitationCodeBean) {
                    ShareManager.getInstance().shareWeb(
                            "https://h5.example/app/invite/index1.html?code=${invitationCodeBean.user_code}",
                            "先视频，再约会",
                            "超多附近美女都在玩，快上车",
                            0
                    )
                }
            })
        }

        // Same invite share as jsCall2Friend, but it uses the code passed in by the page, with no
        // network request.
        override fun shareInvite(code: String) {
            code.let {
                ShareManager.getInstance().shareWeb(
                        "https://h5.example/app/invite/index1.html?code=" + it,
                        "先视频，再约会",
                        "超多附近美女都在玩，快上车",
                        0
                )
            }
        }

        override fun openUrl(url: String) {
            RouterManager.openUrlActivity(url)
        }
    }

    /**
     * setTheme is called before super.onCreate so the base class builds its views with that theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (titleMode == "999") {
            setTheme(R.style.AppTheme_integral_mall);
        }
        super.onCreate(savedInstanceState)
        resumeCount = 0
    }

    /**
     * Creates and loads the page, because attachJsBridge is the first code to touch agentWeb.
     */
    override fun initData() {
        attachJsBridge()
    }

    override fun initObserver() {

    }

    /**
     * "999" hides the title bar and uses white bars with light status text. "998" only hides the
     * title bar. "99" styles the bars from the injected colours and shows the title only when
     * titleVisible. Any other value always shows the title.
     */
    override fun initView() {
        setActivityBackgroundColor(backgroundColor)
        if (titleMode == "999") {
            // 使用新主题
            findViewById<TitleMeetView>(R.id.tmv_title).visibility = View.GONE
            com.gyf.immersionbar.ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .keyboardEnable(true)
                    .navigationBarColor(com.tencent.qcloud.meet_tim.uikit.R.color.white)
                    .statusBarColor(com.tencent.qcloud.meet_tim.uikit.R.color.white)
                    .statusBarDarkFont(false)
                    .transparentNavigationBar()
                    .init()
        } else if (titleMode == "998") {
            findViewById<TitleMeetView>(R.id.tmv_title).visibility = View.GONE
        } else if (titleMode == "99") {
            // 不使用新主题
            findViewById<TitleMeetView>(R.id.tmv_title).visibility = View.GONE
            com.gyf.immersionbar.ImmersionBar.with(this)
                    .keyboardEnable(statusBarDarkFont)
                    .navigationBarColor(navigationBarColor)
                    .statusBarColor(titleBarColor)
                    .statusBarDarkFont(hideStatusBar)
                    .also {
                        // showProgressBar decides whether the status bar is made transparent; it
                        // has no effect on the AgentWeb progress indicator.
                        if (showProgressBar) {
                            it.transparentStatusBar()
                        }
                    }
                    .also {
                        findViewById<TitleMeetView>(R.id.tmv_title).run {
                            this@WebH5Activity.findViewById<TitleMeetView>(R.id.tmv_title).visibility =
                                    if (titleVisible) View.VISIBLE else View.GONE
                            if (titleVisible) {
                                findViewById<TitleMeetView>(R.id.tmv_title).setTitleText(title)
                                // A non-blank okText shows the right button with that text as type
                                // 2; otherwise the text is cleared and type 0 is used.
                                if (!StringUtils.isTrimEmpty(okText)) {
                                    this@WebH5Activity.findViewById<TitleMeetView>(R.id.tmv_title).setTitleOkText(
                                            okText
                                    )
                                    this@WebH5Activity.findViewById<TitleMeetView>(R.id.tmv_title).setOkType(2)
                                } else {
                                    this@WebH5Activity.findViewById<TitleMeetView>(R.id.tmv_title).setOkType(0)
                                    this@WebH5Activity.findViewById<TitleMeetView>(R.id.tmv_title).setTitleOkText("")
                                }
                            }
                        }

                    }
                    .also {
                        // When set, this turns fitsSystemWindows off; when not set, ImmersionBar
                        // keeps its own setting.
                        if (fitsSystemWindows) {
                            it.fitsSystemWindows(false)
                        }
                    }
                    .init()
        } else {
            findViewById<TitleMeetView>(R.id.tmv_title).run {
                this@WebH5Activity.findViewById<TitleMeetView>(R.id.tmv_title).visibility = View.VISIBLE
                findViewById<TitleMeetView>(R.id.tmv_title).setTitleText(title)
                // Same ok-button rule as in the "99" branch: type 2 with text, or type 0 with
                // empty text.
                if (!StringUtils.isTrimEmpty(okText)) {
                    this@WebH5Activity.findViewById<TitleMeetView>(R.id.tmv_title).setTitleOkText(okText)
                    this@WebH5Activity.findViewById<TitleMeetView>(R.id.tmv_title).setOkType(2)
                } else {
                    this@WebH5Activity.findViewById<TitleMeetView>(R.id.tmv_title).setOkType(0)
                    this@WebH5Activity.findViewById<TitleMeetView>(R.id.tmv_title).setTitleOkText("")
                }
            }
        }
    }

    /**
     * Removes the listener that attachJsBridge may have added and ends the web view's lifecycle
     * before the floating-window handling.
     */
    override fun onDestroy() {
        PayListenerUtils.removePayResultListener(this)
        agentWeb?.getWebLifeCycle()?.onDestroy()
        super.onDestroy()
        when (floatingMode) {
            1 -> {
                FloatingWindowManager.getInstance().moveActivityToFront()
            }
            2 -> {
                FloatingWindowManager.getInstance().moveActivityToFront()
            }
            else -> {}
        }
    }

    /**
     * Chooses by the button's label: "积分清单" opens the gold list as type "102", "兑换记录" opens it as
     * type "103", and any other label does nothing.
     */
    override fun onOkClick(v: View?) {
        if (okText == "积分清单") {
            RouterManager.h5Activity(this, "app/gainList/goldList.html", "积分流水清单", "", 0, type = "102")
        } else if (okText == "兑换记录") {
            RouterManager.h5Activity(this, "app/gainList/goldList.html", "积分兑换记录", "", 0, type = "103")
        }
    }

    override fun onPause() {
        agentWeb?.getWebLifeCycle()?.onPause()
        super.onPause()
        // Makes the next onResume ask the page to reload its data.
        resumeCount++
    }

    /**
     * The first onResume after onCreate has resumeCount 0 and skips the page call. After one pause
     * the count is 1, so "vm.getPages" runs. The progress dialog is closed on every resume,
     * including a return from an external payment screen.
     */
    override fun onResume() {
        agentWeb?.getWebLifeCycle()?.onResume()
        super.onResume()
        if (resumeCount > 0) {
            agentWeb?.getJsAccessEntrace()?.quickCallJs("vm.getPages")
        }
        DialogMaker.dismissProgressDialog()
    }

    /**
     * The pay listener is added only for the turntable page, and onDestroy removes it. Reading
     * androidApi here triggers both lazy initializers, which build the page and load it.
     */
    private fun attachJsBridge() {
        if (url.contains("app/turntable/index")) {
            //支付监听
            PayListenerUtils.addPayResultListener(this)
        }
        agentWeb.getJsInterfaceHolder()?.addJavaObject("android", androidApi)
        agentWeb.getWebLifeCycle()?.onResume()
    }

    /**
     * Raising resumeCount here makes the page reload its data on the next onResume, after a
     * successful payment.
     */
    override fun onPaySuccess(prepayId: String?) {
        resumeCount++
        DialogMaker.dismissProgressDialog()
    }

    override fun onPayFailure() {
        DialogMaker.dismissProgressDialog()
    }

    override fun onPayCancel() {
        DialogMaker.dismissProgressDialog()
    }

    /**
     * Stops with a toast, leaving the dialog open, if the agreement is not ticked. Otherwise it
     * shows a progress dialog and requests an order for the product id and price with the
     * month-card flag and awardId. It closes the pay dialog right away, without waiting for the
     * response. On success it stores prepay_id and order_id in SpKeyConfig and starts payment on
     * the chosen channel. On error it only closes the progress dialog.
     */
    private fun createPayOrder(
            payCoinDialog: DialogPlus,
            agreementCheck: TextView,
            withMonthCard: Boolean,
            beanData: PayProductListBean.ProductListBean,
            isWechat: Boolean,
            awardId: String,
    ) {
        if (!agreementCheck.isSelected) {
            Commom.toast("请阅读并勾选《充值协议》");
            return
        }
        DialogMaker.showProgressDialog(this, true);
        PayModel().payCreateOrderH5(
                beanData.id.toString(),
                1,
                beanData.price.toString(),
                withMonthCard,
                awardId, object : EasyCallback<PayOrderBean> {
            override fun error(value: BaseBean?, msgCode: String?, errMsg: String?) {
                super.error(value, msgCode, errMsg)
                DialogMaker.dismissProgressDialog()
            }

            override fun result(result: PayOrderBean) {
                SpKeyConfig.prepayId = result.prepay_id
                // Turns order_id into a String before storing it as orderString.
                StringBuilder().append(result.order_id).toString().let {
                    SpKeyConfig.orderString = it
                    PayUtils.pay(isWechat, result)
                }
            }

        })
        payCoinDialog.dismiss()
    }

    /**
     * The month-card toggle and agreement view are read on each click, so the order uses their
     * state at the moment of payment.
     */
    private fun showCoinPayDialog(price: String, beanData: PayProductListBean.ProductListBean, awardId: String) {
        DialogUtils.showCoinPayDialog2(price, beanData, beanData.card_info, this) { payCoinDialog, v ->
            val withMonthCard = payCoinDialog.getHolderView()!!.findViewById<ImageView>(TimR.id.iv_23).isSelected
            val agreementCheck = payCoinDialog.getHolderView()!!.findViewById<TextView>(TimR.id.tv_agreement_select)
            when (v.id) {
                // The alipay view passes isWechat = false and the wechat view passes true. The
                // event value "0" or "1" follows the clicked view.
                TimR.id.v_alipy -> {
                    BuryingPointManager.basePoint("u_Coin_recharge_type01", 0, "0")
                    createPayOrder(payCoinDialog, agreementCheck, withMonthCard, beanData, false, awardId)
                }
                TimR.id.v_wechat -> {
                    BuryingPointManager.basePoint("u_Coin_recharge_type01", 0, "1")
                    createPayOrder(payCoinDialog, agreementCheck, withMonthCard, beanData, true, awardId)
                }
                TimR.id.tv_agreement -> {
                    RouterManager.h5Activity(this, "app/protocol/index.html", "用户充值协议", "", 0, type = "3")
                }
                // Toggles the selected state that createPayOrder checks before it creates an
                // order.
                TimR.id.tv_agreement_select -> {
                    agreementCheck.isSelected = !agreementCheck.isSelected
                }
            }
        }
    }
}
