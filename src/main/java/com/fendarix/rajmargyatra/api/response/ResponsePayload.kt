package com.fendarix.rajmargyatra.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Common Response model which will be received from server in response to API calls.
 */
class ResponsePayload<T> {
    @SerializedName("resultCode")
    @Expose
    var resultCode: Int = 0

    @SerializedName("resultString")
    @Expose
    var resultString: String = ""

    /**
     * Stays null when the server omits payload.
     */
    @SerializedName("payload")
    @Expose
    var payload: T? = null

    @SerializedName("errorMsg")
    @Expose
    var errorMsg: String? = ""

}
