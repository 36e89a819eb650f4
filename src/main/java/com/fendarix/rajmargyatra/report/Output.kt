/*
 * Holds one pair of source and target text from a pipeline response.
 */
package com.fendarix.rajmargyatra.report

import com.google.gson.annotations.SerializedName

data class Output(
    @SerializedName("source")
    var source: String? = null,
    @SerializedName("target")
    var target: String? = null
)
