package com.evtevex.utils.manager

import android.os.Build
import com.blankj.utilcode.util.SPUtils
import com.evtevex.utils.net.ApiInterface
import com.evtevex.utils.net.NetHelper
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Reports the app's tracking events to the backend. */
object BuryingPointManager {

    /** Reports the first start on this device; once the backend has it, the splash reports no more. */
    fun buryingSplash() {
        // enqueue returns at once; Retrofit calls the callback later, on Android's main thread.
        NetHelper.getInstance().create(ApiInterface::class.java)
            .buryingSplash(Build.BRAND, Build.MODEL, Build.VERSION.RELEASE)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // Only a 2xx answer sets the flag, so a failed or refused report leaves the
                    // splash free to report again.
                    if (response.isSuccessful) SPUtils.getInstance().put("key_splash_burying", true)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
            })
    }

    /**
     * A single shared callback for fire-and-forget calls; both the answer and any failure are
     * dropped.
     */
    private val ignore = object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {}
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
    }

    /** Reports one event of a type with its value; the answer is not waited for. */
    fun basePoint(event: String, type: Int, value: String) =
        NetHelper.getInstance().create(ApiInterface::class.java).basePoint(event, type, value).enqueue(ignore)

    /** Reports that the registration page opened. */
    fun buryingRegister() = basePoint("u_register_page", 0, "")

    /** Reports the logged-in user's device to the backend. */
    fun upLoadInformation() = NetHelper.getInstance().create(ApiInterface::class.java)
        .upLoadInformation(Build.BRAND, Build.MODEL, Build.VERSION.RELEASE).enqueue(ignore)
}
