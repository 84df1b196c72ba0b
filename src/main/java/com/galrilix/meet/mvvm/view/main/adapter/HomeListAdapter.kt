/*
 * Declares a one-layout home list adapter over HomeListBean.Data using item_home_list; both
 * convert overrides, with and without payloads, have empty bodies, so rows show the layout as
 * inflated.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.meet_tim.R
import com.evtevex.utils.bean.HomeListBean

class HomeListAdapter(list: MutableList<HomeListBean.Data>, place:Boolean): BaseQuickAdapter<HomeListBean.Data,BaseViewHolder>(
    R.layout.item_home_list,list){

    override fun convert(helper: BaseViewHolder, item: HomeListBean.Data) {

    }

    override fun convert(helper: BaseViewHolder, item: HomeListBean.Data, payloads: List<Any>) {
    }
}
