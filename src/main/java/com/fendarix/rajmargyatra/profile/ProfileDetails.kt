/*
 * Holds a user profile that Gson maps to and from JSON, each property bound to its key by
 * @SerializedName. Absent keys leave the declared defaults, since the class has a no-argument
 * constructor.
 */
package com.fendarix.rajmargyatra.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProfileDetails : Serializable {
    @SerializedName("userid")
    @Expose
    var userid: Int = 0

    @SerializedName("name")
    @Expose
    var name: String = ""

    @SerializedName("emailid")
    @Expose
    var emailid: String = ""

    @SerializedName("vehicletype")
    @Expose
    var vehicletype: String = ""

    @SerializedName("city")
    @Expose
    var city: String = ""

    /**
     * Defaults to 1 rather than 0 when the key is missing.
     */
    @SerializedName("notification")
    @Expose
    var notification: Int = 1

    @SerializedName("mobile")
    @Expose
    var mobile: String? = null

    /**
     * Nullable so a missing key stays distinct from 0.
     */
    @SerializedName("profile_completed")
    @Expose
    var profileCompleted: Int? = null

    @SerializedName("emergency_number")
    @Expose
    var emergencyNumber: String? = null

    @SerializedName("api_token")
    @Expose
    var apiToken: String = ""

    @SerializedName("is_logged_email")
    @Expose
    var isLoggedEmail: Boolean = false

    @SerializedName("fcm_token")
    @Expose
    var fcmToken: String = ""
}
