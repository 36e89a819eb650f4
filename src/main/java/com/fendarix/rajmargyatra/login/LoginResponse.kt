/*
 * Gson fills these fields from the login reply's JSON keys. Each var starts at a default, so a key
 * missing from the reply leaves 0, an empty string or true. Serializable lets the object go
 * through Java serialization.
 */
package com.fendarix.rajmargyatra.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LoginResponse : Serializable {


    /**
     * status : 1
     * otp : 70091
     * vehicletype : private service
     * profile_completed : 1
     */
    @Expose
    @SerializedName("notification")
    var notification: Int = 0

    @Expose
    @SerializedName("profile_completed")
    var profileCompleted: Int = 0

    @Expose
    @SerializedName("status")
    var status: Int = 0

    @Expose
    @SerializedName("otp")
    var otp: String = ""

    @Expose
    @SerializedName("api_token")
    var apiToken: String = ""

    @Expose
    @SerializedName("name")
    var name: String = ""

    @Expose
    @SerializedName("userid")
    var userId: String = ""

    @Expose
    @SerializedName("emailId")
    var emailId: String = ""

    @Expose
    @SerializedName("vehicletype")
    var vehicleType: String = ""

    @Expose
    @SerializedName("fcm_token")
    var fcmToken: String=""

    @Expose
    @SerializedName("city")
    var city: String=""

    @Expose
    @SerializedName("mobile")
    var mobile: String = ""

    /**
     * The Kotlin name keeps its underscore, but Gson maps it to the JSON key isAndroid. It is the
     * only field here that starts at true.
     */
    @Expose
    @SerializedName("isAndroid")
    var is_Android = true

}
