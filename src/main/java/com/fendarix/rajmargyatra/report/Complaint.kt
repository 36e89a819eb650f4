/*
 * Describes one complaint as Gson reads it from JSON, each property bound to its key by
 * @SerializedName; Serializable lets it pass through Java serialization.
 */
package com.fendarix.rajmargyatra.report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Complaint:Serializable{
    @SerializedName("complaint_token")
    @Expose
    var complaintToken:String = ""

    @SerializedName("feedback")
    @Expose
    var feedback:Boolean = false

    @SerializedName("complaint_type")
    @Expose
    var complaintType:String = ""

    /**
     * Takes the report_date value; its type is String, inferred from the empty default.
     */
    @SerializedName("report_date")
    @Expose
    var place = ""

    @SerializedName("reason")
    @Expose
    var reason:String = ""

    @SerializedName("complaint_status")
    @Expose
    var complaintStatus:String = ""

    @SerializedName("closed_date")
    @Expose
    var closedDate:String = ""
}
