/*
 * A function object that casts its receiver to MapsActivity and forwards the string and dialog to
 * onSpeak.
 */
package com.fendarix.rajmargyatra.maps

import androidx.appcompat.app.AlertDialog

internal class OnResumeSpeakReference(private val receiver: Any) : (String, AlertDialog) -> Unit {
    override fun invoke(p1: String, p2: AlertDialog) {
        (receiver as MapsActivity).onSpeak(p1, p2)
    }
}
