/*
 * Gson model for a task configuration: a nested Language pair, a service id, an audio format and a
 * sampling rate, all nullable.
 */
package com.fendarix.rajmargyatra.report

import com.google.gson.annotations.SerializedName

class Config(

    @SerializedName("language")
     var language: Language? = Language(),
    @SerializedName("serviceId")
    var serviceId: String? = null,
    @SerializedName("audioFormat")
    var audioFormat: String? = null,
    @SerializedName("samplingRate")
    var samplingRate: Int? = null
)
