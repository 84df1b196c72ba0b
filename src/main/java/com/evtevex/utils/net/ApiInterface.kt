package com.evtevex.utils.net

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
}
