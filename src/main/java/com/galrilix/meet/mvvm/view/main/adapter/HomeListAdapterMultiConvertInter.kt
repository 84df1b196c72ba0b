/*
 * Declares the contract both home list binders follow: a layout map keyed by item type and a full
 * convert. It also gives default helpers for the chat mode and for payload updates.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.meet_tim.R
import com.evtevex.utils.bean.HomeListBean
import com.evtevex.utils.widget.AccostOrChatView

interface HomeListAdapterMultiConvertInter{
   fun getItemLayouts(): Map<Int, Int>
   fun convert(helper: BaseViewHolder, item: HomeListBean.Data,isReal:Boolean)
   /**
    * Video wins: chat_type_video "1" gives VIDEO whatever chat_type holds; otherwise chat_type "1"
    * gives MSG and anything else gives ACCOST.
    */
   fun setChatType(helper: BaseViewHolder, data: HomeListBean.Data) {
      helper.getView<AccostOrChatView>(R.id.aocv_aoc).run {
         if(data.chat_type_video=="1"){
            setCurrentType(AccostOrChatView.AOC_TYPE.VIDEO)
         }else{
            if(data.chat_type=="1"){
               setCurrentType(AccostOrChatView.AOC_TYPE.MSG)
            }else{
               setCurrentType(AccostOrChatView.AOC_TYPE.ACCOST)
            }
         }
      }
   }
   fun convertPayloads(helper: BaseViewHolder, data: HomeListBean.Data, payloads: List<Any>) {
      if (data.itemType == 1) {
         return
      }
      // Banner rows return earlier, only the first payload is read, and only the value 1 reapplies
      // the chat mode.
      if (payloads.isNotEmpty()) {
         val payload = payloads[0]
         if (payload == 1) {
            setChatType(helper, data)
         }
      }
   }
}
