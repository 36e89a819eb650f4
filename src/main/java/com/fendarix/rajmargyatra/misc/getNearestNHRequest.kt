/*
 * Position and vehicle type for a JSON request; each field carries its own key and Expose, so a
 * Gson that writes only exposed fields still writes it.
 */
package com.fendarix.rajmargyatra.misc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class getNearestNHRequest(
    @field:SerializedName("latitude")
    @field:Expose
    var latitude: Double,
    @field:SerializedName("longitude")
    @field:Expose
    var longitude: Double,
    @field:SerializedName("vehicle_Type")
    @field:Expose
    var vehicle_Type: Int
)
