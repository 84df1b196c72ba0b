/*
 * Shows IM contact rows in one of two layouts chosen by the constructor's type: 1 uses the full
 * layout with age and intimacy, and any other value uses the small layout. convert binds avatar,
 * name and VIP badge for every row, then the type-specific fields. Types 2, 3 and 4 also show the
 * user ID and a follow button whose taps are registered as child clicks. Row taps go through
 * onItemClicked, which copies basic profile fields into a UserInfoBean and opens the personal
 * page.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.meet_tim.R
import com.evtevex.utils.bean.HomeListBean
import com.evtevex.utils.bean.InitBean
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.image.ImageLoaderUtils
import com.evtevex.utils.manager.BuryingPointManager
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.model.CommonUtils
import com.evtevex.utils.util.CheckUtil
import com.evtevex.utils.util.UIUtils

class ImContactListAdapter(private val type: Int, list: MutableList<HomeListBean.Data>) :
    BaseQuickAdapter<HomeListBean.Data, BaseViewHolder>(
        if (type == 1) R.layout.aa_item_im_contact else R.layout.aa_item_im_contact_small,
        list
    ) {
    init {
        // Taps on tv_follow arrive through the child-click listener, separate from the item click
        // set below.
        addChildClickViewIds(R.id.tv_follow)
        setOnItemClickListener { adapter, view, position ->
            onItemClicked(adapter, view, position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: HomeListBean.Data) {
        val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
        // Loading waits for a post so ivAvatar has been measured and its width can size the image
        // URL.
        ivAvatar.post { loadAvatar(item, ivAvatar) }
        holder.setText(R.id.tv_name, item.nickname)
        // The name color is reset to normal first, so a recycled row does not keep a VIP color
        // when the new item is not VIP.
        holder.setTextColor(
            R.id.tv_name,
            ContextCompat.getColor(holder.itemView.context, R.color.c_nickname_normal)
        )
        holder
            .setVisible(R.id.iv_vip_br, item.is_member !="1") //0显示
        // Badge visibility follows is_member, but the icon and name color change only when
        // CommonUtils.isItemVip is true; isItemsVip then picks SVIP over VIP.
        if (CommonUtils.isItemVip(item)) {
            holder.setImageResource(
                R.id.iv_vip_br,
                if (CommonUtils.isItemsVip(item)) R.mipmap.icon_new_svip else R.mipmap.icon_new_vip
            )

            holder.setTextColor(
                R.id.tv_name,
                ContextCompat.getColor(
                    holder.itemView.context,
                    if (CommonUtils.isItemsVip(item)) R.color.c_nickname_normal_s_vip else R.color.c_nickname_vip
                )
            )
        }

        when (type) {
            1 -> {
                holder.setText(R.id.tv_age, item.age)
                if ("1" == item.sex) {
                    holder.setBackgroundResource(R.id.tv_age, R.mipmap.icon_gender_bg_man)
                } else {
                    holder.setBackgroundResource(R.id.tv_age, R.mipmap.icon_gender_bg_woman)
                }
                holder.setText(
                    R.id.tv_qmd,
                    "亲密度 " + item.intimacy + "°C"
                )
                // A null intimacyChange counts as "0", and a value that fails toInt leaves 0. So
                // "5" gives "+5°C", "-3" gives "-3°C" and "abc" gives "0°C", each with its own
                // color.
                var value = 0
                try {
                    value = (item.intimacyChange ?: "0").toInt()
                } catch (e: Exception) {
                }
                if (value > 0) {
                    holder.setText(R.id.tv_qmd_cur, "+$value°C")
                    holder.setTextColor(R.id.tv_qmd_cur, Color.parseColor("#88D69D"))
                } else if (value < 0) {
                    holder.setText(R.id.tv_qmd_cur, value.toString() + "°C")
                    holder.setTextColor(R.id.tv_qmd_cur, Color.parseColor("#FA6145"))
                } else {
                    holder.setText(R.id.tv_qmd_cur, "0°C")
                    holder.setTextColor(R.id.tv_qmd_cur, Color.parseColor("#999999"))
                }
            }

            // Any type other than 1 to 4 binds only the common fields above.
            2, 3, 4 -> {
                holder.setText(R.id.tv_id, "ID：" + item.u_code)
                // Relationship 3 hides the follow button, and 1 and 2 show it again.
                when (item.relationship) {
                    1 -> holder.setText(R.id.tv_follow, "回关").setGone(R.id.tv_follow, false)
                    2 -> holder.setText(R.id.tv_follow, "互相关注").setGone(R.id.tv_follow, false)
                    3 -> holder.setGone(R.id.tv_follow, true)
                }
            }
        }
    }
    private fun onItemClicked(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Returns without navigating when either CheckUtil check returns true.
        if (CheckUtil.checkFastClick()) return
        if (CheckUtil.checkClickNotNetwork()) return
        // position indexes the adapter's own data list.
        val contact = this.data[position]
        BuryingPointManager.basePoint("u_profile", 1, "6")
        // Only uid, nickname, head_portrait, sex and birth are copied; other UserInfoBean fields
        // keep their defaults.
        val userInfoBean = UserInfoBean()
        userInfoBean.uid = contact.uid
        userInfoBean.nickname = contact.nickname
        userInfoBean.head_portrait = contact.head_portrait
        userInfoBean.sex = contact.sex
        userInfoBean.birth = contact.birth
        RouterManager.openPersonalActivity2(userInfoBean)
    }

    private fun loadAvatar(item: HomeListBean.Data, ivAvatar: ImageView) {
        // Reads ivAvatar.width, so it depends on running after layout, as the post in convert
        // arranges. The 10 dp value is converted to pixels before the call.
        ImageLoaderUtils.displayImageBorder(
            context,
            InitBean.imgAddPrefix(item.head_portrait, ivAvatar.width),
            ivAvatar,
            UIUtils.dp2px(10f),
            0,
            R.drawable.ic_rank_header
        )
    }
}
