package com.tencent.qcloud.meet_tim.chat

import com.evtevex.utils.dialog.DialogUtils
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.inter.IUIKitCallBack
import com.evtevex.utils.util.Commom

/** Following the peer: the title menu then offers to unfollow. */
abstract class FollowListener(private val fragment: ChatFragment) : AnyListener {
    override fun result(result: Any?) {
        // Only "1" counts as success. Anything else leaves the menu as it was.
        if ("1" != result) return
        // Replaces the follow entry with unfollow at the end of the menu.
        fragment.list.remove(fragment.follow)
        fragment.list.add(fragment.unfollow)
        Commom.toast("关注成功")
    }
}

/** Unfollowing the peer: the title menu then offers to follow again (回关 when the peer follows the user). */
abstract class UnfollowListener(private val fragment: ChatFragment) : AnyListener {
    override fun result(result: Any?) {
        if ("1" != result) return
        // The label is chosen before it is added back: 回关 when follow_me is "1", else 关注.
        fragment.follow = if ("1" == fragment.chatInfo.mUserInfoBean?.follow_me) "回关" else "关注"
        fragment.list.remove(fragment.unfollow)
        fragment.list.add(fragment.follow)
        Commom.toast("已取消关注")
    }
}

/** The invitation to verify has gone to the peer. */
abstract class RealNameTipListener(private val fragment: ChatFragment) : IUIKitCallBack {
    override fun onSuccess(data: Any?) {
        // Removed by its text, so the entry must match "邀请认证" exactly.
        fragment.list.remove("邀请认证")
        Commom.toast("已邀请对方认证")
    }

    override fun onError(module: String?, errCode: Int, errMsg: String?) = Commom.toast(errMsg)
}

/** Buying a chat card from its dialog; buyPriceMax tells that the buy was chosen. */
abstract class ChatCardChargeListener(private val fragment: ChatFragment) : AnyListener {
    abstract fun buyPriceMax()

    override fun result(result: Any?) {
        // buyPriceMax runs before the purchase request, whatever the result.
        buyPriceMax()
        fragment.comRequestModel.buyChatcard(fragment.chatInfo.id)
    }
}

/** The price dialog of [dialogType] (1 message, 2 voice, 3 video), once the prices have come. */
fun showPriceDialogOnMain(fragment: ChatFragment, dialogType: Int) {
    // Before the prices arrive, no dialog shows.
    val prices = fragment.priceModel ?: return
    DialogUtils.showSetPrice(fragment.requireContext(), prices, dialogType) { text, index ->
        if (index == 0) fragment.comRequestModel.set1v1price(dialogType, "default")
        else if (index == 1) fragment.comRequestModel.set1v1price(dialogType, text)
    }
}
