/*
 * Gson model for one detail item holding an id, a name and a type.
 */
package com.fendarix.rajmargyatra.report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ItemResponse {
    @SerializedName("detail_id")
    @Expose
    var detailId: Int = 0

    @SerializedName("detail_name")
    @Expose
    var detailName: String = ""

    @SerializedName("detail_type")
    @Expose
    var detailType: String = ""
}
