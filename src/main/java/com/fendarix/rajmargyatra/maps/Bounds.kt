/*
 * Pairs a northeast and a southwest corner, each built fresh by default rather than left null.
 */
package com.fendarix.rajmargyatra.maps

import com.google.gson.annotations.SerializedName

data class Bounds(
        @SerializedName("northeast")
        var northeast: Northeast? = Northeast(),
        @SerializedName("southwest")
        var southwest: Southwest? = Southwest()
)
