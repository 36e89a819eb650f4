/*
 * Gson request body pairing a username with a tid, each under its own field name.
 */
package com.fendarix.rajmargyatra.misc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class getTollListRequest(
    @field:SerializedName("username")
    @field:Expose
    var username: String,
    @field:SerializedName("tid")
    @field:Expose
    var tid: String
) {

}
