/*
 * Retrofit callback for an en-route toll request. On success it decrypts the payload and parses it
 * as JSON, fits the camera to source and destination, and draws each encoded polyline. It then
 * marks each toll plaza and sums one rate per distinct plaza name for the vehicle type shown in
 * the activity. The rate list, distance, duration and total go to the activity's setters and to
 * showEnrouteCost. Server errors and transport failures dismiss the dialog and show a toast, so
 * the dialog is closed on every path.
 */
package com.fendarix.rajmargyatra.maps

import android.graphics.Color
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.gson.Gson
import com.google.maps.android.PolyUtil
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.api.response.ResponsePayload
import com.fendarix.rajmargyatra.misc.ChCrypto
import com.fendarix.rajmargyatra.misc.CustomToast
import com.fendarix.rajmargyatra.misc.OtherServices

import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * source and destination set the camera bounds and the start and end markers; alertDialog is the
 * progress dialog this callback closes.
 */
class EnrouteCallback(
    private val source: LatLng,
    private val destination: LatLng,
    private val activity: MapsActivity,
    private val alertDialog: AlertDialog,
) : Callback<ResponsePayload<String>> {

    override fun onResponse(
        call: Call<ResponsePayload<String>>,
        response: Response<ResponsePayload<String>>
    ) {

        // Success needs both an HTTP 2xx and a non-null payload. A 2xx with a null payload falls
        // to the error branch and, without an errorMsg, shows the generic message.
        if (response.isSuccessful && response.body()?.payload != null) {
            // The payload string goes through ChCrypto.aesDecrypt before Gson parses the result
            // into EnroutePayloadResponse.
            val payloadResponse: EnroutePayloadResponse =
                Gson().fromJson(
                    ChCrypto.aesDecrypt(response.body()?.payload!!),
                    EnroutePayloadResponse::class.java
                )

            val distance = payloadResponse.distance
            val duration = payloadResponse.duration
            // totalRate is the running sum of the rates accepted below; tollPlazaRates holds one
            // TollCost per distinct plaza name.
            var totalRate = 0.0
            val tollPlazaRates = ArrayList<TollCost>()


            val srcLatLng = LatLng(
                source.latitude, source.longitude
            )


            val destLatLng = LatLng(
                destination.latitude, destination.longitude
            )

            val builder = LatLngBounds.Builder()
            builder.include(
                srcLatLng
            )
            builder.include(
                destLatLng
            )
            val bounds = builder.build()
            // 120 is padding in pixels around the box that holds source and destination, which
            // keeps their markers off the map edge.
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 120)
            activity.mMap.animateCamera(cameraUpdate)

           // Each element of polyLine is an encoded polyline string. PolyUtil decodes it into
           // points, and it is drawn as its own 12 px geodesic line.
           payloadResponse.polyLine.forEach {

               val pathLatLngList = PolyUtil.decode(it)

               // Decoded points are added with latitude and longitude swapped
               activity.mMap.addPolyline(PolylineOptions().apply {
                   geodesic(true)
                   width(12f)
                   color(Color.parseColor("#FF3700B3"))
                   addAll(pathLatLngList!!.map { latLng -> LatLng(latLng!!.longitude, latLng.latitude) })
               })
            }
            // i numbers the toll markers in tollDetails order, so the marker tags are 0, 1, 2 and
            // so on, matching each plaza's index in that list.
            var i = 0
            payloadResponse.tollDetails.forEach {

                val latLng =
                    LatLng(
                        it.tpLatitude, it.tpLongitude
                    )

                val marker = activity.mMap.addMarker(
                    MarkerOptions().position(latLng).title(it.tpName)
                        .icon(
                            BitmapDescriptorFactory.fromResource(
                                R.drawable.ic_toll_pin
                            )
                        )
                )

                marker!!.tag = i
                i++


                val tpRate = TollCost()

                // Every listed vehicle type runs the same steps. Any other label text adds nothing
                // to the list or the total.
                when(activity.binding.txtVehicleTypeTxt.text.toString()) {
                    "LCV" -> {
                        tpRate.tollName = it.tpName ?: ""
                        tpRate.rate = it.tpRate ?: ""

                        // A plaza is counted once by name and only if its rate is not empty. A
                        // null rate passes this check, is stored as empty text and adds 0.0.
                        // Example: rates "45" and " 30 ", plus a repeat of the first name, give a
                        // total of 75.0.
                        if (!tollPlazaRates.any { rate -> rate.tollName == it.tpName } && it.tpRate != "") {
                            tollPlazaRates.add(tpRate)
                            totalRate += it.tpRate?.trim()?.toDouble() ?: 0.0
                        }
                    }
                    "CAR/JEEP/VAN" -> {
                        tpRate.tollName = it.tpName ?: ""
                        tpRate.rate = it.tpRate ?: ""


                        if (!tollPlazaRates.any { rate -> rate.tollName == it.tpName } && it.tpRate != "") {
                            tollPlazaRates.add(tpRate)
                            totalRate += it.tpRate?.trim()?.toDouble() ?: 0.0
                        }
                    }
                    "BUS/TRUCK" -> {
                        tpRate.tollName = it.tpName ?: ""
                        tpRate.rate = it.tpRate ?: ""


                        if (!tollPlazaRates.any { rate -> rate.tollName == it.tpName } && it.tpRate != "") {
                            tollPlazaRates.add(tpRate)
                            totalRate += it.tpRate?.trim()?.toDouble() ?: 0.0
                        }
                    }
                    "HCM/EME" -> {
                        tpRate.tollName = it.tpName ?: ""
                        tpRate.rate = it.tpRate ?: ""

                        if (!tollPlazaRates.any { rate -> rate.tollName == it.tpName } && it.tpRate != "") {
                            tollPlazaRates.add(tpRate)
                            totalRate += it.tpRate?.trim()?.toDouble() ?: 0.0
                        }
                    }
                    "3 AXLE" -> {
                        tpRate.tollName = it.tpName ?: ""
                        tpRate.rate = it.tpRate ?: ""


                        if (!tollPlazaRates.any { rate -> rate.tollName == it.tpName } && it.tpRate != "") {
                            tollPlazaRates.add(tpRate)
                            totalRate += it.tpRate?.trim()?.toDouble() ?: 0.0
                        }
                    }
                    "7 AXLE" -> {
                        tpRate.tollName = it.tpName ?: ""
                        tpRate.rate = it.tpRate ?: ""


                        if (!tollPlazaRates.any { rate -> rate.tollName == it.tpName } && it.tpRate != "") {
                            tollPlazaRates.add(tpRate)
                            totalRate += it.tpRate?.trim()?.toDouble() ?: 0.0
                        }
                    }
                    "4 TO 6 AXLE" -> {
                        tpRate.tollName = it.tpName ?: ""
                        tpRate.rate = it.tpRate ?: ""


                        if (!tollPlazaRates.any { rate -> rate.tollName == it.tpName } && it.tpRate != "") {
                            tollPlazaRates.add(tpRate)
                            totalRate += it.tpRate?.trim()?.toDouble() ?: 0.0
                        }
                    }
                    else -> {
                        tpRate.tollName = ""
                        tpRate.rate = ""
                    }
                }

            }

            // Start and end markers are added after the toll markers. The non-null assertions
            // require sourcePlaceName and destinationPlaceName to be set before the response
            // arrives.
            activity.mMap.addMarker(
                MarkerOptions().position(srcLatLng).title(activity.sourcePlaceName!!)
                    .icon(
                        BitmapDescriptorFactory.fromResource(
                            R.drawable.ic_start_map
                        )
                    )
            )


            activity.mMap.addMarker(
                MarkerOptions().position(destLatLng).title(activity.destinationPlaceName!!)
                    .icon(
                        BitmapDescriptorFactory.fromResource(
                            R.drawable.ic_end_map
                        )
                    )
            )



            // The dialog closes only after all map drawing is done.
            alertDialog.dismiss()

            activity.setTollPlazaRates(tollPlazaRates)
            activity.setTollPlazaDistance(distance)
            activity.setTollPlazaDuration(duration)
            // totalRate.toString() gives the Double form, so a sum of 75 is passed as "75.0".
            activity.setTollPlazaTotalCost(totalRate.toString())

            activity.showEnrouteCost(tollPlazaRates, totalRate.toString(), distance, duration)

            // In-app review is requested only after a successful route.
            OtherServices(activity).inAppReview(activity)

        } else {
            // A server-supplied errorMsg is shown as is, unless it contains "not found" in any
            // letter case, such as "Route Not Found"; that case maps to the localized
            // route_not_found text.
            if (response.body()?.errorMsg != null) {
                alertDialog.dismiss()

                if (response.body()?.errorMsg!!.lowercase(Locale.ROOT).contains("not found")) {
                    CustomToast(
                        activity, Toast.LENGTH_SHORT, activity.getString(R.string.route_not_found)
                    ).show()
                } else {
                    CustomToast(
                        activity, Toast.LENGTH_SHORT, response.body()?.errorMsg!!
                    ).show()
                }

            } else {
                alertDialog.dismiss()
                CustomToast(
                    activity,
                    Toast.LENGTH_SHORT,
                    activity.getString(R.string.something_went_wrong)
                ).show()
            }
        }
    }

    /**
     * On a network failure, the throwable's toString(), which holds its class name and message, is
     * searched case-sensitively for "timeout" and then "UnknownHostException" to pick a message;
     * otherwise a generic one is shown.
     */
    override fun onFailure(call: Call<ResponsePayload<String>>, t: Throwable) {
        alertDialog.dismiss()

        if (t.toString().contains("timeout")) {
            CustomToast(
                activity, Toast.LENGTH_SHORT, activity.getString(R.string.timeout)
            ).show()
        } else if (t.toString().contains("UnknownHostException")) {
            CustomToast(
                activity,
                Toast.LENGTH_SHORT,
                activity.getString(R.string.no_internet_found)
            ).show()
        } else {
            CustomToast(
                activity,
                Toast.LENGTH_SHORT,
                activity.getString(R.string.something_went_wrong)
            ).show()
        }
        // This is logged for every failure kind after the toast.
        Log.e("TAG", "Unable to submit post to API.")
    }
}
