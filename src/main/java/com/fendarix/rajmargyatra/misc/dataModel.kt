/*
 * Gson model holding one string mapped to the JSON key data.
 */
package com.fendarix.rajmargyatra.misc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class dataModel(
    @field:Expose @field:SerializedName("data") var data: String
)
