/*
 * Runs a foreground service that asks the fused location provider for fixes and handles each fix
 * in one callback. For every fix the callback broadcasts it locally, and it also raises an
 * over-speed alert when the fix is fast enough. While tracking is on, it appends the point to a
 * journey list kept in Preferencemanager. onCreate must build that callback before a start action
 * registers it, and a stop action removes the same callback. Once eight hours of tracking have
 * passed, stopJourney writes the end point, destination and path into the stored journey and turns
 * tracking off.
 */
package com.fendarix.rajmargyatra.locationServices

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.os.IBinder
import android.os.Looper

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.fendarix.rajmargyatra.MainActivity
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.db.DataSources
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.trackJourney.JourneyModel
import com.fendarix.rajmargyatra.trackJourney.Tracking

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class LocationService : Service() {

    /**
     * Built once in onCreate and handed to both requestLocationUpdates and removeLocationUpdates.
     * Removal only matches the same instance, so the callback must not be rebuilt between start
     * and stop.
     */
    private lateinit var locationCallback: LocationCallback
    lateinit var preferencemanager: Preferencemanager


    override fun onBind(intent: Intent): IBinder {
        TODO("Return the communication channel to the service.")
    }

    /**
     * Runs before onStartCommand, so the callback and preferences exist by the time a start action
     * asks for updates.
     */
    override fun onCreate() {
        super.onCreate()
        preferencemanager = Preferencemanager(this)
        // The callback keeps this list across results, so points accumulate until tracking turns
        // off or a new journey empties the stored list.
        val journeyLatLngArray = ArrayList<String>()
        locationCallback = object : LocationCallback() {
            @SuppressLint("Range")
            override fun onLocationResult(location: LocationResult) {
                super.onLocationResult(location)
                // A result without a last fix is ignored: nothing is broadcast, no point is added
                // and no preference changes.
                if (location.lastLocation != null) {
                    val lastLocation = location.lastLocation!!
                    // The limit set on the profile screen, else the nearest highway's, else 80.
                    val speedLimit = preferencemanager.getSpeed()?.toFloatOrNull()
                        ?: preferencemanager.getLocSpeed()?.toFloatOrNull() ?: 80f
                    // Location speed is in metres per second, and times 3.6 gives km/h. At 25 m/s
                    // that is 90 km/h, above the default 80, so the alert goes out if the fix
                    // passes the accuracy check and speed notifications are switched on.
                    if ((lastLocation.speed * 3.6) > speedLimit && checkSpeedAccuracy(lastLocation)
                        && preferencemanager.getspeednotification()) {
                        val intent = Intent(Constant().ACTION_FOREGROUND_ONLY_LOCATION_BROADCAST)
                        intent.putExtra(Constant().EXTRA_LOCATION, lastLocation)
                        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
                    }
                    // This broadcast runs for every fix, so an over-speed fix goes out twice, once
                    // under each extra key.
                    val intent = Intent(Constant().ACTION_FOREGROUND_ONLY_LOCATION_BROADCAST)
                    intent.putExtra(Constant().EXTRA_LOCATION_NH, lastLocation)
                    LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
                    val tracking = preferencemanager.getTracking()
                    // Any value other than true takes the else branch and wipes the stored points.
                    if (tracking == true) {
                        // Tracking.startJourney empties the stored list, so a new journey drops the
                        // last one's points even when no fix came in between.
                        if (preferencemanager.getListOfLatLng().isNullOrEmpty()) journeyLatLngArray.clear()
                        // Each point is a map's text with its spaces removed, such as
                        // {latitude=12.9,longitude=77.6}, with keys in the map's own order.
                        journeyLatLngArray.addAll(
                            arrayOf(
                                HashMap<String, String>().apply {
                                    this[Constant().LATITUDE] = lastLocation.latitude.toString()
                                    this[Constant().LONGITUDE] = lastLocation.longitude.toString()
                                }.toString().replace(
                                    " ", ""
                                )
                            )
                        )
                        // The whole list is rewritten on each fix as the list's text, with points
                        // separated by a comma and a space.
                        preferencemanager.setListOfLatLng(journeyLatLngArray.toString())
                        val currentTime = System.currentTimeMillis()
                        val trackingStartTime = preferencemanager.getTrackingStartTime()
                        if (trackingStartTime != null && trackingStartTime != "") {
                            // The start time is kept in the pattern
                            // getCurrentDataTime writes, and text in any other form makes parse
                            // throw.
                            val date = convertStringToDateTime(trackingStartTime)
                            // Journeys are ended automatically after eight hours of tracking
                            val hoursTracked = (currentTime - date!!.time) / (1000 * 60 * 60)
                            // Long division truncates. With 7 h 59 min tracked the result is 7 and
                            // tracking goes on; with 8 h 5 min it is 8, and the journey closes at
                            // this fix.
                            if (hoursTracked >= 8) {
                                stopJourney(lastLocation)
                            }
                        }
                    } else {
                        journeyLatLngArray.clear()
                        preferencemanager.setListOfLatLng("")
                    }
                }
            }
        }
    }

    /**
     * Location reports a speed accuracy of 0 when it has no estimate, and the check then falls
     * back to horizontal accuracy. For example, a speed accuracy of 3 m/s passes, while no speed
     * estimate with 80 m horizontal accuracy fails.
     */
    fun checkSpeedAccuracy(location: Location): Boolean {
        val speedAccuracy: Double = location.speedAccuracyMetersPerSecond.toDouble()
        val horizontalAccuracy = location.accuracy
        return if (speedAccuracy == 0.0) {
            horizontalAccuracy <= 50.0f
        } else {
            speedAccuracy < 20
        }
    }

    fun startLocationServices() {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Tapping the notification opens MainActivity. Recent Android versions require the
        // mutability flag on a PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0, intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val CHANNEL_ID = "location_services_channel"
        val notificationBuilder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setDefaults(Notification.DEFAULT_ALL)
            .setContentText("Location Service is running")
            .setAutoCancel(true)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(pendingIntent)

        val name: CharSequence = "Location Services"
        val Description = "This channel is used by location service"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // Creating a channel whose id already exists does not add a second one, so this can run on
        // every start.
        val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
        mChannel.description = Description
        notificationManager.createNotificationChannel(mChannel)

        val request = LocationRequest()
        // Fixes come every 30 s and no faster than 15 s apart.
        request.interval = 30000
        request.fastestInterval = 15000
        request.setPriority(Priority.PRIORITY_HIGH_ACCURACY)
        val client: FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(this)
        // Results arrive on the main looper, so the preference writes, the database update and the
        // geocoder lookup in stopJourney all run on the main thread.
        client.requestLocationUpdates(
            request,
            locationCallback,
            Looper.getMainLooper()
        )
        val notification = notificationBuilder.build()
        startForeground(Constant().LOCATION_SERVICE_ID, notification)
    }

    fun stopLocationService() {
        val client: FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(this)
        client.removeLocationUpdates(locationCallback)
        // Passing true removes the notification together with the foreground state before the
        // service stops itself.
        stopForeground(true)
        stopSelf()
    }

    /**
     * Acts only when a journey id is set and points were stored. The end-point map always holds
     * two keys, so its emptiness check passes every time.
     */
    @SuppressLint("MissingPermission", "Range")
    private fun stopJourney(lastLocation: Location) {
        val mapOfEndLatLng = HashMap<String, String>()
        mapOfEndLatLng[Constant().LATITUDE] = lastLocation.latitude.toString()
        mapOfEndLatLng[Constant().LONGITUDE] = lastLocation.longitude.toString()
        val journeyId = preferencemanager.getJourneyId()
        var listOfLatLng: String?;
        if (journeyId != null && journeyId != 0) {
            listOfLatLng = preferencemanager.getListOfLatLng()
            val endTime = getCurrentDataTime()
            if (listOfLatLng != null && listOfLatLng != "" && mapOfEndLatLng.isNotEmpty()) {
                val data = DataSources().getAllJourney(this)
                // The journey is looked up by id among all stored journeys. If none matches,
                // journeyData is null and no name is rebuilt.
                val journeyData = data.find { it.id == journeyId }
                val geoCoder: Geocoder = Geocoder(baseContext)
                // Offline or without a geocoder backend the lookup throws; the journey still ends,
                // keeping its name.
                val addresses = try { geoCoder.getFromLocation(
                    lastLocation.latitude,
                    lastLocation.longitude,
                    1
                ) } catch (e: IOException) { null }
                var destinationLocation = ""
                // Sub-locality wins over locality. With neither, or with no result,
                // destinationLocation stays empty.
                if (addresses != null && addresses.size > 0) {
                    if (addresses[0].subLocality != null)
                        destinationLocation = addresses[0].subLocality.toString()
                    if (addresses[0].locality != null && destinationLocation == "")
                        destinationLocation = addresses[0].locality.toString()
                }
                // Adds one space per character of the journey name, so for a name of Home the word
                // to is indented by four spaces on its own line.
                var space = ""
                if (journeyData != null && journeyData.name != null) {
                    for (s in journeyData.name.toString())
                        space += " "
                }
                if (destinationLocation != "" && journeyData != null) {
                    // The result looks like Home (start)\n    to\nAndheri (end). Without a
                    // destination the stored name is kept unchanged.
                    journeyData.name =
                        journeyData.name + " (" + journeyData.startTime + ")" + "\n" + space + "to" + "\n" + destinationLocation + " (" + endTime + ")"
                }
                val completedJourney = JourneyModel(
                    journeyId,
                    journeyData?.name.toString(),
                    stopLocation = mapOfEndLatLng.toString(),
                    stopTime = endTime,
                    arrayLocation = listOfLatLng,
                    isCompleted = "true"
                )
                // Tracking switches off only when the update reports a changed row. Otherwise the
                // flag and start time stay set, and the next fix, still past eight hours, tries
                // again.
                val updateCount = DataSources().updateJourney(completedJourney, baseContext)
                if (updateCount != 0) {
                    preferencemanager.setTracking(false)
                    preferencemanager.setTrackingStartTime("")
                    Tracking().rateusDialog(baseContext)
                }
            }
        }
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as on a system restart, does nothing here, and neither does any other
        // action.
        intent?.let { intent ->
            when (intent.action) {
                Constant().ACTION_START_LOCATION_SERVICE -> {
                    startLocationServices()
                }

                Constant().ACTION_STOP_LOCATION_SERVICE -> {
                    stopLocationService()
                }
            }

        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Formats in the device's default time zone and locale. convertStringToDateTime parses the
     * same pattern so that stored start times read back.
     */
    fun getCurrentDataTime(): String {
        val dateInMillis: Long = System.currentTimeMillis()
        val date = Date(dateInMillis)
        val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
        val dateTime: String = dateFormat.format(date)
        return dateTime
    }

    fun convertStringToDateTime(time: String): Date? {
        // Throws ParseException when the text does not follow the pattern.
        val format = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
        val date = format.parse(time)
        return date
    }
}
