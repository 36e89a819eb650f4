/*
 * Acts as a location callback that turns a device fix into an address and shows it on the map. It
 * closes the waiting dialog and reverse-geocodes the coordinates. Only when an address comes back
 * does it copy the coordinates, the accuracy and the first address line into the activity and drop
 * a marker there.
 */
package com.fendarix.rajmargyatra.report

import android.location.Geocoder
import android.location.Location

import androidx.appcompat.app.AlertDialog

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import java.io.IOException

class CurrentLocationHandler(
    private val alertDialog: AlertDialog,
    private val activity: ReportIssueActivity,
    private val map: GoogleMap
) : (Location?) -> Unit {

    override fun invoke(location: Location?) {
        alertDialog.dismiss()

        // A null location only closes the dialog.
        if (location != null) {
            val currentLatLng = LatLng(location.latitude, location.longitude)
            val geocoder = Geocoder(activity)
            // Up to 10 candidate addresses are requested, but only the first is used. Without a
            // network or geocoder service the lookup throws, which counts as no address.
            val list = try {
                geocoder.getFromLocation(location.latitude, location.longitude, 10)
            } catch (e: IOException) {
                null
            }

            val address = list?.firstOrNull()
            address?.let { concreteAddress ->
                activity.latitude = location.latitude.toString()
                activity.longitude = location.longitude.toString()
                activity.accuracy = location.accuracy
                activity.placeName = concreteAddress.getAddressLine(0)

                val markerOptions = MarkerOptions()
                    .position(currentLatLng)
                    .title("Your Location")
                    .snippet(activity.placeName)

                map.addMarker(markerOptions)
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 16f))
            }
        }
    }
}
