/*
 * Pairs a task type with its Config; config defaults to a new Config holding an empty Language.
 */
package com.fendarix.rajmargyatra.report

import com.google.gson.annotations.SerializedName

class PipelineTasks(

    @SerializedName("taskType")
    var taskType: String? = null,
    @SerializedName("config")
    var config: Config? = Config()
)
