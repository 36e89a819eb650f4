/*
 * Maps a complaint submission reply: the complaint_token key is read into token, alongside result
 * and error strings, each empty by default.
 */
package com.fendarix.rajmargyatra.report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReportIssue {
    @SerializedName("complaint_token")
    @Expose
    var token: String = ""

    @SerializedName("result")
    @Expose
    var result: String = ""

    @SerializedName("error")
    @Expose
    var error: String  = ""
}
