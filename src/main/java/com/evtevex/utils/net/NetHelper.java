package com.evtevex.utils.net;

import com.blankj.utilcode.util.Utils;
import com.evtevex.utils.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app's one Retrofit, on the backend whose address the string api_base_url sets. */
public final class NetHelper {
    private static Retrofit retrofit;

    private NetHelper() {}

    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Utils.getApp().getString(R.string.api_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
