/*
 * Shows a three-column grid of exchange tiers, each a number of membership days priced in points,
 * and sends the chosen tier's id to SettingViewModel for exchange. initData asks the view model
 * for the tiers, and the observers set in initObserver route the replies to onPricesLoaded and
 * onExchangeResult. The prices list is shared by the adapter, the click listener and
 * submitExchange. The selection lives in each item's isSelect flag, not in the adapter, so
 * submitExchange finds the chosen tier by scanning for the flag.
 */
package com.galrilix.meet.mvvm.view.main.per.vip

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.galrilix.meet.R
import com.galrilix.meet.mvvm.vm.SettingViewModel
import com.evtevex.utils.base.BaseVmActivity
import com.evtevex.utils.bean.VipIntegerBean
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.util.Commom

/**
 * 兑换界面
 */
@Route(path = "/YFFS/VipIntegerActivity")
class VipIntegerActivity :
    BaseVmActivity<SettingViewModel>(R.layout.ur_activity_integer_exchange) {

    /**
     * This is the same list object passed to the adapter, so it is always changed in place (clear
     * and addAll, flag flips) and never reassigned; replacing it would leave the grid showing a
     * stale list.
     */
    val prices: MutableList<VipIntegerBean.Data> = ArrayList()

    override fun initData() {
        // Only starts the request; the tiers arrive later through the vip integer LiveData
        // observed in initObserver.
        mViewModel!!.requestVipIntegerPrices()
    }

    override fun initObserver() {
        // Both observers are bound to this activity's lifecycle, so replies that arrive after it
        // is destroyed are not delivered.
        mViewModel!!.getVipIntegerLiveData().observe(this) { bean -> onPricesLoaded(bean) }
        mViewModel!!.getExchangeResultLiveData().observe(this) { code -> onExchangeResult(code) }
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

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackClicked(it) }

        findViewById<RecyclerView>(R.id.rv_list).apply {
            // Three columns fit the exact count of three tiers that onPricesLoaded accepts, so
            // they show as a single row.
            layoutManager = GridLayoutManager(this@VipIntegerActivity, 3)
            adapter = object :
                BaseQuickAdapter<VipIntegerBean.Data, BaseViewHolder>(
                    R.layout.ur_item_vip_integer_exchange,
                    prices
                ) {
                // A full bind sets the days and points texts and shows the tag only when is_dis
                // equals "2". It then applies the selected or unselected style from the item's
                // flag.
                override fun convert(holder: BaseViewHolder, item: VipIntegerBean.Data) {
                    holder
                        .setText(R.id.tv, "${item.member_day}天")
                        .setText(R.id.tv1, "${item.dis_price}积分")
                    if ("2" == item.is_dis) {
                        holder.setVisible(R.id.tv_tag, true)
                    } else {
                        holder.setVisible(R.id.tv_tag, false)
                    }
                    setSelectedStyle(holder, item.isSelect)
                }

                // Handles rebinds that carry payloads and acts only on payload 1, restyling the
                // tile without touching its texts or tag.
                override fun convert(
                    holder: BaseViewHolder, item: VipIntegerBean.Data, payloads: List<Any>
                ) {
                    payloads.forEach { payload ->
                        if (payload == 1) setSelectedStyle(holder, item.isSelect)
                    }
                }

                fun setSelectedStyle(holder: BaseViewHolder, isSelect: Boolean) {
                    if (isSelect) {
                        holder.itemView.findViewById<View>(R.id.cl)
                            .setBackgroundResource(R.drawable.bg_item_vip_exchange_sel)
                        holder.itemView.findViewById<TextView>(R.id.tv)
                            .setTextColor(Color.parseColor("#E4A962"))
                    } else {
                        holder.itemView.findViewById<View>(R.id.cl)
                            .setBackgroundResource(R.drawable.bg_item_vip_exchange_un)
                        holder.itemView.findViewById<TextView>(R.id.tv)
                            .setTextColor(Color.parseColor("#333333"))
                    }
                }
            }.apply {
                // Clearing every flag before setting the tapped one keeps at most one tier
                // selected. Rebinding the whole range with payload 1 restyles both the old and the
                // new choice; for example, tapping position 2 after position 0 rebinds 0 to 2 and
                // only the style changes.
                setOnItemClickListener { adapter, view, position ->
                    prices.forEach { it.isSelect = false }
                    try {
                        prices[position].isSelect = true
                        adapter.notifyItemRangeChanged(0, prices.size, 1)
                    } catch (_: Exception) {
                    }
                }
            }
        }

        findViewById<TextView>(R.id.tv_agreement_2).setOnClickListener { onAgreementClicked(it) }
        findViewById<TextView>(R.id.tv_pay).setOnClickListener { onPayClicked(it) }
    }

    // --- Event handlers ---

    private fun onPricesLoaded(bean: VipIntegerBean?) {
        val list = bean?.price
        // Only a list of exactly three tiers is used; anything else leaves the current grid and
        // selection as they were. The first tier is preselected, so Pay works without a tap.
        if (!list.isNullOrEmpty() && list.size == 3) {
            list[0].isSelect = true
            prices.clear()
            prices.addAll(list)
            findViewById<RecyclerView>(R.id.rv_list).adapter?.notifyDataSetChanged()
        }
    }

    private fun onExchangeResult(code: Int?) {
        // Only code 1 counts as success; null or any other code keeps the screen open with no
        // message.
        if (code == 1) {
            Commom.toast("兑换成功")
            finish()
        }
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    private fun onAgreementClicked(v: View) {
        RouterManager.h5Activity(
            this@VipIntegerActivity,
            "app/protocol/index.html",
            "用户充值协议",
            "",
            0,
            type = "3"
        )
    }

    private fun onPayClicked(v: View) {
        submitExchange()
    }

    private fun submitExchange() {
        // find returns the first flagged item; the click handler keeps at most one flagged. This
        // is null only when nothing is flagged, for instance before the tiers load.
        val selected = prices.find { it.isSelect }
        if (selected == null) {
            Commom.toast("请选择档位")
            return
        }
        mViewModel!!.exchangeVipInteger(selected.id)
    }
}
