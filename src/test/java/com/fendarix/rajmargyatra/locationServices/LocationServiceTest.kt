/*
 * Robolectric tests of LocationService: the dashboard must start it with the start action once
 * fine location is granted, the service must run in the foreground, and location fixes fed through
 * fix() must raise speed alerts and fill the highway table. setUp signs in and grants the
 * permission before each test. startService drives a service through creation and one start
 * command carrying the given intent. The speed test counts alerts as local broadcasts that carry a
 * location, so its receiver is registered before the service starts.
 */
package com.fendarix.rajmargyatra.locationServices

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fendarix.rajmargyatra.MainActivity
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.db.DataSources
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.testing.Backend
import com.fendarix.rajmargyatra.testing.fix
import com.fendarix.rajmargyatra.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LocationServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = Preferencemanager(app)

    @Before
    fun setUp() {
        Backend.signIn(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Creates the service from the intent, then delivers one start command with flags 0 and start
     * id 1, so the intent's action reaches onStartCommand.
     */
    private fun startService(intent: Intent) =
        Robolectric.buildService(LocationService::class.java, intent).create().startCommand(0, 1).get()

    /**
     * The dashboard starts the service once the location permission is there; the service runs in the
     * foreground, an over-speed fix raises the speed alert, and each fix finds the nearest highway.
     */
    @Test
    fun theDashboardFollowsTheLocationService() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val started = shadowOf(app).nextStartedService
        assertEquals(LocationService::class.java.name, started.component!!.className)
        assertEquals(Constant().ACTION_START_LOCATION_SERVICE, started.action)
        val service = startService(started)
        assertEquals(Constant().LOCATION_SERVICE_ID, shadowOf(service).lastForegroundNotificationId)

        fix(26.9, 75.8, kmh = 120.0)
        val alert = ShadowDialog.getLatestDialog()
        assertEquals("120 km/h", alert.findViewById<TextView>(R.id.speedText).text.toString())
        // The table is polled because the highway lookup has not finished when fix() returns.
        waitUntil { DataSources().getAllHighway(main).isNotEmpty() }
        assertEquals("NH 901", DataSources().getAllHighway(main).single().nhName)
    }

    /** Over the limit means over the profile's limit if set, else the highway's, else 80 km/h. */
    @Test
    fun overTheSpeedLimit() {
        val alerts = mutableListOf<Location>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Only broadcasts that carry a location count as alerts.
                intent.getParcelableExtra<Location>(Constant().EXTRA_LOCATION)?.let { alerts.add(it) }
            }
        }, IntentFilter(Constant().ACTION_FOREGROUND_ONLY_LOCATION_BROADCAST))
        startService(Intent().setAction(Constant().ACTION_START_LOCATION_SERVICE))

        // With no limit set, the 80 km/h default applies: 79 stays quiet and 90 raises the first
        // alert.
        fix(26.9, 75.8, kmh = 79.0)
        fix(26.9, 75.8, kmh = 90.0)
        assertEquals(1, alerts.size)
        prefs.setLocSpeed("100")
        // A limit of 100 from setLocSpeed leaves 90 quiet.
        fix(26.9, 75.8, kmh = 90.0)
        assertEquals(1, alerts.size)
        prefs.setSpeed("60")
        // With 60 from setSpeed and 100 from setLocSpeed both set, the 60 wins, so 70 is an alert.
        fix(26.9, 75.8, kmh = 70.0)
        assertEquals(2, alerts.size)
        prefs.setspeednotification(false)
        // With speed notifications off, the same 70 km/h fix sends nothing.
        fix(26.9, 75.8, kmh = 70.0)
        assertEquals(2, alerts.size)
    }
}
