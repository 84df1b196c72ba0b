/*
 * Binds home-list rows of two item types: type 0 fills the normal profile card and type 1 holds a
 * banner. convert branches on item.itemType. Banner rows return early and fill the banner after a
 * delay. Profile rows set avatar, name, VIP badge, signature, occupation, location and age, then
 * one of two detail sections chosen by showContribute. Most visibility toggles are set in both
 * directions, so a recycled holder does not keep the previous row's state. Shared binding ends in
 * convertCommon, which, like convertPayloads, forwards to the interface's default.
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
import com.evtevex.utils.constant.AppConstants
import com.evtevex.utils.image.ImageLoaderUtils
import com.evtevex.utils.model.CommonUtils
import com.evtevex.utils.widget.AccostOrChatView
import com.evtevex.utils.widget.HorizontalImages

object HomeListAdapterMultiConvert_FOR : HomeListAdapterMultiConvertInter {

    /**
     * Maps itemType to a layout: 0 is the normal card and 1 the banner, the same two values that
     * convert branches on.
     */
    override fun getItemLayouts(): Map<Int, Int> {
        return mapOf(
            0 to R.layout.aa_item_homelist_normal_new2,
            1 to R.layout.aa_fm_home_banner,
        )
    }

    override fun convert(holder: BaseViewHolder, item: HomeListBean.Data, showContribute: Boolean) {
        if (item.itemType == 1) {
            // Banner rows get no profile binding; the banner is filled on the UI thread 500 ms
            // after convert returns.
            ThreadUtils.runOnUiThreadDelayed({ addBanner(holder) }, 500)
            return
        }

        val iv_head = holder.getView<ImageView>(R.id.iv_head)
        ImageLoaderUtils.displayImageBySquareCheckViewWhOnPost(item.head_portrait, iv_head)
        holder.setText(R.id.tv_name, item.nickname)

        // True for three MAJIA package names. It switches the VIP icon set, skips the gender
        // background and adds a suffix to the age text.
        val isMajia = AppConstants.pName() == AppConstants.MAJIA.FOREGATHER
                ||  AppConstants.pName() == AppConstants.MAJIA.WEMISS
                ||  AppConstants.pName() == AppConstants.MAJIA.CITYMET
        // When is_member is "1" the badge is hidden and the name gets the normal color. Any other
        // value, including null, shows the badge and picks SVIP or VIP art through
        // CommonUtils.isItemsVip.
        val hideVip = item.is_member == "1"
        holder.setVisible(R.id.iv_vip_br, hideVip == false)
        if (hideVip == false) {
            holder.setImageResource(
                R.id.iv_vip_br,
                if (CommonUtils.isItemsVip(item)) {
                    if (isMajia) R.mipmap.icon_card_svip else R.mipmap.icon_new_svip
                }else {
                    if (isMajia) R.mipmap.icon_card_vip else R.mipmap.icon_new_vip
                }
            )
            val vipColor =
                if (CommonUtils.isItemsVip(item)) R.color.c_nickname_normal_s_vip else R.color.c_nickname_vip
            holder.setTextColor(
                R.id.tv_name,
                ContextCompat.getColor(holder.itemView.context, vipColor)
            )
        } else {
            holder.setTextColor(
                R.id.tv_name,
                ContextCompat.getColor(holder.itemView.context, R.color.c_nickname_normal)
            )
        }

        // A blank or whitespace-only signature falls back to a fixed placeholder text.
        var signature = item.personal_signature
        holder.setText(
            R.id.tv_des,
            if (StringUtils.isTrimEmpty(signature)) "这个人很懒，什么都没有写~" else signature
        )

        // An empty occupation removes tv_location from the layout (GONE) instead of leaving a
        // blank gap.
        var occupation = if (StringUtils.isEmpty(item.occupation)) "" else item.occupation
        if (StringUtils.isEmpty(occupation)) {
            holder.setGone(R.id.tv_location, true)
        } else {
            holder.setText(R.id.tv_location, occupation)
                .setGone(R.id.tv_location, false)
        }

        // The location reads as "IP:" plus lab_province, so a province value Foo shows "IP:Foo";
        // an empty province hides tv_loc.
        var ipLocation = ""
        if (!StringUtils.isEmpty(item.lab_province)) {
            ipLocation = "IP:" + item.lab_province
        }
        if (StringUtils.isEmpty(ipLocation)) {
            holder.setGone(R.id.tv_loc, true)
        } else {
            holder.setText(R.id.tv_loc, ipLocation)
                .setGone(R.id.tv_loc, false)
        }
        // setVisible(false) leaves tv_same_city invisible but still taking space. It shows only
        // when lab_protitle is exactly "1".
        holder.setVisible(
            R.id.tv_same_city,
            "1" == item.lab_protitle
        )

        // Sex "1" gets the man background with isSelected false. Any other value gets the woman
        // background with isSelected true.
        if (!isMajia) {
            val tv_age = holder.getView<TextView>(R.id.tv_age)
            if ("1" == item.sex) {
                tv_age.setBackgroundResource(R.mipmap.icon_gender_bg_man)
                tv_age.isSelected = false
            } else {
                tv_age.setBackgroundResource(R.mipmap.icon_gender_bg_woman)
                tv_age.isSelected = true
            }
        }
        // MAJIA variants add a suffix to birthday; other variants show birthday unchanged.
        holder.setText(R.id.tv_age,if (isMajia) "${item.birthday}岁" else item.birthday)

        // showContribute chooses between the contribution badge plus member-chat icon and the
        // photo strip plus the two auth tags.
        if (showContribute) {
            val level = item.contribute_level
            // Levels below 1 hide the badge; otherwise the range picks the art. For example, 37
            // falls in 30..44 and shows icon_tuhao_45 with text "V.37". Levels 1..14 and anything
            // above 100 fall to the else branch.
            if (level < 1) {
                holder.setGone(R.id.tv_tuhao, true)
            } else {
                val drawableId = when (level) {
                    in 45..100 -> {
                        com.evtevex.utils.R.mipmap.icon_tuhao_50
                    }
                    in 30..44 -> {
                        com.evtevex.utils.R.mipmap.icon_tuhao_45
                    }
                    in 15..29 -> {
                        com.evtevex.utils.R.mipmap.icon_tuhao_30
                    }
                    else -> {
                        com.evtevex.utils.R.mipmap.icon_tuhao_15
                    }
                }
                holder.setBackgroundResource(R.id.tv_tuhao, drawableId)
                    .setText(R.id.tv_tuhao, "V." + item.contribute_level)
                    .setGone(R.id.tv_tuhao, false)
            }

            // Any non-empty is_member_chat shows the icon; its actual value is not checked.
            if (!StringUtils.isEmpty(item.is_member_chat)) {
                holder.setGone(R.id.iv_member_chat, false)
            } else {
                holder.setGone(R.id.iv_member_chat, true)
            }
        }else {
            if (item.photo_arr != null && item.photo_arr.size >= 1) {
                holder.setGone(R.id.hi_imgs, false)
                holder.getView<HorizontalImages>(R.id.hi_imgs)
                    .setData(item.photo_arr)
            } else {
                // Setting an empty list keeps a recycled row from showing the previous user's
                // photos.
                holder.setGone(R.id.hi_imgs, true)
                holder.getView<HorizontalImages>(R.id.hi_imgs)
                    .setData(emptyList())
            }
            // Each tag shows only for state "2": tv_real_name follows idcard_auth_state and
            // tv_real_idcard follows realperson_auth_state.
            if ("2" == item.idcard_auth_state) {
                holder.setGone(R.id.tv_real_name, false)
            } else {
                holder.setGone(R.id.tv_real_name, true)
            }

            if ("2" == item.realperson_auth_state) {
                holder.setGone(R.id.tv_real_idcard, false)
            } else {
                holder.setGone(R.id.tv_real_idcard, true)
            }
        }


        // AccostOrChatView receives the whole item and sets up its own button from it.
        holder.getView<AccostOrChatView>(R.id.tv_accost)?.initData(item)

        // Runs the interface's shared binding after the type-specific fields are set.
        convertCommon(holder, item)

        // Only an exact match on the online label shows tv_online; any other value or null makes
        // it invisible.
        if (item.online_title == "在线") {
            holder.setVisible(R.id.tv_online, true)
        }else{
            holder.setVisible(R.id.tv_online, false)
        }
    }

    /**
     * Adds nothing of its own; both overrides forward straight to the interface defaults.
     */
    override fun convertCommon(holder: BaseViewHolder, data: HomeListBean.Data) {
        super.convertCommon(holder, data)
    }

    override fun convertPayloads(holder: BaseViewHolder, data: HomeListBean.Data, payloads: List<Any?>) {
        super.convertPayloads(holder, data, payloads)
    }

    /**
     * Finds the Banner inside the row's view and passes it to BannerUtil with the argument 1.
     */
    private fun addBanner(holder: BaseViewHolder) {
        BannerUtil.addBannerObtain(holder.itemView.findViewById<Banner>(R.id.banner), 1)
    }
}
