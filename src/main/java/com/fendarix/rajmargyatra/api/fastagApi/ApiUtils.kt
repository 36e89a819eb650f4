/*
 * The base URL comes from a system property when one is set, and each read of apiService creates a
 * new proxy.
 */
package com.fendarix.rajmargyatra.api.fastagApi

object ApiUtils {
    val BASE_URL: String = System.getProperty("rajmargyatra.npci.url", "https://netc.npci.org.in")


    val apiService: APIService
        get() = RetrofitClient.getClient(BASE_URL)!!.create(APIService::class.java)
}
