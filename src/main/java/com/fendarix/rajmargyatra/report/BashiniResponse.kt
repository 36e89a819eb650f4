/*
 * Response with pipeline results and detail entries, both lists starting empty when their keys are
 * absent.
 */
package com.fendarix.rajmargyatra.report

import com.google.gson.annotations.SerializedName

data class BashiniResponse (
    @SerializedName("pipelineResponse")
    var pipelineResponse : ArrayList<PipelineResponse> = ArrayList(),
    @SerializedName("detail")
    var detail : ArrayList<Detail> = ArrayList()
)
