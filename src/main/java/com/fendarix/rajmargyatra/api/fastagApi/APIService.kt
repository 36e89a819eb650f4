/*
 * Retrofit call for a monthly pass request: a form POST that sends nhaiData without re-encoding
 * and a caller-chosen Content-Type, with the reply read as a String.
 */
package com.fendarix.rajmargyatra.api.fastagApi

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface APIService {
    @FormUrlEncoded
    @POST("?")
    fun requestMonthlyPass(
        @Header("Content-Type") header: String?,
        @Field(value = "nhaiData", encoded = true) data: String?
    ): Call<String>
}
