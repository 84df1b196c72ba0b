package com.galrilix.meet.mvvm.view.main.adapter

/** A moments list that redraws a user's rows when their accost or follow state changes. */
interface MomentListRefreshListener {
    /**
     * uid is the user whose rows are redrawn; accost is that user's new accost state.
     */
    fun refreshAccostOrChatState(uid: String, accost: Int)
    /**
     * follow is the new follow state of uid.
     */
    fun refreshFollowState(uid: String, follow: Int)
}
