package com.fendarix.rajmargyatra.misc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model. otp is an Int, so a code with leading zeros such as 012345 is sent as 12345.
 */
class OtpRequest(
    @Expose
    @SerializedName("mobile_number")
    var mobileNumber: String,
    @Expose
    @SerializedName("otp")
    var otp: Int
)
