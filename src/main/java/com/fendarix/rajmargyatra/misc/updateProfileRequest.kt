/*
 * Holds the fields of a profile update, which Gson writes under snake_case keys such as
 * mobile_number, emailid and is_logged_email. Mobile number, emergency number and email may be
 * null; every other field must be given to the constructor. Each field carries @Expose, so all of
 * them are still written when Gson is set to include only exposed fields.
 */
package com.fendarix.rajmargyatra.misc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class updateProfileRequest(
        @SerializedName("mobile_number")
        @Expose
        var mobileNumber: String?,
        @SerializedName("emergency_number")
        @Expose
        var emergencyNumber: String?,
        @SerializedName("name")
        @Expose
        var name: String,
        @SerializedName("emailid")
        @Expose
        var email: String?,
        @SerializedName("vehicletype")
        @Expose
        var vehicletype: String,
        @SerializedName("city")
        @Expose
        var city: String,
        @SerializedName("notification")
        @Expose
        var notification: Int,
        @SerializedName("api_token")
        @Expose
        var apiToken: String,
        @SerializedName("fcm_token")
        @Expose
        var fcmToken: String,
        @SerializedName("is_android")
        @Expose
        var isAndroid: Boolean,
        @SerializedName("is_logged_email")
        @Expose
        var is_logged_email: Boolean
)
