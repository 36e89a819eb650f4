/*
 * Follows the same lazy pattern as RetrofitClientMaps but keeps a separate cached instance, so its
 * first baseUrl is independent of that client's.
 */
package com.fendarix.rajmargyatra.api.maps

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClientPlaceId {
    private var retrofit: Retrofit? = null

    @JvmStatic
    fun getClientMaps(baseUrl: String?): Retrofit? {
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit
    }
}
