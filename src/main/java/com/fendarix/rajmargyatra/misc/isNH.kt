/*
 * Gson maps the JSON keys roadName and isNH onto two nullable strings, both defaulting to null.
 */
package com.fendarix.rajmargyatra.misc

import com.google.gson.annotations.SerializedName

data class isNH(@SerializedName("roadName")
          var roadName: String?=null,
                @SerializedName("isNH")
                var isNH: String?=null)
