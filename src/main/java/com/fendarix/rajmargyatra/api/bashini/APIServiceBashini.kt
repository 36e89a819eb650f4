/*
 * Declares a single POST to pipeline, sending the caller's Authorization header and a prebuilt
 * body, with the reply decoded as BashiniResponse.
 */
package com.fendarix.rajmargyatra.api.bashini

import com.fendarix.rajmargyatra.report.BashiniResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface APIServiceBashini {
    @POST("pipeline")
    fun getSpeechToText(
        @Header("Authorization") accessToken: String,
        @Body data: RequestBody
    ): Call<BashiniResponse>

}
