/*
 * Gson model of a response whose "highways" array is parsed as TollPlaza objects, alongside a
 * numeric status and message text.
 */
package com.fendarix.rajmargyatra.knowYourHighway

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.fendarix.rajmargyatra.maps.TollPlaza

class HighwayTollPlazaResponse {
    @SerializedName("highways")
    @Expose
    var highways: List<TollPlaza>? = null

    @SerializedName("status")
    @Expose
    var status = 0

    @SerializedName("message")
    @Expose
    var message = ""
}
