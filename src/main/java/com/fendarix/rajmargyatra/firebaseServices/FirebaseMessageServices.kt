/*
 * Turns Firebase data messages into on-screen notifications, either at once or only after checking
 * the device's last known position against a broadcast's coordinates, radius and expiry.
 * Broadcasts that carry a location are stored through DataSources first, and the asynchronous
 * location callback later deletes the stored row once it has notified or once the broadcast has
 * expired. Notifications use a custom RemoteViews layout whose text colour follows night mode.
 * Both notification paths post under id 0, so a new one replaces whatever is showing. The
 * remaining public methods take a caller's Context: they start or stop the EventHanlder foreground
 * service with a vehicle number, and they read Remote Config for an update prompt and map-key
 * preferences.
 */
package com.fendarix.rajmargyatra.firebaseServices

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.location.Location
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.google.android.gms.location.LocationServices
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.maps.android.SphericalUtil
import com.google.android.gms.maps.model.LatLng
import com.fendarix.rajmargyatra.MainActivity
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.db.BoardcastMessageModel
import com.fendarix.rajmargyatra.db.DataSources
import com.fendarix.rajmargyatra.locationServices.LocationService
import com.fendarix.rajmargyatra.misc.FullScreenWebPage
import com.fendarix.rajmargyatra.misc.Preferencemanager

import org.json.JSONException
import org.json.JSONObject

/**
 * Channel used by getFireBaseNotification. Both notification builders create it at high importance
 * before posting.
 */
const val channelId = "fire_base_notification"
/**
 * Shown to the user as the display name for both channels created in this class.
 */
const val channelName = "com.fendarix.rajmargyatra"
/**
 * Created at default importance in onNewToken, and used as the channel of the event-handler
 * notification builder.
 */
const val CHANNEL_ID = "event_service_channel"
const val eventChannel = 3535
const val NOTIFICATION_ID = 3535

class FirebaseMessageServices : FirebaseMessagingService() {

    @SuppressLint("LongLogTag")
    override fun onMessageReceived(message: RemoteMessage) {
        try {
            // Only the data payload is read. A missing key becomes the text "null" through
            // toString(), not "", so a message without a location still goes down the
            // location-check path in incidentOccured.
            message.data.let{
                val type = it["type"]
                val content = it["content"]
                val distance = it["distance"]
                val location = it["location"]
                val time = it["time"]
                // Types "1" and "0" currently build identical models. Any other type, or no type
                // at all, is ignored without a notification.
                if(type.toString() == "1"){
                    val boardcastMessage = BoardcastMessageModel()
                    boardcastMessage.distance = distance.toString()
                    boardcastMessage.location = location.toString()
                    boardcastMessage.time = time.toString()
                    boardcastMessage.content = content.toString()
                    boardcastMessage.title = it["title"].toString()
                    this.incidentOccured(boardcastMessage)
                }else if(type.toString() == "0"){
                    val boardcastMessage = BoardcastMessageModel()
                    boardcastMessage.distance = distance.toString()
                    boardcastMessage.location = location.toString()
                    boardcastMessage.time = time.toString()
                    boardcastMessage.content = content.toString()
                    boardcastMessage.title = it["title"].toString()
                    this.incidentOccured(boardcastMessage)
                }
            }
        }catch(e:Exception){
            // This catch covers only synchronous work. The location callback started in
            // incidentOccured runs later and has its own catch.
            Log.e("FIREBASE SERVICES ERROR", e.message.toString())
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.e("token", "New token received")
        try {
            // Android keeps the importance a channel id was first created with, so repeating this
            // on every token refresh does not change an existing channel. Failures are swallowed
            // so token handling itself never throws.
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel =

                NotificationChannel(

                    CHANNEL_ID,

                    channelName,

                    NotificationManager.IMPORTANCE_DEFAULT

                )
            notificationManager.createNotificationChannel(notificationChannel)
        }catch (_:Exception){
        }
    }

    /**
     * Returns true only when JSONObject can parse the text as an object. For example, {"a":1}
     * gives true, while [1] or plain text throws JSONException and gives false. The Gson result is
     * discarded, so the parse alone decides.
     */
    @Suppress("BooleanMethodIsAlwaysInverted")
    private fun isJsonObject(jsonString:String):Boolean{
        return try {
            val gson = Gson()
            gson.toJson(jsonString)
            JSONObject(jsonString)
            true
        }catch(e:JSONException){
            false
        }
    }

    // Design Custom Views

    private fun getRemoteView(
        title:String,
        message:String
    ) : RemoteViews {
        // The layout is inflated by the notification shade, so it can only be changed through
        // RemoteViews setters. The package string must name the package that holds the layout
        // resource.
        val remoteView = RemoteViews("com.fendarix.rajmargyatra",R.layout.notification_firebase_message)

       // Text colour follows night mode so the text contrasts with the shade background. If a
       // colour lookup throws, the catch still sets both texts, which then keep the layout's own
       // colours.
       try {
           if(isDarkmodeOn()) {
               remoteView.setTextColor(R.id.txt_notification_title, getColor(R.color.white))
               remoteView.setTextColor(R.id.txt_notification_dec, getColor(R.color.white))
           }else{
               remoteView.setTextColor(R.id.txt_notification_title, getColor(R.color.black))
               remoteView.setTextColor(R.id.txt_notification_dec, getColor(R.color.black))
           }
           remoteView.setTextViewText(R.id.txt_notification_title, title)
           remoteView.setTextViewText(R.id.txt_notification_dec, message)

       }catch (e:Exception){
           remoteView.setTextViewText(R.id.txt_notification_title, title)
           remoteView.setTextViewText(R.id.txt_notification_dec, message)
       }
        return remoteView
    }

    // Firebase Message Notification Out of Background
    @SuppressLint("LongLogTag")
    fun getFireBaseNotification(
        title:String,
        message:String,
        context: Context
        ) {
        // CLEAR_TOP makes a tap reuse an existing MainActivity in the task and finish any
        // activities above it.
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // With request code 0 and no update flag, a matching existing PendingIntent is reused.
        // This intent carries no extras, so nothing is lost by the reuse.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        // The vibration pattern reads as wait 1000 ms, vibrate 1000 ms, pause 1000 ms, vibrate
        // 1000 ms. On Android 8.0+ the channel's settings govern vibration instead.
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(getNotificationIcon())
            .setAutoCancel(true)
            .setVibrate(longArrayOf(1000, 1000, 1000, 1000))
            .setOnlyAlertOnce(true)// so when data is updated don't make sound and alert in android 8.0+
            .setContentIntent(pendingIntent)
        notificationBuilder.setContent(this.getRemoteView(title,message))
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager
        // On Android 8.0+ a notification posted to a channel that does not exist is not shown, so
        // the channel is created just before notify. Creating it again with the same id is
        // harmless.
        val notificationChannel =
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)

        notificationManager.createNotificationChannel(notificationChannel)

        // Id 0 is also used by getEventHandlerNotification, so each post replaces whichever of the
        // two notifications is currently showing.
        notificationManager.notify(0, notificationBuilder.build())
    }

    // Event Handler Custom View
    private fun getEventHandlerNotification(vehicle_number:String, context: Context){
        val intent = Intent(context, FullScreenWebPage::class.java)
        intent.putExtra("vehicleNumber",vehicle_number)
        // Both extras carry the same vehicle-number string.
        intent.putExtra("isBackGround",vehicle_number)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_UPDATE_CURRENT puts this vehicle number into an existing PendingIntent with request
        // code 0, which would otherwise keep the earlier one.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(getNotificationIcon())
            .setAutoCancel(true)
            .setVibrate(longArrayOf(1000, 1000, 1000, 1000))
            .setOnlyAlertOnce(true)// so when data is updated don't make sound and alert in android 8.0+
            .setContentIntent(pendingIntent)
        // For example, "rj14ab1234" gives the text "RJ14AB1234 IS ASSIGNED TO YOUR COMPLAINT",
        // under the app name as title.
        notificationBuilder.setContent(this.getRemoteView(context.getString(R.string.app_name),vehicle_number.uppercase().toString() + " IS ASSIGNED TO YOUR COMPLAINT"))
        val notificationManager =  context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The builder above posts to CHANNEL_ID, the channel onNewToken creates. This call creates
        // channelId instead.
        val notificationChannel =
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)

        notificationManager.createNotificationChannel(notificationChannel)

        notificationManager.notify(0, notificationBuilder.build())
    }

    // Start Event Handler Service
    @SuppressLint("UnspecifiedImmutableFlag")
     fun onEventHanlder(
        context: Context,
        message:String
        ){
        Log.d("EVENT HANDLER SERVICES", message.toString())
        // The vehicle number travels as the "vehicleNumber" extra. A service started with
        // startForegroundService must call startForeground soon after it starts.
        val intent = Intent(context, EventHanlder::class.java)
        intent.putExtra("vehicleNumber", message)
        try {
            // This can throw when the app may not start a foreground service. The fallback posts a
            // notification first, then retries from this service's own context, which meets the
            // same restriction (or has no context when this object is not a running service).
            context.startForegroundService(intent)
        }catch (e:Exception){
            Log.e("FORGROUND SERICE",e.message.toString())
            getEventHandlerNotification(message, context)
            try {
                startForegroundService(intent)
            }catch (_:Exception){
            }
        }
    }

    // Stop Event Handler Service
    fun stopEventHandler(context: Context){
        // stopService finds the service by its component, so the empty extra does not affect which
        // service is stopped.
        val intent = Intent(context,EventHanlder::class.java)
        intent.putExtra("vehicleNumber","")
        context.stopService(intent)
    }

    // Incident Occurred

    @SuppressLint("LongLogTag")
    private fun incidentOccured(boardcastMessage: BoardcastMessageModel){
        try {
            // An empty location marks a broadcast with no area. It is shown at once and nothing is
            // stored.
            if(boardcastMessage.location == ""){
                this.getFireBaseNotification(boardcastMessage.title, boardcastMessage.content, this)
            }else{
                val dbSource = DataSources()
                // The row is stored before the location check and stays stored until the callback
                // deletes it. The returned id, converted to Int, is the key used for that delete.
                val write = dbSource.insertBoardcast(boardcastMessage,applicationContext).toInt()
                val mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)// get location service
                val json = JSONObject(boardcastMessage.location)

                val latitude = json.get("lat")
                val longitude = json.get("lng")

                // lastLocation resolves asynchronously, and the listener runs after this method
                // has returned. If no location is cached, the result is null: nothing happens and
                // the row stays stored.
                val currentLocation = mFusedLocationClient.lastLocation
                currentLocation.addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        try {
                            val destination = LatLng(latitude.toString().toDouble(),longitude.toString().toDouble())
                            val origin = LatLng(location.latitude,location.longitude)
                            // SphericalUtil returns metres, so the broadcast's distance field is
                            // treated as a radius in metres.
                            val distance = SphericalUtil.computeDistanceBetween(origin,destination)
                            val currentTime = System.currentTimeMillis()
                            // The !! throws when the time string cannot be converted. The inner
                            // catch then logs the error and leaves the row in place.
                            val boardcastTime = LocationService().convertStringToDateTime(boardcastMessage.time)!!.time
                            // With a radius of "500" and an unexpired broadcast, a device 320 m
                            // away is notified and the row is deleted. At 800 m nothing is shown
                            // and the row is kept for a later check.
                            if(distance <= boardcastMessage.distance.toDouble() && currentTime <= boardcastTime){
                                val dbSource = DataSources()
                                dbSource.deleteBoardcast(write.toInt(),applicationContext)
                                this.getFireBaseNotification(boardcastMessage.title,boardcastMessage.content,this)

                            }else if(currentTime > boardcastTime){
                                val dbSource = DataSources()
                                dbSource.deleteBoardcast(write.toInt(),this)
                            }
                        }catch(e:Exception){
                            Log.e("EXCEPTION",e.toString())
                        }
                    }
                }
            }
        }catch (e:Exception){
            Log.e("EXCEPTION",e.toString())
        }
    }

    private fun isDarkmodeOn():Boolean{
        // Masking isolates the night-mode bits of uiMode. Only UI_MODE_NIGHT_YES counts as dark.
        val nightModeFlags: Int =
            applicationContext.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK
        return when (nightModeFlags) {
            Configuration.UI_MODE_NIGHT_YES ->  true
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_UNDEFINED ->  false
            else -> false
        }
    }

    // Firebase Remote Config
    @SuppressLint("LongLogTag")
    fun getRemoteConfig(context:Context,playStoreDialog:(context:Context,isUpdate:Boolean) -> Unit) {
        try {
            // Ensures a default FirebaseApp exists so getInstance has an app to use.
            FirebaseApp.initializeApp(context)
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            // A fetch within 3600 s of the last successful fetch returns the cached values instead
            // of contacting the server.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()
            remoteConfig.setConfigSettingsAsync(configSettings)
            // The checks run on any successful completion, including when only cached values were
            // activated.
            remoteConfig.fetchAndActivate().addOnCompleteListener {
                if(it.isSuccessful){
                    val updated = it.result
                    Log.d("Main Activity", "Config params updated: $updated")
                    val newVersion = remoteConfig.getString("VERSION")
                    // The installed version is this literal, so the prompt compares remote VERSION
                    // against "2.1.0" rather than against the package's version.
                    val currentVersion = "2.1.0"
                    // Compares the version numbers part by part, so "2.10.0" and "10.0.0" prompt.
                    // An empty VERSION never prompts.
                    if(compareVersions(currentVersion, newVersion) < 0){
                        playStoreDialog.invoke(context,true)
                    }
                    try{
                        // Both keys are stored as raw strings. The inner try means a failed
                        // MAP_KEY write still leaves IS_MAP_KEY_ACTIVE stored.
                        val preferenceManager = Preferencemanager(context)
                        val isPlaceKeyActive = remoteConfig.getString("IS_MAP_KEY_ACTIVE")
                        preferenceManager.setIsPlaceKeyEnabled(isPlaceKeyActive)
                        try{
                            val mapKey = remoteConfig.getString("MAP_KEY")
                            preferenceManager.setMapKey(mapKey)
                        }catch (e:Exception){
                            Log.d("Firebase Activity", "Config params updated: ${e.message}")
                        }
                    }catch (e:Exception){
                        Log.d("Main Activity", "Config params updated: ${e.message}")
                    }
                }else{
                    Log.d("Main Activity", "Config params updated: Fetch failed")
                }
            }
            // Each call to getRemoteConfig registers another realtime listener, so calling it more
            // than once delivers repeated callbacks.
            remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
                override fun onUpdate(configUpdate : ConfigUpdate) {
                    Log.d("Main activity", "Updated keys: " + configUpdate.updatedKeys)

                    if (configUpdate.updatedKeys.contains("VERSION")) {
                        // Realtime updates are fetched but not active, and getString reads active
                        // values, so activate must finish before VERSION is compared. The dialog
                        // can therefore fire from both the fetch path and this path.
                        remoteConfig.activate().addOnCompleteListener {
                            val newVersion = remoteConfig.getString("VERSION")
                            val currentVersion = "2.1.0"
                            if(compareVersions(currentVersion, newVersion) < 0){
                                playStoreDialog.invoke(context,true)
                            }
                        }
                    }
                    // This runs on every update without waiting for the activate above, and
                    // without any activate when VERSION is not among the updated keys. It
                    // therefore stores whatever values are active at that moment.
                    try{
                        val preferenceManager = Preferencemanager(context)
                        val isPlaceKeyActive = remoteConfig.getString("IS_MAP_KEY_ACTIVE")
                        preferenceManager.setIsPlaceKeyEnabled(isPlaceKeyActive)
                        try{
                            val mapKey = remoteConfig.getString("MAP_KEY")
                            preferenceManager.setMapKey(mapKey)
                        }catch (e:Exception){
                            Log.d("Firebase Activity", "Config params updated: ${e.message}")
                        }
                    }catch (e:Exception){
                        Log.d("Main Activity", "Config params updated: ${e.message}")
                    }
                }

                override fun onError(error : FirebaseRemoteConfigException) {
                    Log.w("Main activity", "Config update error with code: " + error.code, error)
                }
            })
        }catch (e:Exception){
            // Only synchronous setup failures reach this catch. The asynchronous outcomes are
            // handled inside the callbacks.
            Log.e("Firebase Remote config",e.message.toString())
        }
    }

    // Compares dotted versions as numbers part by part; a missing or non-numeric part counts as 0.
    private fun compareVersions(first: String, second: String): Int {
        // "2.1" against "2.1.0" gives [2,1] and [2,1,0]. The missing third part counts as 0, so
        // the result is 0. A negative result means first is older, e.g. "2.1.0" against "2.10.0"
        // stops at 1 vs 10.
        val a = first.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val b = second.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val diff = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }

    /**
     * The launcher mipmap serves as the small status-bar icon for both notifications.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getNotificationIcon(): Int {
        return R.mipmap.ic_launcher
    }
}
