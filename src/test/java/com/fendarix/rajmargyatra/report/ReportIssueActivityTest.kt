/*
 * Robolectric tests of ReportIssueActivity. AddressGeocoder replaces Geocoder.getFromLocation for
 * the class. It answers every position with one address, "NH 48, Sample Town", or throws an
 * IOException when its shared offline flag is set. setUp resets that flag and grants location,
 * camera and microphone. It also stores the complaint, accident and caller type lists in the local
 * database, where the activity's pick dialogs find them. open optionally hands a GPS fix to
 * LocationManager before building the activity, so tests can run with or without a location.
 * Several tests pick types in dialogs, fill the form, submit and check the complaint stored on the
 * server. Others cover the map camera, photo capture and preview, the spoken comment and
 * BashiniCallback's error handling.
 */
package com.fendarix.rajmargyatra.report

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.api.bashini.ApiUtilsBashini
import com.fendarix.rajmargyatra.db.DataSources
import com.fendarix.rajmargyatra.locationServices.Constant
import com.fendarix.rajmargyatra.preview.PreviewEvidenceActivity
import com.fendarix.rajmargyatra.testing.Backend
import com.fendarix.rajmargyatra.testing.toastText
import com.fendarix.rajmargyatra.testing.waitUntil
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import retrofit2.Call
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Locale

/** A geocoder with an address for every position (Robolectric's own knows none); [offline], it throws as without a network. */
@Implements(Geocoder::class)
class AddressGeocoder {
    /**
     * Only the synchronous three-argument form is replaced; it returns the list directly instead
     * of calling a listener.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        // Throwing here is what the activity sees when the lookup fails, as in
        // noAddressWithoutNetwork.
        if (offline) throw IOException("grpc failed")
        // The address keeps the position it was asked about, so the coordinates the activity
        // records are those of the fix.
        return listOf(Address(Locale.ROOT).apply { setAddressLine(0, "NH 48, Sample Town"); this.latitude = latitude; this.longitude = longitude })
    }

    companion object {
        /**
         * Static, so setUp resets it before every test.
         */
        var offline = false
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AddressGeocoder::class])
class ReportIssueActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.signIn(app)
        AddressGeocoder.offline = false
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO)
        // The lists sign-in stores (OTPActivity): complaint, accident and caller types.
        listOf(1 to "Accident", 4 to "Potholes").forEach { (id, n) -> store(Constant().COMPLAINT_TYPE, id, n) }
        // Accident and caller ids come from the index plus one, so picking position 1 ("Hit and
        // run" or "Witness") yields id 2.
        listOf("Collision", "Hit and run").forEachIndexed { i, n -> store(Constant().ACCIDENT_TYPE, i + 1, n) }
        listOf("Victim", "Witness").forEachIndexed { i, n -> store(Constant().CALLER_TYPE, i + 1, n) }
    }

    /**
     * Each call inserts one ItemResponse under the given type key.
     */
    private fun store(type: String, id: Int, name: String) =
        DataSources().insertItemResponse(ItemResponse().apply { detailId = id; detailName = name }, app, type)

    private fun open(withFix: Boolean = true): ReportIssueActivity {
        // The fix reaches the location manager before the activity is built, with accuracy 5 and
        // stamped with the current clocks. With withFix false, no location is given.
        if (withFix) shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 28.61; longitude = 77.21; accuracy = 5f
                time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
        return Robolectric.buildActivity(ReportIssueActivity::class.java).setup().get()
    }

    /**
     * The cast to AlertDialog gives access to listView, which the issue-type dialog uses for its
     * items.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun pickType(activity: ReportIssueActivity, index: Int) {
        activity.binding.issueTypeEdtTxt.performClick()
        // Position 0 is "Accident", the type that shows the accident fields.
        dialog().listView.let { it.performItemClick(null, index, index.toLong()) }
    }

    private fun pickFromList(field: View, list: Int, index: Int) {
        field.performClick()
        val listView = dialog().findViewById<ListView>(list)!!
        // The list view itself is passed as the clicked view, along with the position and an id
        // equal to it.
        listView.performItemClick(listView, index, index.toLong())
    }

    @Test
    fun accidentWithDetailsIsRegistered() {
        val activity = open()
        // latitude starts as "" and is filled once the fix and its address have been handled.
        waitUntil { activity.latitude != "" }
        pickType(activity, 0)
        assertEquals(View.VISIBLE, activity.binding.accidentBar.visibility)
        pickFromList(activity.binding.edtxtAccidentType, R.id.accident_listview, 1)
        pickFromList(activity.binding.callerTypeEdtxt, R.id.caller_listview, 1)
        assertEquals("Hit and run", activity.binding.edtxtAccidentType.text.toString())
        assertEquals("Witness", activity.binding.callerTypeEdtxt.text.toString())
        activity.binding.etxtFatalityCount.setText("1")
        activity.binding.etxtInjuryCount.setText("3")
        activity.binding.etxtVehicleNumber.setText("DL01AB1234")
        activity.binding.commentsEdtTxt.setText("Two cars collided")
        activity.binding.submitBtn.performClick()

        waitUntil { activity.isFinishing }
        val stored = Backend.server.complaints.last()
        assertEquals("Accident", stored.get("complaint_type").asString)
        // "Hit and run" and "Witness" were stored with id 2, and ids are sent as text.
        assertEquals("2", stored.get("accident_type").asString)
        assertEquals("2", stored.get("caller_type").asString)
        assertEquals("3", stored.get("injury_count").asString)
        assertEquals("DL01AB1234", stored.get("vehicle_no").asString)
        // The location sent is the geocoder's address line, not the coordinates.
        assertEquals("NH 48, Sample Town", stored.get("location").asString)
        assertTrue(toastText()!!.startsWith("Your issue is reported"))
    }

    @Test
    fun refusesEmptyTypeAccidentDetailsAndMissingLocation() {
        val activity = open(withFix = false)
        // Each submit stops at the first failing check and toasts its message: first the issue
        // type, then the accident type while the accident fields show, then the location.
        activity.binding.submitBtn.performClick()
        assertEquals(app.getString(R.string.please_select_an_issue_type), toastText())
        pickType(activity, 0)
        activity.binding.submitBtn.performClick()
        assertEquals(app.getString(R.string.please_enter_a_valid_accident_type), toastText())
        pickType(activity, 3)
        // A type other than accident hides the accident fields, so the accident check no longer
        // applies.
        assertEquals(View.GONE, activity.binding.accidentBar.visibility)
        activity.binding.submitBtn.performClick()
        // With no fix given to open, the location check is the one that refuses.
        assertEquals(app.getString(R.string.couldn_t_find_location), toastText())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun currentLocationIsMarkedOnTheMap() {
        val activity = open()
        // placeName is set only after the geocoder answers, so waiting on it also covers latitude
        // and longitude.
        waitUntil { activity.placeName != null }
        assertEquals("28.61", activity.latitude)
        assertEquals("77.21", activity.longitude)
        assertEquals(5f, activity.accuracy)
        assertEquals("NH 48, Sample Town", activity.placeName)
        var map: GoogleMap? = null
        (activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        // getMapAsync delivers the map later, so the map is only read after the callback has run.
        waitUntil { map != null }
        assertEquals(28.61, map!!.cameraPosition.target.latitude, 1e-9)
        // The camera is centred on the fix at zoom 16.
        assertEquals(16f, map!!.cameraPosition.zoom)
    }

    /** Without a network the address lookup throws: the progress dialog closes and nothing is stored. */
    @Test
    fun noAddressWithoutNetwork() {
        AddressGeocoder.offline = true
        val activity = open()
        // Runs the tasks posted to the main looper, so the progress dialog's closing after the
        // exception has taken place.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getShownDialogs().isNotEmpty())
        // A dialog was shown, yet none is still showing.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        // latitude stays empty: a failed lookup leaves it unset even though a fix was given.
        assertEquals("", activity.latitude)
    }

    @Test
    fun photoEvidenceIsPreviewedAndSent() {
        val activity = open()
        waitUntil { activity.latitude != "" }
        activity.binding.evidenceImg.performClick()
        // The camera is started for a result, and photoFile is the file the capture is expected to
        // fill.
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // Four known bytes are written as the captured image, then RESULT_OK is delivered with no
        // data intent. The final assertion shows the same bytes reaching the server.
        activity.photoFile!!.writeBytes(byteArrayOf(1, 2, 3, 4))
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        assertEquals(View.VISIBLE, activity.binding.evidenceClearBtn.visibility)

        // Now that there is an image, a second tap opens the preview instead of the camera.
        activity.binding.evidenceImg.performClick()
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(PreviewEvidenceActivity::class.java.name, preview.component!!.className)
        // The preview gets a content URI under the app's provider authority rather than a file
        // path.
        assertTrue(preview.getStringExtra("url")!!.startsWith("content://com.fendarix.rajmargyatra.provider/"))
        // Building the preview with that intent shows the URI can be opened: image visible,
        // progress hidden.
        val shown = Robolectric.buildActivity(PreviewEvidenceActivity::class.java, preview).setup().get()
        assertEquals(View.VISIBLE, shown.binding.imagView.visibility)
        assertEquals(View.GONE, shown.binding.progress.visibility)

        pickType(activity, 3)
        activity.binding.submitBtn.performClick()
        waitUntil { activity.isFinishing }
        // The first history entry's image_path is the key under which the server keeps the
        // uploaded bytes.
        val image = Backend.server.complaints.last().getAsJsonArray("complaint_history")[0].asJsonObject.get("image_path").asString
        assertTrue(Backend.server.images[image]!!.contentEquals(byteArrayOf(1, 2, 3, 4)))
    }

    @Test
    fun spokenHindiCommentComesBackInEnglish() {
        // Robolectric's microphone: silence, at the pace of a real one (16 kHz, 16 bit).
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // The sleep paces reads like a real microphone. At 16 kHz with 2 bytes per sample, 32
            // bytes last one millisecond, so a 3200-byte read sleeps 100 ms.
            override fun readInByteArray(b: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                Thread.sleep(size / 32L)
                // The full size is reported as read without writing into b, so the buffer keeps
                // its previous contents.
                return size
            }
        })
        val activity = open()
        activity.binding.micButton.performClick()
        val speak = dialog()
        // Spinner position 3 sets the activity's language to "hi". The selection callback is
        // posted to the main looper, hence the idle before the check.
        speak.findViewById<Spinner>(R.id.sp_language)!!.setSelection(3)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("hi", activity.language)
        speak.findViewById<Button>(R.id.start_button)!!.performClick()
        assertTrue(activity.isRecording)
        // About 300 ms of recording, roughly 9600 bytes at this pace.
        Thread.sleep(300)
        speak.findViewById<Button>(R.id.stop_button)!!.performClick()
        assertFalse(activity.isRecording)
        speak.findViewById<Button>(R.id.btn_confirm)!!.performClick()

        // The comment field is filled only when the speech and translation replies have come back.
        waitUntil { activity.binding.commentsEdtTxt.text.isNotEmpty() }
        // The returned text names the source language "hi" and the target "en".
        assertTrue(activity.binding.commentsEdtTxt.text.toString().startsWith("Spoken comment translated from hi to en"))
    }

    /** The speech pipeline refuses an English comment, or cannot be reached: the progress dialog closes with a message. */
    @Test
    fun speechPipelineErrorOrFailureIsTold() {
        val activity = open(withFix = false)
        // A Call built by the app's Bashini client is only passed as an argument; the callback is
        // invoked directly and the call never runs.
        @Suppress("UNCHECKED_CAST")
        val call = ApiUtilsBashini.getApiServiceBashini().getSpeechToText("",
            RequestBody.create(MediaType.parse("application/json"), "{}")) as Call<BashiniResponse?>
        // A shown progress dialog, so the callback's closing of it can be checked.
        val refused = AlertDialog.Builder(activity).setView(R.layout.dialog_progress).show()
        BashiniCallback(refused, "en", activity)
            .onResponse(call, Response.error(422, ResponseBody.create(MediaType.parse("application/json"), "{}")))
        assertFalse(refused.isShowing)
        assertEquals("Something went wrong", toastText())
        val failed = AlertDialog.Builder(activity).setView(R.layout.dialog_progress).show()
        // A timeout reaches onFailure, which also closes the dialog; no toast is checked here.
        BashiniCallback(failed, "en", activity).onFailure(call, SocketTimeoutException("timeout"))
        assertFalse(failed.isShowing)
    }
}
