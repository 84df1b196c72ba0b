/*
 * Binds one UserInfoBean into a profile header for a MultiType list. The header shows name,
 * verification badges, the sex and age line, the ID and up_value line, signature, guard avatar,
 * rich and charm levels, and a horizontal strip of the user's moment media. Clicks go to the
 * moments page, the publish screen, H5 level pages, or the guard flow. The guard flow calls
 * NetCommon.applyGuard, and for a viewer whose sex is "1" it shows a confirm dialog that either
 * calls guard again with type "3" or posts an RxBus refresh. Comparing user.uid with
 * UserManager.getUserId() decides the publish button, the strip's empty view and the level click
 * listeners.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.meet_tim.R
import com.evtevex.utils.bean.GuardDialogBean
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.constant.AppConstants
import com.evtevex.utils.dialog.DialogUtils
import com.evtevex.utils.image.ImageLoaderUtils
import com.evtevex.utils.inter.AnyListener2
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.util.CheckUtil
import com.evtevex.utils.util.FProcessUtil
import com.evtevex.utils.util.MediaFileUtil
import com.evtevex.utils.util.TransDataUtil.str2NoneNulStr
import com.evtevex.utils.util.TransDataUtil.str2PositiveIntString
import com.drakeet.multitype.ItemViewBinder
import com.hwangjr.rxbus.RxBus

class UserInfoDetailAdapter1 : ItemViewBinder<UserInfoBean, BaseViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        // 条目布局
        val view = inflater.inflate(R.layout.uid_item_userinfo, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, user: UserInfoBean) {
        holder.setText(R.id.tv_name, user.nickname.str2NoneNulStr())
        // setGone(id, false) shows the view. Only the exact string "2" shows each badge; any other
        // value, including null, hides it.
        if ("2" == user.realperson_auth_state) {
            holder.setGone(R.id.tv_real_idcard, false)
        } else {
            holder.setGone(R.id.tv_real_idcard, true)
        }
        if ("2" == user.idcard_auth_state) {
            holder.setGone(R.id.tv_real_name, false)
        } else {
            holder.setGone(R.id.tv_real_name, true)
        }

        // Any sex other than "1", including null, shows 女. Example: sex "1" and age "25" give "男 |
        // 25岁".
        holder.setText(
            R.id.tv_sex_age,
            (if ("1" == user.sex) "男" else "女") + " |  " + user.age.str2NoneNulStr() + "岁"
        );

        holder.setText(
            R.id.tv_u_code,
            AppConstants.simpleName() + "ID：" + user.u_code.str2NoneNulStr() + "｜ 心动值: " + user.up_value.str2PositiveIntString(
                "0"
            ) + " "
        )
        holder.setText(R.id.tv_signature, user.personal_signature)
        // setVisible makes the three guard views INVISIBLE rather than GONE, so they keep their
        // space for any sex other than "2".
        holder.setVisible(R.id.in_avatar,user.sex=="2")
        holder.setVisible(R.id.iv_guard_1,user.sex=="2")
        holder.setVisible(R.id.tv_guard_name,user.sex=="2")
        holder.setText(R.id.tv_guard_name,user.hold_nickname)
        holder.getView<ImageView>(R.id.in_avatar).setOnClickListener { onGuardClick(user, it) }
        // A non-blank hold_avator selects the highlighted background and loads the image.
        // Otherwise only the background changes, and iv_guard_1 gets no new image.
        if(!StringUtils.isTrimEmpty(user.hold_avator)) {
            holder.setBackgroundResource(R.id.in_avatar,R.mipmap.bg_guard_selected)
            ImageLoaderUtils.displayImageBySquareCheckViewWhOnPost(user.hold_avator, holder.getView(R.id.iv_guard_1))
        }else{
            holder.setBackgroundResource(R.id.in_avatar,R.mipmap.bg_guard_normal)
        }

        // is_member "1" gives dark grey; any other value gives the pink color.
        if (user.is_member=="1") {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#333333"))
        }else{
            holder.setTextColor(R.id.tv_name, Color.parseColor("#FF6773"))
        }

        // tv_top is hidden on every bind.
        holder.setGone(R.id.tv_top, true)

        // Both click handlers only capture user and the view, so rebinding simply replaces the
        // listener with one for the new user.
        holder.getView<View>(R.id.ll_moments).setOnClickListener { onMomentClick(user, it) }
        holder.getView<ImageView>(R.id.iv_publish).setOnClickListener { onPublishClick(it) }
        val rv = holder.getView<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
        // A new inner adapter is built on every bind, over user.users_dynamic as the item list.
        var rvAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_moment_item_seal, user.users_dynamic) {

            // Each item is a media URL string. Video items show the play icon, and everything else
            // hides it.
            override fun convert(holder: BaseViewHolder, item: String) {
                val iv = holder.getView<ImageView>(com.tencent.qcloud.meet_tim.tuikit.live.R.id.iv)
                val ivPlay = holder.getView<ImageView>(R.id.iv_play)
                val isVideo = MediaFileUtil.isVideoFileType(item)
                ivPlay.visibility = if (isVideo) View.VISIBLE else View.GONE
                // The tag holds the URL last loaded into this ImageView. When a recycled view is
                // bound to the same URL again, the image load and click listener are skipped; only
                // a different URL triggers a reload.
                if (iv.tag != item) {
                    iv.tag = item
                    // Example: a video item "a.mp4" is loaded as "a.mp4?vframe/jpg/offset/1". A
                    // non-video item is loaded unchanged.
                    val imageUrl = if (isVideo)
                        item + "?vframe/jpg/offset/1"
                    else item
                    ImageLoaderUtils.displayImageBorder(iv.context,imageUrl, iv,SizeUtils.dp2px(7f),2)
                    iv.setOnClickListener {
                        onImageClick(user, it)
                    }
                }
            }

            // Every image opens the same user moment page, whichever item was tapped.
            private fun onImageClick(user: UserInfoBean, view: View?) {
                RouterManager.openUserMomentActivity(user, user.uid)

            }
        }
        rv.adapter = rvAdapter
        // iv_right is shown only when users_dynamic is non-null and has at least one entry.
        if (user.users_dynamic.isNullOrEmpty()) {
            holder.setGone(R.id.iv_right, true)
        } else {
            holder.setGone(R.id.iv_right, false)
        }

        // A viewer looking at someone else's profile gets an empty view in the strip and no
        // publish button. The owner gets the publish button plus the two level click listeners.
        if (user.uid != UserManager.getUserId()) {
            // 非本人
            rvAdapter.setEmptyView(R.layout.layout_empty_view)
            holder.setGone(R.id.iv_publish, true)

        } else {
            holder.setGone(R.id.iv_publish, false)
            holder.getView<TextView>(R.id.tv_level).setOnClickListener {
                onRichLevelClick(it)
            }
            holder.getView<TextView>(R.id.tv_charm_level).setOnClickListener {
                onCharmLevelClick(it)
            }

        }
        // The level texts are set for both viewers; only the owner branch attached click listeners
        // to them.
        holder.setText(R.id.tv_level, user.riche)
        holder.setText(R.id.tv_charm_level, user.charm)
        // Example: dynamic_num "3" gives "最新动态(3)".
        holder.setText(R.id.tv_moments,  "最新动态(${user.dynamic_num.str2PositiveIntString("0")})")
    }

    /**
     * The method returns silently when UserManager.isWomanRealName() is false, so the tap has no
     * visible effect.
     */
    private fun onMomentClick(user: UserInfoBean, view: View?) {
        if (!UserManager.isWomanRealName()) {
            return
        }
        RouterManager.openUserMomentActivity(user, user.uid)
    }

    /**
     * The real-name gate runs before the fast-click check. The publish screen is opened from the
     * current top activity with request code 305.
     */
    private fun onPublishClick(view: View?) {
        if (!UserManager.isWomanRealName()) {
            return
        }
        if (CheckUtil.checkFastClick()) return
        RouterManager.openPiazzaDynamicSendActivity(FProcessUtil.getTopActivity(),305)
    }

    /**
     * A tap always starts the guard flow with type "1" for the profile's uid.
     */
    private fun onGuardClick(user: UserInfoBean, view: View?) {
        guard("1", user.uid)
    }

    /**
     * Both level pages load the same url. They differ only in title and in type "1" or "2".
     */
    private fun onRichLevelClick(view: View?) {
        val url ="app/userAvatar/index.html"
        RouterManager.h5Activity(null, url, "富豪等级", "", 0, type = "1")
    }

    private fun onCharmLevelClick(view: View?) {
        val url ="app/userAvatar/index.html"
        RouterManager.h5Activity(null, url, "魅力等级", "", 0, type = "2")
    }

    /**
     * Each call sends type and toUid to applyGuard. A null bean or a viewer whose sex is not "1"
     * ends the flow with no feedback. Inside apply, title, content and consume are read from the
     * bean. Trace: type "1" with hold_type 0 shows a dialog with a 取消 button, and confirming calls
     * guard("3"). Type "3" skips the "already guarding" toast. If that reply has hold_type 2, the
     * dialog shows an empty cancel text, and confirming posts tag_refresh_user_info_page.
     */
    private fun guard(type: String, toUid: String) {
        NetCommon.applyGuard(toUid,type,object : AnyListener2<GuardDialogBean>{
            override fun result(bean: GuardDialogBean?) {
                bean?.apply {
                    if("1"==UserManager.getUserSex()){
                        // The toast and early return apply only when type is not "3" and the reply
                        // already reports hold_type 2, so no dialog is shown in that case.
                        if("3"!=type && bean.hold_type == 2){
                            ToastUtils.showShort("您已是该主播的守护者")
                            return
                        }
                        DialogUtils.showChoseDialog(FProcessUtil.getTopActivity(),title,content,if(bean.hold_type == 2) "" else "取消",consume,true,{
                                dialog,v->
                            when (v.id) {
                                R.id.dia_tv_cancel -> {
                                    dialog.dismiss()
                                }
                                com.tencent.qcloud.meet_tim.uikit.R.id.dia_tv_sure -> {
                                    dialog.dismiss()
                                    if (bean.hold_type != 2) {
                                        guard("3", toUid)
                                    } else {
                                        RxBus.get().post("tag_refresh_user_info_page", "")
                                    }
                                }
                            }
                        },null,true)
                    }
                }
            }
        },1)
    }

}
