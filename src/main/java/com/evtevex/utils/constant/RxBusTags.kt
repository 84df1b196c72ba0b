package com.evtevex.utils.constant

import com.evtevex.utils.bean.OneKeySayBean
import com.hwangjr.rxbus.RxBus

/** The app's RxBus tags, and posts on them. */
object RxBusTags {
    const val TAG_MSG_COIN_CLOSE = "tag_msg_coin_close"
    const val TAG_IM_NEW_SERVICE_MSG_CLEAR = "tag_im_new_service_msg_clear"
    /** The Me tab's badge: true shows it, false clears it. */
    const val TAG_ME_UNDO = "tag_me_undo"

    /**
     * A null bean is replaced by an empty OneKeySayBean, so subscribers never receive null on this
     * tag.
     */
    fun msgCoinClose(bean: OneKeySayBean?) = RxBus.get().post(TAG_MSG_COIN_CLOSE, bean ?: OneKeySayBean())

    /** The user [uid] is followed ("1") or no longer ("0"). */
    fun refreshFollow(uid: String, follow: String) = RxBus.get().post(TAG_REFRESH_FOLLOW, "$uid,$follow")

    /**
     * Declared after its use in refreshFollow; a const val is inlined, so the order does not
     * matter.
     */
    const val TAG_REFRESH_FOLLOW = "tag_refresh_follow"

    fun imNewServiceMsgClear() = RxBus.get().post(TAG_IM_NEW_SERVICE_MSG_CLEAR, true)

    /**
     * A null uid is posted on both tags below as an empty string, never as null.
     */
    const val TAG_CLOSE_HOME_PAGE_BY_UID = "tag_close_home_page_by_uid"
    const val TAG_DEL_ITEM_BY_UID = "tag_del_item_by_uid"

    /** Closes the profile pages of that user. */
    fun closeHomePageByUid(uid: String?) = RxBus.get().post(TAG_CLOSE_HOME_PAGE_BY_UID, uid ?: "")

    /** Removes the conversation with that user from the lists. */
    fun delItemByUid(uid: String?) = RxBus.get().post(TAG_DEL_ITEM_BY_UID, uid ?: "")
    fun meUndo() = RxBus.get().post(TAG_ME_UNDO, true)

    fun meUndoClear() = RxBus.get().post(TAG_ME_UNDO, false)
}
