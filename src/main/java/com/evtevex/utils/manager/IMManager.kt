/*
 * A single object of static-style helpers for chat, calls and gifts. Most methods look up a static
 * method on a helper class by name and parameter types at call time, invoke it with a null
 * receiver, and swallow any exception, so a missing or failing target becomes a silent no-op or a
 * default of "" or false. Gift messages instead go through NetCommon, after validation, and
 * NetCommon's result is mapped onto the caller's callback. generateMsgId supplies ids when no id
 * is assigned. toIdIsAlive combines requestCurrentCallUid with finishImCall to check a peer
 * against the live call.
 */
package com.evtevex.utils.manager

import com.blankj.utilcode.util.StringUtils
import com.tencent.qcloud.meet_tim.TIMHelperJava
import com.tencent.qcloud.meet_tim.tuikit.live.TUIKitLive
import com.tencent.qcloud.meet_tim.tuikit.live.helper.TUIKitLiveChatController
import com.galrilix.meet.common.CommonReflect
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.gift.bean.GiftCategoryEntity
import com.evtevex.utils.inter.IUIKitCallBack
import com.evtevex.utils.inter.IUIKitCallBack1
import com.evtevex.utils.inter.SuccessInter
import com.evtevex.utils.inter.SuccessInter3
import com.evtevex.utils.model.ENUM_CALL_COIN_ENOUGH
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.util.floating_window.ENUM_FLOATING_WINDOW_TYPE
import com.evtevex.utils.util.floating_window.FloatingWindowManager

object IMManager {

    /**
     * 结束当前通话
     * [id] 接听中通话id
     * [roomId] 房间id
     * [isUid]传入的是否是:uid，true uid,false accid
     *
     */
    fun finishImCall(id: String?, roomId: String = "", isUid: Boolean = false) {
        // An id that fails the StringUtils.isTrimEmpty check ends no call.
        if (StringUtils.isTrimEmpty(id)) {
            return
        }
        try {
            // Boolean::class.javaPrimitiveType matches a primitive boolean parameter, so lookup
            // fails against a boxed Boolean signature; lookup or invocation failures are swallowed
            // and the caller gets no signal.
            TUIKitLive::class.java.getMethod(
                "finishCall",
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType
            ).invoke(null, id, roomId, isUid)
        } catch (_: Exception) {

        }
    }

    @JvmStatic
    fun sendGiftMessage(
        toId: String?,
        accid: String?,
        giftId: String?,
        callback: IUIKitCallBack1?,
        speedGiftNum: Int = 0,
        assignMsgId: String?
    ) {
        // When this check fails the method returns without calling callback at all, so callers
        // waiting on it get neither success nor error.
        if (!UserManager.isWomanRealName(true)) return
        // Checks run in order toId, accid, giftId, and the first empty one reports code -1 under
        // the "gift" tag.
        if (StringUtils.isEmpty(toId)) {
            callback?.onError("gift", -1, "toid空", null)
            return
        }
        if (StringUtils.isEmpty(accid)) {
            callback?.onError("gift", -1, "id空", null)
            return
        }
        if (StringUtils.isEmpty(giftId)) {
            callback?.onError("gift", -1, "礼物id空", null)
            return
        }
        // With no assigned id, toId "u9", own user id "42" and a clock of 1000 ms, the id becomes
        // "1000_42_u9".
        val msgId = assignMsgId ?: generateMsgId(toId)
        // The !! operators follow the isEmpty checks above, which already returned on null.
        NetCommon.commonSendMessage_Gift(
            msgId,
            toId!!,
            accid!!,
            giftId!!,
            object : SuccessInter3 {
                override fun failed(code: String?, msg: String?, data: Any?) {
                    // equals on a nullable String is null-tolerant here, so a null code falls to
                    // the else branch; only code "2" keeps its data and reports code 2, and every
                    // other failure collapses to -1 with data dropped.
                    if (code.equals("2")) {
                        callback?.onError("gift", 2, msg, data)
                    } else {
                        callback?.onError("gift", -1, msg, null)
                    }

                }

                override fun success(data: Any?) {
                    // The server's data is discarded and success is always reported with an empty
                    // string.
                    callback?.onSuccess("")
                }

            },
            speedGiftNum
        )
    }


    /**
     * Returns true only when toid is non-empty and equals the uid of the current call, e.g.
     * current "7" and toid "7" give true, while toid "8" with finish set calls finishImCall("8")
     * and returns false.
     */
    fun toIdIsAlive(toid: String, finish: Boolean = false): Boolean {
        if (StringUtils.isEmpty(toid)) {
            if (finish) {
                finishImCall(toid)
            }
            return false
        }
        // requestCurrentCallUid yields "" on any failure, and empty toid already returned above,
        // so a failed lookup never counts as a match.
        if (StringUtils.equals(requestCurrentCallUid(), toid)) {
            return true
        }
        if (finish) {
            finishImCall(toid)
        }
        return false
    }

    fun accostC2C(bean: UserInfoBean?, callback: SuccessInter?) {
        // A null bean returns before the callback is ever invoked.
        if (bean == null) return
        try {
            TIMHelperJava::class.java.getMethod(
                "accostC2C",
                UserInfoBean::class.java,
                SuccessInter::class.java
            ).invoke(null, bean, callback)
        } catch (_: Exception) {
        }
    }

    fun cacheImgFromPathToUrlPath(path: String?, url: String?) {
        if (StringUtils.isTrimEmpty(path) || StringUtils.isTrimEmpty(url)) {
            return
        }
        try {
            TIMHelperJava::class.java.getMethod(
                "cacheImgPathToUrlPath",
                String::class.java,
                String::class.java,
            ).invoke(null, path, url)
        } catch (_: Exception) {

        }
    }

    /**
     * 初始化悬浮窗服务
     */
    fun callActivityAndSpeedMoveToBack() {
        FloatingWindowManager.getInstance().initFloatingSerVice(null, null)
    }


    fun generateMsgId(toUID: String?): String {
        // A null target is written as "0" in the id.
        val accid = toUID ?: "0"
        return System.currentTimeMillis()
            .toString() + "_" + UserManager.getUserId() + "_" + accid
    }

    /**
     * 是否正在接听中
     */
    fun isCalling(): Boolean {
        // A null or non-Boolean result makes the cast throw, which is caught and reported as not
        // calling.
        try {
            return TUIKitLive::class.java.getMethod(
                "isCalling",
            ).invoke(
                null,
            ) as Boolean
        } catch (_: Exception) {
            return false
        }
    }

    fun openChat(bean: UserInfoBean?) {
        if (bean == null) return
        try {
            TIMHelperJava::class.java.getMethod(
                "openChat",
                UserInfoBean::class.java
            ).invoke(null, bean)
        } catch (_: Exception) {

        }

    }

    fun overSpeed10(finish: Boolean) {
        // Only a SPEED_VIDEO_10 floating window is destroyed, but endSpeed10Call is invoked
        // whatever the window type.
        if (FloatingWindowManager.getInstance().floatingType() == ENUM_FLOATING_WINDOW_TYPE.SPEED_VIDEO_10) {
            FloatingWindowManager.getInstance().destroyFloatingService(true)
        }

        try {
            CommonReflect::class.java.getMethod(
                "endSpeed10Call",
                Boolean::class.javaPrimitiveType
            ).invoke(
                null, finish
            )
        } catch (_: Exception) {
        }

    }

    /**
     * 拨打音视频电话
     * [uid] 对方id
     */
    fun toC2CCallByUid(isVideo: Boolean, uid: String) {
        try {
            // The call type selects which of two single-String methods is invoked, "chatVideo" or
            // "chatAudio".
            if (isVideo) {
                TIMHelperJava::class.java.getMethod(
                    "chatVideo", String::class.java
                ).invoke(null, uid)
            } else {
                TIMHelperJava::class.java.getMethod(
                    "chatAudio", String::class.java
                ).invoke(null, uid)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * 刷新十方速配头像
     */
    fun refreshSpeed10TopUserCallback(uid: String?, nickname: String?, head_portrait: String?) {
        try {
            // A fresh UserInfoBean carries only uid, nickname and head_portrait; all its other
            // fields keep their defaults.
            CommonReflect::class.java.getMethod(
                "refreshCallbackInfo",
                UserInfoBean::class.java
            ).invoke(
                null,
                UserInfoBean().also {
                    it.uid = uid
                    it.nickname = nickname
                    it.head_portrait = head_portrait
                })
        } catch (_: Exception) {
        }
    }

    fun requestCurrentCallUid(): String {
        try {
            // A null result fails the String cast and ends up as "".
            return TUIKitLive::class.java.getMethod(
                "imCallToId",
            ).invoke(null) as String
        } catch (_: Exception) {
            return ""
        }
    }


    /**
     * 发送礼物
     */
    fun sendImMsgById(
        id: String,
        giftId: String,
        gift_num: Int,
        giftName: String,
        giftIcon: String,
        giftImage: String,
        listener: IUIKitCallBack
    ) {
        // Unlike the other wrappers, a failure here is reported to listener with code -1 rather
        // than swallowed.
        try {
            TIMHelperJava::class.java.getMethod(
                "sendGift",
                String::class.java,
                GiftCategoryEntity.GiftEntity::class.java,
                IUIKitCallBack::class.java
            ).invoke(
                null,
                id,
                GiftCategoryEntity.GiftEntity().also {
                    it.id = giftId
                    // The count is stored as text, so 3 becomes "3".
                    it.num = gift_num.toString()
                    it.icon = giftIcon
                    it.image = giftImage
                    it.title = giftName
                }, listener
            )
        } catch (e: Exception) {
            listener.onError("gift", -1, e.message)
        }
    }

    /**
     * 拨打电话
     * @param toid 对方id
     * @param enoughEnum 金币不足时触发位置
     */
    fun toC2CCall(
        isVideo: Boolean,
        toid: String,
        enoughEnum: ENUM_CALL_COIN_ENOUGH,
        enoughToast: String,
        de: Int,
    ) {
        try {
            TUIKitLiveChatController::class.java.getMethod(
                "startC2CCall",
                Int::class.javaPrimitiveType,
                String::class.java,
                ENUM_CALL_COIN_ENOUGH::class.java,
                String::class.java,
                Int::class.javaPrimitiveType
            ).invoke(
                null,
                if (isVideo) 2 else 1,
                toid,
                enoughEnum,
                enoughToast,
                de
            )
        } catch (_: Exception) {
        }
    }
}
