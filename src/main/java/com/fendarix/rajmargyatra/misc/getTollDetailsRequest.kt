/*
 * Gson request body carrying username and piu, with piu written under the JSON key "state".
 */
package com.fendarix.rajmargyatra.misc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class getTollDetailsRequest(
    @field:SerializedName("username")
    @field:Expose
    var username: String,
    @field:SerializedName("state")
    @field:Expose
    var piu: String
) {

}
