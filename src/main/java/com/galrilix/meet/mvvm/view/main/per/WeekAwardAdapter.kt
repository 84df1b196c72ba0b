/*
 * Lists weekly award options, each showing a price, a points cost and an optional limit label. A
 * tap sets is_default to 1 on the tapped index of the fragment's dataList and to 0 on all others,
 * then redraws. convert then highlights the item whose is_default is 1 with the selected
 * background and price color.
 */
package com.galrilix.meet.mvvm.view.main.per

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.meet_tim.R
import com.evtevex.utils.bean.ChangeCashOrGoldBean
import com.evtevex.utils.util.TransDataUtil

/**
 * Weekly award options; clicking an item marks it as the only default one.
 */
internal class WeekAwardAdapter(
    private val fragment: WeekAwardFragment,
    datas: MutableList<ChangeCashOrGoldBean.Data>
) : BaseQuickAdapter<ChangeCashOrGoldBean.Data, BaseViewHolder>(
    R.layout.item_integral_money,
    datas
) {
    init {
        setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
            try {
                // The tap position is matched against fragment.dataList indices, so that list must
                // line up with the adapter's rows. Any exception is swallowed and the selection
                // stays unchanged.
                if (fragment.dataList.isNotEmpty()) {
                    for (i in fragment.dataList.indices) {
                        fragment.dataList[i].is_default = if (i == position) 1 else 0
                    }
                }
                adapter.notifyDataSetChanged()
            } catch (e: Exception) {
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ChangeCashOrGoldBean.Data) {
        // The price is shown with a leading ￥ sign.
        holder.setText(R.id.tv_price, "￥${item.withdrawal_amount}")
        holder.setText(
            R.id.tv_describe,
            TransDataUtil.str2NoneNulStr(item.need_integral) + "积分"
        )
        holder.setBackgroundResource(
            R.id.v_bg,
            if (item.is_default == 1) com.evtevex.utils.R.drawable.shape_my_earn_item_check else com.evtevex.utils.R.drawable.shape_my_integral_bg
        )
        holder.setTextColor(
            R.id.tv_price,
            ContextCompat.getColor(
                context,
                if (item.is_default == 1) com.evtevex.utils.R.color.my_earnings_item_selected else com.evtevex.utils.R.color.c_yf_text_major
            )
        )
        // setVisible hides the label as invisible, so it keeps its space in the layout; the label
        // shows only when title is non-empty.
        holder.setVisible(
            R.id.iv_one_limit, !item.title.isNullOrEmpty()
        )
        holder.setText(R.id.iv_one_limit, item.title ?: "")
    }
}
