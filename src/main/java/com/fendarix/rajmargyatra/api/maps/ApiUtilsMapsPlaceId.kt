/*
 * Builds APIServiceMaps through RetrofitClientPlaceId against the roads base URL, so the same
 * interface serves a second host.
 */
package com.fendarix.rajmargyatra.api.maps

object ApiUtilsMapsPlaceId {

    val BASE_URL: String = System.getProperty("rajmargyatra.roads.url", "https://roads.googleapis.com/v1/")

    val apiServiceMaps: APIServiceMaps
        get() = RetrofitClientPlaceId.getClientMaps(BASE_URL)!!.create(APIServiceMaps::class.java)
}
