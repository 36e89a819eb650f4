package com.fendarix.rajmargyatra.firebaseServices

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.misc.FullScreenWebPage
import java.util.Locale

class EventHanlder : Service() {
    private lateinit var vehicleNumber: String

    override fun onCreate() {
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * The channel must exist before startForeground posts to it; creating it again is harmless. An
     * empty vehicle number, or none (a sticky restart delivers a null intent), never promotes the
     * service.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        createNotificationChannel()
        vehicleNumber = intent?.getStringExtra("vehicleNumber") ?: ""
        println("vehicleNumber $vehicleNumber")
        if (vehicleNumber.isNotEmpty()) {
            // Fixed id NOTIFICATION_ID, so each start replaces the same notification.
            startForeground(NOTIFICATION_ID, buildNotification(vehicleNumber))
        }
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
    }

    private fun createNotificationChannel() {
        val name = "Foreground Service Channel"
        val importance = NotificationManager.IMPORTANCE_HIGH
        // This channel id must match the one passed to Notification.Builder below.
        val channel =
            NotificationChannel(CHANNEL_ID, name, importance)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    private fun buildNotification(vehicleNumber: String): Notification {

        val notificationIntent = Intent(applicationContext, FullScreenWebPage::class.java)
        notificationIntent.putExtra("vehicleNumber", vehicleNumber)
        // Tapping reuses an existing FullScreenWebPage on top of the stack instead of stacking a
        // new copy.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_UPDATE_CURRENT puts this vehicle number into an existing PendingIntent with request
        // code 0, which would otherwise keep the earlier one.
        val pendingIntent =
            PendingIntent.getActivity(
                applicationContext,
                0,
                notificationIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

        return Notification.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.app_name))
            .setContentText("${vehicleNumber.uppercase(Locale.ROOT)} IS ASSIGNED TO YOUR COMPLAINT")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentIntent(pendingIntent)
            .setOngoing(true).setAutoCancel(true)
            .build()
    }
}
