/*
 * Robolectric tests of SearchPlacesActivity. Typing into the search field fills the activity's
 * suggestion list. Tapping the first row then either hands the place back in the activity result
 * or, when the geocoder reports an error, leaves the screen open. GeocoderForTests replaces
 * Geocoder's listener-based getFromLocationName for every test in the class. Its companion flag
 * offline is state shared across tests, so setUp resets it before each one. With
 * is_place_key_enabled turned on in Preferencemanager, the suggestion carries a place id, and that
 * id comes back as the "placeID" extra.
 */
package com.fendarix.rajmargyatra.maps

import android.Manifest
import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.testing.Backend
import com.fendarix.rajmargyatra.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** The device's geocoder (a platform service, absent under Robolectric) finds Ambarpur for any name; [offline], it fails. */
@Implements(Geocoder::class)
class GeocoderForTests {
    /**
     * Only this overload, with a bounding box and a GeocodeListener, is replaced; other
     * getFromLocationName overloads keep Robolectric's behaviour.
     */
    @Implementation
    fun getFromLocationName(
        name: String, max: Int, south: Double, west: Double, north: Double, east: Double, listener: Geocoder.GeocodeListener
    ) {
        // The listener is answered at once on the calling thread, and the name and bounds are
        // ignored. The one Address has latitude 26.9, which serverSuggestionsHandedBack expects
        // back as "lat".
        if (offline) listener.onError("grpc failed")
        else listener.onGeocode(listOf(Address(Locale.ROOT).apply { latitude = 26.9; longitude = 75.8 }))
    }

    companion object {
        /**
         * A static flag that outlives a single test, so setUp puts it back to false.
         */
        var offline = false
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GeocoderForTests::class])
class SearchPlacesActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.signIn(app)
        // Granted before any activity is built, so the permission is already held when
        // SearchPlacesActivity starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        GeocoderForTests.offline = false
    }

    private fun search(text: String): SearchPlacesActivity {
        // setup() runs the activity through create, start and resume, so binding and adapter exist
        // before the text is set.
        val activity = Robolectric.buildActivity(SearchPlacesActivity::class.java).setup().get()
        activity.binding.searchEdttxt.setText(text)
        // Returns only once the adapter holds at least one suggestion, so callers can use first()
        // and pick a row without racing the lookup.
        waitUntil { activity.adapter.currentList.isNotEmpty() }
        return activity
    }

    private fun pickFirst(activity: SearchPlacesActivity) {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Under Robolectric the RecyclerView has no size of its own; measuring and laying it out
        // at 1000 by 2000 creates its child views, without which getChildAt(0) would be null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).findViewById<View>(R.id.container).performClick()
    }

    /** The server's suggestions; the picked place goes back to the caller with its position. */
    @Test
    fun serverSuggestionsHandedBack() {
        val activity = search("Amb")
        assertEquals("Ambarpur, Rajasthan", activity.adapter.currentList.first().address)
        pickFirst(activity)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals("Ambarpur, Rajasthan", result.getStringExtra("place"))
        // A delta of 0.0 demands the exact 26.9 given by GeocoderForTests.
        assertEquals(26.9, result.getDoubleExtra("lat", 0.0), 0.0)
    }

    /** Without a network the picked place cannot be placed: the screen stays open with no result. */
    @Test
    fun pickWithoutNetworkStaysOpen() {
        val activity = search("Amb")
        // Switched on only after the suggestions have loaded, so only the geocoding of the picked
        // place fails.
        GeocoderForTests.offline = true
        pickFirst(activity)
        // isFinishing stays false because finish() was never called.
        assertFalse(activity.isFinishing)
    }

    /** With is_place_key_enabled the Places autocomplete answers, with the place's id. */
    @Test
    fun placesAutocomplete() {
        // Set before the activity is built, so the activity sees the key enabled from its first
        // search.
        Preferencemanager(app).setIsPlaceKeyEnabled("true")
        val activity = search("Bas")
        assertEquals("place-baswada", activity.adapter.currentList.first().placeID)
        pickFirst(activity)
        assertEquals("place-baswada", shadowOf(activity).resultIntent.getStringExtra("placeID"))
    }
}
