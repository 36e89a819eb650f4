/*
 * Parses a pipeline reply: a task type, a config kept as a raw string rather than a Config, a list
 * of Output pairs, and audio as a string.
 */
package com.fendarix.rajmargyatra.report

import com.google.gson.annotations.SerializedName

data class PipelineResponse(
    @SerializedName("taskType")
    var taskType: String? = null,
    @SerializedName("config")
    var config: String? = null,
    @SerializedName("output")
    var output: ArrayList<Output> = ArrayList(),
    @SerializedName("audio")
    var audio: String? = null
)
