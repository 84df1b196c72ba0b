/*
 * Fills a home list row for one of two item types, which getItemLayouts maps to layouts: type 1 is
 * a banner set up after a delay, and any other type is a user card. For a user card it sets the
 * avatar, name, badge and name colour, signature, occupation, IP province, same-city tag and age
 * tag. It then shows either a wealth tag and member-chat icon or a photo strip and verification
 * tags, chosen by showDetail. It ends with the accost/chat view, its mode and the online state,
 * and as a stateless singleton it reads everything from the holder and item.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.graphics.Color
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

object HomeListAdapterMultiConvert : HomeListAdapterMultiConvertInter {

    /**
     * Keys are itemType values; convert treats 1 as the banner layout and every other value as the
     * user card, so a new key needs matching handling in convert.
     */
    override fun getItemLayouts(): MutableMap<Int, Int> {
        return mutableMapOf(
            0 to R.layout.item_home_list,
            1 to R.layout.aa_fm_home_banner
        )
    }
    override fun convert(helper: BaseViewHolder,  item: HomeListBean.Data,  showDetail: Boolean) {
        if (item.itemType == 1) {
            // Banner lookup and setup are posted to the UI thread with a 500 ms delay, using the
            // holder captured at bind time.
            ThreadUtils.runOnUiThreadDelayed({
                val banner: Banner = helper.itemView.findViewById(R.id.banner)
                BannerUtil.addBannerObtain(banner,1)
            }, 500)
            // Returning here skips all of the user-card binding below for the banner row.
            return
        }
        // 头像图片的设定
        val header: ImageView = helper.getView(R.id.iv_header)
        ImageLoaderUtils.displayImageBySquareCheckViewWhOnPost(item.head_portrait, header)
        helper.setText(R.id.tv_name, item.nickname)

        // isMajia is true for three MAJIA values. It switches the badge icons to the card set,
        // leaves the gender background unset and appends 岁 to the age.
        val isMajia = AppConstants.pName() == AppConstants.MAJIA.FOREGATHER || AppConstants.pName() == AppConstants.MAJIA.WEMISS || AppConstants.pName() == AppConstants.MAJIA.CITYMET


        // The badge is shown only when is_member is not "1". In that case isItemsVip picks the
        // SVIP badge and name colour, otherwise the VIP ones; for example, isItemsVip true gives
        // icon_card_svip under isMajia and icon_new_svip otherwise.
        helper.setVisible(R.id.iv_vip_br, item.is_member != "1")
        if (item.is_member != "1") {
            helper.setImageResource(
                R.id.iv_vip_br,
                when {
                    CommonUtils.isItemsVip(item) -> if (isMajia) R.mipmap.icon_card_svip else R.mipmap.icon_new_svip
                    else -> if (isMajia) R.mipmap.icon_card_vip else R.mipmap.icon_new_vip
                }
            )
            helper.setTextColor(
                R.id.tv_name,
                ContextCompat.getColor(
                    helper.itemView.context,
                    if (CommonUtils.isItemsVip(item)) R.color.c_nickname_normal_s_vip else R.color.c_nickname_vip
                )
            )
        } else {
            // When is_member is "1" the badge is made invisible and the name uses the normal
            // colour.
            helper.setTextColor(
                R.id.tv_name,
                ContextCompat.getColor(helper.itemView.context, R.color.c_nickname_normal)
            )
        }

        // When StringUtils.isTrimEmpty holds for the signature, the fixed placeholder text is shown instead.
        val signature =
            if (StringUtils.isTrimEmpty(item.personal_signature)) "这个人很懒，什么都没有写~" else item.personal_signature
        helper.setText(R.id.tv_des, signature)
        // tv_location shows the occupation, and it is removed from layout when StringUtils.isEmpty holds for
        // it.
        var occupation =
            if (StringUtils.isEmpty(item.occupation)) "" else item.occupation
        if (StringUtils.isEmpty(occupation)) {
            helper.setGone(R.id.tv_location, true)
        } else {
            helper.setText(R.id.tv_location, occupation).setGone(R.id.tv_location, false)
        }
        var ipLocation = ""
        // tv_loc shows "IP:" followed by lab_province, so "Guangdong" gives "IP:Guangdong"; an
        // empty province makes the view gone.
        if (!StringUtils.isEmpty(item.lab_province)) {
            ipLocation = "IP:${item.lab_province}"
        }
        if (StringUtils.isEmpty(ipLocation)) {
            helper.setGone(R.id.tv_loc, true)
        } else {
            helper.setText(R.id.tv_loc, ipLocation).setGone(R.id.tv_loc, false)
        }

        // setVisible keeps the tag's space, so when lab_protitle is not "1" the tag is invisible
        // rather than gone.
        helper.setVisible(R.id.tv_same_city, "1" == item.lab_protitle)

        // Gender styling runs only outside isMajia. Sex "1" gets the man background and an
        // unselected state, and any other value gets the woman background and a selected state.
        if (isMajia) {

        } else {
            val age: TextView = helper.getView(R.id.tv_age)
            if (item.sex == "1") {
                age.setBackgroundResource(R.mipmap.icon_gender_bg_man)
                age.setSelected(false)
            } else {
                age.setBackgroundResource(R.mipmap.icon_gender_bg_woman)
                age.setSelected(true)
            }
        }
        // Under isMajia the birthday value gets 岁 appended, so "25" becomes "25岁"; otherwise it is
        // shown as is.
        val age = if (isMajia) item.birthday + "岁" else item.birthday
        helper.setText(R.id.tv_age, age)

        // showDetail picks one of two sets of extras, and the other set's views are not touched.
        // On a recycled holder those views keep whatever state the layout or an earlier bind gave
        // them.
        if (showDetail) {
            val level = item.contribute_level
            // Levels below 1 make the tag gone.
            if (level<1) {
                helper.setGone(R.id.tv_tuhao, true)
            } else {
                // Levels 45 to 100 get icon_tuhao_50, 30 to 44 get icon_tuhao_45, 15 to 29 get
                // icon_tuhao_30, and the remaining levels get icon_tuhao_15. For example, level 37
                // shows icon_tuhao_45 with the text "V.37".
                val drawableId = when {
                    level> 44 && level<=100 -> com.evtevex.utils.R.mipmap.icon_tuhao_50  //大屠豪
                    level in 30..44 -> com.evtevex.utils.R.mipmap.icon_tuhao_45   //屠豪
                    level in 15..29 -> com.evtevex.utils.R.mipmap.icon_tuhao_30  //小土豪
                    else -> com.evtevex.utils.R.mipmap.icon_tuhao_15  //初入豪门
                }
                helper.setBackgroundResource(R.id.tv_tuhao, drawableId).setText(R.id.tv_tuhao, "V.${item.contribute_level}")
                    .setGone(R.id.tv_tuhao, false)
            }
            // The member-chat icon shows whenever is_member_chat is non-empty, whatever its value.
            if (!StringUtils.isEmpty(item.is_member_chat)) {
                //存在则显示
                helper.setGone(R.id.iv_member_chat, false)
            } else {
                helper.setGone(R.id.iv_member_chat, true)
            }
        } else {
            val photos = item.photo_arr
            // A null or empty photo list hides the strip and also clears it, so a recycled holder
            // does not keep the previous row's photos.
            if (photos != null && photos.size>= 1) {
                helper.setGone(R.id.hi, false)
                helper.getView<HorizontalImages>(R.id.hi).setData(item.photo_arr)
            } else {
                helper.setGone(R.id.hi, true)
                helper.getView<HorizontalImages>(R.id.hi).setData(listOf())
            }
            // 实名认证
            if ("2" == item.idcard_auth_state) {
                // Only the state "2" shows a verification tag; any other value, including null,
                // makes it gone, and the photo tag below follows the same rule.
                helper.setGone(R.id.tv_real_name, false)
            } else {
                helper.setGone(R.id.tv_real_name, true)
            }
            // 真实照片认证
            if ("2" == item.realperson_auth_state) {
                helper.setGone(R.id.tv_real_idcard, false)
            } else {
                helper.setGone(R.id.tv_real_idcard, true)
            }
        }
        // The chat view receives the item first, then setChatType sets its mode from
        // chat_type_video and chat_type. setChatType is also what convertPayloads reruns for
        // partial updates.
        helper.getView<AccostOrChatView>(R.id.aocv_aoc)?.initData(item)
        setChatType(helper, item)

        // An empty online_title makes both the icon and the text invisible. Otherwise "在线" gets
        // the online icon and colour, "离线" gets the offline icon with grey text, and any other
        // title gets the call-state icon with red text.
        if (StringUtils.isEmpty(item.online_title)) {
            helper.setVisible(R.id.tv_online, false).setVisible(R.id.tv_online_des, false)
        } else {
            helper.setVisible(R.id.tv_online, true).setVisible(R.id.tv_online_des, true)
                .setText(R.id.tv_online_des, item.online_title)
            when {
                item.online_title == "在线" -> {
                    helper.setBackgroundResource(R.id.tv_online, R.mipmap.icon_home_online)
                        .setTextColor(
                            R.id.tv_online_des,
                            ContextCompat.getColor(
                                helper.itemView.context,
                                R.color.color_online_state_on
                            )
                        )
                }
                item.online_title == "离线" -> {
                    helper.setBackgroundResource(R.id.tv_online, R.mipmap.icon_home_offline)
                        .setTextColor(
                            R.id.tv_online_des,
                            Color.parseColor("#CCCCCC")
                        )
                }
                else -> {
                    helper.setBackgroundResource(R.id.tv_online, R.mipmap.icon_home_call_statue)
                        .setTextColor(
                            R.id.tv_online_des,
                            Color.parseColor("#FF291F")
                        )
                }
            }
        }
    }
}
