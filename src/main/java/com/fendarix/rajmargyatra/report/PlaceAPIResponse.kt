/*
 * Reads the snappedPoints array of a place lookup reply into SnappedPoints items, left null when
 * the key is absent.
 */
package com.fendarix.rajmargyatra.report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlaceAPIResponse {
    @SerializedName("snappedPoints")
    @Expose
    var snappedPoints: ArrayList<SnappedPoints>? = null
}
