/*
 * Gson model of a response whose "tolls" array is read into highways, with a numeric status and a
 * message.
 */
package com.fendarix.rajmargyatra.knowYourHighway

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.fendarix.rajmargyatra.maps.TollPlaza

class HighwayListResponse {
    @SerializedName("tolls")
    @Expose
    var highways: List<TollPlaza>? = null

    @SerializedName("status")
    @Expose
    var status = 0

    @SerializedName("message")
    @Expose
    var message = ""
}
