/*
 * Robolectric tests of MapsActivity: nearby amenities of one kind shown in a bottom sheet and on
 * the map, the empty view when nothing is near, a toll plaza's rates, the toll plazas on a route
 * with their total cost, a route that is not found, and switching kind by speech. open() feeds a
 * location fix and then builds the activity with a target type. Results come back in dialogs, so
 * the tests wait for the dialog that holds a given view, lay out its RecyclerView to read row
 * names, and read marker titles from the map.
 */
package com.fendarix.rajmargyatra.maps

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.db.DataSources
import com.fendarix.rajmargyatra.locationServices.Constant
import com.fendarix.rajmargyatra.report.ItemResponse
import com.fendarix.rajmargyatra.testing.Backend
import com.fendarix.rajmargyatra.testing.fix
import com.fendarix.rajmargyatra.testing.toastText
import com.fendarix.rajmargyatra.testing.waitUntil
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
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
class MapsActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.signIn(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** Opens the map screen at a position, as the dashboard does for a target type. */
    private fun open(targetType: String, lat: Double = 26.9, lng: Double = 75.8): MapsActivity {
        // The fix is given before the activity is built, so the screen starts from this position.
        fix(lat, lng)
        val intent = Intent(app, MapsActivity::class.java).putExtra(MapsActivity.TARGET_TYPE, targetType)
        return Robolectric.buildActivity(MapsActivity::class.java, intent).setup().get()
    }

    private fun latestDialogWith(id: Int): Dialog {
        // Waits for a showing dialog that holds the view id, which tells one sheet from another.
        waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(id) != null } == true }
        return ShadowDialog.getLatestDialog()
    }

    /** The names listed in the nearby_bottom_sheet (its rows laid out first). */
    private fun rows(sheet: Dialog): List<String> {
        val list = sheet.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Measuring and laying out the list in a 1000 by 4000 box makes it bind its rows, so
        // childCount counts them.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map {
            // The row name is the first TextView in the second child of the row's container.
            val texts = list.getChildAt(it).findViewById<LinearLayout>(R.id.container)!!.getChildAt(1) as LinearLayout
            (texts.getChildAt(0) as TextView).text.toString()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun markers(map: GoogleMap): List<String> =
        (GoogleMap::class.java.getDeclaredField("markers").apply { isAccessible = true }.get(map) as List<Marker>)
            .map { it.title }

    @Test
    fun nearbyAmenitiesOfAKindAreOnTheMapAndInTheList() {
        val activity = open(app.getString(R.string.hospitals))
        val sheet = latestDialogWith(R.id.emptyContainer)
        assertEquals(listOf("Ambarpur District Hospital"), rows(sheet))
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.emptyContainer)!!.visibility)
        // The current location marker comes before the amenity markers.
        assertEquals(listOf("Your Current Location", "Ambarpur District Hospital"), markers(activity.mMap))
    }

    @Test
    fun nothingNearbyShowsTheEmptyView() {
        // No hospital lies near 12.0, 80.0, so the list is empty and the empty view shows.
        open(app.getString(R.string.hospitals), 12.0, 80.0)
        val sheet = latestDialogWith(R.id.emptyContainer)
        assertEquals(emptyList<String>(), rows(sheet))
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.emptyContainer)!!.visibility)
    }

    @Test
    fun nearbyTollPlazaOpensItsRates() {
        open(MapsActivity.NEAR_BY_TOLL_PLAZA, 26.7, 75.25)
        val sheet = latestDialogWith(R.id.emptyContainer)
        assertEquals(listOf("Kesarbagh Toll Plaza"), rows(sheet))
        // Tapping the first row's container opens that plaza's rates dialog.
        sheet.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0).findViewById<View>(R.id.container)!!.performClick()
        val rates = latestDialogWith(R.id.car_single_journey_txt)
        assertEquals("Kesarbagh Toll Plaza", rates.findViewById<TextView>(R.id.toll_name_txt)!!.text.toString())
        assertEquals("₹ 115", rates.findViewById<TextView>(R.id.car_single_journey_txt)!!.text.toString())
        val carRates = rates.findViewById<View>(R.id.car_item_container)!!
        // The car rates stay hidden until the car button is pressed.
        assertEquals(View.GONE, carRates.visibility)
        rates.findViewById<View>(R.id.carBtn)!!.performClick()
        assertEquals(View.VISIBLE, carRates.visibility)
    }

    private fun pick(activity: MapsActivity, field: View, place: String, lat: Double, lng: Double) {
        field.performClick()
        // Tapping a field starts SearchPlacesActivity for a result. The result intent carries
        // place, placeID, lat and lng.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SearchPlacesActivity::class.java.name, started.intent.component!!.className)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("place", place).putExtra("placeID", "").putExtra("lat", lat).putExtra("lng", lng))
    }

    /** The en-route form: vehicle type from the profile, source and destination from SearchPlacesActivity. */
    private fun enroute(dstLat: Double, dstLng: Double): MapsActivity {
        // Adds a VEHICLE_TYPE row with id 35, so the form's vehicle label can be read as
        // CAR/JEEP/VAN.
        DataSources().insertItemResponse(ItemResponse().apply { detailId = 35; detailName = "CAR/JEEP/VAN" },
            app, Constant().VEHICLE_TYPE)
        val activity = open(MapsActivity.TOLL_PLAZA_ENROUTE)
        assertEquals("CAR/JEEP/VAN", activity.binding.txtVehicleTypeTxt.text.toString())
        pick(activity, activity.binding.etxtSourceTxt, "Ambarpur", 26.9, 75.8)
        pick(activity, activity.binding.etxtDestinationTxt, "Baswada", dstLat, dstLng)
        activity.binding.enrouteBtn.performClick()
        return activity
    }

    @Test
    fun tollPlazasEnrouteWithTheirTotalCost() {
        val activity = enroute(25.9, 73.7)
        val sheet = latestDialogWith(R.id.total_cost_txt)
        // This route passes two plazas, for a total of ₹ 210.0 over 236.9 km. The map shows
        // markers for both plazas, then for the source and the destination.
        assertEquals("₹ 210.0", sheet.findViewById<TextView>(R.id.total_cost_txt)!!.text.toString())
        assertEquals("236.9 km", sheet.findViewById<TextView>(R.id.total_distance_txt)!!.text.toString())
        assertEquals(2, sheet.findViewById<LinearLayout>(R.id.linearLayout)!!.childCount)
        assertEquals(listOf("Kesarbagh Toll Plaza", "Rampura Toll Plaza", "Ambarpur", "Baswada"), markers(activity.mMap))
    }

    @Test
    fun routeNotFoundIsToldAndNoCostShown() {
        // With the destination at the source's own coordinates, no route is found.
        enroute(26.9, 75.8)
        waitUntil { toastText() != null }
        assertEquals(app.getString(R.string.route_not_found), toastText())
        assertEquals(null, ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.total_cost_txt))
    }

    /** Spoken words name the toll plazas first, then a kind by its whole words, singular or plural. */
    @Test
    fun spokenKindOpensItsNearbyList() {
        val activity = open(MapsActivity.NEAR_BY_TOLL_PLAZA)
        val sheet = latestDialogWith(R.id.emptyContainer)
        val tolls = rows(sheet)
        fun speak(text: String) {
            // Each speak() call opens the recognizer for a result and answers it with one
            // recognized phrase.
            activity.binding.micButton.performClick()
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.action)
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(text)))
        }
        // The singular word "hospital" is enough to select the hospitals kind.
        speak("I need hospital treatment")
        waitUntil { rows(sheet).isNotEmpty() }
        assertEquals(listOf("Ambarpur District Hospital"), rows(sheet))
        speak("toll plaza near me")
        // "toll plaza" sets the toll target back, and the same sheet lists the original plazas
        // again.
        assertEquals(MapsActivity.NEAR_BY_TOLL_PLAZA, activity.targetType)
        waitUntil { rows(sheet) == tolls }
    }
}
