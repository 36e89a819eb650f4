/*
 * Maps a paged nearby-search reply. results stays untyped, and next_page_token and status keep
 * empty defaults when absent.
 */
package com.fendarix.rajmargyatra.maps

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NearByResponse {
    @Expose
    @SerializedName("next_page_token")
    var nextPageToken:String = ""
    @Expose
    @SerializedName("status")
    var status: String = ""
    @Expose
    @SerializedName("results")
    var results:List<Any>? = null
}
