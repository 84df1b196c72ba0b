/*
 * Inflates the header shown above the conversation list and stores its system-message,
 * application, moments and author views on the fragment, so the fragment can fill them later. Taps
 * on the four top rows go to the fragment, which acts as the click listener. The header is added
 * to the adapter at once, and its banner is filled half a second later on the UI thread.
 */
package com.galrilix.meet.message.header_wrapper

import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.tencent.qcloud.meet_tim.R
import com.galrilix.meet.message.MessageAdapter
import com.galrilix.meet.message.MessageFragment
import com.youth.banner.Banner
import com.evtevex.utils.common.banner.BannerUtil

class ImConversationHeaderWrapper : HeaderWrapper {
    override fun initHeader(adapter: MessageAdapter?, fragment: MessageFragment?) {
        // If either argument is null, the method does nothing and no header is added.
        if (adapter != null && fragment != null) {
            // The list container is passed as parent only for layout params; attachToRoot is false
            // because the adapter adds the view itself.
            val view = LayoutInflater.from(fragment.context)
                .inflate(2131493248,
                    fragment.listContainer, false)

            //系统消息
            fragment.unreadCountView = view.findViewById(com.evtevex.utils.R.id.tv_msg_unread_count)
            fragment.contentTextView = view.findViewById(R.id.tv_content)
            fragment.timeTextView = view.findViewById(com.evtevex.utils.R.id.tv_time)
            //用户申请
            fragment.unreadCountView1 = view.findViewById(com.evtevex.utils.R.id.tv_msg_unread_count1)
            fragment.contentTextView1 = view.findViewById(R.id.tv_content1)
            fragment.timeTextView1 = view.findViewById(com.evtevex.utils.R.id.tv_time1)
            //用户申请 新人数量
            fragment.countView = view.findViewById(R.id.tv_count)
            //动态
            fragment.momentsContentView = view.findViewById(com.evtevex.utils.R.id.tv_content_moments)
            fragment.momentsTimeView = view.findViewById(com.evtevex.utils.R.id.tv_time_moments)


            fragment.authorUnreadCountView = view.findViewById(com.evtevex.utils.R.id.tv_author_unread_count)

            //监听 点击事件
            view.findViewById<View>(R.id.cl_top_assistant)?.setOnClickListener(fragment)
            // The ?. lets a layout without one of these rows skip its listener rather than throw.
            view.findViewById<View>(R.id.cl_top_system)?.setOnClickListener(fragment)
            view.findViewById<View>(R.id.cl_top)?.setOnClickListener(fragment)
            view.findViewById<View>(R.id.cl_top_author)?.setOnClickListener(fragment)
            // The 500 ms delay means the banner call runs after addHeaderView below has already
            // added the header.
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
