/*
 * Request body holding a pipeline task list and an input block, each starting as a new instance.
 */
package com.fendarix.rajmargyatra.report

import com.google.gson.annotations.SerializedName

class BashiniRequest(
    @SerializedName("pipelineTasks")
    var pipelineTasks: ArrayList<PipelineTasks> = ArrayList(),

    @SerializedName("inputData")
    var inputData: InputData? = InputData()
)
