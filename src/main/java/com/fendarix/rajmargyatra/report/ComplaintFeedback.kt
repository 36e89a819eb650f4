/*
 * Feedback on a complaint, identified by its token, with a rating, free text and a satisfied flag.
 */
package com.fendarix.rajmargyatra.report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ComplaintFeedback{
    @SerializedName("complaint_token")
    @Expose
    var complaintToken:String = ""

    @SerializedName("rating")
    @Expose
    var rating:Int = 0

    /**
     * Nullable but starts as true.
     */
    @SerializedName("isSatisfied")
    @Expose
    var isSatisfied:Boolean? = true

    @SerializedName("feedback")
    @Expose
    var feedback:String = ""
}
