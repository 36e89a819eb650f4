/*
 * Collects a highway issue report across several dialogs and the camera, then sends it as one
 * multipart request. Request codes 1, 2 and 3 stand for camera, microphone and location; they are
 * shared by the permission requests, onRequestPermissionsResult and the camera result. When a
 * permission arrives, the action that asked for it runs again. The chosen type ids, photo file,
 * location fields and recording live in fields until submit reads them. The spoken comment goes
 * through a separate speech request whose callback gets the chosen language. A recording runs
 * through handleReportClick and a countdown timer that share view and timer holders with speak.
 */
package com.fendarix.rajmargyatra.report

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.api.bashini.ApiUtilsBashini
import com.fendarix.rajmargyatra.api.cdac.ApiUtilsCdac
import com.fendarix.rajmargyatra.databinding.ActivityReportIssueBinding
import com.fendarix.rajmargyatra.db.DataSources
import com.fendarix.rajmargyatra.locationServices.Constant
import com.fendarix.rajmargyatra.misc.CustomToast
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.preview.PreviewEvidenceActivity
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.gson.Gson

import java.io.File

import kotlin.jvm.internal.Ref

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Reports an issue on the highway: type (with the accident details), photo evidence, a spoken
 * comment, the current location, then registerComplaint.
 */
class ReportIssueActivity : AppCompatActivity(), OnMapReadyCallback {
    lateinit var binding: ActivityReportIssueBinding
    /**
     * Empty until a location is found; submit refuses to send while latitude or longitude is
     * empty.
     */
    var latitude: String = ""
    var longitude: String = ""
    var accuracy: Float = 0f
    var placeName: String? = null
    /**
     * The source language of the speech request; anything other than "en" adds a translation step.
     */
    var language: String = "en"
    var isRecording: Boolean = false
    var photoFile: File? = null
    /**
     * Set by speak and read by handleReportClick, so a recording can start only after speak has
     * built it.
     */
    var wavObj: wavClass? = null
    /**
     * Server ids of the chosen entries; 0 until something is picked.
     */
    private var typeId = 0
    private var accidentTypeId = 0
    private var callerTypeId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_issue)
        binding.backBtn.setOnClickListener { finish() }
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
        val issues = resources.getStringArray(R.array.issue_list)
        binding.issueTypeEdtTxt.setOnClickListener {
            AlertDialog.Builder(this).setItems(issues) { _, which ->
                binding.issueTypeEdtTxt.setText(issues[which])
                // The id the server knows for this type, from the list cached at sign-in.
                typeId = DataSources().getAllItemResponse(this, Constant().COMPLAINT_TYPE)
                    .firstOrNull { it.detailName == issues[which] }?.detailId ?: 0
                // Position 0 of issue_list is the accident type, and only it shows the accident
                // fields that submit then requires.
                binding.accidentBar.visibility = if (which == 0) View.VISIBLE else View.GONE
            }.show()
        }
        binding.edtxtAccidentType.setOnClickListener {
            pickItem(R.layout.dialog_accident_type, R.id.accident_listview, Constant().ACCIDENT_TYPE, binding.edtxtAccidentType) { accidentTypeId = it }
        }
        binding.callerTypeEdtxt.setOnClickListener {
            pickItem(R.layout.dialog_callertype, R.id.caller_listview, Constant().CALLER_TYPE, binding.callerTypeEdtxt) { callerTypeId = it }
        }
        binding.evidenceImg.setOnClickListener {
            // The first tap takes a photo; once a photo exists, taps open a preview of it.
            if (photoFile == null) takePhoto()
            else startActivity(Intent(this, PreviewEvidenceActivity::class.java).putExtra("url", photoUri().toString()))
        }
        binding.evidenceClearBtn.setOnClickListener {
            // Clearing the file lets the next tap take a new photo.
            photoFile = null
            binding.evidenceImg.setImageResource(R.drawable.img_add_photos)
            binding.evidenceClearBtn.visibility = View.GONE
        }
        binding.micButton.setOnClickListener {
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
                // Request code 2 makes onRequestPermissionsResult call speak once access is
                // granted.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), 2)
            else speak()
        }
        binding.btnEmergenceCall.setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in; the user still places the
            // call.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Preferencemanager(this).getEmergenceNumber())))
        }
        binding.submitBtn.setOnClickListener { submit() }
    }

    override fun onMapReady(map: GoogleMap) {
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Code 3 makes onRequestPermissionsResult ask for the map again, which brings control
            // back here with the permission granted.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 3)
            return
        }
        // The progress dialog is shown right away and handed to the handler along with the
        // location result.
        val handler = CurrentLocationHandler(progressDialog(), this, map)
        LocationServices.getFusedLocationProviderClient(this)
            .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, CancellationTokenSource().token)
            .addOnCompleteListener { handler(if (it.isSuccessful) it.result else null) }
    }

    private fun pickItem(layout: Int, list: Int, type: String, field: EditText, setId: (Int) -> Unit) {
        val items = DataSources().getAllItemResponse(this, type)
        val dialog = AlertDialog.Builder(this).setView(layout).show()
        val listView = dialog.findViewById<ListView>(list)!!
        // The adapter is built from the same list in the same order, so a tapped position indexes
        // both the text and the id.
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, items.map { it.detailName })
        listView.setOnItemClickListener { _, _, position, _ ->
            field.setText(items[position].detailName)
            setId(items[position].detailId)
            dialog.dismiss()
        }
    }

    /**
     * The authority must match a FileProvider declared for this app. photoFile must be set, or the
     * !! throws.
     */
    private fun photoUri(): Uri = FileProvider.getUriForFile(this, "$packageName.provider", photoFile!!)

    private fun takePhoto() {
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1)
            return
        }
        // A timestamped name keeps each capture in a new file under the app's own pictures folder.
        photoFile = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "evidence_${System.currentTimeMillis()}.jpg")
        // With EXTRA_OUTPUT the camera writes the full image into photoFile, so onActivityResult
        // reads the file and ignores the returned intent.
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri()), 1)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A photo counts only on OK and when the file really exists. A cancel or a missing file
        // resets photoFile, so the next tap opens the camera again.
        if (requestCode == 1 && resultCode == RESULT_OK && photoFile!!.exists()) {
            binding.evidenceImg.setImageBitmap(BitmapFactory.decodeFile(photoFile!!.absolutePath))
            binding.evidenceClearBtn.visibility = View.VISIBLE
        } else if (requestCode == 1) photoFile = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A missing or denied result shows the microphone message for code 2 and the camera
        // message for any other code.
        if (grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) {
            CustomToast(this, 0, getString(if (requestCode == 2) R.string.microphone_permission else R.string.camera_permission)).show()
        } else when (requestCode) {
            1 -> takePhoto()
            2 -> speak()
            3 -> (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
        }
    }

    /** The spoken comment: language, record up to 30 s, then the speech pipeline fills the comment. */
    private fun speak() {
        val dialog = AlertDialog.Builder(this).setView(R.layout.dialog_speak).show()
        val spinner = dialog.findViewById<Spinner>(R.id.sp_language)!!
        // Copied into an Array<String?> so the spinner and LanguageSelectedListener share one
        // array.
        val languages: Array<String?> = resources.getStringArray(R.array.language_list).map { it }.toTypedArray()
        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, languages)
        spinner.onItemSelectedListener = LanguageSelectedListener(languages, this)
        // Each recording is written to the same cache file, replacing the previous one.
        val wav = wavClass(File(cacheDir, "comment.wav").absolutePath).also { wavObj = it }
        // The Ref holders let the click listener, the countdown timer and this method share these
        // views. countTimer is filled later, by handleReportClick.
        val timer = Ref.ObjectRef<TextView>().apply { element = dialog.findViewById(R.id.timerTxt) }
        val stop = Ref.ObjectRef<Button>().apply { element = dialog.findViewById(R.id.stop_button) }
        val confirm = Ref.ObjectRef<Button>().apply { element = dialog.findViewById(R.id.btn_confirm) }
        val countTimer = Ref.ObjectRef<CountDownTimer>()
        val start = dialog.findViewById<Button>(R.id.start_button)!!
        start.setOnClickListener(ReportIssueClickListener(start, timer, this, stop, confirm, countTimer))
        // Calling onFinish directly ends the recording early, through the same path as when the
        // countdown runs out.
        stop.element.setOnClickListener { countTimer.element?.onFinish() }
        confirm.element.setOnClickListener {
            dialog.dismiss()
            // Speech recognition on 16 kHz WAV in the chosen language; for example "hi" also adds
            // a translation from "hi" to "en".
            val tasks = arrayListOf(PipelineTasks("asr", Config(Language(language), null, "wav", 16000)))
            if (language != "en") tasks.add(PipelineTasks("translation", Config(Language(language, "en"))))
            val request = BashiniRequest(tasks, InputData(arrayListOf(
                Audio(Base64.encodeToString(File(wav.path).readBytes(), Base64.NO_WRAP)))))
            ApiUtilsBashini.getApiServiceBashini().getSpeechToText(
                System.getProperty("rajmargyatra.bhashini.key", ""),
                RequestBody.create(MediaType.parse("application/json"), Gson().toJson(request))
            ).enqueue(BashiniCallback(progressDialog(), language, this))
        }
    }

    private fun submit() {
        val accident = binding.accidentBar.visibility == View.VISIBLE
        // The checks run in order and only the first failure is shown; the accident and caller
        // checks apply only while the accident fields are visible.
        val error = when {
            binding.issueTypeEdtTxt.text.isEmpty() -> R.string.please_select_an_issue_type
            accident && binding.edtxtAccidentType.text.isEmpty() -> R.string.please_enter_a_valid_accident_type
            accident && binding.callerTypeEdtxt.text.isEmpty() -> R.string.please_enter_a_valid_caller_type
            latitude == "" || longitude == "" -> R.string.couldn_t_find_location
            else -> 0
        }
        if (error != 0) {
            CustomToast(this, 0, getString(error)).show()
            return
        }
        val pf = Preferencemanager(this)
        fun part(value: Any?): RequestBody? =
            value?.let { RequestBody.create(MediaType.parse("text/plain"), it.toString()) }
        // A single-element list whose element is null when there is no photo.
        val image = listOf(photoFile?.let {
            MultipartBody.Part.createFormData("Image", it.name, RequestBody.create(MediaType.parse("image/jpeg"), it))
        })
        val comment = binding.commentsEdtTxt.text.toString()
        val api = ApiUtilsCdac.apiServiceCdac
        // The accident form sends the base fields plus five more: accident type, caller type,
        // fatality count, vehicle number and injury count.
        val call = if (accident) api.regComplaint(
            pf.getApiToken()!!, image, part(typeId), part(latitude), part(longitude), part(accuracy),
            part(pf.getUserId()), part(placeName), part(comment), part(accidentTypeId), part(callerTypeId),
            part(binding.etxtFatalityCount.text), part(binding.etxtVehicleNumber.text), part(binding.etxtInjuryCount.text)
        ) else api.regComplaint(
            pf.getApiToken()!!, image, part(typeId), part(latitude), part(longitude), part(accuracy),
            part(pf.getUserId()), part(placeName), part(comment)
        )
        call.enqueue(ReportSubmitCallback(progressDialog(), this))
    }

    private fun progressDialog(): AlertDialog {
        // Cannot be dismissed by the user; it is handed to the callback that gets the result.
        val dialog = AlertDialog.Builder(this).setView(R.layout.dialog_progress).setCancelable(false).show()
        // The transparent window background leaves only the layout's own content visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }
}

/** The start of a recording: the timer counts down 30 s while wavClass records. */
fun handleReportClick(button: Button, timerTextView: Ref.ObjectRef<TextView>, activity: ReportIssueActivity,
                      stopBtn: Ref.ObjectRef<Button>, confirmBtn: Ref.ObjectRef<Button>,
                      countTimer: Ref.ObjectRef<CountDownTimer>, v: View) {
    // wavObj must have been set by speak, or the !! throws.
    val wavObj = activity.wavObj!!
    button.visibility = View.GONE
    timerTextView.element.visibility = View.VISIBLE
    stopBtn.element.visibility = View.VISIBLE
    // Confirm stays hidden while recording, so a half-written file cannot be sent.
    confirmBtn.element.visibility = View.GONE
    wavObj.startRecording()
    activity.isRecording = true
    // Runs 30000 ms with a tick each 1000 ms, about 30 updates of the timer text. The instance is
    // stored in countTimer so the stop button can end it early.
    countTimer.element = RecordingCountDownTimer(30000, 1000, timerTextView, wavObj, activity,
        stopBtn, confirmBtn, countTimer).also { it.start() }
}
