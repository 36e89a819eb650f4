/*
 * A mutable journey record whose properties all have defaults, so it can be built with no
 * arguments.
 */
package com.fendarix.rajmargyatra.trackJourney

/**
 * Completion is held as text defaulting to "false", and every field except id is a String.
 */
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
