/*
 * Robolectric tests of WeatherActivity against the stub server. setUp signs a user in through
 * Backend, which also starts the server. Each test places the device with at() before building the
 * activity, then waits on the main looper for the server's answer. It checks the header, the list
 * or the toast, and that no dialog is left showing.
 */
package com.fendarix.rajmargyatra.weather

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.recyclerview.widget.RecyclerView
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.testing.Backend
import com.fendarix.rajmargyatra.testing.toastText
import com.fendarix.rajmargyatra.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WeatherActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.signIn(app)
    }

    /**
     * Unlike fix(), this does not idle the looper. The activity reads the simulated fix when it
     * asks for a location after being built.
     */
    private fun at(lat: Double, lng: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
    }

    /**
     * True when no shown dialog is still open, including when none was shown. A progress dialog
     * left open makes it false.
     */
    private fun progressClosed() = ShadowDialog.getShownDialogs().none { it.isShowing }

    /** The places near the position: the nearest in the header, all of them in the list. */
    @Test
    fun weatherOfThePlacesNearThePosition() {
        at(26.9, 75.8)
        val activity = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // waitUntil idles the main looper, where Retrofit's answer arrives, until the list has
        // rows.
        waitUntil { list.adapter!!.itemCount > 0 }
        assertEquals("Ambarpur", activity.binding.txtCityName.text.toString())
        assertEquals("Clear, 31", activity.binding.txtMainWeather.text.toString())
        // The nearest place is listed first, matching the header.
        assertEquals(listOf("Ambarpur", "Baswada"), activity.listOfWeather.map { it.city })
        assertTrue(progressClosed())
    }

    /** Far from every place the answer is empty: a message, and no dialog left open. */
    @Test
    fun noPlacesNearThePosition() {
        // A position with no stub place near it, so the server's answer is empty.
        at(10.0, 80.0)
        val activity = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
        waitUntil { toastText() == app.getString(R.string.nothing_found) }
        assertEquals(0, activity.binding.recyclerView.adapter!!.itemCount)
        assertTrue(progressClosed())
    }

    /** Without the location permission the progress dialog does not stay open. */
    @Test
    fun noLocationPermission() {
        // No permission is granted here, since at() is not called.
        Robolectric.buildActivity(WeatherActivity::class.java).setup()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(progressClosed())
    }
}
