/*
 * Holds the points string read from JSON, which is null when absent.
 */
package com.fendarix.rajmargyatra.maps

import com.google.gson.annotations.SerializedName

data class OverviewPolyline(
    @SerializedName("points")
    var points:String? = null
)
