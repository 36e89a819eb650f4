/*
 * Gson model of a dashboard reply carrying status, message, news and app version; an absent key
 * leaves the initial 0 or empty string.
 */
package com.fendarix.rajmargyatra.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DashboardResponse {
    @SerializedName("status")
    @Expose
    var status = 0

    @SerializedName("message")
    @Expose
    var message: String = ""

    @SerializedName("news")
    @Expose
    var news: String = ""

    @SerializedName("appversion")
    @Expose
    var appversion: String = ""
}
