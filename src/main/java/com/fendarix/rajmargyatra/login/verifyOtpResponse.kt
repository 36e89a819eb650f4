/*
 * Holds the Gson-mapped fields of an OTP check reply. When a key is absent, its field keeps 0 or
 * an empty string, and the emergency number stays null.
 */
package com.fendarix.rajmargyatra.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class verifyOtpResponse : Serializable {
    /**
     * otp : 1234
     * status : 1
     * emailid :
     * vehicletype :
     * emergency_number :
     * profile_completed : 0
     * notification : 0
     */
    @Expose
    @SerializedName("emergency_number")
    var emergencyNumber: String? = null

    @Expose
    @SerializedName("notification")
    var notification = 0

    /**
     * Here otp is an Int, while OtpResponse and LoginResponse keep it as a String.
     */
    @Expose
    @SerializedName("otp")
    var otp = 0

    @Expose
    @SerializedName("profile_completed")
    var profileCompleted = 0

    @Expose
    @SerializedName("userid")
    var userId: String = ""

    /**
     * Gson matches keys by exact case, so this reads emailid and not the emailId key that
     * LoginResponse uses.
     */
    @Expose
    @SerializedName("emailid")
    var email: String = ""

    @Expose
    @SerializedName("vehicletype")
    var vehicleType: String = ""

    @Expose
    @SerializedName("city")
    var city: String = ""

    @Expose
    @SerializedName("api_token")
    var apiToken: String = ""

    @Expose
    @SerializedName("name")
    var name: String = ""

    @Expose
    @SerializedName("fcm_token")
    var fcmToken: String=""

}
