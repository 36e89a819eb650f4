/*
 * Gson-mapped holder for one optional place query under key input_string.
 */
package com.fendarix.rajmargyatra.misc

import com.google.gson.annotations.SerializedName

data class PlaceSuggestion(
    @SerializedName("input_string")
    var inputString: String? = null
)
