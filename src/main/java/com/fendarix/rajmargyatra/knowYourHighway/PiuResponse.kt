/*
 * Gson model of a response carrying a list of "piu" strings with a numeric status and a message.
 */
package com.fendarix.rajmargyatra.knowYourHighway

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PiuResponse {
    @SerializedName("piu")
    @Expose
    var piu: List<String>? = null

    @SerializedName("status")
    @Expose
    var status = 0

    @SerializedName("message")
    @Expose
    var message = ""
}
