package com.fendarix.rajmargyatra.api.cdac

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClientCdac {
    /**
     * Shared by getClient and getClient2. Whichever runs first fixes the base URL, timeouts and
     * interceptor for both.
     */
    private var retrofit: Retrofit? = null
    @JvmStatic
    fun getClient(baseUrl: String?): Retrofit? {
        // Built once; later baseUrl arguments are ignored.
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
     * The 3-second timeouts apply only if no client exists yet. Otherwise this returns the cached
     * instance, possibly with 3-minute timeouts.
     */
    @JvmStatic
    fun getClient2(baseUrl: String?): Retrofit? {
        if (retrofit == null) {
            val okHttpClient: OkHttpClient = OkHttpClient.Builder().connectTimeout(3, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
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
}
