/*
 * Gson fills these nullable fields from the JSON keys city and weather.
 */
package com.fendarix.rajmargyatra.weather

import com.google.gson.annotations.SerializedName

data class WeatherModel(
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("weather")
    var weather: Weather? = null
)
