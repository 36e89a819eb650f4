/*
 * Robolectric tests of push-message handling. They cover incident broadcasts judged by distance
 * from the device, the expiry of stored incidents, the vehicle-assignment page and its foreground
 * service, the fallback when a foreground service may not start, and Remote Config values. setUp
 * grants fine location and simulates a GPS fix at 26.9, 75.8, so every push is measured from
 * there. push builds a type-1 data message, hands it straight to a newly created
 * FirebaseMessageServices, and drains the main looper. Stored incidents are read back through
 * DataSources, and notifications through the NotificationManager shadow.
 */
package com.fendarix.rajmargyatra.firebaseServices

import android.Manifest
import android.app.Activity
import android.app.ForegroundServiceStartNotAllowedException
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.webkit.WebView
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.db.BoardcastMessageModel
import com.fendarix.rajmargyatra.db.DataSources
import com.fendarix.rajmargyatra.misc.FullScreenWebPage
import com.fendarix.rajmargyatra.misc.OtherServices
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.testing.Backend
import com.fendarix.rajmargyatra.testing.waitUntil
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Getters, so each use fetches the service and its current notification list instead of a
     * snapshot.
     */
    private val manager get() = app.getSystemService(NotificationManager::class.java)
    private val notifications get() = shadowOf(manager).allNotifications

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 26.9; longitude = 75.8; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(here)
    }

    /**
     * Formats now plus the given hours as dd-MM-yyyy HH:mm:ss in the default time zone, so
     * inHours(-1) is an hour past; the L suffix keeps the product in Long.
     */
    private fun inHours(hours: Int) =
        SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Date(System.currentTimeMillis() + hours * 3600_000L))

    /**
     * distance travels as a string, "5000" by default, and time defaults to two hours ahead.
     */
    private fun push(location: String, distance: String = "5000", time: String = inHours(2)) {
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com").setData(
            mapOf("type" to "1", "title" to "Accident ahead", "content" to "Lane closed", "distance" to distance,
                "location" to location, "time" to time)
        ).build()
        // The service is created but not started, and onMessageReceived is called directly,
        // without Firebase delivery.
        Robolectric.buildService(FirebaseMessageServices::class.java).create().get().onMessageReceived(message)
        // idle runs the tasks already queued on the main looper, so anything the service posted
        // there is done before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** An incident broadcast near the device is announced at once; a far one is kept until the device comes near. */
    @Test
    fun incidentsAreAnnouncedNearby() {
        // 26.91, 75.8 is about 1.1 km north of the fix, and with distance 5000 it must be
        // announced at once.
        push("""{"lat":26.91,"lng":75.8}""")
        assertEquals(1, notifications.size)
        // An announced incident is not stored, so the broadcast table stays empty.
        assertTrue(DataSources().getAllBoardcast(app).isEmpty())
        // Clears the shown notification so the next count starts from zero.
        manager.cancelAll()

        // 27.6, 77.2 is about 160 km from the fix, so no notification is shown and the incident is
        // stored instead.
        push("""{"lat":27.6,"lng":77.2}""")
        assertEquals(0, notifications.size)
        assertEquals(1, DataSources().getAllBoardcast(app).size)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The position is passed in directly: 27.59, 77.2 is about 1.1 km from the stored
        // incident, which must now be announced and removed.
        OtherServices(activity).checkIncidentOccurred(app, LatLng(27.59, 77.2))
        assertEquals(1, notifications.size)
        assertTrue(DataSources().getAllBoardcast(app).isEmpty())
    }

    /** A message without a location is announced at once; an expired incident is dropped unannounced. */
    @Test
    fun announcedAtOnceOrExpired() {
        push("")
        assertEquals(1, notifications.size)
        manager.cancelAll()
        // Stored directly with the fix's own location and a time an hour past, so only its expiry
        // can keep it from being announced.
        DataSources().insertBoardcast(BoardcastMessageModel(0, "Old", "5000", """{"lat":26.9,"lng":75.8}""", inHours(-1), "Gone"), app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        OtherServices(activity).checkIncidentOccurred(app, LatLng(26.9, 75.8))
        // Expired: no notification, and the row is deleted rather than kept.
        assertEquals(0, notifications.size)
        assertTrue(DataSources().getAllBoardcast(app).isEmpty())
    }

    /** The vehicle-tracking page loads the vehicle's page and keeps the assignment in an ongoing notification. */
    @Test
    fun vehicleTrackingPage() {
        // The vehicle number is lower case here and must come back upper-cased in the notification
        // text.
        val intent = Intent(app, FullScreenWebPage::class.java).putExtra("vehicleNumber", "rj14ab1234").putExtra("isBackGround", "1")
        val page = Robolectric.buildActivity(FullScreenWebPage::class.java, intent).setup().get()
        // Only the ending of the last URL loaded into the WebView is checked, so the base address
        // is free.
        assertTrue(shadowOf(page.findViewById<WebView>(R.id.full_screen_web_view)).lastLoadedUrl.endsWith("/vehicle/rj14ab1234"))
        // The page must start EventHanlder; nextStartedService removes and returns the oldest
        // started service intent.
        val started = shadowOf(app).nextStartedService
        assertEquals(EventHanlder::class.java.name, started.component!!.className)
        // The service is built from the exact intent the page sent and given one start command, so
        // it sees the same extras.
        val handler = Robolectric.buildService(EventHanlder::class.java, started).create().startCommand(0, 1).get()
        val shown = shadowOf(handler).lastForegroundNotification
        // "android.text" is the key of Notification.EXTRA_TEXT.
        assertEquals("RJ14AB1234 IS ASSIGNED TO YOUR COMPLAINT", shown.extras.getString("android.text"))
    }

    /** Each start of the assignment service opens its own vehicle; a sticky restart (no intent) shows nothing. */
    @Test
    fun assignmentServiceStarts() {
        fun assigned(vehicle: String) = Intent(app, EventHanlder::class.java).putExtra("vehicleNumber", vehicle)
        val handler = Robolectric.buildService(EventHanlder::class.java, assigned("rj14ab1234")).create().startCommand(0, 1)
        // withIntent swaps in a second vehicle before start id 2; the foreground notification must
        // then point to the newer vehicle.
        handler.withIntent(assigned("rj14cd5678")).startCommand(0, 2)
        // savedIntent is the intent wrapped in the notification's PendingIntent, read through its
        // shadow.
        val tapped = shadowOf(shadowOf(handler.get()).lastForegroundNotification.contentIntent).savedIntent
        assertEquals("rj14cd5678", tapped.getStringExtra("vehicleNumber"))
        val restarted = Robolectric.buildService(EventHanlder::class.java).create().get()
        // The system passes a null intent when it restarts a sticky service; with no vehicle, no
        // foreground notification may appear.
        restarted.onStartCommand(null, Service.START_FLAG_RETRY, 1)
        assertNull(shadowOf(restarted).lastForegroundNotification)
    }

    /** When the app may not start a foreground service, the assignment is posted as a notification for that vehicle. */
    @Test
    fun assignmentInTheBackground() {
        // startForegroundService always throws ForegroundServiceStartNotAllowedException, which
        // Android 12 and later raise for such starts from the background.
        val background = object : ContextWrapper(app) {
            override fun startForegroundService(service: Intent): ComponentName? =
                throw ForegroundServiceStartNotAllowedException("app in the background")
        }
        // Two assignments in a row must leave one notification, for the second vehicle; single()
        // fails if there are none or more than one.
        listOf("rj14ab1234", "rj14cd5678").forEach { FirebaseMessageServices().onEventHanlder(background, it) }
        val tapped = shadowOf(notifications.single().contentIntent).savedIntent
        assertEquals("rj14cd5678", tapped.getStringExtra("vehicleNumber"))
    }

    /** Remote Config: a newer VERSION prompts for the update; the map key and the places switch are stored. */
    @Test
    fun remoteConfig() {
        // Edits the Backend server's shared remote_config JSON in place; the finally block sets
        // VERSION back to 2.1.0 and IS_MAP_KEY_ACTIVE to false, even if an assertion fails.
        val config = Backend.server.data.getAsJsonObject("remote_config")
        config.addProperty("VERSION", "2.2.0")
        config.addProperty("IS_MAP_KEY_ACTIVE", "true")
        try {
            var prompted = false
            // Of the callback's two arguments only the second, whether an update is due, is kept.
            FirebaseMessageServices().getRemoteConfig(app) { _, isUpdate -> prompted = isUpdate }
            waitUntil { prompted }
            assertTrue(Preferencemanager(app).getIsPlaceKeyEnabled())
            assertEquals("stub-map-key", Preferencemanager(app).getMapKey())
        } finally {
            config.addProperty("VERSION", "2.1.0")
            config.addProperty("IS_MAP_KEY_ACTIVE", "false")
        }
    }
}
