package com.fendarix.rajmargyatra.maps

/**
 * A place suggestion shown by places_list_item; address is the full text handed back to the caller.
 */
data class PredictedPlaces(
    var placeID: String? = "",
    var address: String? = "",
    var primaryText: String? = "",
    var secondaryText: String? = "",
    var distance: Int = 0
)
