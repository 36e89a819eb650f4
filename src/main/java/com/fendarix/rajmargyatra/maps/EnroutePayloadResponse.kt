/*
 * Holds route duration and distance strings, a toll list and polyline strings. No field has a
 * default, so constructor calls pass all four.
 */
package com.fendarix.rajmargyatra.maps

import com.google.gson.annotations.SerializedName

data class EnroutePayloadResponse(
    @SerializedName("duration") var duration: String,
    @SerializedName("distance") var distance: String,
    @SerializedName("tollDetails") var tollDetails: List<TollDetails>,
    @SerializedName("polyLine") var polyLine: List<String>
)
