/*
 * A point read by Gson from "lat" and "lng"; missing values stay null.
 */
package com.fendarix.rajmargyatra.maps

import com.google.gson.annotations.SerializedName

data class Southwest (
    @SerializedName("lat")
    var lat:Double? = null,
    @SerializedName("lng")
    var lng:Double? = null
)
