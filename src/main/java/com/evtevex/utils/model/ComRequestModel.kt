package com.evtevex.utils.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtevex.utils.bean.BaseBean
import com.evtevex.utils.bean.BaseDataBean
import com.evtevex.utils.bean.ChatcardGoldcateDataBean
import com.evtevex.utils.bean.Get1v1PriceModel
import com.evtevex.utils.bean.ResponseBean
import com.evtevex.utils.bean.MomentsBean
import com.evtevex.utils.net.NetCommon
import retrofit2.Call

/** The chat screen's requests: chat cards, prices, paid photos, moments; answers as code "1" done, "0" too few coins. */
class ComRequestModel : ViewModel() {
    val chatCardGoldLiveData = MutableLiveData<BaseDataBean<ChatcardGoldcateDataBean>>()
    val baseEntity = MutableLiveData<BaseBean>()
    val momentsDetailLiveData = MutableLiveData<BaseDataBean<MomentsBean>>()
    val getPriceLiveData = MutableLiveData<Get1v1PriceModel>()
    /** Told when a price is over the highest the user may set. */
    val setPriceLiveData = MutableLiveData<String>()

    /**
     * A refusal keeps its code, except that "2" is reported as "0", and carries null data. Success
     * is always code "1" with "成功".
     */
    private fun <T> Call<ResponseBean<T>>.post(to: MutableLiveData<in BaseDataBean<T>>) = with(NetCommon) {
        answer({ code, msg -> to.value = BaseDataBean(if (code == "2") "0" else code, msg, null) }) {
            to.value = BaseDataBean("1", "成功", it)
        }
    }

    fun get1v1ChatcardGoldcate(id: String) = NetCommon.api.chatcardGoldcate(id).post(chatCardGoldLiveData)

    /** Buys a chat card for the chat with [id]. */
    fun buyChatcard(id: String) = NetCommon.api.buyChatcard(id).post(baseEntity)

    fun get1v1price(id: String) = with(NetCommon) { api.userPrice().answer { getPriceLiveData.value = it } }

    /** Sets the user's price of [type] (1 message, 2 voice, 3 video). */
    fun set1v1price(type: Int, price: String) = with(NetCommon) {
        // Code "3" sends msg to setPriceLiveData; every other refusal goes to baseEntity.
        api.setUserPrice(type, price).answer({ code, msg ->
            if (code == "3") setPriceLiveData.value = msg else baseEntity.value = BaseBean(code, msg)
        }) { baseEntity.value = BaseBean("1", "设置成功") }
    }

    /** Opens a paid private photo. */
    fun memberPhoto(id: String) = NetCommon.api.memberPhoto(id).post(baseEntity)

    /** The moment of that id, for its detail page. */
    fun detail(id: String) {
        // The bean is built here from the id alone; no other field is filled.
        momentsDetailLiveData.value = BaseDataBean("1", "", MomentsBean().apply { this.id = id })
    }
}
