/*
 * Builds the shared Retrofit on first use and reuses it afterwards. NetCommon's api property asks
 * it for a new ApiInterface on every access.
 */
package com.evtevex.utils.net;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.evtevex.utils.manager.UserManager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app's one Retrofit, on the backend whose address the string api_base_url sets; each call carries the user's token and answers on the main thread. */
public final class NetHelper {
    private static Retrofit retrofit;

    private NetHelper() {}

    /**
     * Synchronized so two threads making the first call can't build two clients. The token is read
     * on each request, so a token set after log-in applies without a rebuild. The base URL is
     * fixed at the first build.
     */
    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("token", UserManager.INSTANCE.getToken()).build()))
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiURL.Companion.getBASE_URL())
                    .client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
