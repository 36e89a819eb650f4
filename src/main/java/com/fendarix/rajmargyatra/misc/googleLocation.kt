/*
 * Finds the highway nearest a position through an encrypted web call and records it in the local
 * highway table. isUserInNH starts getNearByNHLocation in a coroutine, which encrypts and posts
 * the request and returns at once. The Retrofit callback later decrypts the reply, stores the
 * speed, measures the distance, and then inserts a new highway row or updates the last row with
 * the same road name. getHighWayId supplies the next id for inserts.
 */
package com.fendarix.rajmargyatra.misc

import android.content.Context
import android.util.Log

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.maps.android.SphericalUtil
import com.fendarix.rajmargyatra.api.cdac.ApiUtilsCdac
import com.fendarix.rajmargyatra.db.DataSources
import com.fendarix.rajmargyatra.db.HighwayModel
import com.fendarix.rajmargyatra.api.response.ResponsePayload
import com.fendarix.rajmargyatra.locationServices.LocationService

import java.util.Locale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class googleLocation {

    /**
     * Fire-and-forget entry point that returns immediately; its effects show only in preferences
     * and the highway table.
     */
    fun isUserInNH(latLng: LatLng, context: Context){
        GlobalScope.launch {
            getNearByNHLocation(latLng,context)
        }
    }

    /**
     * Returns as soon as the call is enqueued, before any reply, so callers cannot wait on this
     * suspend function for the stored result.
     */
    suspend fun getNearByNHLocation(latLng: LatLng, context: Context) {
        val gson = Gson()
        val apiServiceCdac = ApiUtilsCdac.apiServiceCdac
        val preferencemanager = Preferencemanager(context)
        // Vehicle type and token must already be saved: a null value throws at the !!, and a
        // non-numeric vehicle type throws in toInt.
        val vehicleType = preferencemanager.getVehicleType()!!
        val vehicle_id  = vehicleType.toInt()
        println(vehicle_id)
        val authorization = preferencemanager.getApiToken()!!

        val JSON: MediaType? = MediaType.parse("application/json")
        val myRequest =
            getNearestNHRequest(
                latLng.latitude, latLng.longitude, vehicle_id
            )

        // serialize the request params
        val requestJson = gson.toJson(myRequest)

        // encrypt the serialized request
        val encrypted_text = ChCrypto.aesEncrypt(requestJson)
        // The cipher text is wrapped in dataModel and serialized again, so the body is JSON around
        // the encrypted request.
        val aesEncryptedText = gson.toJson(dataModel(encrypted_text))
        val rbody = RequestBody.create(JSON, aesEncryptedText)

        return apiServiceCdac.getNearestNH(authorization, rbody).enqueue(object : Callback<ResponsePayload<String>> {
            override fun onResponse(call: Call<ResponsePayload<String>>,
                                    response: Response<ResponsePayload<String>>
            ) {
                // Only a reply with a body and a payload is decrypted; anything else reaches the
                // error log below.
                if (response != null && response.body()!=null && response.body()!!.payload!=null){
                    val gson = Gson()
                    val nearestNHResponse = gson.fromJson(
                        ChCrypto.aesDecrypt(response.body()!!.payload!!),
                        getNearestNHResponse::class.java
                    )

                    // An empty or missing speed leaves the previously stored speed in place.
                    if(!(nearestNHResponse.speed==null || nearestNHResponse.speed=="")){
                        preferencemanager.setLocSpeed(nearestNHResponse.speed!!)
                    }
                    if (nearestNHResponse.lat!=null && nearestNHResponse.lat!="" && nearestNHResponse.lng!=null && nearestNHResponse.lng!="" && nearestNHResponse.roadName!=null){
                        // Great-circle distance in metres from the user to the returned point,
                        // used by the 100 m tests below.
                        val distance = SphericalUtil.computeDistanceBetween(latLng, LatLng(nearestNHResponse.lat!!.toDouble(), nearestNHResponse.lng!!.toDouble()))
                        val centerRoadName = nearestNHResponse.roadName!!
                        val highways = DataSources().getAllHighway(context)
                        // The last stored row whose nhName equals the returned road name decides
                        // between refresh and new insert.
                        val model = highways.findLast { it.nhName == centerRoadName }
                        // Recorded whenever valid coordinates come back, whichever branch follows.
                        preferencemanager.setNearestHighwayTime(LocationService().getCurrentDataTime())
                        if(model!=null){
                            val systemDateTime = System.currentTimeMillis()
                            val rowDateTime = LocationService().convertStringToDateTime(model.timeStamp)!!
                            // Integer division drops partial hours: 90,000,000 ms elapsed gives 25
                            // and takes the insert branch, while 86,399,999 ms gives 23 and
                            // updates.
                            val hours = (systemDateTime - rowDateTime.time) / (1000 * 60 * 60)
                            if(hours>=24){
                                // Resets every row in the loaded list whose isInNhai is "true"
                                // before the new row is inserted.
                                highways.forEach {
                                    if(it.isInNhai=="true"){
                                        it.isInNhai = "false"
                                        DataSources().updateHighway(it,context)
                                    }
                                }
                                // New row with the next id, the coordinates joined as "lat,lng"
                                // after a pass through Double ("28" becomes "28.0"), the current
                                // time, and a last flag that is "true" only within 100 m.
                                val model =
                                    HighwayModel(
                                        getHighWayId(context), nearestNHResponse.lat!!.toDouble()
                                            .toString()+","+nearestNHResponse.lng!!.toDouble()
                                            .toString(),
                                        distance.toString(),
                                        centerRoadName,
                                        "true",
                                        LocationService().getCurrentDataTime().toString(),
                                        centerRoadName,
                                        if(distance<100) true.toString() else false.toString()
                                    )
                                DataSources().insertHighway(
                                    model,
                                    context
                                )
                            }else{
                                // Within 24 hours the matching row is overwritten under its own id
                                // with blank text fields; its last flag stays "true" once
                                // model.isTraveled is "true", else it follows the 100 m test.
                                val modelData =
                                    HighwayModel(
                                        model.id, nearestNHResponse.lat!!.toDouble()
                                            .toString()+","+nearestNHResponse.lng!!.toDouble()
                                            .toString(),
                                        distance.toString(),
                                        "",
                                        "true",
                                        "",
                                        "",
                                        if(model.isTraveled=="true") true.toString() else (distance<100).toString()
                                    )
                                DataSources().updateHighway(
                                    modelData,
                                    context
                                )
                            }

                        }else{
                            // Unlike the 24-hour branch, only the first row flagged isInNhai
                            // "true" is reset here.
                            val updateFlag = highways.filter { it.isInNhai == "true" }.firstOrNull()
                            updateFlag?.let {
                                it.isInNhai = "false"
                                DataSources().updateHighway(updateFlag,context)
                            }
                            val model =
                                HighwayModel(
                                    getHighWayId(context), nearestNHResponse.lat!!.toDouble()
                                        .toString()+","+nearestNHResponse.lng!!.toDouble()
                                        .toString(),
                                    distance.toString(),
                                    centerRoadName,
                                    "true",
                                    LocationService().getCurrentDataTime().toString(),
                                    centerRoadName,
                                    if(distance<100) true.toString() else false.toString()
                                )
                            val data =
                                DataSources().insertHighway(
                                    model,
                                    context
                                )
                            println("Highway id: $data")
                        }
                    }else{
                        Log.e("GoogleLocation", "Error in getNearestNH")
                    }
                }else {
                    Log.e("GoogleLocation", "Error in getNearestNH")
                }
            }
            override fun onFailure(call: Call<ResponsePayload<String>>, t: Throwable) {
                t.message?.let { Log.e("GoogleLocation", it) }
            }
        })
    }

    /**
     * Lowercases the name and takes the piece after the first "highway": "National Highway 48"
     * gives "NH 48"; a null name or one without "highway" throws inside the try and yields "".
     */
    private fun getShortName(nhName: String?):String{
        return try {
            val shortName = nhName!!.lowercase(Locale.ROOT).split("highway")[1].trim()
            "NH $shortName"
        }catch (e: Exception){
            ""
        }
    }

    /**
     * Next id is one more than the id of the last row getAllHighway returns, not the largest id:
     * last id 7 gives 8, and an empty table gives 1; the chosen id is also saved to preferences.
     */
    fun getHighWayId(context:Context):Int{
        val preferencemanager = Preferencemanager(context)
        val highways = DataSources().getAllHighway(context)
        val lastPosition = highways.lastOrNull()
        return when(lastPosition){
            null -> {
                preferencemanager.setNearestHighwayID(1)
                1
            }
            else -> {
                val id = lastPosition.id + 1
                preferencemanager.setNearestHighwayID(id)
                id
            }
        }
    }
}
