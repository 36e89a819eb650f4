/*
 * Holds a position Gson writes as latitude and longitude; @Expose keeps both when only exposed
 * fields are serialized.
 */
package com.fendarix.rajmargyatra.weather

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class getWeatherRequest(
    @field:SerializedName("latitude")
    @field:Expose
    var latitude: Double,
    @field:SerializedName("longitude")
    @field:Expose
    var longitude: Double
)
