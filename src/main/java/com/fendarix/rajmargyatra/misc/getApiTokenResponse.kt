/*
 * Serializable holder for the token field read from JSON, an empty string until set.
 */
package com.fendarix.rajmargyatra.misc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class getApiTokenResponse : Serializable {
    @Expose
    @SerializedName("token")
    var token: String = ""
}
