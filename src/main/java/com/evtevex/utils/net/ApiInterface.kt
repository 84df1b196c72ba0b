package com.evtevex.utils.net

import com.evtevex.utils.bean.Local1ErrorBean
import com.evtevex.utils.bean.SignInBean
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The backend's endpoints. */
interface ApiInterface {

    @FormUrlEncoded
    @POST("api/burying/splash")
    fun buryingSplash(
        @Field("brand") brand: String,
        @Field("model") model: String,
        @Field("os") os: String
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/burying/point")
    fun basePoint(@Field("event") event: String, @Field("type") type: Int, @Field("value") value: String): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/user/cupid_toggle")
    fun cupidToggle(@Field("type") type: String): Call<Local1ErrorBean<Any>>

    @POST("api/sign/day")
    fun signDay(): Call<Local1ErrorBean<SignInBean>>

    @FormUrlEncoded
    @POST("api/gift/send")
    fun sendGift(
        @Field("msg_id") msgId: String, @Field("to_uid") toId: String, @Field("accid") accid: String,
        @Field("gift_id") giftId: String, @Field("speed_num") speedGiftNum: Int
    ): Call<Local1ErrorBean<Any>>

    /** kind "month_card" or "coin"; the order comes back unpaid. */
    @FormUrlEncoded
    @POST("api/pay/order")
    fun payOrder(
        @Field("kind") kind: String, @Field("product_id") productId: String, @Field("pay_type") payType: String
    ): Call<Local1ErrorBean<JsonObject>>

    @POST("api/month_card/day_coin")
    fun monthDayCoin(): Call<Local1ErrorBean<JsonObject>>
}
