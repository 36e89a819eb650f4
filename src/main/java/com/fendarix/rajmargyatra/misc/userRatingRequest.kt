/*
 * Holds one road rating for the server. It has six integer scores, a free-text comment, the user's
 * latitude and longitude, and the name and coordinates of the highway being rated. Gson writes
 * each property under its @SerializedName key rather than its Kotlin name, so toll_plaza,
 * road_sign, nh_name, nh_latitude and nh_longitude appear in the JSON in that form. Every field is
 * non-null, so a caller must supply all thirteen values.
 */
package com.fendarix.rajmargyatra.misc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class userRatingRequest(
        @SerializedName("api_token")
        @Expose
        var apiToken: String,
        @SerializedName("toll_plaza")
        @Expose
        var tollplaza: Int,
        @SerializedName("greenery")
        @Expose
        var greenery: Int,
        @SerializedName("riding")
        @Expose
        var riding: Int,
        @SerializedName("road_sign")
        @Expose
        var roadSign: Int,
        @SerializedName("amenities")
        @Expose
        var amenities: Int,
        @SerializedName("clealiness")
        @Expose
        var clealiness: Int,
        @SerializedName("comments")
        @Expose
        var comments: String,
        @SerializedName("latitude")
        @Expose
        var latitude: Double,
        @SerializedName("longitude")
        @Expose
        var longitude: Double,
        @SerializedName("nh_name")
        @Expose
        var nhName: String,
        @SerializedName("nh_latitude")
        @Expose
        var nhLatitude: Double,
        @SerializedName("nh_longitude")
        @Expose
        var nhLongitude: Double
)
