/*
 * Gson model holding one complaint token, serialized under the key complaintToken.
 */
package com.fendarix.rajmargyatra.misc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ComplaintToken(

    @Expose
    @SerializedName("complaintToken")
    var complaintToken: String

)
