/*
 * Credentials body that Gson writes as username and accesskey, taken from username and
 * accessToken.
 */
package com.fendarix.rajmargyatra.misc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class getApiTokenRequest(
    @field:Expose @field:SerializedName("username") var username: String,
    @field:Expose @field:SerializedName("accesskey") var accessToken: String
)
