/*
 * Robolectric tests of RateUsActivity, with highway rows inserted into the local table through
 * DataSources before the activity starts. rate sets all six rating bars to 4 and types a comment.
 * The first test picks a highway from the dialog and checks the rating the server receives. The
 * second test expects the picker hidden and nothing sent when no highway row exists.
 */
package com.fendarix.rajmargyatra.rateUs

import android.Manifest
import android.view.View
import android.widget.ListView
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.db.DataSources
import com.fendarix.rajmargyatra.db.HighwayModel
import com.fendarix.rajmargyatra.testing.Backend
import com.fendarix.rajmargyatra.testing.waitUntil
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

@RunWith(RobolectricTestRunner::class)
class RateUsActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.signIn(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * All six bars are set, so the submit is not held back by any empty rating.
     */
    private fun rate(activity: RateUsActivity) = with(activity.binding) {
        listOf(tollPlazaExpRating, drivingExpRating, greeneryRating, roadSignRating, amenitiesRating, cleanlinessRating)
            .forEach { it.rating = 4f }
        commentsEdtTxt.setText("Smooth road")
    }

    /** Rate a travelled highway: pick it from the list of highways travelled, then submit to userRating. */
    @Test
    fun rateATravelledHighway() {
        // The two rows differ in their flags and distance (20.0 against 900.0); only the first, NH
        // 901, is offered in the dialog.
        DataSources().insertHighway(HighwayModel(1, "26.45,74.6", "20.0", "NH 901", "true", "18-12-2026 10:00:00", "NH 901", "true"), app)
        DataSources().insertHighway(HighwayModel(2, "27.6,77.2", "900.0", "NH 902", "false", "18-12-2026 11:00:00", "NH 902", "false"), app)
        val activity = Robolectric.buildActivity(RateUsActivity::class.java).setup().get()
        rate(activity)
        activity.binding.ibtnListhighway.performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lv_highwaylistview)
        assertEquals(1, list.adapter.count)
        // Selects position 0 without a view, as the dialog's item listener needs only the
        // position.
        list.performItemClick(null, 0, 0)
        activity.binding.submitBtn.performClick()
        // The rating is sent asynchronously, and the activity finishes once that is done.
        waitUntil { activity.isFinishing }
        // last() takes the newest rating, since ratings from earlier tests in the same JVM stay on
        // the server.
        val sent = Backend.server.ratings.last()
        assertEquals("NH 901", sent.get("nh_name").asString)
        // 26.45 comes from the picked row's position "26.45,74.6".
        assertEquals(26.45, sent.get("nh_latitude").asDouble, 0.0)
        // A bar set to 4f reaches the server as the integer 4.
        assertEquals(4, sent.get("greenery").asInt)
    }

    /** Without a travelled highway the picker is hidden and nothing is sent. */
    @Test
    fun noTravelledHighway() {
        val activity = Robolectric.buildActivity(RateUsActivity::class.java).setup().get()
        // With no highway row, the bar holding the picker is GONE.
        assertEquals(View.GONE, activity.binding.highwaybar.visibility)
        rate(activity)
        // Counted just before the click, because the server keeps ratings from earlier tests.
        val before = Backend.server.ratings.size
        activity.binding.submitBtn.performClick()
        assertFalse(activity.isFinishing)
        assertTrue(Backend.server.ratings.size == before)
    }
}
