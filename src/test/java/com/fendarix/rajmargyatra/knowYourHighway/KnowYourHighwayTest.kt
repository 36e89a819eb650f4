/*
 * Robolectric tests of the highway screens, all run after signing in through Backend. They cover a
 * state's toll plazas, a plaza's bottom sheet of rates, a state without plazas, the nearest
 * highway from a simulated GPS fix, the GPS-off and no-fix paths, and the dashboard's PIU route.
 * Screens are chained by building each next activity from the intent the previous one started.
 * rows forces a layout so RecyclerView children exist, and rowTexts reads the first child of each
 * row's container as its label. noDialogLeftOpen ignores bottom sheets, so only other dialogs left
 * showing count.
 */
package com.fendarix.rajmargyatra.knowYourHighway

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendarix.rajmargyatra.MainActivity
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.testing.Backend
import com.fendarix.rajmargyatra.testing.toastText
import com.fendarix.rajmargyatra.testing.waitUntil
import com.google.android.material.bottomsheet.BottomSheetDialog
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class KnowYourHighwayTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use asks the application for the location service again.
     */
    private val locationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Before
    fun setUp() {
        Backend.signIn(app)
    }

    private fun rows(list: RecyclerView): List<View> {
        // measure(0, 0) passes unspecified MeasureSpecs, then the 1000×4000 layout binds rows as
        // children; only laid-out rows are returned, not every adapter item.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun rowTexts(list: RecyclerView) =
        rows(list).map { it.findViewById<View>(R.id.container)!!.let { c -> ((c as android.view.ViewGroup).getChildAt(0) as TextView).text.toString() } }

    /**
     * True when every showing dialog is a BottomSheetDialog, so an open plaza sheet does not count
     * against it.
     */
    private fun noDialogLeftOpen() = ShadowDialog.getShownDialogs().none { it.isShowing && it !is BottomSheetDialog }

    private fun highwayList(intent: Intent): HighwayListActivity =
        Robolectric.buildActivity(HighwayListActivity::class.java, intent.setClass(app, HighwayListActivity::class.java)).setup().get()

    private fun sheet(): Dialog {
        // Returns only once the latest dialog is a BottomSheetDialog that is showing.
        waitUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing }
        return ShadowDialog.getLatestDialog()
    }

    /** Picking a state on the state list opens that state's toll plazas. */
    @Test
    fun aStateListsItsTollPlazas() {
        val states = Robolectric.buildActivity(StateListActivity::class.java).setup().get()
        val list = states.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The row is found by its label, not its position; indexOf gives -1 if it is missing, and
        // the lookup below then throws.
        val rajasthan = rowTexts(list).indexOf("Rajasthan")
        rows(list)[rajasthan].findViewById<View>(R.id.container)!!.performClick()
        val started = shadowOf(states).nextStartedActivity
        assertEquals(HighwayListActivity::class.java.name, started.component!!.className)

        val highways = highwayList(started)
        val plazas = highways.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { plazas.adapter!!.itemCount > 0 }
        // The title joins the state name and the highways string with one space.
        assertEquals("Rajasthan ${app.getString(R.string.highways)}", highways.findViewById<TextView>(R.id.txt_highway_name)!!.text.toString())
        // An exact list, order included, of the laid-out rows.
        assertEquals(listOf("Kesarbagh Toll Plaza", "Rampura Toll Plaza", "Sonkheda Toll Plaza"), rowTexts(plazas))
        assertTrue(noDialogLeftOpen())
    }

    /** A plaza's row opens its sheet with its details and, per vehicle class, its rates. */
    @Test
    fun aPlazasSheetShowsItsRates() {
        // Built by hand with the two extras a state pick passes: the state name and a position.
        val highways = highwayList(Intent().putExtra("state", "Maharashtra").putExtra("position", 12))
        val plazas = highways.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { plazas.adapter!!.itemCount == 1 }
        rows(plazas)[0].findViewById<View>(R.id.container)!!.performClick()
        val sheet = sheet()
        assertEquals("Sahyadri Ghat Toll Plaza", sheet.findViewById<TextView>(R.id.toll_name_txt)!!.text.toString())
        assertEquals("PIU Gulmohar Vihar", sheet.findViewById<TextView>(R.id.txt_piuname)!!.text.toString())
        // Only the rupee prefix of the rate is checked, not the amount.
        assertTrue(sheet.findViewById<TextView>(R.id.car_single_journey_txt)!!.text.startsWith("₹ "))
        val rates = sheet.findViewById<View>(R.id.lcv_item_container)!!
        // The LCV rates start collapsed, and the LCV button expands them.
        assertEquals(View.GONE, rates.visibility)
        sheet.findViewById<View>(R.id.lcvBtn)!!.performClick()
        assertEquals(View.VISIBLE, rates.visibility)
    }

    /** A state without toll plazas: the list stays empty, "no data" is told and no dialog stays open. */
    @Test
    fun aStateWithoutPlazasShowsNoData() {
        val highways = highwayList(Intent().putExtra("state", "Assam").putExtra("position", 1))
        // With nothing to load into the list, the toast is what the test waits for.
        waitUntil { toastText() != null }
        assertEquals(app.getString(R.string.no_data_found), toastText())
        // The adapter must still be set, with zero items.
        assertEquals(0, highways.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)
        assertTrue(noDialogLeftOpen())
    }

    /** From the current position: the nearest highway and its toll plaza, whose sheet opens from the card. */
    @Test
    fun theNearestHighwayAndItsTollFromThePosition() {
        // Permission, an enabled GPS provider and a current fix at 26.7, 75.3 are all in place
        // before the state list is created.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 26.7; longitude = 75.3; time = System.currentTimeMillis()
        })
        val states = Robolectric.buildActivity(StateListActivity::class.java).setup().get()
        val nh = states.findViewById<TextView>(R.id.txt_nh_name)!!
        waitUntil { nh.text.isNotEmpty() }
        assertEquals("NH 901", nh.text.toString())
        assertEquals("Kesarbagh Toll Plaza", states.findViewById<TextView>(R.id.txt_toll_name)!!.text.toString())
        // The nearest-highway card opens the same plaza's sheet.
        states.findViewById<View>(R.id.btn_nearestNh)!!.performClick()
        assertEquals("Kesarbagh Toll Plaza", sheet().findViewById<TextView>(R.id.toll_name_txt)!!.text.toString())
    }

    /** GPS off: the GPS prompt instead of a lookup; no fix at all: the progress dialog closes with a message. */
    @Test
    fun gpsOffOrNoFixLeavesNoProgressDialog() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // With GPS disabled, setup must show the gps_required prompt instead of a lookup.
        val controller = Robolectric.buildActivity(StateListActivity::class.java).setup()
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt.isShowing)
        assertEquals(app.getString(R.string.gps_required), prompt.findViewById<TextView>(R.id.title_txt)!!.text.toString())
        // Dismissed so that the next check sees only dialogs opened after GPS is enabled.
        prompt.dismiss()
        assertTrue(noDialogLeftOpen())

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Pausing and resuming with GPS now enabled must open a non-sheet dialog, so
        // noDialogLeftOpen turns false.
        controller.pause().resume()
        assertFalse(noDialogLeftOpen())
        // No fix is simulated in this test; 31 seconds of fake looper time run any task delayed up
        // to that long, after which the dialog must be closed and the toast shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(noDialogLeftOpen())
        assertEquals(app.getString(R.string.couldn_t_find_location), toastText())
    }

    /** The dashboard's PIU entry: a state's PIUs, and a PIU's toll plazas. */
    @Test
    fun aPiuListsItsTollPlazas() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val entry = ArrayList<View>()
        // The PIU entry is found by its visible text rather than an id; single() fails unless
        // exactly one view carries it.
        main.window.decorView.findViewsWithText(entry, app.getString(R.string.know_your_piu), View.FIND_VIEWS_WITH_TEXT)
        entry.single().performClick()
        // Built from the dashboard's intent, so picking a state here must open PiuListActivity,
        // unlike the plain state list built without an intent.
        val states = Robolectric.buildActivity(StateListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val stateRows = states.findViewById<RecyclerView>(R.id.recyclerView)!!
        rows(stateRows)[rowTexts(stateRows).indexOf("Rajasthan")].findViewById<View>(R.id.container)!!.performClick()
        val piuIntent = shadowOf(states).nextStartedActivity
        assertEquals(PiuListActivity::class.java.name, piuIntent.component!!.className)

        val pius = Robolectric.buildActivity(PiuListActivity::class.java, piuIntent).setup().get()
        val piuRows = pius.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { piuRows.adapter!!.itemCount > 0 }
        assertEquals(listOf("PIU Ambarpur", "PIU Baswada"), rowTexts(piuRows))
        rows(piuRows)[0].findViewById<View>(R.id.container)!!.performClick()

        // The PIU's intent feeds the same highway list, which now shows only that PIU's two
        // plazas, not all three of Rajasthan's.
        val highways = highwayList(shadowOf(pius).nextStartedActivity)
        val plazas = highways.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { plazas.adapter!!.itemCount > 0 }
        assertEquals(listOf("Kesarbagh Toll Plaza", "Sonkheda Toll Plaza"), rowTexts(plazas))
    }
}
