/*
 * Binds a UserInfoBeanM as one moments row: it inflates uid_item_moments and hands item.user to
 * the UserInfoDetailBottomView with id rstv, which does all the drawing.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrilix.meet.R
import com.galrilix.meet.mvvm.view.main.user_detail.info.UserInfoDetailBottomView
import com.evtevex.utils.bean.UserInfoBeanM
import com.drakeet.multitype.ItemViewBinder

class UserInfoDetailAdapterMoments(private val mine: Boolean =false) : ItemViewBinder<UserInfoBeanM, BaseViewHolder>() {

    /**
     * Inflating with the parent and attachToRoot false applies the XML layout params while leaving
     * the attach step to RecyclerView.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        // 条目布局
        return BaseViewHolder(inflater.inflate(R.layout.uid_item_moments,parent,false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: UserInfoBeanM) {
        val view = holder.getView<UserInfoDetailBottomView>(R.id.rstv)
        // Both setUserInfo and showUserInfo are called with the same item.user, in this order.
        view.setUserInfo(item.user)
        view.showUserInfo(item.user);
    }
}
