/*
 * Maps one amenity result from JSON: its name, distance and coordinates. Each keeps its empty or
 * 0.0 default when its key is missing.
 */
package com.fendarix.rajmargyatra.maps

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NearbyAminityResponse {

    @Expose
    @SerializedName("amenity_name")
    var amenity_name:String = ""
    @Expose
    @SerializedName("amenity_distance")
    var amenity_distance:Double = 0.0
    @Expose
    @SerializedName("amenity_longitude")
    var amenity_longitude:Double = 0.0
    @Expose
    @SerializedName("amenity_latitude")
    var amenity_latitude:Double = 0.0

}
