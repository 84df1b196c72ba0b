/*
 * Shows coin recharge products in a three-column grid, with a header for a member product and an
 * optional month card, and runs the payment flows for both. initView registers this activity as a
 * pay result listener and builds the grid and the service link text, and initData asks the view
 * model for products and wallet. The observers fill the adapter, store the coin balance and cache
 * pay channels. The first member product inflates the header and later ones only rebind it. A
 * tapped product opens a pay dialog whose buttons place an order once the agreement is ticked, and
 * the pay callbacks dismiss progress and reload data; monthCardMode, set by whichever flow
 * started, decides how success is shown.
 */
package com.galrilix.meet.mvvm.view.main.per.pay

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrilix.meet.R
import com.galrilix.meet.mvvm.view.main.per.setting.ServicesActivity
import com.galrilix.meet.mvvm.vm.PayViewModel
import com.evtevex.utils.base.BaseVmActivity
import com.evtevex.utils.bean.CoinDialogBean
import com.evtevex.utils.bean.PayProductListBean
import com.evtevex.utils.constant.AppConstants.Companion.pName
import com.evtevex.utils.constant.AppConstants.MAJIA
import com.evtevex.utils.dialog.DialogMaker
import com.evtevex.utils.dialog.DialogUtils
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.inter.PayListenerUtils
import com.evtevex.utils.inter.PayResultsListener
import com.evtevex.utils.manager.BuryingPointManager
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.model.PayModel
import com.evtevex.utils.model.ReChargeUtils
import com.evtevex.utils.util.CheckUtil
import com.evtevex.utils.util.Commom
import com.evtevex.utils.util.CommonUtil
import com.evtevex.utils.util.floating_window.FloatingWindowManager
import com.orhanobut.dialogplus.DialogPlus

import com.hwangjr.rxbus.RxBus

/**
 * 充值页面
 */
@Route(path = "/YFFS/RechargeActivity")
class RechargeActivity : BaseVmActivity<PayViewModel>(R.layout.activity_recharge), PayResultsListener,
    AnyListener {

    /**
     * Filled by ARouter injection (Autowired needs a JvmField to set the field directly) and
     * handed back to the caller through setResult in interceptBack.
     */
    @JvmField
    @Autowired
    var resultCode = 0

    /**
     * When this is 1 or 2, onDestroy asks FloatingWindowManager to move its activity to the front.
     */
    @JvmField
    @Autowired
    var entrance: Int = 0  //跳转入口

    /**
     * Reset to false on every grid item tap and passed on to showCoinPayDialog.
     */
    var monthCardPay: Boolean = false
    var selectedProduct: PayProductListBean.ProductListBean? = null
    /**
     * View returned by showCoinPayDialog2; the dialog's click callback reads its checkbox and
     * month card views from it, so it must be set before any click is handled.
     */
    var dialogView: View? = null
    /**
     * True when the last pay flow came from the month card; onPaySuccess picks the month card
     * dialog over a toast, and result() only reacts while it is true.
     */
    var monthCardMode = false

    /**
     * Header views stay null until addProductHeader inflates the header; bindProductDetails uses
     * safe calls, so binding before then changes nothing.
     */
    private var tvDayGive: TextView? = null
    private var tvDirections: TextView? = null
    private var tvPrice: TextView? = null
    private var cardLayout: ConstraintLayout? = null
    private var tvCardDayGive: TextView? = null
    private var tvCardPrice: TextView? = null
    private var tvForVip: TextView? = null
    private var tvCardPayGive: TextView? = null
    /**
     * Coin text from the month card, shown in the success dialog, with "+300金币" used when it is
     * blank.
     */
    private var payGiveCoin: String? = null
    /**
     * card_info of the latest member product; it may be null and is passed to the coin pay dialog
     * as is.
     */
    private var monthCard: PayProductListBean.ProductListBean.MonthCard? = null

    var priceText = ""
    /**
     * Replaced only when a non-empty list arrives, so a null or empty emission keeps the previous
     * channels.
     */
    val payChannels: MutableList<PayProductListBean.PayPlatChannel> = mutableListOf()
    /**
     * Stays true until the first member product emission has built the header.
     */
    var showHeader = true

    /**
     * Backing list handed to the adapter; setList in the products observer replaces its contents.
     */
    val productList = mutableListOf<PayProductListBean.ProductListBean>()
    val rvAdapter: BaseQuickAdapter<PayProductListBean.ProductListBean, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<PayProductListBean.ProductListBean, BaseViewHolder>(R.layout.item_recharge, productList) {
            override fun convert(holder: BaseViewHolder, item: PayProductListBean.ProductListBean) {
                val context = this@RechargeActivity
                // Shown price is discount_price when activity_type is "1", otherwise price; e.g.
                // activity_type "1" with discount_price 600 passes 600 to cent2yuan.
                val price = if (item.activity_type == "1") item.discount_price else item.price
                // R.id.tv_add_coin：赠送金币文案
                if (item.activity_type == "2" && !StringUtils.isEmpty(item.day_bili_content)) {
                    // For activity_type "2" with non-empty day_bili_content, tv_describe is shown
                    // with that text and tv_add_coin gets c_fd7440, or c_ffb413 for the three
                    // listed pName values.
                    holder.setGone(R.id.tv_describe, false).setText(R.id.tv_describe, item.day_bili_content)
                        .setTextColor(
                            R.id.tv_add_coin, ContextCompat.getColor(
                                context,
                                if (pName() != MAJIA.SHEMISS && pName() != MAJIA.FOREGATHER && pName() != MAJIA.NEARBYAPPOINTMENT)
                                    R.color.c_fd7440
                                else
                                    R.color.c_ffb413
                            )
                        )
                } else {
                    // Both branches set visibility and colour, so a recycled holder never keeps
                    // the previous item's styling.
                    holder.setGone(R.id.tv_describe, true)
                    holder.setTextColor(R.id.tv_add_coin, ContextCompat.getColor(context, R.color.c_858b98))
                }

                // tv_add_coin gets an empty string when addcoin_countent is empty.
                holder.setText(R.id.tv_gold_num, item.goldcoin)
                    .setText(R.id.tv_money, "￥${CommonUtil.cent2yuan(price)}")
                    .setText(R.id.tv_add_coin, if (StringUtils.isEmpty(item.addcoin_countent)) "" else item.addcoin_countent)

                // Price colour depends on pName; any value not listed keeps the layout's colour.
                when (pName()) {
                    MAJIA.SEARCHLOVE -> {
                        holder.setTextColor(R.id.tv_money, ContextCompat.getColor(context, R.color.c_72c000))
                    }
                    MAJIA.ASJY -> {
                        holder.setTextColor(R.id.tv_money, ContextCompat.getColor(context, R.color.c_fb5a11))
                    }
                    MAJIA.SHEMISS -> {
                        val tv =holder.getView<TextView>(R.id.tv_describe)
                        // onelimit "1", "2" or "4" picks a coloured background for tv_describe;
                        // any other value falls back to shape_100_000.
                        when(item.onelimit) {
                            "1" -> tv.setBackgroundResource(R.drawable.shape_10_73e5ff)
                            "2" -> tv.setBackgroundResource(R.drawable.shape_10_ffb62f)
                            "4" -> tv.setBackgroundResource(R.drawable.shape_10_ff5c5c)
                            else ->{
                                tv.setBackgroundResource(R.drawable.shape_100_000)
                            }
                        }

                        holder.setTextColor(R.id.tv_money, ContextCompat.getColor(context, R.color.black))
                    }
                    else -> {
                    }
                }

            }
        }.apply {
            // Records a point with the 1-based position, e.g. the third item sends "3", clears the
            // month card flag, keeps the tapped product and opens its pay dialog.
            setOnItemClickListener { adapter, view, position ->
                BuryingPointManager.basePoint("u_Coin_recharge_type", 0, "${position + 1}")
                monthCardPay = false
                selectedProduct = data[position]
                priceText = CommonUtil.cent2yuan(selectedProduct!!.price)
                showCoinPayDialog(monthCardPay, priceText, selectedProduct!!)
            }
        }
    }

    /**
     * typer and member_lev are turned into zero-based indexes, e.g. typer "2" and member_lev "3"
     * give 1 and 2; non-numeric strings make toInt throw NumberFormatException.
     */
    fun openVipPage(productListBean: PayProductListBean.ProductListBean) { // 跳转vip
        CheckUtil.checkFastClick()

        BuryingPointManager.basePoint("u_VIP_Source", 1, "5")
        RouterManager.openVipActivityWithParams(
            this,
            0,
            productListBean.typer.toInt() - 1,
            productListBean.member_lev.toInt() - 1,
            "2"
        )
    }

    /**
     * Registers for pay results before anything else so callbacks reach this screen; onDestroy
     * removes the registration.
     */
    override fun initView() {

        PayListenerUtils.addPayResultListener(this)
        initRecyclerView()
        if (pName() == MAJIA.SHEMISS){
            setStatusBar(R.color.c_f8f8f8)
        }


        //设置文字颜色
        val text = getString(R.string.str_me_recharge_bottom_tips)
        val builder = SpannableStringBuilder()
        builder.append(text)
        // The tips string must contain this phrase; otherwise indexOf gives -1 and setSpan throws
        // for the negative start.
        val startIndex = text.indexOf("联系客服(点我找客服)")
        val endIndex = startIndex + "联系客服(点我找客服)".length
        val serveClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                CheckUtil.checkFastClick()
                ActivityUtils.startActivity(ServicesActivity::class.java)
            }
        }
        builder.setSpan(
            serveClickableSpan,
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Link colour follows pName, with c_yf_theme for any value not listed.
        builder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    when (pName()) {
                        MAJIA.COMEMEET,
                        MAJIA.SHEMISS-> R.color.black

                        MAJIA.ASJY,
                        MAJIA.SEARCHLOVE -> R.color.c_fb5a11

                        else -> R.color.c_yf_theme
                    }
                )
            ),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        findViewById<TextView>(R.id.tv_serve).apply {
            movementMethod = LinkMovementMethod.getInstance()
            setText(builder)
        }
    }

    /**
     * Also called after a successful payment to refresh products and balance.
     */
    override fun initData() {
        mViewModel!!.requestProducts()
        mViewModel!!.requestWallet()
    }

    override fun initObserver() {
        mViewModel!!.getProducts().observe(this) { products ->
            rvAdapter.setList(products)
        }
        mViewModel!!.getWallet().observe(this) { userWallet ->
            if (userWallet != null) {
                // The balance is saved under sp_key_user_coin and shown in tv_2, whose text
                // interceptBack later returns.
                SPUtils.getInstance().put("sp_key_user_coin", userWallet.goldcoin)
                findViewById<TextView>(R.id.tv_2).text = userWallet.goldcoin
            }
        }
        mViewModel!!.getChannels().observe(this) { channels ->

            if ((channels?.size ?: 0) > 0) {
                payChannels.clear()
                payChannels.addAll(channels!!.filterNotNull())
            }
        }
        // The first emission builds the header and later ones rebind its cached views; a null
        // product throws at the non-null assertion.
        mViewModel!!.getMemberProduct().observe(this) { product ->
            if (showHeader) {
                addProductHeader(product!!)
                showHeader = false
            } else {
                bindProductDetails(product!!)
            }
        }
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rv).apply {
            // Three products per row; the header is added separately by addProductHeader.
            layoutManager = GridLayoutManager(this@RechargeActivity, 3)
            adapter = rvAdapter
        }
    }


    /**
     * Stores the mode first so the pay callbacks know which flow is running, then routes dialog
     * clicks by view id.
     */
    private fun showCoinPayDialog(isMonthCard : Boolean,
                                 priceText: String,
                                 product: PayProductListBean.ProductListBean) {

        monthCardMode = isMonthCard
        dialogView = DialogUtils.showCoinPayDialog2(
            priceText, product,monthCard,this
        ){dialog,view->
            val withMonthCard = dialogView!!.findViewById<ImageView>(R.id.iv_23).isSelected()
            val tvProtocol = dialogView!!.findViewById<TextView>(R.id.tv_agreement_select)
            when(view.getId()){
             R.id.tv_agreement ->  RouterManager.h5Activity(
                this@RechargeActivity,
                "app/protocol/index.html",
                "用户充值协议",
                "",
                0,
                type = "3"
            )
             // Toggles the agreement tick that checkAgreementAndPay requires.
             R.id.tv_agreement_select -> tvProtocol.setSelected(!tvProtocol.isSelected)
             // Alipay records "0" and pays with isAlipay true; the WeChat branch below records "1"
             // and passes false.
             R.id.v_alipy ->{
                    BuryingPointManager.basePoint("u_Coin_recharge_type01", 0, "0")
                    checkAgreementAndPay(dialog, tvProtocol, withMonthCard, product, true)
                }

             R.id.v_wechat -> {
                    BuryingPointManager.basePoint("u_Coin_recharge_type01", 0, "1")
                    checkAgreementAndPay(dialog, tvProtocol, withMonthCard, product, false)
                }
            }

        }
    }

    /**
     * The progress dialog shown here is dismissed by the pay callbacks or by onPause.
     */
    private fun checkAgreementAndPay(dialog: DialogPlus, tvProtocol: TextView, withMonthCard: Boolean, product: PayProductListBean.ProductListBean, isAlipay: Boolean) {
        if (!tvProtocol.isSelected) {
            Commom.toast("请阅读并勾选《充值协议》")
            return
        }
        DialogMaker.showProgressDialog(this, false)
        // The order is placed with the product's discount_price, and withMonthCard is passed through
        // unchanged. The dialog closes only after the request is issued.
        mViewModel!!.orderAndPay(product.id, product.discount_price, 1, isAlipay, withMonthCard)
        dialog.dismiss()
    }

    private fun bindProductDetails(product: PayProductListBean.ProductListBean) {
        // Joins day_give and pay_give with a comma, e.g. "10,20".
        tvDayGive?.text = "${product.day_give},${product.pay_give}"
        // A null directions value shows as empty text.
        tvDirections?.text = product.directions ?: ""
        tvPrice?.text = "￥${product.price}"

        // Only the listed pName values recolour the header; SHEMISS also replaces the price text
        // with "开通".
        if (pName() == MAJIA.FOREGATHER){
            tvDayGive?.setTextColor(ContextCompat.getColor(this, R.color.c_2))
            tvDirections?.setTextColor(ContextCompat.getColor(this, R.color.c_2))
            tvPrice?.setTextColor(ContextCompat.getColor(this, R.color.c_2))
            tvForVip?.setTextColor(ContextCompat.getColor(this, R.color.c_fA6400))
        }else if (pName() == MAJIA.NEARBYAPPOINTMENT){
            tvPrice?.setTextColor(ContextCompat.getColor(this, R.color.c_6DA4FC))
            tvForVip?.setTextColor(ContextCompat.getColor(this, R.color.c_ffb413))
        }else if (pName() == MAJIA.ASJY){
            tvPrice?.setTextColor(ContextCompat.getColor(this, R.color.c_FFB942))
            tvForVip?.setTextColor(ContextCompat.getColor(this, R.color.c_ffc544))
        }else if (pName() == MAJIA.SHEMISS){
            tvPrice?.text ="开通"
            tvPrice?.setTextColor(ContextCompat.getColor(this, R.color.white))
        }


        // A blank forvip falls back to the default VIP text.
        tvForVip?.text = if (StringUtils.isTrimEmpty(product.forvip)) "vip至高享10%额外赠送" else product.forvip
        // forvip mentioning "联系客服" turns blue and opens ServicesActivity on tap.
        if (!StringUtils.isTrimEmpty(product.forvip) && product.forvip.contains("联系客服")) {
            tvForVip?.setTextColor(ContextCompat.getColor(this, R.color.c_019fff))

            tvForVip?.setOnClickListener{ CheckUtil.checkFastClick()
                ActivityUtils.startActivity(ServicesActivity::class.java)
                 }

        }

        monthCard = product.card_info
        // The card section is visible only when card_info is present, and its fields are filled
        // only then.
        cardLayout?.visibility = monthCard?.let { View.VISIBLE } ?: View.GONE
        if (cardLayout?.visibility == View.VISIBLE) {
            monthCard!!.let {
                payGiveCoin = it.pay_give_coin
                tvCardPayGive?.text = it.pay_give
                tvCardDayGive?.text = it.day_give
                // A non-blank expire_time shows "续费" instead of the card price.
                tvCardPrice?.text = if (!StringUtils.isTrimEmpty(it.expire_time)) "续费" else "￥${it.price}"
                if (pName() == MAJIA.FOREGATHER){
                    tvCardPayGive?.setTextColor(ContextCompat.getColor(this, R.color.c_2))
                    tvCardDayGive?.setTextColor(ContextCompat.getColor(this, R.color.c_2))
                    tvCardPrice?.setTextColor(ContextCompat.getColor(this, R.color.c_2))

                }else if (pName() == MAJIA.ASJY){
                    tvCardPrice?.setTextColor(ContextCompat.getColor(this, R.color.c_6DA4FC))
                }
                // monthCardMode is set before the dialog opens so that onPaySuccess shows the
                // month card success dialog.
                cardLayout?.setOnClickListener { view ->
                monthCardMode = true
                BuryingPointManager.basePoint("u_Monthly_card_Source", 1, "2")
                DialogUtils.showMonthCardPayDialog(
                    this,
                    true,
                    it.id,
                    it.price,
                    PayModel.PayMonthCard { payType, orderId, order, payInfo ->
                        // Pay type "1" or "2" is passed to ReChargeUtils; any other is ignored here.
                        if ("1" == payType || "2" == payType) {
                            ReChargeUtils.payOrder(orderId, order, payInfo)
                        }
                    }
                )

                }
            }
        }
    }

    private fun addProductHeader(product: PayProductListBean.ProductListBean) {
        // Inflated with a null parent; the adapter attaches it as a header below.
        val headerView: View = LayoutInflater.from(this).inflate(R.layout.layout_recharge_header, null, false)
        tvDayGive = headerView.findViewById(R.id.tv_name)
        tvDirections = headerView.findViewById(R.id.tv_tip)
        tvPrice = headerView.findViewById<TextView>(R.id.tv_headprice)
        tvForVip = headerView.findViewById(R.id.tv_vip)

        headerView.findViewById<ConstraintLayout>(R.id.cl).setOnClickListener {
           openVipPage(product)
        }

        cardLayout = headerView.findViewById(R.id.cl_card_info)
        tvCardPayGive = headerView.findViewById(R.id.tv_card_payGive)
        tvCardDayGive = headerView.findViewById(R.id.tv_card_dayGive)
        tvCardPrice = headerView.findViewById(R.id.tv_card_price)

        bindProductDetails(product)

        // Removing existing headers first keeps exactly one header at index 0.
        rvAdapter.removeAllHeaderView()
        rvAdapter.addHeaderView(headerView,0,LinearLayout.VERTICAL)
    }


    /**
     * Clears any progress dialog left open when the screen loses focus, e.g. while an external pay
     * app is shown.
     */
    override fun onPause() {
        super.onPause()
        DialogMaker.dismissProgressDialog()
    }

    /*支付成功、失败、取消--start*/
    override fun onPaySuccess(msg: String) {
        // Marks that a recharge happened and posts false on the "tag_page_me" RxBus tag.
        SPUtils.getInstance().put("sp_key_user_coin_is_cz", "1")
        DialogMaker.dismissProgressDialog()
        RxBus.get().post("tag_page_me", false)
        // The month card flow reloads only when its success dialog reports back; a plain recharge
        // toasts and reloads at once.
        if (monthCardMode) {
            DialogUtils.showMonthSuccessfulDialog(
                this,
                if (StringUtils.isTrimEmpty(payGiveCoin)) "+300金币" else payGiveCoin,
                true,
                object : AnyListener {
                    override fun result(obj: Any?) {
                        initData()
                    }
                }
            )
        } else {
            ToastUtils.showShort(resources.getString(R.string.str_pay_successful))
            initData()
        }
    }

    override fun onPayCancel() {
        DialogMaker.dismissProgressDialog()
        ToastUtils.showShort(resources.getString(R.string.str_pay_cancel))
    }

    /**
     * Queues a type 13 coin dialog; result() reacts to an obj of "13".
     */
    override fun onPayFailure() {
        DialogMaker.dismissProgressDialog()
        val coinDialogBean = CoinDialogBean()
        coinDialogBean.dialogType = 13
        DialogUtils.addCoinBean(coinDialogBean)
    }
    /*支付成功、失败、取消--end*/

    override fun interceptBack(): Boolean {
        // Returns the injected resultCode with tv_2's balance text under "data".
        setResult(resultCode, Intent().putExtra("data", findViewById<TextView>(R.id.tv_2).text))
        return super.interceptBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pay listener registered in initView.
        if (entrance == 1 || entrance == 2) FloatingWindowManager.getInstance().moveActivityToFront()
        PayListenerUtils.removePayResultListener(this)
    }

    override fun result(obj: Any?) {
        // performClick reruns the card's click listener and so reopens the month card pay dialog;
        // without a header cardLayout is null and nothing happens.
        if (obj == "13" && monthCardMode) cardLayout?.performClick()
    }

    /**
     * Opens the inventory screen with argument 1.
     */
    override fun onOkClick(view: View?) {
        RouterManager.openInventoryActivity(1)
    }

}
