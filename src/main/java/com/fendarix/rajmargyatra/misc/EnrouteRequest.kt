/*
 * Gson request body with source and destination latitude and longitude plus a vehicle type code;
 * the @Expose marks matter only when Gson is configured to serialize exposed fields alone.
 */
package com.fendarix.rajmargyatra.misc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EnrouteRequest(
    @Expose
    @SerializedName("sourcelatitude")
    var sourcelatitude: Double,

    @Expose
    @SerializedName("sourcelongitude")
    var sourcelongitude: Double,

    @Expose
    @SerializedName("destlatitude")
    var destlatitude: Double,

    @Expose
    @SerializedName("destlongitude")
    var destlongitude: Double,

    @Expose
    @SerializedName("vehicle_Type")
    var vehicle_Type: Int
) {
}
