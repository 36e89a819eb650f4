package com.fendarix.rajmargyatra.api.maps

import com.fendarix.rajmargyatra.maps.NearByResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Google's Geocoding web API: a place id to its results (place_id, geometry.location).
 */
interface APIServiceMaps {
    @GET("geocode/json")
    fun getGeocode(@Query("key") key: String, @Query("place_id") placeId: String): Call<NearByResponse>
}
