/*
 * Gson model for a reported-issues reply whose "result" array becomes Complaint objects.
 */
package com.fendarix.rajmargyatra.report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReportedIssuesResponse {
    @SerializedName("result")
    @Expose
    var result: List<Complaint> ?= null
}
