/*
 * Holds two lazily built Retrofit instances, one with three-minute and one with three-second
 * connect, read and write timeouts. Both decode JSON with Gson and pass requests through
 * CacheControlInterceptor.
 */
package com.fendarix.rajmargyatra.api.cdac

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClientCdac {
    /**
     * getClient's instance; getShortTimeoutClient keeps its own in shortTimeoutRetrofit.
     */
    private var retrofit: Retrofit? = null
    private var shortTimeoutRetrofit: Retrofit? = null
    @JvmStatic
    fun getClient(baseUrl: String?): Retrofit? {
        // Built on the first call only, and every later call returns it whatever baseUrl it
        // passes. Retrofit throws if that first baseUrl is null or lacks a trailing slash.
        if (retrofit == null) {
            val okHttpClient: OkHttpClient = OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .addInterceptor(CacheControlInterceptor())
                .build()
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit
    }
    /**
     * Built once with 3-second timeouts; later baseUrl arguments are ignored.
     */
    @JvmStatic
    fun getShortTimeoutClient(baseUrl: String?): Retrofit? {
        if (shortTimeoutRetrofit == null) {
            // Any request that takes more than three seconds to connect, or stalls three seconds
            // on a read or write, fails with a timeout.
            val okHttpClient: OkHttpClient = OkHttpClient.Builder().connectTimeout(3, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .addInterceptor(CacheControlInterceptor())
                .build()
            shortTimeoutRetrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return shortTimeoutRetrofit
    }
}
