package com.evtevex.utils.net

import com.evtevex.utils.bean.Get1v1PriceModel
import com.evtevex.utils.bean.Local1ErrorBean
import com.evtevex.utils.bean.MissionBean
import com.evtevex.utils.bean.MissionWhiteBean
import com.evtevex.utils.bean.SignInBean
import com.evtevex.utils.bean.User
import com.blankj.utilcode.util.ToastUtils
import com.evtevex.utils.bean.GuardDialogBean
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.inter.AnyListener2
import com.evtevex.utils.inter.SuccessInter3
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The backend calls that several screens share; answers come back on the main thread. */
object NetCommon {
    internal val api: ApiInterface get() = NetHelper.getInstance().create(ApiInterface::class.java)

    /** Runs the call; a status-200 answer goes to [ok], any other answer or failure to [failed]. */
    internal fun <T> Call<Local1ErrorBean<T>>.answer(
        failed: (code: String, msg: String?) -> Unit = { _, _ -> },
        ok: (T?) -> Unit
    ) = enqueue(object : Callback<Local1ErrorBean<T>> {
        override fun onResponse(call: Call<Local1ErrorBean<T>>, response: Response<Local1ErrorBean<T>>) {
            val body = response.body()
            if (body?.status == 200) ok(body.t) else failed("${body?.status ?: response.code()}", body?.msg)
        }

        override fun onFailure(call: Call<Local1ErrorBean<T>>, t: Throwable) = failed("-1", t.message)
    })

    /** Turns the match-making push on ("0") or off ("1"); tells whether the backend took it. */
    fun cupidToggle(type: String, result: (Boolean) -> Unit) =
        api.cupidToggle(type).answer({ _, _ -> result(false) }) { result(true) }

    /** Signs in for today; null when the backend refuses (already signed in today). */
    fun signDay(result: (SignInBean?) -> Unit) = api.signDay().answer({ _, _ -> result(null) }, result)

    @JvmStatic
    fun commonSendMessage_Gift(
        msgId: String, toId: String, accid: String, giftId: String, callback: SuccessInter3, speedGiftNum: Int
    ) = api.sendGift(msgId, toId, accid, giftId, speedGiftNum)
        .answer({ code, msg -> callback.failed(code, msg, null) }) { callback.success(it) }

    fun payOrder(kind: String, productId: String, payType: String, result: (JsonObject?) -> Unit) =
        api.payOrder(kind, productId, payType).answer({ _, _ -> result(null) }, result)

    fun monthDayCoin(result: (JsonObject?) -> Unit) = api.monthDayCoin().answer({ _, _ -> result(null) }, result)

    /** The logged-in user's profile as the backend has it; nothing when it refuses. */
    fun loginUserInfo(listener: AnyListener) = api.loginUserInfo().answer { listener.result(it) }

    /** Registers the logged-in user; the answer is the user, or the backend's message. */
    fun register(sex: String, nickname: String, avatar: String, inviteCode: String, failed: (String?) -> Unit, ok: (User?) -> Unit) =
        api.register(sex, nickname, avatar, inviteCode).answer({ _, msg -> failed(msg) }, ok)

    /** The task center's daily and new-user tasks; null when the backend refuses. */
    fun missionList(result: (MissionBean?) -> Unit) = api.missionList().answer({ _, _ -> result(null) }, result)

    fun missionWhite(result: (MissionWhiteBean?) -> Unit) = api.missionWhite().answer({ _, _ -> result(null) }, result)

    /** Claims the exclusive task's points; tells whether the backend paid them. */
    @JvmStatic
    fun applyMssionWhite(id: String?, listener: AnyListener2<Boolean>) =
        api.applyMissionWhite(id ?: "").answer({ _, _ -> listener.result(false) }) { listener.result(true) }

    fun userPrice(result: (Get1v1PriceModel?) -> Unit) = api.userPrice().answer({ _, _ -> result(null) }, result)

    /** Sets a price; the backend's message when it refuses, else null. */
    fun setUserPrice(type: Int, price: String, result: (String?) -> Unit) =
        api.setUserPrice(type, price).answer({ _, msg -> result(msg ?: "") }) { result(null) }
    /** Follows the user; the listener gets "1" once the backend took it, else its message shows. */
    fun follow(uid: String?, listener: AnyListener) = api.follow(uid ?: "").taken(listener)

    fun unfollow(uid: String?, listener: AnyListener) = api.unfollow(uid ?: "").taken(listener)

    /** Blocks the user. */
    fun blacklist(uid: String?, listener: AnyListener) = api.blacklist(uid ?: "").taken(listener)

    private fun Call<Local1ErrorBean<Any>>.taken(listener: AnyListener) =
        answer({ _, msg -> ToastUtils.E(msg) }) { listener.result("1") }

    /** The guard offer for the user [toUid]: type "1" asks, "3" buys; [source] is where it was asked from. */
    fun applyGuard(toUid: String, type: String, listener: AnyListener2<GuardDialogBean>, source: Int) =
        api.applyGuard(toUid, type, source).answer({ _, msg -> ToastUtils.E(msg) }) { listener.result(it) }
}
