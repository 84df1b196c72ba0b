package com.galrilix.meet.mvvm.view.main.adapter

/** A moments list that redraws a user's rows when their accost or follow state changes. */
interface MomentListRefreshListener {
    fun refreshAccostOrChatSate(uid: String, accost: Int)
    fun refreshFollowSate(uid: String, follow: Int)
}
