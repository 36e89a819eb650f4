package com.fendarix.rajmargyatra.profile

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.fendarix.rajmargyatra.MainActivity
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.db.DataSources
import com.fendarix.rajmargyatra.locationServices.Constant
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.testing.Backend
import com.fendarix.rajmargyatra.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theEditedProfileAndEmergencyContactAreSaved() {
        val user = Backend.signIn(app, mobile = "9000022222", name = "Ravi Kumar", city = "Hilltown")
        val details = ProfileDetails().apply {
            name = user.name; mobile = user.mobile; city = user.city; vehicletype = "35"; notification = 1
        }
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java,
            Intent(app, EditProfileActivity::class.java).putExtra("data", details)).setup().get()
        waitUntil { DataSources().getAllItemResponse(app, Constant().VEHICLE_TYPE).isNotEmpty() }

        edit.findViewById<View>(R.id.vehicle_type_edt_txt)!!.performClick()
        shadowOf(ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.listView)!!).performItemClick(1)
        assertEquals("LCV", edit.findViewById<EditText>(R.id.vehicle_type_edt_txt)!!.text.toString())
        edit.findViewById<TextView>(R.id.etxt_emergence_number)!!.text = "9811100000"
        edit.findViewById<EditText>(R.id.place_edt_txt)!!.setText("Rivertown")
        edit.findViewById<View>(R.id.submitBtn)!!.performClick()

        var next: Intent? = null
        waitUntil { shadowOf(edit).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertEquals("9811100000", user.emergency_number)
        assertEquals("36", user.vehicletype)
        assertEquals("Rivertown", user.city)
        val prefs = Preferencemanager(app)
        assertEquals("9811100000", prefs.getEmergenceNumber())
        assertEquals("36", prefs.getVehicleType())
    }
}
