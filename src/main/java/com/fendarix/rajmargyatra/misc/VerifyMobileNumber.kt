/*
 * Pairs a mobile number with a user id, both strings, for Gson under mobile_number and user_id.
 */
package com.fendarix.rajmargyatra.misc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VerifyMobileNumber(@field:SerializedName("mobile_number") @field:Expose
                         var mobileNumber: String, @field:SerializedName("user_id") @field:Expose
                         var userId: String
)
