package com.evtevex.utils.net

import com.evtevex.utils.bean.InvitationCodeBean
import com.evtevex.utils.bean.ChatcardGoldcateDataBean
import com.evtevex.utils.bean.Get1v1PriceModel
import com.evtevex.utils.bean.GuardDialogBean
import com.evtevex.utils.bean.ImMenuBean
import com.evtevex.utils.bean.ImQmInfo
import com.evtevex.utils.bean.ResponseBean
import com.evtevex.utils.bean.PayOrderBean
import com.evtevex.utils.bean.MissionBean
import com.evtevex.utils.bean.MissionWhiteBean
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.bean.WxBean
import com.evtevex.utils.gift.bean.GiftCategoryEntity
import com.evtevex.utils.bean.PayProductListBean
import com.evtevex.utils.bean.SalableCardBean
import com.evtevex.utils.bean.VipIntegerBean
import com.evtevex.utils.bean.CommentBean
import com.evtevex.utils.bean.HomeListBean
import com.evtevex.utils.bean.MomentsBean
import com.evtevex.utils.bean.MomentsNotifyBean
import com.evtevex.utils.bean.SignInBean
import com.evtevex.utils.bean.LoginBean
import com.evtevex.utils.bean.User
import com.evtevex.utils.bean.UserWechatLogin
import com.google.gson.JsonObject
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** The backend's endpoints. */
interface ApiInterface {

    @FormUrlEncoded
    @POST("api/burying/splash")
    fun buryingSplash(
        @Field("brand") brand: String,
        @Field("model") model: String,
        @Field("os") os: String
    ): Call<ResponseBody>

    /**
     * type is an Int and goes into the form as its decimal text.
     */
    @FormUrlEncoded
    @POST("api/burying/point")
    fun basePoint(@Field("event") event: String, @Field("type") type: Int, @Field("value") value: String): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/user/cupid_toggle")
    fun cupidToggle(@Field("type") type: String): Call<ResponseBean<Any>>

    @POST("api/sign/day")
    fun signDay(): Call<ResponseBean<SignInBean>>

    /**
     * speed_num is an Int and num is text; both are sent as form strings.
     */
    @FormUrlEncoded
    @POST("api/gift/send")
    fun sendGift(
        @Field("msg_id") msgId: String, @Field("to_uid") toId: String, @Field("accid") accid: String,
        @Field("gift_id") giftId: String, @Field("speed_num") speedGiftNum: Int, @Field("num") num: String
    ): Call<ResponseBean<Any>>

    /** kind "month_card" or "coin"; the order comes back unpaid. */
    @FormUrlEncoded
    @POST("api/pay/order")
    fun payOrder(
        @Field("kind") kind: String, @Field("product_id") productId: String, @Field("pay_type") payType: String
    ): Call<ResponseBean<JsonObject>>

    /**
     * ReChargeUtils reads the answer's coin field as text.
     */
    @POST("api/month_card/day_coin")
    fun monthDayCoin(): Call<ResponseBean<JsonObject>>

    /** Logs in with the one-key SDK's token; a number seen the first time becomes a new user. */
    @FormUrlEncoded
    @POST("api/login/onekey")
    fun loginByOneKey(@Field("token") token: String): Observable<ResponseBean<LoginBean>>

    /**
     * Answers a UserWechatLogin, whose token UserManager.cacheUserInfo keeps when it is present.
     */
    @FormUrlEncoded
    @POST("api/login/oauth")
    fun oauthLogin(@Field("openid") openId: String): Observable<ResponseBean<UserWechatLogin>>

    @POST("api/user/info")
    fun loginUserInfo(): Call<ResponseBean<User>>

    @FormUrlEncoded
    @POST("api/user/register")
    fun register(
        @Field("sex") sex: String, @Field("nickname") nickname: String,
        @Field("head_portrait") avatar: String, @Field("invite_code") inviteCode: String
    ): Call<ResponseBean<User>>

    @Multipart
    @POST("api/upload/image")
    fun uploadImage(@Part file: MultipartBody.Part): Call<ResponseBean<JsonObject>>

    /** A product's order: num of it, with the month card when monthCard is "1"; it comes back unpaid. */
    @FormUrlEncoded
    @POST("api/pay/order")
    fun createOrder(
        @Field("product_id") productId: String, @Field("num") num: Int, @Field("price") price: String,
        @Field("month_card") monthCard: String, @Field("award_id") awardId: String
    ): Call<ResponseBean<PayOrderBean>>

    @POST("api/pay/products")
    fun payProducts(): Call<ResponseBean<PayProductListBean>>

    /** kind "vip" or "svip": the tiers sold for money. */
    @FormUrlEncoded
    @POST("api/vip/tiers")
    fun vipTiers(@Field("kind") kind: String): Call<ResponseBean<VipIntegerBean>>

    /** kind "vip" or "svip": the tiers exchanged for points. */
    @FormUrlEncoded
    @POST("api/vip/exchange_tiers")
    fun vipExchangeTiers(@Field("kind") kind: String): Call<ResponseBean<VipIntegerBean>>

    @FormUrlEncoded
    @POST("api/vip/exchange")
    fun vipExchange(@Field("id") id: String): Call<ResponseBean<Any>>

    /**
     * An Observable, for SalableCardModel's Rx chain; most of the other calls are Call.
     */
    @POST("api/chat_card/list")
    fun salableCards(): Observable<ResponseBean<SalableCardBean>>

    /**
     * Same fields as buryingSplash, sent to a different path.
     */
    @FormUrlEncoded
    @POST("api/burying/information")
    fun upLoadInformation(
        @Field("brand") brand: String, @Field("model") model: String, @Field("os") os: String
    ): Call<ResponseBody>

    // the chat: the peer, the title menu and the action row; to_uid is the peer
    @FormUrlEncoded
    @POST("api/im/user_info")
    fun imUserInfo(@Field("to_uid") toUid: String): Call<ResponseBean<UserInfoBean>>

    /** type "1" follow, "0" unfollow. */
    @FormUrlEncoded
    @POST("api/user/follow")
    fun follow(@Field("to_uid") toUid: String, @Field("type") type: String): Call<ResponseBean<Any>>

    @FormUrlEncoded
    @POST("api/user/blacklist")
    fun blacklist(@Field("to_uid") toUid: String): Call<ResponseBean<Any>>

    @FormUrlEncoded
    @POST("api/im/input_state")
    fun imInputExtendBtnState(@Field("to_uid") toUid: String): Call<ResponseBean<ImQmInfo>>

    /** Which action-row entries are open ("0": closed). */
    @FormUrlEncoded
    @POST("api/im/menu")
    fun imMenu(@Field("to_uid") toUid: String): Call<ResponseBean<ImMenuBean>>

    @FormUrlEncoded
    @POST("api/im/ask_gift")
    fun askGift(@Field("to_uid") toUid: String): Call<ResponseBean<Any>>

    /** ask "1": ask for a private photo; else send the photo at path for coin coins. */
    @FormUrlEncoded
    @POST("api/im/private_photo")
    fun privatePhoto(
        @Field("to_uid") toUid: String, @Field("ask") ask: String, @Field("coin") coin: String,
        @Field("path") path: String, @Field("by_ask") byAsk: String
    ): Call<ResponseBean<ImQmInfo>>

    @FormUrlEncoded
    @POST("api/im/member_photo")
    fun memberPhoto(@Field("id") id: String): Call<ResponseBean<Any>>

    @FormUrlEncoded
    @POST("api/im/wechat")
    fun applyWechat(@Field("to_uid") toUid: String): Call<ResponseBean<WxBean>>

    @FormUrlEncoded
    @POST("api/im/wechat_apply")
    fun applyWechating(@Field("type") type: String, @Field("to_uid") toUid: String): Call<ResponseBean<Any>>

    /** state "1" a man asks about guarding, "2" a woman asks to be guarded, "3" the man confirms. */
    @FormUrlEncoded
    @POST("api/im/guard")
    fun applyGuard(@Field("to_uid") toUid: String, @Field("state") state: String, @Field("source") source: Int): Call<ResponseBean<GuardDialogBean>>

    /**
     * ComRequestModel passes the peer's id as to_uid.
     */
    @FormUrlEncoded
    @POST("api/im/chatcard")
    fun chatcardGoldcate(@Field("to_uid") toUid: String): Call<ResponseBean<ChatcardGoldcateDataBean>>

    @FormUrlEncoded
    @POST("api/im/chatcard_buy")
    fun buyChatcard(@Field("to_uid") toUid: String): Call<ResponseBean<Any>>

    /** type 1 audio, 2 video: whether the coins reach the peer's price. */
    @FormUrlEncoded
    @POST("api/call/check")
    fun callCheck(@Field("to_uid") toUid: String, @Field("type") type: Int): Call<ResponseBean<Any>>

    /**
     * data is a flat list of gifts, not categories.
     */
    @POST("api/gift/list")
    fun giftList(): Call<ResponseBean<List<GiftCategoryEntity.GiftEntity>>>

    @POST("api/mission/list")
    fun missionList(): Call<ResponseBean<MissionBean>>

    @POST("api/mission/white")
    fun missionWhite(): Call<ResponseBean<MissionWhiteBean>>

    /** Claims a finished exclusive task's points. */
    @FormUrlEncoded
    @POST("api/mission/white_apply")
    fun applyMissionWhite(@Field("id") id: String): Call<ResponseBean<Any>>

    /** The texts of the user's price dialog, with the prices in them. */
    @POST("api/user/price")
    fun userPrice(): Call<ResponseBean<Get1v1PriceModel>>

    /** type 1 chat, 2 voice, 3 video; price "default" resets it. */
    @FormUrlEncoded
    @POST("api/user/set_price")
    fun setUserPrice(@Field("type") type: Int, @Field("price") price: String): Call<ResponseBean<Any>>
    /** A user's profile as the signed-in user sees it (follow, follow_me); the visit is counted. */
    @FormUrlEncoded
    @POST("api/user/detail")
    fun userDetail(@Field("uid") uid: String): Observable<ResponseBean<UserInfoBean>>

    /** Adds an uploaded image to the signed-in user's photos; the answer's img is its address. */
    @FormUrlEncoded
    @POST("api/user/photo")
    fun addPhoto(@Field("img") path: String): Call<ResponseBean<JsonObject>>

    /** A page of the signed-in user's visitors, newest first. */
    @FormUrlEncoded
    @POST("api/visitor/list")
    fun visitors(@Field("page") page: Int): Observable<ResponseBean<HomeListBean>>

    /** The likes and comments on the signed-in user's moments, newest first. */
    @POST("api/moments/notify")
    fun momentsNotify(): Observable<ResponseBean<List<MomentsNotifyBean>>>

    /** The moments of the user [uid] as the signed-in user sees them, newest first. */
    @FormUrlEncoded
    @POST("api/moments/user")
    fun userMoments(@Field("uid") uid: String): Observable<ResponseBean<List<MomentsBean>>>

    /**
     * An Observable like the other moment reads; likeMoment and deleteMoment below are Call.
     */
    @FormUrlEncoded
    @POST("api/moments/detail")
    fun momentDetail(@Field("id") id: String): Observable<ResponseBean<MomentsBean>>

    @FormUrlEncoded
    @POST("api/moments/comments")
    fun momentComments(@Field("id") id: String): Observable<ResponseBean<List<CommentBean>>>

    @FormUrlEncoded
    @POST("api/moments/like")
    fun likeMoment(@Field("id") id: String): Call<ResponseBean<Any>>

    /** Deletes one of the signed-in user's own moments. */
    @FormUrlEncoded
    @POST("api/moments/delete")
    fun deleteMoment(@Field("id") id: String): Call<ResponseBean<Any>>

    /** A new moment: its text and its pictures' addresses, comma-separated. */
    @FormUrlEncoded
    @POST("api/moments/publish")
    fun publishMoment(@Field("title") title: String, @Field("image") images: String): Call<ResponseBean<MomentsBean>>

    /** Follows the user from a moment; type "1" unfollows. */
    @FormUrlEncoded
    @POST("api/moments/follow")
    suspend fun momentsFollowSuspend(@Field("uid") uid: String, @Field("type") type: String, @Field("source") source: String): ResponseBean<Any>

    @POST("api/user/invitation_code")
    fun invitationCode(): Call<ResponseBean<InvitationCodeBean>>

    /** The order's state: "paid" or "unpaid". */
    @FormUrlEncoded
    @POST("api/pay/result")
    fun payResult(@Field("prepay_id") prepayId: String, @Field("order_id") orderId: String): Call<ResponseBean<JsonObject>>

    /** The gifts the logged-in user received, num the count of each. */
    @POST("api/gift/received")
    fun giftReceived(): Call<ResponseBean<List<GiftCategoryEntity.GiftEntity>>>
}
