/*
 * Holds one journey record in mutable fields with defaults; isCompleted is a String that starts as
 * "false", not a Boolean.
 */
package com.fendarix.rajmargyatra.db

data class JourneyModel(
    var id: Int = 0,
    var name: String = "",
    var startLocation: String = "",
    var stopLocation: String = "",
    var startTime: String = "",
    var stopTime: String = "",
    var arrayLocation: String = "",
    var isCompleted: String = "false"
)
