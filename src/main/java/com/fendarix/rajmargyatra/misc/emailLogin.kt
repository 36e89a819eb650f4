/*
 * Gson model pairing an email under email_id with a verification flag under is_verified.
 */
package com.fendarix.rajmargyatra.misc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class emailLogin(
    @field:Expose @field:SerializedName("email_id") var email: String,
    @field:Expose @field:SerializedName("is_verified") var isVerifed: Boolean
)
