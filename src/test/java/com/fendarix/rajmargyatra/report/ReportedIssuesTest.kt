/*
 * Robolectric tests of the reported-issue list and its detail screen. Each test signs in a new
 * user with a fresh mobile number. report registers a complaint by calling regComplaint on the
 * app's client, then decrypts the reply with ChCrypto to get the complaint's token. A complaint
 * may be closed on the server with a remark. list builds ReportedIssueListActivity, and row lays a
 * RecyclerView out so a row's views can be found and tapped. The tests cover paging, feedback
 * checks, the detail screen's history, remark and image cache, and a reply missing
 * complaint_status.
 */
package com.fendarix.rajmargyatra.report

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.api.cdac.ApiUtilsCdac
import com.fendarix.rajmargyatra.misc.ChCrypto
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.testing.Backend
import com.fendarix.rajmargyatra.testing.waitUntil
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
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
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReportedIssuesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // A user of its own for each test: the server of this JVM keeps the complaints of earlier tests.
        Backend.signIn(app, mobile = (nextMobile++).toString())
    }

    companion object {
        /**
         * Increments across all tests in the JVM: the first user gets 9000000001, the next
         * 9000000002.
         */
        var nextMobile = 9000000001L
    }

    /** Registers a pothole complaint through the app's API client, as ReportIssueActivity sends it. */
    private fun report(image: ByteArray? = null): String {
        val pf = Preferencemanager(app)
        fun part(v: Any) = RequestBody.create(MediaType.parse("text/plain"), v.toString())
        // The list always has one element: the image part, or null when there is no image.
        val images = listOf(image?.let {
            MultipartBody.Part.createFormData("Image", "photo.png", RequestBody.create(MediaType.parse("image/png"), it))
        })
        // execute() runs the call synchronously on the test thread, and body() must be present or
        // the test fails here.
        val reply = ApiUtilsCdac.apiServiceCdac.regComplaint(pf.getApiToken()!!, images, part(4), part(28.6), part(77.2),
            part(5.0), part(pf.getUserId()!!), part("NH 48"), part("Deep pothole")).execute().body()!!
        // The reply's payload is decrypted with ChCrypto and parsed as a ReportIssue; its token
        // identifies the complaint in later steps.
        return Gson().fromJson(ChCrypto.aesDecrypt(reply.payload!!), ReportIssue::class.java).token
    }

    private fun list(): ReportedIssueListActivity =
        Robolectric.buildActivity(ReportedIssueListActivity::class.java).setup().get()

    private fun row(list: RecyclerView, position: Int): View {
        // A 10000-pixel height lays out rows further down too; findViewHolderForAdapterPosition
        // returns null for a position that was not laid out.
        list.measure(0, 0); list.layout(0, 0, 1000, 10000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun listPagesToTheLastPage() {
        // Twelve complaints: the first page shows 10, and one load-more adds the last 2 and hides
        // the button.
        repeat(12) { report() }
        val activity = list()
        // The total counter is filled asynchronously, and the pending and solved counters are read
        // once it shows 12.
        waitUntil { activity.binding.txtTotal.text == "12" }
        assertEquals("12", activity.binding.txtPending.text)
        assertEquals("0", activity.binding.txtSolved.text)
        assertEquals(10, activity.adapter.itemCount)
        assertEquals(View.VISIBLE, activity.binding.loadMoreBtn.visibility)
        activity.binding.loadMoreBtn.performClick()
        waitUntil { activity.adapter.itemCount == 12 }
        assertEquals(View.GONE, activity.binding.loadMoreBtn.visibility)
    }

    @Test
    fun feedbackOnAClosedIssueRefusesEmptyOnes() {
        val token = report()
        // Closing the complaint is what makes the feedback button show on its row.
        Backend.server.closeComplaint(token, "Pothole filled")
        val activity = list()
        waitUntil { activity.adapter.itemCount == 1 }
        val feedback = row(activity.binding.recyclerView, 0).findViewById<Button>(R.id.btn_feedback)!!
        assertEquals(View.VISIBLE, feedback.visibility)
        feedback.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val error = dialog.findViewById<TextView>(R.id.txt_error)!!
        // An empty submit fails on the rating first; once a rating is set, it fails on the
        // comments.
        dialog.findViewById<Button>(R.id.btn_submitfeedback)!!.performClick()
        assertEquals("Invalid Rating", error.text)
        dialog.findViewById<RatingBar>(R.id.rbar_feedback)!!.rating = 4f
        dialog.findViewById<Button>(R.id.btn_submitfeedback)!!.performClick()
        assertEquals("Invalid Comments", error.text)
        dialog.findViewById<EditText>(R.id.etxt_comments)!!.setText("Quick repair")
        dialog.findViewById<Button>(R.id.btn_submitfeedback)!!.performClick()

        // Waits for both the server receiving the feedback and the list row being marked, so the
        // button check below sees the updated row.
        waitUntil { Backend.server.feedback.isNotEmpty() && activity.adapter.currentList.firstOrNull()?.feedback == true }
        assertEquals(4, Backend.server.feedback.last().get("rating").asInt)
        assertEquals("Quick repair", Backend.server.feedback.last().get("feedback").asString)
        // After feedback has been given, the row hides its button.
        assertEquals(View.GONE, row(activity.binding.recyclerView, 0).findViewById<Button>(R.id.btn_feedback)!!.visibility)
    }

    @Test
    fun detailsHistoryRemarkAndCachedEvidence() {
        // A real 4 by 4 PNG, so the image can be decoded when shown.
        val png = ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val token = report(png)
        Backend.server.closeComplaint(token, "Pothole filled")
        val issues = list()
        waitUntil { issues.adapter.itemCount == 1 }
        row(issues.binding.recyclerView, 0).findViewById<View>(R.id.container)!!.performClick()
        val started: Intent = shadowOf(issues).nextStartedActivity
        // The list passes the complaint's token as "data".
        assertEquals(token, started.getStringExtra("data"))

        val details = Robolectric.buildActivity(ReportResponseActivity::class.java, started).setup().get()
        // Two history entries: the report and its closing.
        waitUntil { details.adapter.itemCount == 2 }
        assertEquals("Token :#$token", details.binding.txtToken.text)
        assertEquals("CLOSED", details.binding.statusTxt.text)
        assertTrue(details.findViewById<Button>(R.id.btn_feedback)!!.isEnabled)
        val history = details.binding.lvComplaintHistory
        // Entry 1 is the closing, which carries the remark.
        row(history, 1).findViewById<View>(R.id.container)!!.performClick()
        val remark = ShadowDialog.getLatestDialog()
        assertEquals("Message : Pothole filled", remark.findViewById<TextView>(R.id.txt_no_data_found)!!.text)
        remark.dismiss()

        row(history, 0).findViewById<View>(R.id.txt_complaint_image)!!.performClick()
        val image = ShadowDialog.getLatestDialog()
        waitUntil { image.findViewById<ImageView>(R.id.img_complaint_image)!!.visibility == View.VISIBLE }
        // The image is cached under the app's external pictures directory, named after the
        // server's image_path.
        val cached = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), Backend.server.complaints.last()
            .getAsJsonArray("complaint_history")[0].asJsonObject.get("image_path").asString)
        assertTrue(cached.exists())
        image.dismiss()

        // The second time the image comes from the local cache, with the server's copy gone.
        Backend.server.images.clear()
        row(history, 0).findViewById<View>(R.id.txt_complaint_image)!!.performClick()
        val again = ShadowDialog.getLatestDialog()
        // Shown at once, with no progress indicator, since no download is needed.
        assertEquals(View.VISIBLE, again.findViewById<ImageView>(R.id.img_complaint_image)!!.visibility)
        assertEquals(View.GONE, again.findViewById<View>(R.id.progress_indicator)!!.visibility)
    }

    /** A reply without a current status, as an error reply has: the history shows and feedback stays off. */
    @Test
    fun detailsWithoutAStatus() {
        val token = report()
        // Removing complaint_status from the stored complaint makes the reply lack a current
        // status.
        Backend.server.complaints.last().remove("complaint_status")
        val details = Robolectric.buildActivity(ReportResponseActivity::class.java,
            Intent(app, ReportResponseActivity::class.java).putExtra("data", token).putExtra("issueType", "Potholes")).setup().get()
        // Only the report itself is in the history, since the complaint was never closed.
        waitUntil { details.adapter.itemCount == 1 }
        // With no status the feedback button stays disabled.
        assertFalse(details.findViewById<Button>(R.id.btn_feedback)!!.isEnabled)
    }
}
