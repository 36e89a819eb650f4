/*
 * Robolectric tests that run the Tracking screen and LocationService together. Each test grants
 * fine location, feeds a first fix and starts the service. It then works the screen's buttons and
 * dialogs and checks Preferencemanager's tracking flag and path, and the journeys stored through
 * DataSources. Fixes go through fix(), which simulates a GPS location and idles the main looper,
 * so the service has handled each one before the next assertion. The offline tests install the
 * AddressGeocoder shadow and set its offline flag before doing anything else.
 */
package com.fendarix.rajmargyatra.trackJourney

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.db.DataSources
import com.fendarix.rajmargyatra.locationServices.LocationService
import com.fendarix.rajmargyatra.maps.SearchPlacesActivity
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.rateUs.RateUsActivity
import com.fendarix.rajmargyatra.report.AddressGeocoder
import com.fendarix.rajmargyatra.testing.Backend
import com.fendarix.rajmargyatra.testing.fix
import com.fendarix.rajmargyatra.testing.waitUntil
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TrackingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = Preferencemanager(app)

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Gives the platform a fix before the service starts. In trackAJourney this is the start
        // point, and it is not part of the recorded path, which holds only the fixes fed after
        // tracking begins.
        fix(26.9, 75.8)
        // Starts the service with the "startLocationService" action, so later fixes reach it.
        Robolectric.buildService(LocationService::class.java, Intent().setAction("startLocationService"))
            .create().startCommand(0, 1)
    }

    /**
     * Looks in the most recently shown dialog. The stop and rate buttons sit in dialogs shown one
     * after the other, so each lookup must come after its dialog appears.
     */
    private fun dialogButton(id: Int) = ShadowDialog.getLatestDialog().findViewById<Button>(id)

    /** Start at the current place, the service records each fix, stop, rate, then view the journey's path. */
    @Test
    fun trackAJourney() {
        val tracking = Robolectric.buildActivity(Tracking::class.java).setup().get()
        // Runs the work the activity posted during setup before the first click.
        shadowOf(Looper.getMainLooper()).idle()
        tracking.binding.btnTrackJourney.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test if the flag was never stored.
        assertTrue(prefs.getTracking()!!)
        assertEquals(View.VISIBLE, tracking.binding.cancelTracking.visibility)

        fix(26.8, 75.5)
        fix(26.7, 75.2)
        // There are two points, not three: the start fix at 26.9, 75.8 is not recorded.
        assertEquals("[{latitude=26.8,longitude=75.5}, {latitude=26.7,longitude=75.2}]",
            prefs.getListOfLatLng())

        tracking.binding.btnCancelTracking.performClick()
        dialogButton(R.id.btn_stop_joruney).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(prefs.getTracking()!!)
        // single() also checks that exactly one journey was stored.
        val journey = DataSources().getAllJourney(app).single()
        assertEquals("true", journey.isCompleted)

        // After the stop, the latest dialog is the one that offers rating.
        dialogButton(R.id.btn_journey_rate_us).performClick()
        assertEquals(RateUsActivity::class.java.name, shadowOf(tracking).nextStartedActivity.component!!.className)

        tracking.binding.btnView.performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.JourneyListView)
        // A journey's name takes three lines (source, "to", destination): the row shows them all.
        assertEquals(Int.MAX_VALUE, (list.adapter.getView(0, null, list) as TextView).maxLines)
        list.performItemClick(null, 0, 0)
        // These are the two recorded fixes from the journey chosen in the list.
        assertEquals(2, tracking.polyLine!!.points.size)
        // While a past journey's path is shown, the track button offers to close it.
        assertEquals(app.getString(R.string.close), tracking.binding.btnTrackJourney.text.toString())
    }

    /** A journey started right after another one ends records only its own path. */
    @Test
    fun aNewJourneyStartsAFreshPath() {
        // The old journey already holds the point 26.8, 75.5. The last assertion shows that
        // stopping and starting again cleared it.
        runningJourney(Date())
        val tracking = Robolectric.buildActivity(Tracking::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        tracking.binding.btnCancelTracking.performClick()
        dialogButton(R.id.btn_stop_joruney).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        tracking.binding.btnTrackJourney.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        fix(26.7, 75.2)
        assertEquals("[{latitude=26.7,longitude=75.2}]", prefs.getListOfLatLng())
    }

    /** The destination picked in the place search is shown, and the map is moved to it by its place id. */
    @Test
    fun destinationFromThePlaceSearch() {
        // Touching the server starts it and points the app's base URLs at it. This must happen
        // before the activity makes its first API call.
        Backend.server
        val tracking = Robolectric.buildActivity(Tracking::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        var map: GoogleMap? = null
        (tracking.supportFragmentManager.findFragmentById(R.id.id_map) as SupportMapFragment).getMapAsync { map = it }
        tracking.binding.etxtDestinationTxt.performClick()
        val search = shadowOf(tracking).nextStartedActivityForResult
        assertEquals(SearchPlacesActivity::class.java.name, search.intent.component!!.className)
        // A server suggestion's place id is its text.
        val place = Intent().putExtra("place", "Baswada, Rajasthan").putExtra("placeID", "Baswada, Rajasthan")
        // Hands back the result that the place search would return.
        shadowOf(tracking).receiveResult(search.intent, Activity.RESULT_OK, place)
        assertEquals("Baswada, Rajasthan", tracking.binding.etxtDestinationTxt.text.toString())
        // The camera moves only after the server answers for the place id. waitUntil idles the
        // main looper, where that answer arrives.
        waitUntil { map?.cameraPosition?.target?.latitude == 26.45 }
        assertEquals(74.6, map!!.cameraPosition.target.longitude, 1e-9)
    }

    /** A journey that started at [start] and is being tracked, with one recorded fix. */
    private fun runningJourney(start: Date) {
        // Journey id 1 starts at 26.9, 75.8 with empty destination coordinates. The start time
        // uses the same "dd-MM-yyyy HH:mm:ss" format as the preference below.
        DataSources().insertJourney(JourneyModel(1, "Ambarpur", "{latitude=26.9, longitude=75.8}", "{latitude=, longitude=}",
            SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(start)), app)
        prefs.setJourneyId(1)
        // The flag and start time make the service treat journey 1 as running.
        prefs.setTracking(true)
        prefs.setTrackingStartTime(SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(start))
        // This fix is fed after tracking is on, so the service records it. In the eight-hour tests
        // it is also the fix that ends the journey.
        fix(26.8, 75.5)
    }

    /** A journey tracked for eight hours is stopped by the service on its next fix, offline too. */
    @Test
    fun aJourneyStopsAfterEightHours() {
        // The start is 8 × 3,600,000 + 60,000 = 28,860,000 ms ago, one minute past eight hours.
        // That minute also covers the sub-second part that the seconds-only format drops.
        runningJourney(Date(System.currentTimeMillis() - 8 * 3600_000L - 60_000))
        assertFalse(prefs.getTracking()!!)
        assertEquals("true", DataSources().getAllJourney(app).single().isCompleted)
    }

    @Test
    @Config(shadows = [AddressGeocoder::class])
    fun aJourneyStopsAfterEightHoursOffline() {
        // The flag is set first, so every step of the shared test runs offline.
        AddressGeocoder.offline = true
        aJourneyStopsAfterEightHours()
    }

    /** Offline, the screen still shows a running journey's stop control, and stopping completes the journey. */
    @Test
    @Config(shadows = [AddressGeocoder::class])
    fun stopAJourneyOffline() {
        AddressGeocoder.offline = true
        runningJourney(Date())
        val tracking = Robolectric.buildActivity(Tracking::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, tracking.binding.cancelTracking.visibility)
        tracking.binding.btnCancelTracking.performClick()
        dialogButton(R.id.btn_stop_joruney).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(prefs.getTracking()!!)
        assertEquals("true", DataSources().getAllJourney(app).single().isCompleted)
    }
}
