/*
 * Holds the points string from JSON, which is null when the key is absent.
 */
package com.fendarix.rajmargyatra.maps

import com.google.gson.annotations.SerializedName

data class Polyline(
    @SerializedName("points")
    var points: String? = null
)
