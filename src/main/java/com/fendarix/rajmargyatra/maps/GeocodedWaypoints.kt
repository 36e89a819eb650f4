/*
 * Holds a waypoint's geocoder status and place id, both nullable, plus a types list that starts
 * empty rather than null.
 */
package com.fendarix.rajmargyatra.maps

import com.google.gson.annotations.SerializedName

data class GeocodedWaypoints(
        @SerializedName("geocoder_status")
        var geocoderStatus: String? = null,
        @SerializedName("place_id")
        var placeId: String? = null,
        @SerializedName("types")
        var types: ArrayList<String> = arrayListOf()
)
