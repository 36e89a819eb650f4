/*
 * Holds one highway record in mutable fields; every property has a default, so an instance can be
 * built empty and filled later.
 */
package com.fendarix.rajmargyatra.db

data class HighwayModel(
    var id: Int = 0,
    var location: String = "",
    var nhDistance: String = "",
    var nhName: String = "",
    var isInNhai: String = "",
    var timeStamp: String = "",
    var shortName: String = "",
    var isTraveled: String = ""
)
