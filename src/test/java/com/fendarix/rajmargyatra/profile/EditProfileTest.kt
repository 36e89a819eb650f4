/*
 * Robolectric tests of EditProfileActivity, started with a ProfileDetails in the "data" extra. The
 * first test drives a whole edit. It waits for the vehicle-type list to reach the local database
 * and picks an entry from its dialog. It gets the emergency number through the permission request
 * and the contacts picker, answered by the Contacts provider, then changes the city. It submits
 * while capturing System.out, then checks that MainActivity is started and that both the server's
 * user and Preferencemanager hold the new values. The second test submits at once, without waiting
 * for the vehicle list, and expects an error on the vehicle-type field.
 */
package com.fendarix.rajmargyatra.profile

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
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
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A contacts provider with one contact, "+91 98111 00000". */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        // Projection, selection and sort are ignored. A URI under Phone.CONTENT_URI gets one row
        // with the number "+91 98111 00000". Any other URI, such as the picked contact's, gets one
        // row with _ID 7, name "Home" and HAS_PHONE_NUMBER 1.
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            if (uri.toString().startsWith(Phone.CONTENT_URI.toString()))
                MatrixCursor(arrayOf(Phone.NUMBER)).apply { addRow(arrayOf("+91 98111 00000")) }
            else MatrixCursor(arrayOf(Phone._ID, Phone.DISPLAY_NAME, Phone.HAS_PHONE_NUMBER)).apply { addRow(arrayOf(7, "Home", 1)) }
        // Only queries are served; the writing operations change nothing and report no rows.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /** Taps the emergency number: the permission is asked, then the contacts picker gives the contact. */
    private fun pickEmergencyContact(edit: EditProfileActivity) {
        val field = edit.findViewById<View>(R.id.etxt_emergence_number)!!
        field.performClick()
        // The first tap, made without READ_CONTACTS, only asks for the permission, using request
        // code 101.
        assertEquals(101, shadowOf(edit).lastRequestedPermission.requestCode)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // The second tap, with the permission now held, starts the picker for a result instead of
        // asking again.
        field.performClick()
        val picker = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        // Registered under the contacts authority just before the result arrives, so the
        // activity's contact queries on receiving it reach Contacts.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        // The returned URI ends in 7, the _ID that Contacts gives its one contact.
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")))
    }

    @Test
    fun theEditedProfileAndEmergencyContactAreSaved() {
        // signIn returns the server's record of the user, whose fields are read again after the
        // submit to see what was saved.
        val user = Backend.signIn(app, mobile = "9000022222", name = "Ravi Kumar", city = "Hilltown")
        val details = ProfileDetails().apply {
            name = user.name; mobile = user.mobile; city = user.city; vehicletype = "35"; notification = 1
        }
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java,
            Intent(app, EditProfileActivity::class.java).putExtra("data", details)).setup().get()
        // The dialog's list comes from the local table under Constant().VEHICLE_TYPE; opening it
        // before rows arrive would show nothing to pick.
        waitUntil { DataSources().getAllItemResponse(app, Constant().VEHICLE_TYPE).isNotEmpty() }

        edit.findViewById<View>(R.id.vehicle_type_edt_txt)!!.performClick()
        // Item 1 shows the name "LCV" in the field, while the same pick is later expected as
        // vehicle type "36" on the server and in preferences.
        shadowOf(ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.listView)!!).performItemClick(1)
        assertEquals("LCV", edit.findViewById<EditText>(R.id.vehicle_type_edt_txt)!!.text.toString())
        pickEmergencyContact(edit)
        // "+91 98111 00000" from the provider ends up as "9811100000", without the country code
        // and spaces.
        assertEquals("9811100000", edit.findViewById<TextView>(R.id.etxt_emergence_number)!!.text.toString())
        edit.findViewById<EditText>(R.id.place_edt_txt)!!.setText("Rivertown")
        val out = ByteArrayOutputStream()
        val stdout = System.out
        // Output is captured around the click only; the finally block restores System.out even if
        // performClick throws, so later output is not swallowed.
        System.setOut(PrintStream(out))
        try {
            edit.findViewById<View>(R.id.submitBtn)!!.performClick()
        } finally {
            System.setOut(stdout)
        }
        // The profile (with the session token) is not written to the log; the stub server's own log may run meanwhile.
        assertFalse(out.toString().lines().any { !it.startsWith("[stubserver]") && it.contains(user.api_token) })

        // Saving completes asynchronously. peekNextStartedActivity leaves the intent queued, so
        // nextStartedActivity can still take it on the next line.
        waitUntil { shadowOf(edit).peekNextStartedActivity()?.component != null }
        assertEquals(MainActivity::class.java.name, shadowOf(edit).nextStartedActivity.component!!.className)
        // The signed-in user record now holds the submitted number, vehicle type and city.
        assertEquals("9811100000", user.emergency_number)
        assertEquals("36", user.vehicletype)
        assertEquals("Rivertown", user.city)
        val prefs = Preferencemanager(app)
        assertEquals("9811100000", prefs.getEmergenceNumber())
        assertEquals("36", prefs.getVehicleType())
    }

    @Test
    fun withNoVehicleListOnLoadTheVehicleTypeMustBePicked() {
        val user = Backend.signIn(app, mobile = "9000033333", name = "Asha Rao")
        val details = ProfileDetails().apply { name = user.name; mobile = user.mobile; vehicletype = "35" }
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java,
            Intent(app, EditProfileActivity::class.java).putExtra("data", details)).setup().get()
        // The click comes straight after setup, with no wait for the vehicle list.
        edit.findViewById<View>(R.id.submitBtn)!!.performClick()
        // The refusal shows as an error on the vehicle-type field rather than a submit.
        assertEquals(app.getString(R.string.invalid_vehicle_type), edit.findViewById<EditText>(R.id.vehicle_type_edt_txt)!!.error)
    }
}
