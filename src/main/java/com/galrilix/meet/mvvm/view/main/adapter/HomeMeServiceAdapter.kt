/*
 * Supplies the list of service entries for the home Me screen, built once when the adapter is
 * created. Which entries appear depends on the current user's sex and is_white fields, loaded
 * lazily through UserManager, and on the app package name from AppConstants. onBindViewHolder
 * shows either a count badge or a dot for each entry and forwards clicks to itemClickListener.
 * getItems exposes the same list, so callers can change entries and sizes.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.galrilix.meet.R
import com.galrilix.meet.databinding.ItemHomeMeServiceBinding
import com.evtevex.utils.bean.HomeMeServiceBean
import com.evtevex.utils.bean.User
import com.evtevex.utils.constant.AppConstants
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.ui.setOnClickListener2

class HomeMeServiceAdapter :
    RecyclerView.Adapter<HomeMeServiceAdapter.ViewHolder>() {

    /**
     * Renames the generated getter so it does not clash with the private getUser() method on the
     * JVM. UserManager.getUser() runs only on first access.
     */
    @get:JvmName("lazyUser")
    private val user: User? by lazy { UserManager.getUser() }
    var itemClickListener: ((data: HomeMeServiceBean) -> Unit)? = null
    /**
     * Built during construction, so later changes to the user or package are not reflected. The
     * type codes added are 0–6, 8 and 9, each with size 0. Entries 0, 2, 9 and 8 are conditional
     * on sex "1", is_white "1" and the package name.
     */
    private val items: MutableList<HomeMeServiceBean> = run {
        val list: MutableList<HomeMeServiceBean> = mutableListOf()
        val data = getUser()
        if (data?.sex == "1") {
            list.add(HomeMeServiceBean("任务中心",R.drawable.ic_home_user_task,0,0))
        }
        list.add(HomeMeServiceBean("认证中心",R.drawable.ic_home_auth_center,1, 0))
        if (data?.is_white == "1") {
            list.add(HomeMeServiceBean("专属任务",R.drawable.ic_home_vip_exclusive_task,2,0))
        }
        list.add(HomeMeServiceBean("活动中心",R.drawable.ic_home_activity,3,0))
        list.add(HomeMeServiceBean("邀请好友",R.drawable.ic_home_invitation,4, 0))
        list.add(HomeMeServiceBean("帮助中心",R.drawable.ic_home_helper,5, 0))
        if (AppConstants.pName() == AppConstants.MAJIA.HUXI) {
            list.add(HomeMeServiceBean("我的访客",com.evtevex.utils.R.drawable.ic_home_my_visitor,9, 0))
        }
        list.add(HomeMeServiceBean("在线客服",R.drawable.ic_home_customer_service,6, 0))
        if (AppConstants.pName() == AppConstants.MAJIA.MEET
            || AppConstants.pName() == AppConstants.MAJIA.NIGHTLOVE
            || AppConstants.pName() == AppConstants.MAJIA.SHEMISS
            || AppConstants.pName() == AppConstants.MAJIA.HUXI
            || AppConstants.pName() == AppConstants.MAJIA.COMEMEET
            || AppConstants.pName() == AppConstants.MAJIA.SEARCHLOVE
        ) {
            list.add(HomeMeServiceBean("特权设置",com.evtevex.utils.R.mipmap.icon_privilege_setting,8, 0))
        }
        list
    }

    private fun getUser(): User? {
        return user
    }

    /**
     * Returns the live list rather than a copy, so edits only appear after the adapter is
     * notified.
     */
    fun getItems(): MutableList<HomeMeServiceBean> = items

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = items[position]
        holder.binding.tvTitle.text = data.title
        holder.binding.ivIcon.setBackgroundResource(data.img)
        holder.binding.tvNum.visibility = View.GONE
        holder.binding.tvNum.text = data.size.toString()
        // Type 7 shows the numeric badge only when size is positive; for example, size 3 shows
        // "3". Every other type hides the number and shows the dot whenever size is non-zero,
        // including negative sizes.
        if (data.type == 7) {
            holder.binding.tvNum.visibility = if (data.size > 0) View.VISIBLE else View.GONE
            holder.binding.ifvPoint.visibility = View.GONE
        } else {
            holder.binding.tvNum.visibility = View.GONE
            holder.binding.ifvPoint.visibility =
                if (data.size != 0) View.VISIBLE else View.GONE
        }
        // The listener is read at click time, so one set after binding still works; a null
        // listener makes taps do nothing.
        holder.itemView.setOnClickListener2 {
            itemClickListener?.invoke(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemHomeMeServiceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size


    class ViewHolder(@NonNull val binding: ItemHomeMeServiceBinding) :
        RecyclerView.ViewHolder(binding.root)
}
