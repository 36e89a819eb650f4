/*
 * Gson model holding one place suggestion's text, read from "text".
 */
package com.fendarix.rajmargyatra.misc

import com.google.gson.annotations.SerializedName

data class ListPlaceSuggestion(
    @SerializedName("text")
    var text: String? = null
)
