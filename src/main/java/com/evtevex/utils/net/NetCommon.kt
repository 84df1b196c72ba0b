package com.evtevex.utils.net

import com.evtevex.utils.bean.BaseBean
import com.evtevex.utils.bean.InvitationCodeBean
import com.evtevex.utils.bean.Get1v1PriceModel
import com.evtevex.utils.bean.GuardDialogBean
import com.evtevex.utils.bean.ImQmInfo
import com.evtevex.utils.bean.ResponseBean
import com.evtevex.utils.bean.MissionBean
import com.evtevex.utils.bean.MissionWhiteBean
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.bean.WxBean
import com.blankj.utilcode.util.ToastUtils
import com.evtevex.utils.gift.bean.GiftCategoryEntity
import com.evtevex.utils.listener.ModelListener
import com.evtevex.utils.bean.PayProductListBean
import com.evtevex.utils.bean.SignInBean
import com.evtevex.utils.bean.User
import com.evtevex.utils.util.Commom
import com.evtevex.utils.util.L
import com.evtevex.utils.bean.VipIntegerBean
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.inter.EasyCallback
import com.evtevex.utils.inter.PayListenerUtils
import com.evtevex.utils.inter.AnyListener2
import com.evtevex.utils.inter.SuccessInter3
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The backend calls that several screens share; answers come back on the main thread. */
object NetCommon {
    /**
     * Each access makes a new proxy on NetHelper's one Retrofit, so every call carries the token
     * header and answers on the main thread.
     */
    internal val api: ApiInterface get() = NetHelper.getInstance().create(ApiInterface::class.java)

    /** Runs the call; a status-200 answer goes to [ok], any other answer or failure to [failed]. */
    internal fun <T> Call<ResponseBean<T>>.answer(
        failed: (code: String, msg: String?) -> Unit = { _, _ -> },
        ok: (T?) -> Unit
    ) = enqueue(object : Callback<ResponseBean<T>> {
        // Retrofit calls this for every HTTP answer, error codes included; body() is then null and
        // the HTTP code stands in for the status.
        override fun onResponse(call: Call<ResponseBean<T>>, response: Response<ResponseBean<T>>) {
            val body = response.body()
            // A body with status 500 gives failed("500", msg); an HTTP 404 without a body gives
            // failed("404", null). A status-200 body without data still goes to ok(null).
            if (body?.status == 200) ok(body.data) else failed("${body?.status ?: response.code()}", body?.msg)
        }

        // Network errors and bodies Gson can't read arrive here as code "-1" with the exception's
        // message, which may be null.
        override fun onFailure(call: Call<ResponseBean<T>>, t: Throwable) = failed("-1", t.message)
    })

    /** Turns the match-making push on ("0") or off ("1"); tells whether the backend took it. */
    fun cupidToggle(type: String, result: (Boolean) -> Unit) =
        api.cupidToggle(type).answer({ _, _ -> result(false) }) { result(true) }

    /** Signs in for today; null when the backend refuses (already signed in today). */
    fun signDay(result: (SignInBean?) -> Unit) = api.signDay().answer({ _, _ -> result(null) }, result)

    @JvmStatic
    fun commonSendMessage_Gift(
        msgId: String, toId: String, accid: String, giftId: String, callback: SuccessInter3, speedGiftNum: Int, num: String = "1"
    ) = api.sendGift(msgId, toId, accid, giftId, speedGiftNum, num)
        .answer({ code, msg -> callback.failed(code, msg, null) }) { callback.success(it) }

    /**
     * A refusal and a network failure both come out as result(null), so the caller can't tell them
     * apart.
     */
    fun payOrder(kind: String, productId: String, payType: String, result: (JsonObject?) -> Unit) =
        api.payOrder(kind, productId, payType).answer({ _, _ -> result(null) }, result)

    /**
     * null on any refusal or failure.
     */
    fun monthDayCoin(result: (JsonObject?) -> Unit) = api.monthDayCoin().answer({ _, _ -> result(null) }, result)

    /** The logged-in user's profile as the backend has it; nothing when it refuses. */
    fun loginUserInfo(listener: AnyListener) = api.loginUserInfo().answer { listener.result(it) }

    /** The recharge page: coin products, the offer above them and the pay channels. */
    fun payProducts(result: (PayProductListBean?) -> Unit) = api.payProducts().answer(ok = result)

    /** A VIP level's tiers, for money or (exchange) for points. */
    fun vipTiers(kind: String, exchange: Boolean, result: (VipIntegerBean?) -> Unit) =
        (if (exchange) api.vipExchangeTiers(kind) else api.vipTiers(kind)).answer(ok = result)

    /** Spends points on the tier's VIP days; a refusal brings the backend's message. */
    fun vipExchange(id: String, failed: (String?) -> Unit, ok: () -> Unit) =
        api.vipExchange(id).answer({ _, msg -> failed(msg) }) { ok() }

    /** Registers the logged-in user; the answer is the user, or the backend's message. */
    fun register(sex: String, nickname: String, avatar: String, inviteCode: String, failed: (String?) -> Unit, ok: (User?) -> Unit) =
        api.register(sex, nickname, avatar, inviteCode).answer({ _, msg -> failed(msg) }, ok)

    // the chat
    /** The peer's profile as the chat shows it; refusals (-10001, -44) go to onApiError. */
    fun imUserInfo(id: String, listener: ModelListener<UserInfoBean?>) =
        api.imUserInfo(id).answer(listener::failed) { listener.onSuccess(it) }

    /** Follows the peer; the listener hears "1" when done. */
    fun follow(id: String?, listener: AnyListener) =
        api.follow(id ?: "", "1").answer({ _, msg -> ToastUtils.showShort(msg) }) { listener.result("1") }

    /**
     * Sends "0" where follow sends "1"; the listener hears "1" here too.
     */
    fun unfollow(id: String?, listener: AnyListener) =
        api.follow(id ?: "", "0").answer({ _, msg -> ToastUtils.showShort(msg) }) { listener.result("1") }

    /**
     * A refusal only toasts the backend's message, and the listener hears nothing.
     */
    fun blacklist(id: String?, listener: AnyListener) =
        api.blacklist(id ?: "").answer({ _, msg -> ToastUtils.showShort(msg) }) { listener.result("1") }

    /**
     * Refusals go to the listener's failed with the backend's code and message, as in imUserInfo.
     */
    fun imInputExtendBtnState(id: String, listener: ModelListener<ImQmInfo?>) =
        api.imInputExtendBtnState(id).answer(listener::failed) { listener.onSuccess(it) }

    /** Asks the peer for a private photo ([isAsk]) or sends one at [path] for [coin] coins; null and a toast when refused. */
    fun im_private_photo_send(
        id: String, isAsk: Boolean, coin: String, path: String, listener: AnyListener2<ImQmInfo?>, byAsk: Boolean
    ) = api.privatePhoto(id, if (isAsk) "1" else "0", coin, path, if (byAsk) "1" else "0")
        .answer({ _, msg -> ToastUtils.showShort(msg); listener.result(null) }) { listener.result(it) }

    /**
     * The listener hears null after a refusal, but also after a status-200 answer that has no
     * data.
     */
    fun applyWechat(id: String, listener: AnyListener2<WxBean?>) =
        api.applyWechat(id).answer({ _, msg -> ToastUtils.showShort(msg); listener.result(null) }) { listener.result(it) }

    /** Pays for the peer's WeChat; true when done. */
    fun applyWechating(type: String, id: String, listener: AnyListener2<Boolean?>) =
        api.applyWechating(type, id).answer({ _, msg -> ToastUtils.showShort(msg); listener.result(false) }) { listener.result(true) }

    /** The guard offer ([listener] hears null when refused); the profile's and the chat's listeners differ only in nullability. */
    @Suppress("UNCHECKED_CAST")
    fun <T : GuardDialogBean?> applyGuard(id: String, state: String, listener: AnyListener2<T>, source: Int) =
        api.applyGuard(id, state, source).answer({ _, msg -> ToastUtils.showShort(msg); listener.result(null as T) }) { listener.result(it as T) }

    /**
     * null on refusal or failure; GiftView then adds no items.
     */
    fun giftList(result: (List<GiftCategoryEntity.GiftEntity>?) -> Unit) = api.giftList().answer({ _, _ -> result(null) }, result)

    /** Whether the coins reach the peer's price of a call (type 1 audio, 2 video): a null code when they do. */
    fun callCheck(id: String, type: Int, result: (code: String?, msg: String?) -> Unit) =
        api.callCheck(id, type).answer(result) { result(null, null) }

    /** The task center's daily and new-user tasks; null when the backend refuses. */
    fun missionList(result: (MissionBean?) -> Unit) = api.missionList().answer({ _, _ -> result(null) }, result)

    /**
     * null when the backend refuses.
     */
    fun missionWhite(result: (MissionWhiteBean?) -> Unit) = api.missionWhite().answer({ _, _ -> result(null) }, result)

    /** Claims the exclusive task's points; tells whether the backend paid them. */
    @JvmStatic
    fun applyMissionWhite(id: String?, listener: AnyListener2<Boolean>) =
        api.applyMissionWhite(id ?: "").answer({ _, _ -> listener.result(false) }) { listener.result(true) }

    /**
     * The user's current prices; null when refused.
     */
    fun userPrice(result: (Get1v1PriceModel?) -> Unit) = api.userPrice().answer({ _, _ -> result(null) }, result)

    /** Sets a price; the backend's message when it refuses, else null. */
    fun setUserPrice(type: Int, price: String, result: (String?) -> Unit) =
        api.setUserPrice(type, price).answer({ _, msg -> result(msg ?: "") }) { result(null) }

    /** Runs the call; its data goes to the callback's result, a failed answer to its error. */
    internal fun <T> Call<ResponseBean<T>>.answer(callback: EasyCallback<T>) = answer({ code, msg ->
        callback.error(BaseBean(code, msg), code, msg)
    }) { it?.let(callback::result) }

    /**
     * Goes through the EasyCallback form of answer: an answer with null data reaches neither
     * result nor error.
     */
    fun requestInvitationCode(callback: EasyCallback<InvitationCodeBean>) = api.invitationCode().answer(callback)

    /** Asks how the order's payment ended and tells the waiting screens; [tip] also tells the user. */
    fun payResult(prepayId: String, tip: Boolean, orderId: String) =
        api.payResult(prepayId, orderId).answer { answer ->
            val paid = answer?.get("state")?.asString == "paid"
            // Only a "state" of "paid" counts; a missing state or a null answer is unpaid. A
            // refusal or failure never gets here, since this answer's failed does nothing.
            L.d("支付结果：$orderId ${if (paid) "paid" else "unpaid"}")
            // Both texts are non-empty, so tip alone decides whether a toast shows.
            if (tip) Commom.toast(if (paid) "支付成功" else "支付未完成")
            PayListenerUtils.payResult(paid, prepayId)
        }

    /** The gifts the logged-in user received; null when the backend refuses. */
    fun giftReceived(result: (List<GiftCategoryEntity.GiftEntity>?) -> Unit) =
        api.giftReceived().answer({ _, _ -> result(null) }, result)
}
