/*
 * Request body that Gson serializes as a single api_token field, set from the constructor
 * argument.
 */
package com.fendarix.rajmargyatra.misc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class apiTokenRequest(s: String) {
    @Expose
    @SerializedName("api_token")
    var apiToken: String

    init {
        this.apiToken = s
    }
}
