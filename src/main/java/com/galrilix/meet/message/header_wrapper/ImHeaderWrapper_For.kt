/*
 * Inflates a second style of conversation-list header and gives the fragment its describe, unread
 * and time views. When hideGroup is set, it hides the interaction group. It then adds the header
 * to the adapter and fills the banner 500 ms later on the UI thread.
 */
package com.galrilix.meet.message.header_wrapper

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.ThreadUtils
import com.tencent.qcloud.meet_tim.R
import com.galrilix.meet.message.MessageAdapter
import com.galrilix.meet.message.MessageFragment
import com.youth.banner.Banner
import com.evtevex.utils.common.banner.BannerUtil
import com.evtevex.utils.ui.setOnClickListener2

class ImHeaderWrapper_For(private val hideGroup: Boolean) : HeaderWrapper {
    override fun initHeader(adapter: MessageAdapter?, fragment: MessageFragment?) {
        if (adapter != null && fragment != null) {
            val view = LayoutInflater.from(fragment.context)
                .inflate(R.layout.item_conversation_header_for,
                    fragment.listContainer, false)
            fragment.describeView = view.findViewById(R.id.tv_describe)
            fragment.unreadView = view.findViewById(R.id.tv_unread)
            fragment.timeView = view.findViewById(com.evtevex.utils.R.id.tv_time)
            // A ConstraintLayout Group set to GONE hides every view it references. The group id
            // must exist in this layout, or setting visibility here throws.
            if (hideGroup){
                view.findViewById<Group>(R.id.group_interaction).visibility = View.GONE
            }

            //监听 点击事件
            view.setOnClickListener2 { }
            // The call is scheduled before addHeaderView, but the delay lets the header reach the
            // adapter first.
            ThreadUtils.runOnUiThreadDelayed({ addBanner(view) }, 500)

            adapter.addHeaderView(view)
        }
    }

    /**
     * 添加banner
     */
    private fun addBanner(view: View) {
        BannerUtil.addBannerObtain(view.findViewById<Banner>(R.id.banner), 3) }
}
