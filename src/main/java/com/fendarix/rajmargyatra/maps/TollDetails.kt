package com.fendarix.rajmargyatra.maps

import com.google.gson.annotations.SerializedName

/**
 * A toll plaza on an en-route result (EnroutePayloadResponse.tollDetails).
 */
data class TollDetails(
    @SerializedName("tpName") var tpName: String? = null,
    @SerializedName("tpRate") var tpRate: String? = null,
    @SerializedName("tpLatitude") var tpLatitude: Double = 0.0,
    @SerializedName("tpLongitude") var tpLongitude: Double = 0.0
)
