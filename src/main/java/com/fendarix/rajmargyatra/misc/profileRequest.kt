/*
 * Carries one integer user id, which Gson writes under the JSON key userid.
 */
package com.fendarix.rajmargyatra.misc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class profileRequest (
        @SerializedName("userid")
        @Expose
        var userId : Int
)
