/*
 * Shows a grid of purchasable cards and pays for the chosen one. initView builds a three-column
 * grid over the shared salableCards list, sets up the payment options and the buy button, and
 * registers the activity as a pay result listener. initData loads the cards, and a tap on a cell
 * marks that cell as the default. The buy button pays for the first card whose is_default is 1,
 * through whichever payment option is selected. The pay callbacks close the progress dialog and
 * show a toast, and onDestroy removes the listener again.
 */
package com.galrilix.meet.mvvm.view.main.per.vip

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hwangjr.rxbus.RxBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.galrilix.meet.R
import com.evtevex.utils.base.BaseActivity
import com.evtevex.utils.bean.SalableCardBean
import com.evtevex.utils.constant.AppConstants
import com.evtevex.utils.dialog.DialogMaker
import com.evtevex.utils.inter.PayListenerUtils
import com.evtevex.utils.inter.PayResultsListener
import com.evtevex.utils.listener.ModelListenerImpl
import com.evtevex.utils.manager.BuryingPointManager
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.model.SalableCardModel
import com.evtevex.utils.net.ApiException
import com.evtevex.utils.util.CheckUtil
import com.evtevex.utils.util.Commom
import format.NumberFormatUtil

/**
 * Registered with ARouter under this path, so other screens open it by route rather than by class.
 */
@Route(path = "/YFFS/SalableCardActivity")
class SalableCardActivity : BaseActivity(R.layout.activity_salable_card, false), PayResultsListener {
    /**
     * Stays null until initView builds it, which is why showDescribe calls it with a safe call.
     */
    private var adapter: BaseQuickAdapter<SalableCardBean.ListAllDTO, BaseViewHolder>? = null
    /**
     * One list instance shared with the adapter, which is built over it. It is cleared and
     * refilled in place, never reassigned, so the grid always shows its current contents.
     */
    val salableCards = mutableListOf<SalableCardBean.ListAllDTO>()

    private fun initPayOptions() {
        // An option is offered only while its stored integer is below 1. If both values are 1 or
        // more, both options stay hidden and no click handlers are attached to them.
        val canWx = SPUtils.getInstance().getInt("C60b1b7d79e1da") < 1
        val canAli = SPUtils.getInstance().getInt("C60e6bcabbd136") < 1
        if (!canWx && !canAli) {
            findViewById<ConstraintLayout>(R.id.cl_wei).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl_alipay).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.cl_wei).visibility = if (canWx) View.VISIBLE else View.GONE
            findViewById<ConstraintLayout>(R.id.cl_alipay).visibility = if (canAli) View.VISIBLE else View.GONE
            findViewById<ConstraintLayout>(R.id.cl_wei).setOnClickListener {
                findViewById<ImageView>(R.id.img_check_wei).isSelected = true
                findViewById<ImageView>(R.id.img_check_alipay).isSelected = false
                BuryingPointManager.basePoint("u_Chat_card_recharge01", 0, "0")
            }
            findViewById<ConstraintLayout>(R.id.cl_alipay).setOnClickListener {
                findViewById<ImageView>(R.id.img_check_wei).isSelected = false
                findViewById<ImageView>(R.id.img_check_alipay).isSelected = true
                BuryingPointManager.basePoint("u_Chat_card_recharge01", 0, "1")
            }
            // Preselects the first visible option by running its click handler, so its check mark
            // is set and its tracking event is sent before the user taps.
            if (findViewById<ConstraintLayout>(R.id.cl_wei).visibility == View.VISIBLE) {
                findViewById<ConstraintLayout>(R.id.cl_wei).performClick()
            } else if (findViewById<ConstraintLayout>(R.id.cl_alipay).visibility == View.VISIBLE) {
                findViewById<ConstraintLayout>(R.id.cl_alipay).performClick()
            }
        }
        findViewById<TextView>(R.id.tv_open_vip).setOnClickListener {
            if (CheckUtil.checkFastClick()) return@setOnClickListener
            // After any cell tap exactly one card has is_default 1. Loaded data can have none,
            // which gives the toast below, or several, in which case find takes the first.
            val card: SalableCardBean.ListAllDTO? = salableCards.find { it.is_default == 1 }
            if (card == null) {
                Commom.toast("请选择档位")
                return@setOnClickListener
            }
            if (findViewById<ImageView>(R.id.img_check_wei).isSelected) {
                SalableCardModel.payVip(card, "1", this@SalableCardActivity)
            } else if (findViewById<ImageView>(R.id.img_check_alipay).isSelected) {
                SalableCardModel.payVip(card, "2", this@SalableCardActivity)
            } else {
                findViewById<TextView>(R.id.tv_open_vip).visibility = View.GONE
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showDescribe(salableCardBean: SalableCardBean) {
        // The description is shown with every space removed; an empty description leaves the
        // TextView as it was.
        if (!TextUtils.isEmpty(salableCardBean.describe)) {
            if (salableCardBean.describe.contains(" ")) {
                salableCardBean.describe = salableCardBean.describe.replace(" ", "")
            }
            findViewById<TextView>(R.id.tv_describe).text = salableCardBean.describe
        }
        // Refreshes the grid after initData refills salableCards.
        adapter?.notifyDataSetChanged()
    }

    override fun initData() {
        DialogMaker.showProgressDialog(this)
        SalableCardModel.salableCardList(object : ModelListenerImpl<SalableCardBean>() {
            override fun onSuccess(data: SalableCardBean?) {
                DialogMaker.dismissProgressDialog()
                // A null payload closes the dialog and leaves the list and grid unchanged.
                if (data == null) return
                salableCards.clear()
                salableCards.addAll(data.listAll)
                // The index is 1-based, so for three cards with the second marked default, the
                // event is sent with "2".
                var index = 0
                salableCards.forEach {
                    index++
                    if (it.is_default == 1) {
                        BuryingPointManager.basePoint("u_Chat_card_type", 0, "$index")
                    }
                }
                data.run {
                    showDescribe(data)
                }
            }

            override fun onApiError(e: ApiException) {
                super.onApiError(e)
                DialogMaker.dismissProgressDialog()
            }

            override fun onNetError() {
                super.onNetError()
                DialogMaker.dismissProgressDialog()
            }
        })
    }

    override fun initView() {
        // Paired with removePayResultListener in onDestroy; between the two, the onPay callbacks
        // below receive payment results.
        PayListenerUtils.addPayResultListener(this)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .keyboardEnable(true)
            .navigationBarColor(com.tencent.qcloud.meet_tim.uikit.R.color.white)
            .statusBarColor(com.cosmos.extension.R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        // The spacer view's height is set to BarUtils.getStatusBarHeight(). The view is optional, so layouts without it
        // are skipped.
        findViewById<View?>(R.id.v_status_height)?.let { it.layoutParams.height = BarUtils.getStatusBarHeight() }
        if (AppConstants.pName() == AppConstants.MAJIA.ASJY) {
            findViewById<TextView>(R.id.tv_card_describe).setTextColor(ContextCompat.getColor(this, com.evtevex.utils.R.color.c_ffba2f))
            findViewById<TextView>(R.id.tv_describe).setTextColor(ContextCompat.getColor(this, com.evtevex.utils.R.color.c_e09e1b))
            findViewById<TextView>(R.id.tv_agreement_2).setTextColor(ContextCompat.getColor(this, com.evtevex.utils.R.color.c_ffc544))
        }
        // Three columns, so six cards fill two rows.
        findViewById<RecyclerView>(R.id.recycler).layoutManager = GridLayoutManager(this, 3)
        adapter = object : BaseQuickAdapter<SalableCardBean.ListAllDTO, BaseViewHolder>(com.tencent.qcloud.meet_tim.R.layout.item_salable_card_vip, salableCards) {
            init {
                // Marks only the tapped position as default and clears all others. It then sends
                // the same 1-based position as initData (position 0 gives "1") and redraws every
                // cell so the old highlight goes away.
                setOnItemClickListener { adapter, view, position ->
                    try {
                        for (i in salableCards.indices) {
                            salableCards[i].is_default = if (i == position) 1 else 0
                        }
                        BuryingPointManager.basePoint("u_Chat_card_type", 0, "${position + 1}")
                        adapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                    }
                }
            }

            override fun convert(holder: BaseViewHolder, item: SalableCardBean.ListAllDTO) {
                // The price is parsed to a Float before NumberFormatUtil formats it, and the
                // duration gets the day suffix.
                holder.setText(com.tencent.qcloud.meet_tim.R.id.tv_price, NumberFormatUtil.format(item.price.toFloat()).toString())
                    .setText(com.tencent.qcloud.meet_tim.R.id.tv_day, "${item.timer}天")
                holder.setBackgroundResource(
                    com.tencent.qcloud.meet_tim.R.id.v_bg,
                    if (item.is_default == 1) com.evtevex.utils.R.drawable.shape_8_884fff else com.evtevex.utils.R.drawable.shape_8_f6f6fa
                )
                // The price sign and the price below share one color rule. A selected card uses
                // c_ffc544 under the ASJY package and c_884FFF otherwise; an unselected card uses
                // c_1c182e.
                holder.setTextColor(
                    com.tencent.qcloud.meet_tim.R.id.tv_price_sign, ContextCompat.getColor(
                        context, if (item.is_default == 1) (
                                if (AppConstants.pName() == AppConstants.MAJIA.ASJY) com.evtevex.utils.R.color.c_ffc544 else com.evtevex.utils.R.color.c_884FFF
                                ) else com.evtevex.utils.R.color.c_1c182e
                    )
                )
                holder.setTextColor(
                    com.tencent.qcloud.meet_tim.R.id.tv_price, ContextCompat.getColor(
                        context, if (item.is_default == 1) (
                                if (AppConstants.pName() == AppConstants.MAJIA.ASJY) com.evtevex.utils.R.color.c_ffc544 else com.evtevex.utils.R.color.c_884FFF
                                ) else com.evtevex.utils.R.color.c_1c182e
                    )
                )
            }
        }
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter

        findViewById<TextView>(R.id.tv_agreement_2).setOnClickListener {
            // Opens the recharge agreement page in the in-app web activity.
            RouterManager.h5Activity(this, "app/protocol/index.html", "用户充值协议", "", 0, null, "3")
        }
        // Runs after the adapter is attached. The buy handler it installs reads salableCards only
        // when clicked, so it sees whatever data has loaded by then.
        initPayOptions()
    }

    override fun onDestroy() {
        super.onDestroy()
        PayListenerUtils.removePayResultListener(this)
    }

    override fun onPause() {
        super.onPause()
        // Closes any progress dialog left open when the screen leaves the foreground, for example
        // while a payment app is in front.
        DialogMaker.dismissProgressDialog()
    }

    override fun onPayCancel() {
        DialogMaker.dismissProgressDialog()
        ToastUtils.showShort(resources.getString(com.evtevex.utils.R.string.str_pay_cancel))
    }

    override fun onPayFailure() {
        DialogMaker.dismissProgressDialog()
        ToastUtils.showShort(resources.getString(com.evtevex.utils.R.string.str_pay_fail))
    }

    override fun onPaySuccess(payResult: String?) {
        // Records that a recharge has happened, then posts false under "tag_page_me" on RxBus for
        // subscribers to that tag.
        SPUtils.getInstance().put("sp_key_user_coin_is_cz", "1")
        DialogMaker.dismissProgressDialog()
        ToastUtils.showShort(resources.getString(com.evtevex.utils.R.string.str_pay_successful))
        RxBus.get().post("tag_page_me", false)
    }
}
