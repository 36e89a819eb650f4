/*
 * Result of a complaint lookup: category, report date, current status, an error string, and the
 * list of ComplaintHistory steps, which starts empty rather than null.
 */
package com.fendarix.rajmargyatra.report

import com.google.gson.annotations.SerializedName

data class ComplaintHistoryIssues (
    @SerializedName("report_category")
    var reportCategory : String? = null,
    @SerializedName("report_date")
    var reportDate : String? = null,
    @SerializedName("current_status")
    var currentStatus : String? = null,
    @SerializedName("error_string")
    var errorString : String? = null,
    @SerializedName("complaint_history")
    var complaintHistory : ArrayList<ComplaintHistory> = ArrayList()
)
