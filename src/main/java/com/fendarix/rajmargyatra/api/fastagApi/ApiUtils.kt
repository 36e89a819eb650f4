package com.fendarix.rajmargyatra.api.fastagApi

object ApiUtils {
    const val BASE_URL = "https://netc.npci.org.in"


    /**
     * The getter runs on every access and calls create() each time; !! throws if getClient returns
     * null.
     */
    val apiService: APIService
        get() = RetrofitClient.getClient(BASE_URL)!!.create(APIService::class.java)
}
