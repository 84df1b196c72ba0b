package com.tencent.qcloud.meet_tim.uikit.modules.chat.model

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtevex.utils.bean.ImMenuBean
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.util.Commom
import com.evtevex.utils.util.PhotoUtils
import com.tencent.qcloud.meet_tim.uikit.modules.chat.base.ChatInfo

/** The action row's requests: asking for a gift, which entries are open, picking a picture. */
class ChatInputModel : ViewModel() {
    /** A failed request's message. */
    class NetState(val errorMessage: String?)

    val askGiftLiveData = MutableLiveData<Boolean>()
    val menuLiveData = MutableLiveData<ImMenuBean?>()
    val mNetObserver = MutableLiveData<NetState?>()

    /**
     * activity is not read. A failure posts its message to mNetObserver; success shows a toast and
     * sets askGiftLiveData to true.
     */
    fun requestAskGift(chatInfo: ChatInfo, activity: Activity) = with(NetCommon) {
        api.askGift(chatInfo.id).answer({ _, msg -> mNetObserver.value = NetState(msg) }) {
            Commom.toast("已向对方求礼物")
            askGiftLiveData.value = true
        }
    }

    /**
     * Only the success path posts to menuLiveData.
     */
    fun menuShow(id: String) = with(NetCommon) { api.imMenu(id).answer { menuLiveData.value = it } }

    /** Opens the gallery for one picture; it comes back as request 1012. */
    fun startSendPhoto(activity: Activity) = PhotoUtils.selectPhoto(activity, 1012, 1, false)
}
