/*
 * Gson body carrying one mobile number under the "mobile_number" key.
 */
package com.fendarix.rajmargyatra.misc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MobileNumber(
    @Expose
    @SerializedName("mobile_number")
    var mobileNumber: String
)
