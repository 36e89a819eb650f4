/*
 * Lazily builds and caches one Retrofit with scalar and Gson converters; every later call returns
 * that cached instance.
 */
package com.fendarix.rajmargyatra.api.fastagApi

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitClient {
    private var retrofit: Retrofit? = null

    /**
     * Scalars first: the monthly-pass reply is a plain string, not JSON.
     */
    fun getClient(baseUrl: String?): Retrofit? {
        // The first baseUrl wins; Retrofit rejects a null or unparsable one by throwing.
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit
    }
}
