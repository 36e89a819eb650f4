/*
 * Robolectric tests drive FastagActivity after signing in through Backend. They cover the
 * vehicle-status lookup with a known, an unknown and an empty number, a direct binding of an empty
 * tag list, and the entries that lead elsewhere. A fresh activity is built before each test. view
 * and text fail at once if an id is missing from its layout. Before reading a result panel the
 * tests hand waitUntil the visibility condition they need. proceedToLink covers the shared path of
 * accepting the external-link warning and reading the page it opens.
 */
package com.fendarix.rajmargyatra.fastag

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.testing.Backend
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
class FastagActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set in setUp before every test, so each test starts from a newly built activity.
     */
    private lateinit var activity: FastagActivity

    @Before
    fun setUp() {
        Backend.signIn(app)
        activity = Robolectric.buildActivity(FastagActivity::class.java).setup().get()
    }

    private fun view(id: Int) = activity.findViewById<View>(id)!!
    private fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    /**
     * The form is reached through the check-status entry first; only then is the number typed and
     * submitted.
     */
    private fun checkStatus(number: String) {
        view(R.id.tv_checkstatus).performClick()
        activity.findViewById<EditText>(R.id.ed_vehicle_number)!!.setText(number)
        view(R.id.btn_status).performClick()
    }

    /** Accepts the external-link warning that is showing and returns the page it opens. */
    private fun proceedToLink(from: android.app.Activity = activity): Uri? {
        val warning = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.external_link_warning), warning.findViewById<TextView>(R.id.popupTxt)!!.text.toString())
        warning.findViewById<View>(R.id.popupOkBtn)!!.performClick()
        // The page intent exists only after OK is clicked, and it is read from the activity that
        // showed the warning.
        val page = shadowOf(from).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        return page.data
    }

    /** A vehicle with two tags: the first tag's details, then the second through Next. */
    @Test
    fun aVehiclesTagsAreShown() {
        checkStatus("ZZ02CD5678")
        waitUntil { view(R.id.hidden_vehicle_status).visibility == View.VISIBLE }
        // The first tag in the response is shown first; Next moves to the second.
        assertEquals("34161FA820328E4010000002", text(R.id.txt_tag_id))
        assertEquals("Banyan Bank", text(R.id.txt_issue_bank))
        assertEquals("CLOSED/REPLACED", text(R.id.txt_status_info))
        assertEquals(View.VISIBLE, view(R.id.view_next_prev_btns).visibility)
        view(R.id.btn_next).performClick()
        assertEquals("34161FA820328E4010000003", text(R.id.txt_tag_id))
        assertEquals("LOW BALANCE", text(R.id.txt_status_info))
        // The error panel must stay hidden while the vehicle panel shows.
        assertEquals(View.GONE, view(R.id.hidden_error_status).visibility)
    }

    /** An unknown vehicle: the error panel with the server's words, no tag details. */
    @Test
    fun anUnknownVehicleShowsTheError() {
        checkStatus("ZZ99ZZ0000")
        waitUntil { view(R.id.hidden_error_status).visibility == View.VISIBLE }
        assertEquals("No FASTag found for ZZ99ZZ0000", text(R.id.txt_log))
        assertEquals(View.GONE, view(R.id.hidden_vehicle_status).visibility)
        // No dialog may still be showing once the error is displayed.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    /** Vehicle details whose tag list is empty bind as blank fields. */
    @Test
    fun anEmptyTagListBindsBlank() {
        // Binds straight through the activity's data binding, with no request;
        // executePendingBindings applies it at once so the fields can be read.
        activity.binding.vehicleDetails = VehicleStatusResponse(NPCITag = NPCITag())
        activity.binding.executePendingBindings()
        assertEquals("", text(R.id.txt_tag_id))
        assertEquals("", text(R.id.txt_issue_bank))
    }

    /** An empty number is refused without a request. */
    @Test
    fun anEmptyNumberIsRefused() {
        checkStatus("")
        assertEquals(View.VISIBLE, view(R.id.hidden_error_status).visibility)
        // An empty list of shown dialogs means that no dialog of any kind opened for the empty
        // input.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
    }

    /** The bank list opens a bank's login portal through the external-link warning. */
    @Test
    fun aBankPageOpensThroughTheWarning() {
        view(R.id.tv_logonbank).performClick()
        val upi = Robolectric.buildActivity(UpiActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val list = upi.findViewById<RecyclerView>(R.id.recyclerView)!!
        // A RecyclerView has no child views until it is measured and laid out; the 1000×4000 frame
        // lets getChildAt reach row 5.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        // The adapter holds one row per entry in the bank_item string array.
        assertEquals(app.resources.getStringArray(R.array.bank_item).size, list.adapter!!.itemCount)
        // getChildAt(5) is the sixth laid-out row, which the next assertion ties to one bank's
        // portal page.
        list.getChildAt(5).findViewById<View>(R.id.container)!!.performClick()
        assertEquals("https://fastag.hdfcbank.com/CustomerPortal/Login", proceedToLink(upi).toString())
    }

    /** Recharge is "under construction"; the monthly pass and NETC entries are external links. */
    @Test
    fun rechargeAndMonthlyPassEntries() {
        view(R.id.tv_fastagrecharge).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Recharge opens an in-app dialog titled with the fastag_recharge string, and its close
        // button must dismiss it.
        assertEquals(app.getString(R.string.fastag_recharge), dialog.findViewById<TextView>(R.id.titleTxt)!!.text.toString())
        dialog.findViewById<View>(R.id.btn_closedialog)!!.performClick()
        assertTrue(!dialog.isShowing)

        view(R.id.tv_monthlypass).performClick()
        assertEquals("http://monthlypass.example", proceedToLink().toString())
        view(R.id.tv_netcfastag).performClick()
        // Only part of the NETC page path is checked, not its host.
        assertTrue(proceedToLink().toString().contains("check-your-netc-fastag-status"))
    }
}
