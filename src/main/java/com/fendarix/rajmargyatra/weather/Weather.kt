/*
 * Holds weather values that Gson maps from the JSON keys main, description and temp.
 */
package com.fendarix.rajmargyatra.weather

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON stays null, and
 * temp is kept as a String.
 */
data class Weather(
    @SerializedName("main")
    var main: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("temp")
    var temp: String? = null
)
