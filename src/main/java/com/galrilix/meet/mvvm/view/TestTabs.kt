/*
 * Three tab pages about the signed-in user, each filling its view from a network call made as the
 * view is created. They show the first image of the user's moments, a list of profile rows, and
 * the received gifts. BasisFragment and PropsFragment keep one adapter for the fragment's life and
 * refill it on each new view.
 */
package com.galrilix.meet.mvvm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtevex.utils.bean.User
import com.evtevex.utils.image.ImageLoaderUtils
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.net.NetCommon
import com.galrilix.meet.R
import com.galrilix.meet.databinding.FragmentUserBaseInfoBinding
import com.galrilix.meet.databinding.FragmentUserDynamicImageBinding
import com.galrilix.meet.databinding.FragmentUserGiftListBinding
import com.galrilix.meet.mvvm.view.main.adapter.GiftReceivedListFrameAdapter
import com.galrilix.meet.mvvm.vm.MomentsViewModel

/** 最新: the newest picture of the signed-in user's moments, from the backend. */
class NewestFragment : Fragment() {
    /**
     * The binding's root itself is the image target.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentUserDynamicImageBinding.inflate(inflater, container, false).root.also { image ->
            ViewModelProvider(this).get(MomentsViewModel::class.java).apply {
                // The observer is registered before the request, so the answer is caught. Moments
                // without images are skipped, and only the first one with any shows, by its first
                // image.
                moments.observe(this@NewestFragment) { list ->
                    list.firstOrNull { !it.image.isNullOrEmpty() }?.let { ImageLoaderUtils.show(image, it.image[0]) }
                }
                requestUserMoments(UserManager.getUserId())
            }
        }
}

/** 基本: the signed-in user's profile as rows of label and value. */
class BasisFragment : Fragment() {
    /**
     * Rows are label and value pairs on the platform's two-line list item.
     */
    private val rows = object : BaseQuickAdapter<Pair<String, String?>, BaseViewHolder>(android.R.layout.simple_list_item_2) {
        override fun convert(holder: BaseViewHolder, item: Pair<String, String?>) {
            holder.setText(android.R.id.text1, item.first).setText(android.R.id.text2, item.second)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentUserBaseInfoBinding.inflate(inflater, container, false).also {
            it.recyclerView.adapter = rows
            // An answer that isn't a User leaves the rows as they were. Sex "1" reads 男 and "2"
            // reads 女, and any other value gives an empty second line.
            NetCommon.loginUserInfo { answer ->
                (answer as? User)?.let { user ->
                    rows.setList(listOf("昵称" to user.nickname, "ID" to user.u_code, "性别" to mapOf("1" to "男", "2" to "女")[user.sex], "会员" to user.member_name, "金币" to user.goldcoin))
                }
            }
        }.root
}

/** 礼墙: the gifts the signed-in user received, each with its count. */
class PropsFragment : Fragment() {
    private val gifts = GiftReceivedListFrameAdapter(mutableListOf())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentUserGiftListBinding.inflate(inflater, container, false).root.apply {
            findViewById<RecyclerView>(R.id.data_recycler_view).adapter = gifts
            // A null gift list shows as empty.
            NetCommon.giftReceived { gifts.setList(it.orEmpty()) }
        }
}
