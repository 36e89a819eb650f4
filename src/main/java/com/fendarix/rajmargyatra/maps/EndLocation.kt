/*
 * Holds a latitude and longitude pair, and each stays null when not given.
 */
package com.fendarix.rajmargyatra.maps

import com.google.gson.annotations.SerializedName

data class EndLocation(
        @SerializedName("lat")
        var lat: Double? = null,
        @SerializedName("lng")
        var lng: Double? = null
)
