/*
 * Lazily builds one Retrofit, backed by Gson and by an OkHttp client with a one-minute connect
 * timeout and three-minute read and write timeouts. Every later call gets that same instance back.
 */
package com.fendarix.rajmargyatra.api.bashini

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClientBhashini {
    private var retrofit: Retrofit? = null

    /**
     * Long read and write timeouts: the recorded audio goes up as base64.
     */
    fun getClient(baseUrl: String?): Retrofit? {
        // Only the first call's baseUrl is used; later arguments are ignored.
        if (retrofit == null) {
            val okHttpClient: OkHttpClient = OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .build()
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit
    }
}
