package com.galrilix.meet.mvvm.view.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrilix.meet.R
import com.galrilix.meet.mvvm.view.main.user_detail.info.UserInfoDetailBottomView
import com.evtevex.utils.bean.UserInfoBeanM
import n1.a

/**
 * Single view adapter; mine is stored but not read here.
 */
class UserInfoDetailAdapterMoments(private val mine: Boolean =false) : a<UserInfoBeanM, BaseViewHolder>() {

    override fun i(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        // 条目布局
        return BaseViewHolder(inflater.inflate(2131493480,parent,false))
    }

    override fun b(holder: BaseViewHolder, u: UserInfoBeanM) {
        val view = holder.getView<UserInfoDetailBottomView>(R.id.rstv)
        // Both setUserInfo and showUserInfo are called with the same u.user, in this order.
        view.setUserInfo(u.user)
        view.showUserInfo(u.user);
    }
}
