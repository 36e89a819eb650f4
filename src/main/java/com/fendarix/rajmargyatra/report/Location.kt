package com.fendarix.rajmargyatra.report

import com.google.gson.annotations.SerializedName

/**
 * A snapped point's position (SnappedPoints.location).
 */
data class Location(
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null
)
