/*
 * Wraps a status code, a message and an optional profile in one JSON reply; profileDetails stays
 * null when its key is absent.
 */
package com.fendarix.rajmargyatra.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProfileResponse{
    @SerializedName("status")
    @Expose
    var status:Int = 0

    @SerializedName("message")
    @Expose
    var message:String = ""

    @SerializedName("profile_details")
    @Expose
    var profileDetails:ProfileDetails? = null
}
