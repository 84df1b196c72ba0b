/*
 * Binds the same two row types as HomeListAdapterMultiConvert but arranges the user card
 * differently. When isReal is true, tv_des gets an occupation and income line; when it is false,
 * the photo strip and verification tags are bound. Whether tv_des is visible depends on the
 * current user's sex in UserManager. The chat view, its mode and the online tag are bound last for
 * every user card.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.meet_tim.R
import com.youth.banner.Banner
import com.evtevex.utils.bean.HomeListBean
import com.evtevex.utils.common.banner.BannerUtil
import com.evtevex.utils.image.ImageLoaderUtils
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.model.CommonUtils
import com.evtevex.utils.widget.AccostOrChatView
import com.evtevex.utils.widget.HorizontalImages

object HomeListAdapterMultiConvert_AS : HomeListAdapterMultiConvertInter{

    override fun getItemLayouts(): MutableMap<Int, Int> {
        return mutableMapOf(
            0 to R.layout.item_home_list,
            1 to R.layout.aa_fm_home_banner
        )
    }
    override fun convert(helper: BaseViewHolder,  item: HomeListBean.Data,  isReal: Boolean) {

        if(item.itemType==1){
            ThreadUtils.runOnUiThreadDelayed({
                val banner: Banner = helper.itemView.findViewById(R.id.banner)
                BannerUtil.addBannerObtain(banner,1)
                          },500)
            return
        }

        // 头像图片的设定
        val header: ImageView=helper.getView(R.id.iv_header)
        ImageLoaderUtils.displayImageBySquareCheckViewWhOnPost(item.head_portrait,header)
        helper.setText(R.id.tv_name,item.nickname)
        // isVip is true when is_member is not "1", and it only controls whether the badge is
        // visible. The badge image and name colour are chosen by CommonUtils.isItemVip, with
        // isItemsVip then picking SVIP or VIP.
        val isVip=item.is_member!="1"
        helper.setVisible(R.id.iv_vip_br,isVip)
        if(CommonUtils.isItemVip(item)){
            helper.setImageResource(R.id.iv_vip_br,
                if(CommonUtils.isItemsVip(item))  R.mipmap.icon_new_svip else  R.mipmap.icon_new_vip )
            helper.setTextColor(
                R.id.tv_name,
                ContextCompat.getColor(
                    helper.itemView.context,
                    if(CommonUtils.isItemsVip(item))  R.color.c_nickname_normal_s_vip else R.color.c_nickname_vip
                )
            )
        }else{
            helper.setTextColor(
                R.id.tv_name,
                ContextCompat.getColor( helper.itemView.context,  R.color.c_nickname_normal )
            )
        }
        val signature= item.personal_signature
        // tv_des is visible only when UserManager.userSex is "2", but the isReal text is set
        // either way.
        helper.setGone(R.id.tv_des, !(UserManager.userSex=="2"))
        // Occupation "Teacher" and annual_income "10-20w" give "Teacher | 10-20w". When isReal is
        // false, tv_des keeps whatever text it already had.
        if(isReal){
            helper.setText(R.id.tv_des, item.occupation + " | " + item.annual_income)
        }
        // tv_content is gone when StringUtils.isTrimEmpty holds for the signature, and it is only given text
        // otherwise.
        helper.setGone(R.id.tv_content, StringUtils.isTrimEmpty(signature))
        if(!StringUtils.isTrimEmpty(signature)){
            helper.setText(R.id.tv_content,signature)
        }

        helper.setText(R.id.tv_age,item.birthday)
        val age: TextView = helper.getView(R.id.tv_age)
        // Sex "2" gets the woman background, while "1" and any other value get the man background.
        age.setBackgroundResource(when(item.sex){
            "1"-> R.mipmap.icon_gender_bg_man
            "2"->R.mipmap.icon_gender_bg_woman
            else->
            R.mipmap.icon_gender_bg_man
        })

        // When isReal is false, a null or empty photo list hides and clears the strip, and each
        // verification tag shows only for the state "2".
        if(!isReal){
            val photos = item.photo_arr
            if (photos!=null && photos.size>=1){
                helper.setGone(R.id.hi, false)
                helper.getView<HorizontalImages>(R.id.hi).setData(item.photo_arr)
            }else{
                helper.setGone(R.id.hi, true)
                helper.getView<HorizontalImages>(R.id.hi).setData(listOf())
            }
            // 实名认证
            helper.setGone(R.id.tv_real_name, "2" != item.idcard_auth_state)
            // 真实照片认证
            helper.setGone(R.id.tv_real_idcard, "2" != item.realperson_auth_state)
        }
        helper.getView<AccostOrChatView>(R.id.aocv_aoc)?.initData(item)
        setChatType(helper,item)
        // The online tag is gone unless online is "1"; setGone removes it from layout, unlike the
        // invisible online views in the other binder.
        helper.setGone(R.id.tv_online,"1" != item.online)
    }
}
