/*
 * Declares the main server's endpoints as a Retrofit interface, each path relative to
 * ApiUtilsCdac.BASE_URL. Every method returns an unstarted Call, which the caller must execute or
 * enqueue once. Most endpoints are POSTs with a RequestBody and an x-access-token header, answered
 * as ResponsePayload<String>. getPiu instead decodes a list of JsonObject, and getHtml returns the
 * raw body.
 */
package com.fendarix.rajmargyatra.api.cdac

import com.google.gson.JsonObject
import com.fendarix.rajmargyatra.api.response.ResponsePayload
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface APIServiceCdac {


    /**
     * These four calls and getHtml send no x-access-token header; every other method takes one.
     */
    @POST("emailLogin")
    fun gmailLogin(@Body requestBody: RequestBody): Call<ResponsePayload<String>>

    @POST("fetchToken")
    fun getApiToken(@Body data: RequestBody): Call<ResponsePayload<String>>

    @POST("login")
    fun requestOTP(@Body data: RequestBody): Call<ResponsePayload<String>>

    /**
     * Sends the token with no body. getComplainType, getAccidentType and getCallerType below have
     * the same shape.
     */
    @POST("getVehicletype")
    fun getVehicleType(@Header("x-access-token") header: String): Call<ResponsePayload<String>>

    @POST("verifyotp")
    fun verifyOTP(@Body data: RequestBody): Call<ResponsePayload<String>>

    @POST("verifyMobile")
    fun verifyMobile(
        @Header("x-access-token") header: String,
        @Body requestBody: RequestBody
    ): Call<ResponsePayload<String>>

    /**
     * The only GET. type goes into the query string, and the reply comes back undecoded as a
     * ResponseBody, bypassing Gson.
     */
    @GET("settings")
    fun getHtml(@Query("type") type: String): Call<ResponseBody>

    @POST("getComplainttype")
    fun getComplainType(@Header("x-access-token") header: String): Call<ResponsePayload<String>>

    @POST("getAccidenttype")
    fun getAccidentType(@Header("x-access-token") header: String): Call<ResponsePayload<String>>

    @POST("getCallertype")
    fun getCallerType(@Header("x-access-token") header: String): Call<ResponsePayload<String>>

    @POST("getLocationNH")
    fun getNearestNH(
        @Header("x-access-token") header: String,
        @Body requestBody: RequestBody
    ): Call<ResponsePayload<String>>

    @POST("isNH")
    fun isNH(
        @Header("x-access-token") header: String,
        @Body requestBody: RequestBody
    ): Call<ResponsePayload<String>>

    /**
     * Three overloads post multipart data to the same registerComplaint path and differ only in
     * their form parts; Kotlin picks one by the argument list. This one sends all fields in a
     * single part named data.
     */
    @Multipart
    @POST("registerComplaint")
    fun regComplaint(
        @Header("x-access-token") header: String,
        @Part Image: List<MultipartBody.Part?>, @Part("data") data: RequestBody?
    ): Call<ResponsePayload<String>>

    @Multipart
    @POST("registerComplaint")
    fun regComplaint(
        @Header("x-access-token") header: String,
        @Part Image: List<MultipartBody.Part?>,
        @Part("complaint_type_id") complaint_type_id: RequestBody?,
        @Part("lat") lat: RequestBody?,
        @Part("lng") lng: RequestBody?,
        @Part("loc_accu") isNH: RequestBody?,
        @Part("user_id") user_id: RequestBody?,
        @Part("location") location: RequestBody?,
        @Part("complaint_reason") complaint_reason: RequestBody?,
        @Part("accident_type") accident_type: RequestBody?,
        @Part("caller_type") caller_type: RequestBody?,
        @Part("fatality_count") fatality_count: RequestBody?,
        @Part("vehicle_no") vehicle_no: RequestBody?,
        @Part("injury_count") injury_count: RequestBody?
    ): Call<ResponsePayload<String>>

    /**
     * The shorter form, without accident_type, caller_type, fatality_count, vehicle_no or
     * injury_count. Those parts are absent from the request, not sent empty.
     */
    @Multipart
    @POST("registerComplaint")
    fun regComplaint(
        @Header("x-access-token") header: String,
        @Part Image: List<MultipartBody.Part?>,
        @Part("complaint_type_id") complaint_type_id: RequestBody?,
        @Part("lat") lat: RequestBody?,
        @Part("lng") lng: RequestBody?,
        @Part("loc_accu") isNH: RequestBody?,
        @Part("user_id") user_id: RequestBody?,
        @Part("location") location: RequestBody?,
        @Part("complaint_reason") complaint_reason: RequestBody?
    ): Call<ResponsePayload<String>>

    @POST("getAminities")
    fun getAminities(
        @Header("x-access-token") accessToken: String,
        @Body requestBody: RequestBody
    ): Call<ResponsePayload<String>>

    @POST("getWeather")
    fun getWeather(
        @Header("x-access-token") accessToken: String,
        @Body requestBody: RequestBody
    ): Call<ResponsePayload<String>>

    /**
     * The method names and paths do not match here: getNearbyTolls posts to fetchTollDetails, and
     * getHighways posts to getTollDetails.
     */
    @POST("fetchTollDetails")
    fun getNearbyTolls(
        @Header("x-access-token") accessToken: String,
        @Body requestBody: RequestBody
    ): Call<ResponsePayload<String>>

    @POST("getTollDetails")
    fun getHighways(
        @Header("x-access-token") accessToken: String,
        @Body requestBody: RequestBody
    ): Call<ResponsePayload<String>>

    @POST("getSuggestion")
    fun getSuggestion(
        @Header("x-access-token") header: String,
        @Body requestBody: RequestBody
    ): Call<ResponsePayload<String>>

    /**
     * Where the token is typed String?, as here, Retrofit drops the header when the value is null,
     * so the request goes out without x-access-token.
     */
    @POST("getComplaintStatus")
    fun getIssues(
        @Header("x-access-token") Token: String?,
        @Body requestBody: RequestBody
    ): Call<ResponsePayload<String>>

    @POST("updateFeedback")
    fun complaintFeedback(
        @Header("x-access-token") Token: String?,
        @Body requestBody: RequestBody
    ): Call<ResponsePayload<String>>

    @POST("getComplaintDetails")
    fun getComplaintDetails(
        @Header("x-access-token") Token: String?,
        @Body requestBody: RequestBody
    ): Call<ResponsePayload<String>>

    @POST("downloadImageAPI")
    fun downloadImage(
        @Header("x-access-token") Token: String?,
        @Body requestBody: RequestBody
    ): Call<ResponsePayload<String>>

    @POST("fetchVehicleStatus")
    fun chkVehicleStatus(
        @Header("x-access-token") accessToken: String,
        @Body requestBody: RequestBody
    ): Call<ResponsePayload<String>>

    @POST("getEnroute")
    fun getEnroute(
        @Header("x-access-token") Token: String?,
        @Body requestBody: RequestBody
    ): Call<ResponsePayload<String>>

    @POST("userRating")
    fun userRating(
        @Header("x-access-token") Token: String?,
        @Body requestBody: RequestBody
    ): Call<ResponsePayload<String>>

    /**
     * The only endpoint whose payload Gson decodes as a list of JsonObject instead of a String.
     */
    @POST("getpiu")
    fun getPiu(
        @Header("x-access-token") Token: String?,
        @Body requestBody: RequestBody
    ): Call<ResponsePayload<List<JsonObject>>>

    @POST("getProfile")
    fun getProfile(
        @Header("x-access-token") Token: String?,
        @Body requestBody: RequestBody
    ): Call<ResponsePayload<String>>


    @POST("updateProfile")
    fun updateProfile(
        @Header("x-access-token") Token: String?,
        @Body requestBody: RequestBody
    ): Call<ResponsePayload<String>>

    @POST("deRegister")
    fun deRegister(
        @Header("x-access-token") Token: String?,
        @Body requestBody: RequestBody
    ): Call<ResponsePayload<String>>


}
