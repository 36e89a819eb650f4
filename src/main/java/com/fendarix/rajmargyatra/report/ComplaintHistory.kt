/*
 * One step in a complaint's history: level, status, remarks, processing and assigning dates and an
 * image path, all nullable strings that stay null when the JSON omits them.
 */
package com.fendarix.rajmargyatra.report

import com.google.gson.annotations.SerializedName

data class ComplaintHistory(
    @SerializedName("level")
    var level: String? = null,
    @SerializedName("remarks")
    var remarks: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("processing_date")
    var processingDate: String? = null,
    @SerializedName("assigning_date")
    var assigningDate: String? = null,
    @SerializedName("image_path")
    var imagePath: String? = null
)
