/*
 * Request body for a nearby amenity query: a coordinate, an amenity, and start_index plus limit
 * for paging. The @field: target puts the annotations on the backing fields, where Gson reads
 * them.
 */
package com.fendarix.rajmargyatra.maps

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NearbyRequest(
    @field:SerializedName("latitude")
    @field:Expose
    var latitude: Double,
    @field:SerializedName("longitude")
    @field:Expose
    var longitude: Double,
    @field:SerializedName("amenity")
    @field:Expose
    var amenity:String,
    @field:SerializedName("start_index")
    @field:Expose
    var start_index:Int,

    @field:SerializedName("limit")
    @field:Expose
    var limit:Int
)
