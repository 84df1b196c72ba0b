/*
 * Runs the VIP purchase. A two-page pager picks the level, and each page shown reloads that
 * level's tiers from NetCommon.vipTiers into tiers, which is also the grid adapter's data list.
 * choose keeps exactly one tier selected and shows its price. pay sends the selected tier, the
 * shown page's level key and the pay type to PayModel. The fragment registers itself as a pay
 * listener in onCreateView, and each payment outcome closes the progress dialog and toasts its
 * text.
 */
package com.galrilix.meet.mvvm.view.main.per.vip

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtevex.utils.bean.VipIntegerBean
import com.evtevex.utils.dialog.DialogMaker
import com.evtevex.utils.inter.PayListenerUtils
import com.evtevex.utils.inter.PayResultsListener
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.model.PayModel
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.util.Commom
import com.galrilix.meet.R
import com.galrilix.meet.databinding.FragmentVipChargeBinding

/**
 * The VIP purchase: the VIP and SVIP pages, the page's tiers from the backend (the first chosen),
 * then WeChat Pay (v_one) or Alipay (v_two) for the chosen tier; the order's outcome comes back as a pay listener.
 */
class VipChargeFragment : Fragment(), PayResultsListener {
    companion object {
        /** currentItem: the page shown first, 0 VIP, 1 SVIP. */
        fun newInstance(currentItem: Int) = VipChargeFragment().apply {
            arguments = Bundle().apply { putInt("currentItem", currentItem) }
        }
    }

    /**
     * Each entry pairs a level key, sent to the backend and to PayModel, with its label; the list
     * index is the pager position.
     */
    private val levels = listOf("vip" to "VIP会员", "svip" to "SVIP会员")
    /**
     * This list is handed to the adapter as its data, so clearing or filling it changes what the
     * grid shows once it is notified.
     */
    val tiers = mutableListOf<VipIntegerBean.Data>()
    private lateinit var binding: FragmentVipChargeBinding
    private val adapter = object : BaseQuickAdapter<VipIntegerBean.Data, BaseViewHolder>(R.layout.item_vip_gril, tiers) {
        override fun convert(holder: BaseViewHolder, item: VipIntegerBean.Data) {
            // is_dis "2" shows the tv2 badge, and a selected tier gets the other background.
            holder.setText(R.id.tv, "${item.member_day}天").setText(R.id.tv1, "￥${item.price}")
                .setVisible(R.id.tv2, item.is_dis == "2")
                .setBackgroundResource(R.id.cl, if (item.isSelect) R.drawable.shape_0_8_f5d7a3 else R.drawable.shape_0_8_f1cf91)
        }
    }.apply { setOnItemClickListener { _, _, position -> choose(position) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVipChargeBinding.inflate(inflater, container, false)
        PayListenerUtils.addPayResultListener(this)
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = levels.size

            // Each page's object is its own TextView, so a view matches only itself.
            override fun isViewFromObject(view: View, obj: Any) = view == obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any = TextView(container.context).apply {
                text = levels[position].second
                gravity = Gravity.CENTER
                container.addView(this)
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        // A missing argument gives 0, the VIP page; the page change listener isn't attached yet,
        // so this doesn't load anything.
        binding.viewPager.currentItem = arguments?.getInt("currentItem") ?: 0
        binding.bannerView.attachToViewpager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = load(position)
        })
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
        binding.firstTextView.text = UserManager.getUser()?.nickname
        binding.vOne.setOnClickListener { pay("1") }
        binding.vTwo.setOnClickListener { pay("2") }
        binding.vClose.setOnClickListener { requireActivity().finish() }
        // Loads the first page's tiers explicitly, since setting currentItem above fired no
        // listener.
        load(binding.viewPager.currentItem)
        return binding.root
    }

    private fun load(page: Int) {
        binding.secondTextView.text = "开通${levels[page].second}"
        NetCommon.vipTiers(levels[page].first, false) { bean ->
            tiers.clear()
            bean?.price?.let { tiers.addAll(it) }
            // An empty result only redraws the now empty grid; otherwise the first tier is chosen,
            // and choose also redraws.
            if (tiers.isEmpty()) adapter.notifyDataSetChanged() else choose(0)
        }
    }

    private fun choose(position: Int) {
        // Every tier is rewritten, so only the tapped position stays selected.
        tiers.forEachIndexed { i, tier -> tier.isSelect = i == position }
        binding.thirdTextView.text = "￥${tiers[position].price}"
        adapter.notifyDataSetChanged()
    }

    /** payType "1" WeChat Pay, "2" Alipay. */
    private fun pay(payType: String) {
        // With no selected tier (for example, when the level returned none) it toasts and returns
        // before the dialog shows.
        val tier = tiers.find { it.isSelect } ?: return Commom.toast("请选择档位")
        DialogMaker.showProgressDialog(activity)
        // The level comes from the page shown at the moment of the tap, not from the page whose
        // tiers were loaded last.
        PayModel().pay(activity, levels[binding.viewPager.currentItem].first, tier.id, payType)
    }

    /**
     * All three outcomes share paid and differ only in the string shown.
     */
    override fun onPaySuccess(msg: String?) = paid(R.string.str_pay_successful)

    override fun onPayCancel() = paid(R.string.str_pay_cancel)

    override fun onPayFailure() = paid(R.string.str_pay_fail)

    private fun paid(text: Int) {
        DialogMaker.dismissProgressDialog()
        Commom.toast(getString(text))
    }
}
