/*
 * Gson-mapped shape of the decrypted nearest-highway reply; every field is a nullable string
 * defaulting to null, so keys missing from the JSON stay null and callers must check them.
 */
package com.fendarix.rajmargyatra.misc

import com.google.gson.annotations.SerializedName

data class getNearestNHResponse(
    @SerializedName("roadName")

    var roadName: String? = null,

    @SerializedName("lat")

    var lat: String? = null,

    @SerializedName("lng")

    var lng: String? = null,

    @SerializedName("tollid")

    var tollid: String? = null,

    @SerializedName("tollname")

    var tollname: String? = null,

    @SerializedName("NH_distance")

    var NHDistance: String? = null,

    @SerializedName("toll_distance")

    var tollDistance: String? = null,

    @SerializedName("road_type")

    var road_type: String? = null,

    @SerializedName("speed")

    var speed: String? = null,

    @SerializedName("result")

    var result: String? = null,

    @SerializedName("error")

    var error: String? = null

)
