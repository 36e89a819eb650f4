/*
 * Holds one nearby place: phone, address and name are filled from JSON by their serialized keys,
 * while location and marker are set in code.
 */
package com.fendarix.rajmargyatra.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NearByItem {
    @Expose
    @SerializedName("phone")
    var phone:String = ""
    @Expose
    @SerializedName("address")
    var address:String = ""
    @Expose
    @SerializedName("name")
    var name:String = ""
    var location:LatLng? = null
    var marker:Marker? = null
}
