/*
 * Maps a toll plaza reply: a numeric status, a message, and a tolls list that stays null when the
 * key is absent.
 */
package com.fendarix.rajmargyatra.maps

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NearByTollPlazaResponse {
    @Expose
    @SerializedName("status")
    var status:Int = 0

    @Expose
    @SerializedName("message")
    var message:String = ""

    @Expose
    @SerializedName("tolls")
    var tolls:List<TollPlazaOverview>? = null
}
