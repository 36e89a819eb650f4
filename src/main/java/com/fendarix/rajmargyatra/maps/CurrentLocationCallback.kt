/*
 * Handles one location fix: it closes the waiting dialog, then branches on the activity's target
 * type. In the toll-plaza or default modes it marks the spot and starts the matching nearby
 * search. In en-route mode it adds nothing. In every mode it then moves the camera to the fix at
 * zoom 16.
 */
package com.fendarix.rajmargyatra.maps

import android.location.Location

import androidx.appcompat.app.AlertDialog

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Because it implements the function type, an instance can be passed wherever a (Location) -> Unit
 * callback is expected.
 */
class CurrentLocationCallback(
    private val alertDialog: AlertDialog,
    private val activity: MapsActivity
) :
    (Location) -> Unit {
    override fun invoke(location: Location) {

        alertDialog.dismiss()

        val currentLatLng = LatLng(
            location.latitude,
            location.longitude
        )


        when {
            activity.targetType == MapsActivity.NEAR_BY_TOLL_PLAZA -> {
                activity.mMap.addMarker(MarkerOptions().position(currentLatLng).title("Your Current Location"))
                activity.activateNearByTollPlaza(currentLatLng)
            }
            activity.targetType == MapsActivity.TOLL_PLAZA_ENROUTE -> {
                // No current-location marker in en-route mode
            }
            else -> {
                activity.mMap.addMarker(
                    MarkerOptions().position(currentLatLng).title("Your Current Location")
                )
                activity.activateNearby(currentLatLng)
            }
        }

        // This runs after all three branches, so en-route mode still centres on the fix even
        // though it adds no marker.
        activity.mMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                currentLatLng,
                16.0f
            )
        )
    }
}
