/*
 * Maps one error detail entry from JSON: a loc path list, a message and a type.
 */
package com.fendarix.rajmargyatra.report

import com.google.gson.annotations.SerializedName

data class Detail(
    @SerializedName("loc")
    var loc: ArrayList<String> =ArrayList(),
    @SerializedName("msg")
    var msg: String? = null,
    @SerializedName("type")
    var type: String? =null
)
