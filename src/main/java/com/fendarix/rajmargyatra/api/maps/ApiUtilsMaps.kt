/*
 * The Maps base URL can be overridden by a system property, and each read of apiServiceMaps
 * creates a new proxy.
 */
package com.fendarix.rajmargyatra.api.maps

object ApiUtilsMaps {

    val BASE_URL: String = System.getProperty("rajmargyatra.maps.url", "https://maps.googleapis.com/maps/api/")

    val apiServiceMaps: APIServiceMaps
        get() = RetrofitClientMaps.getClientMaps(BASE_URL)!!.create(APIServiceMaps::class.java)
}
