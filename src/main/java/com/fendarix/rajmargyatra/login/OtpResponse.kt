/*
 * Gson fills status, otp and message from their JSON keys. Any key left out keeps 0 or an empty
 * string.
 */
package com.fendarix.rajmargyatra.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OtpResponse : Serializable {
    /**
     * status : 1
     * otp :
     * message : Otp Sent Successfully !
     */
    @Expose
    @SerializedName("status")
    var status = 0

    @Expose
    @SerializedName("otp")
    var otp = ""

    @Expose
    @SerializedName("message")
    var message = ""

}
