/*
 * Gson model for the location, originalIndex and placeId keys. Location starts as a new Location
 * and the other two start as null.
 */
package com.fendarix.rajmargyatra.report

import com.google.gson.annotations.SerializedName

data class SnappedPoints(
    @SerializedName("location")
    var location: Location?=Location(),
    @SerializedName("originalIndex")
    var originalIndex: Int?=null,
    @SerializedName("placeId")
    var placeId: String?=null
)
