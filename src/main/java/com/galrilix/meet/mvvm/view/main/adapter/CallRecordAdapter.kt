/*
 * Lists call records and redials from them. convert shows the other party's avatar, name and time,
 * plus the amount text. The amount turns an accent color when it reads "拒接". An icon shows both
 * the call kind and whether the current user placed the call. The click listener set in init uses
 * the same call_type and from_uid rules to start a new audio or video call to whichever party is
 * not the current user.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.meet_tim.R
import com.tencent.qcloud.meet_tim.uikit.TUIKitImpl
import com.evtevex.utils.base.MyContentProvider
import com.evtevex.utils.bean.CallRecordBean
import com.evtevex.utils.constant.AppConstants
import com.evtevex.utils.image.ImageLoaderUtils
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.util.CheckUtil
import com.evtevex.utils.util.FProcessUtil

class CallRecordAdapter(list: MutableList<CallRecordBean>) :
    BaseQuickAdapter<CallRecordBean, BaseViewHolder>(R.layout.item_call_record, list) {

    override fun convert(holder: BaseViewHolder, item: CallRecordBean) {
        val imgHead = holder.getView<ImageView>(R.id.img_head)
        ImageLoaderUtils.displayImageBySquareCheckViewWhOnPost(item.head_portrait,
            imgHead)

        holder.setText(R.id.tv_name, item.nickname)
        // tv_id is filled with createtime, not a user id.
        holder.setText(R.id.tv_id, item.createtime)
        holder.setText(R.id.tv_amount, item.price_num)
        val appContext = MyContentProvider.applicationContext
        // Only the exact text "拒接" gets the c_fA6400 color; any other amount gets the minor text
        // color, which resets recycled rows.
        holder.setTextColor(R.id.tv_amount,
            if (item.price_num == "拒接") ContextCompat.getColor(appContext,
                com.evtevex.utils.R.color.c_fA6400) else ContextCompat.getColor(appContext, com.evtevex.utils.R.color.c_yf_text_minor))
        // call_type "1" is audio and "2" is video. Any other value leaves img_call showing
        // whatever a recycled holder last had.
        when(item.call_type){
            "1"->{
                //音频通话
                if (item.from_uid == UserManager.getUserId()) {
                    holder.setImageResource(R.id.img_call, com.evtevex.utils.R.mipmap.icon_audio_callout)
                } else {
                    holder.setImageResource(R.id.img_call, com.evtevex.utils.R.mipmap.icon_audio_callin)
                }
            }
            "2"->{
                //视频通话
                if (item.from_uid == UserManager.getUserId()) {
                    holder.setImageResource(R.id.img_call, com.evtevex.utils.R.mipmap.icon_vedio_callout)
                } else {
                    holder.setImageResource(R.id.img_call, com.evtevex.utils.R.mipmap.icon_video_callin)
                }
            }
        }
    }

    init {
        setOnItemClickListener { adapter, view, position ->
            if (CheckUtil.checkFastClick()) return@setOnItemClickListener
            if (CheckUtil.checkClickNotNetwork()) return@setOnItemClickListener
            val callRecordBean = getData()[position]
            when (callRecordBean.call_type) {
                "1" -> {
                    //音频通话
                    if (callRecordBean.from_uid == UserManager.getUserId()) {
                        // The call starts from the current top activity rather than from the
                        // adapter's context.
                        TUIKitImpl.requestAVCoinJustAudio(FProcessUtil.getTopActivity(),
                            callRecordBean.to_uid,
                            "3",
                            AppConstants.SPEED_TYPE.NORMAL_CALL_AUDIO.state)
                    } else {
                        TUIKitImpl.requestAVCoinJustAudio(FProcessUtil.getTopActivity(),
                            callRecordBean.from_uid,
                            "3",
                            AppConstants.SPEED_TYPE.NORMAL_CALL_AUDIO.state)
                    }
                }
                "2" -> {
                    //视频通话
                    if (callRecordBean.from_uid == UserManager.getUserId()) {
                        TUIKitImpl.requestAVCoinJustVideo(FProcessUtil.getTopActivity(),
                            callRecordBean.to_uid,
                            "3",
                            AppConstants.SPEED_TYPE.NORMAL_CALL_VIDEO.state)
                    } else {
                        TUIKitImpl.requestAVCoinJustVideo(FProcessUtil.getTopActivity(),
                            callRecordBean.from_uid,
                            "3",
                            AppConstants.SPEED_TYPE.NORMAL_CALL_VIDEO.state)
                    }
                }
            }
        }
    }
}
