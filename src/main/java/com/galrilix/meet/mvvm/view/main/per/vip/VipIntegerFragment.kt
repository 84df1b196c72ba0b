/*
 * Shows a grid of tier benefits and a three-item price grid for one of two tiers, chosen by a
 * boolean argument, and submits the id of the selected price item. newInstance stores the flag in
 * the arguments. initBaseView reads the flag, builds the fixed benefit list, labels the pay
 * button, observes that tier's price LiveData and then requests prices. When exactly three prices
 * arrive, the first is marked selected and the items are copied into priceList, and setupPriceList
 * builds an adapter over that same list. Selection lives in each item's isSelect field, which the
 * item click handler writes and the pay click handler reads. An exchange result of 1 shows a toast
 * and finishes the host activity.
 */
package com.galrilix.meet.mvvm.view.main.per.vip

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.NumberUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrilix.meet.R
import com.galrilix.meet.databinding.FragmentVipGirl2Binding
import com.galrilix.meet.mvvm.vm.SettingViewModel
import com.evtevex.utils.base.CoreBaseFragment
import com.evtevex.utils.bean.VipIntegerBean
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.ui.setOnClickListener2
import com.evtevex.utils.util.Commom

/**
 * 充值中心VIP
 */
class VipIntegerFragment : CoreBaseFragment(){
    /**
     * newInstance is the only shown place that sets "is_svip"; a fragment built without it reads
     * false in initBaseView and shows the VIP tier.
     */
    companion object {
        fun newInstance(isSvip: Boolean): VipIntegerFragment{
            return VipIntegerFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_svip", isSvip)        // ✅ Boolean 类型
                }
            }
        }
    }

    /**
     * Inflated on first access, which is getBaseLayoutView returning root, so every later use of
     * binding refers to that one view tree.
     */
    private val binding: FragmentVipGirl2Binding by lazy { FragmentVipGirl2Binding.inflate(layoutInflater) }

    private val viewModel: SettingViewModel by viewModels()
    /**
     * Handed to the adapter by reference, so clearing and refilling it in the observers changes
     * what the adapter shows, and the pay handler reads selection back from it.
     */
    val priceList = mutableListOf<VipIntegerBean.Data>()
    private var isSvip: Boolean = false
    override fun getBaseLayoutView(): ConstraintLayout {
        return binding.root
    }

    /**
     * Runs from the price observers on each accepted emission and builds a fresh adapter every
     * time rather than notifying the old one.
     */
    private fun setupPriceList() {
        binding.rvPrice.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = object : BaseQuickAdapter<VipIntegerBean.Data, BaseViewHolder>(
                R.layout.item_vip_gril, priceList
            ) {
                init {
                    // Clears every flag before setting the clicked one, so at most one item is
                    // selected. It then notifies the whole range with payload 1 so only the
                    // payload convert runs. For example, clicking position 2 of 3 notifies
                    // positions 0 to 2, and each holder only restyles. An out-of-range position is
                    // swallowed.
                    setOnItemClickListener { _, _, position ->
                        priceList.forEach {
                            it.isSelect = false
                        }

                        try {
                            priceList[position].isSelect = true
                            notifyItemRangeChanged(0, priceList.size, 1)
                        } catch (_: Exception) {
                        }
                    }
                }

                // The day text is set first. If dis_price fails toFloat, the exception is
                // swallowed after that, so the price view keeps whatever text a recycled holder
                // had. A price of "30.0" is formatted with 0 fraction digits.
                override fun convert(holder: BaseViewHolder, item: VipIntegerBean.Data) {
                    try {
                        holder.setText(com.tencent.qcloud.meet_tim.tuikit.live.R.id.tv, item.member_day + "天")
                            .setText(com.tencent.qcloud.meet_tim.tuikit.live.R.id.tv1, NumberUtils.format(item.dis_price.toFloat(),0))
                    }catch (e: Exception){

                    }
                    // tv2 is visible only when is_dis is the string "2"; any other value hides it.
                    if(item.is_dis == "2"){
                        holder.setVisible(R.id.tv2, true)
                    }else{
                        holder.setVisible(R.id.tv2, false)
                    }
                    updateSelection(holder, item.isSelect)
                }

                // Only payload 1 restyles the selection; any other payload value leaves the holder
                // untouched.
                override fun convert(
                    holder: BaseViewHolder,
                    item: VipIntegerBean.Data,
                    payloads: List<Any>
                ) {
                    payloads.forEach {
                        if (it == 1) {
                            updateSelection(holder, item.isSelect)
                        }
                    }
                }

                // Both branches set both the cl background and the tv colour, so a recycled holder
                // never keeps the previous item's selection look.
                fun updateSelection(holder: BaseViewHolder, selected: Boolean) {
                    if (selected) {
                        holder.itemView.findViewById<View>(com.tencent.qcloud.meet_tim.uikit.R.id.cl)
                            .setBackgroundResource(R.drawable.shape_0_8_f5d7a3)
                        holder.itemView.findViewById<TextView>(com.tencent.qcloud.meet_tim.tuikit.live.R.id.tv).setTextColor(Color.parseColor("#E4A962"))
                    } else {
                        holder.itemView.findViewById<View>(com.tencent.qcloud.meet_tim.uikit.R.id.cl)
                            .setBackgroundResource(R.drawable.shape_0_8_f1cf91)
                        holder.itemView.findViewById<TextView>(com.tencent.qcloud.meet_tim.tuikit.live.R.id.tv).setTextColor(Color.parseColor("#333333"))
                    }

                }
            }
        }
    }

    private fun initRvTop(list: List<VipIntegerBean.TopData>?) {
        binding.rvTop.apply {
            // Four columns; a null list is passed on to the adapter as null.
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = VipTopAdapter(list?.toMutableList())
        }
    }

    override fun initBaseView(rootView: View) {
        // Read first, because the benefit list, the pay label, the price source and the request
        // all branch on it.
        isSvip = arguments?.getBoolean("is_svip", false) ?: false

        // The SVIP list has seven entries and the VIP list six. Entries giving only an image and
        // content leave the badge fields to TopData's defaults.
        val topList = if (isSvip) {
            listOf(
                VipIntegerBean.TopData(
                    imgUrlRes = com.evtevex.utils.R.mipmap.img_exc_svip_des_1,
                    imgDesBgRes = com.evtevex.utils.R.drawable.shape_0_8_0_8_f8d297_e8b066,
                    imgDes = "送1分钟",
                    imgDesColor = "#333333",
                    content = "每日通话"
                ),
                VipIntegerBean.TopData(
                    imgUrlRes = com.evtevex.utils.R.mipmap.img_exc_svip_des_2,
                    imgDesBgRes = com.evtevex.utils.R.drawable.shape_0_8_0_8_f8d297_e8b066,
                    imgDes = "送5条",
                    imgDesColor = "#333333",
                    content = "每日聊天"
                ),
                VipIntegerBean.TopData(
                    imgUrlRes = com.evtevex.utils.R.mipmap.img_exc_svip_des_3,
                    imgDesBgRes = com.evtevex.utils.R.drawable.shape_0_8_0_8_f8d297_e8b066,
                    imgDes = "88折",
                    imgDesColor = "#333333",
                    content = "聊天通话"
                ),

                VipIntegerBean.TopData(
                    imgUrlRes = com.evtevex.utils.R.mipmap.img_exc_svip_des_4,
                    content = "专属头像框"
                ),
                VipIntegerBean.TopData(
                    imgUrlRes = com.evtevex.utils.R.mipmap.img_exc_svip_des_5,
                    content = "炫酷昵称"
                ),
                VipIntegerBean.TopData(
                    imgUrlRes = com.evtevex.utils.R.mipmap.img_exc_svip_des_6,
                    content = "隐身访问"
                ),
                VipIntegerBean.TopData(
                    imgUrlRes = com.evtevex.utils.R.mipmap.img_exc_svip_des_7,
                    imgDesBgRes = com.evtevex.utils.R.drawable.shape_0_8_0_8_d8,
                    imgDes = "活动除外",
                    imgDesColor = "#444444",
                    content = "匿名上榜"
                ),
            )
        } else {
            listOf(
                VipIntegerBean.TopData(
                    imgUrlRes = com.evtevex.utils.R.mipmap.img_exc_vip_des_1,
                    imgDesBgRes = com.evtevex.utils.R.drawable.shape_0_8_0_8_333,
                    imgDes = "送2条",
                    imgDesColor = "#FFCE87",
                    content = "每日聊天"
                ),
                VipIntegerBean.TopData(
                    imgUrlRes = com.evtevex.utils.R.mipmap.img_exc_vip_des_2,
                    imgDesBgRes = com.evtevex.utils.R.drawable.shape_0_8_0_8_333,
                    imgDes = "95折",
                    imgDesColor = "#FFCE87",
                    content = "通话聊天"
                ),
                VipIntegerBean.TopData(
                    imgUrlRes = com.evtevex.utils.R.mipmap.img_exc_vip_des_3,
                    content = "专属头像框"
                ),
                VipIntegerBean.TopData(
                    imgUrlRes = com.evtevex.utils.R.mipmap.img_exc_vip_des_4,
                    content = "炫酷昵称"
                ),
                VipIntegerBean.TopData(
                    imgUrlRes = com.evtevex.utils.R.mipmap.img_exc_vip_des_5,
                    content = "隐身访问"
                ),
                VipIntegerBean.TopData(
                    imgUrlRes = com.evtevex.utils.R.mipmap.img_exc_vip_des_6,
                    content = "匿名上榜"
                ),
            )
        }
        initRvTop(topList)

        if (isSvip) {
            binding.tvPay.text = String.format(getString(R.string.str_vip_exchange),"SVIP")
            // The fragment is the lifecycle owner here. The observer is attached before the
            // request is sent below.
            viewModel.getSvipIntegerLiveData().observe(this) {
                // Only a response with exactly three prices is applied; null or any other size
                // leaves the current list and adapter as they were. Marking index 0 before copying
                // gives the pay button a selection without a click.
                if (it?.price != null && it.price?.size == 3) {
                    it.price!![0]?.isSelect = true
                    priceList.clear()
                    priceList.addAll(it.price!!)
                    setupPriceList()
                }
            }
            viewModel.requestSvipIntegerPrices()
        } else {
            binding.tvPay.text = String.format(getString(R.string.str_vip_exchange),"VIP")
            viewModel.getVipIntegerLiveData().observe(this) {
                if (it?.price != null && it.price?.size == 3) {
                    // Same three-item rule and preselection as the SVIP branch, fed by the VIP
                    // price source.
                    it.price!![0]?.isSelect = true
                    priceList.clear()
                    priceList.addAll(it.price!!)
                    setupPriceList()
                }
            }
            viewModel.requestVipIntegerPrices()
        }

        // Shared by both tiers. Only 1 triggers the toast and finish; other values do nothing
        // here.
        viewModel.getExchangeResultLiveData().observe(this) {
            if(it == 1){
                Commom. toast("兑换成功")
                requireActivity().finish()
            }

        }

        // Sends the id of the first item whose isSelect is set, which is the preselected first
        // item unless the user clicked another.
        binding.tvPay.setOnClickListener2 {
            // 查找选中的价格项
            val selectedItem = priceList.find { it.isSelect }

            if (selectedItem == null) {
                // 如果没有选中项，提示用户
                Commom. toast("请选择档位")
                return@setOnClickListener2
            }

            viewModel.exchangeVipInteger(selectedItem.id)
        }

        binding.tvAgreement2.setOnClickListener2 {
            // Opens the recharge agreement page through RouterManager with a relative path and a
            // fixed title.
            RouterManager.h5Activity(requireActivity(), "app/protocol/index.html", "用户充值协议", "", 0, type = "3")
        }

    }
}
