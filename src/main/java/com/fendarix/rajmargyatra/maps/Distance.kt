/*
 * Holds a distance as display text and an integer value, both nullable.
 */
package com.fendarix.rajmargyatra.maps

import com.google.gson.annotations.SerializedName

data class Distance(

        @SerializedName("text")
        var text: String? = null,
        @SerializedName("value")
        var value: Int? = null
)
