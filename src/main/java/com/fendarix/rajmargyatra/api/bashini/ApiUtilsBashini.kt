/*
 * Builds APIServiceBashini on each call over a client for BASE_URL, which is a system property
 * with a fixed default.
 */
package com.fendarix.rajmargyatra.api.bashini

object ApiUtilsBashini {
    val BASE_URL: String = System.getProperty("rajmargyatra.bhashini.url", "https://dhruva-api.bhashini.gov.in/services/inference/")
    fun getApiServiceBashini(): APIServiceBashini {
        return RetrofitClientBhashini.getClient(BASE_URL)!!.create(APIServiceBashini::class.java)
    }
}
