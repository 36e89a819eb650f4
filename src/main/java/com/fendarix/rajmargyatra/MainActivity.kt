/*
 * Runs the home screen. onCreate wires each button to a screen, or to the map in a chosen mode,
 * and asks for location permission. It starts LocationService once fine location is granted,
 * either at once or from the permission result. LocationService's broadcasts come back through
 * locationReceiver, which raises the speed dialog and passes each fix to googleLocation and
 * OtherServices. A lifecycle observer marks the app as in the background in Preferencemanager when
 * this activity stops, and onStart clears the mark. The emergency sheet and the update dialog are
 * built on demand.
 */
package com.fendarix.rajmargyatra

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fendarix.rajmargyatra.databinding.DialogueSpeedDetectBinding
import com.fendarix.rajmargyatra.databinding.EmergencyBottomsheetBinding
import com.fendarix.rajmargyatra.fastag.FastagActivity
import com.fendarix.rajmargyatra.firebaseServices.FirebaseMessageServices
import com.fendarix.rajmargyatra.knowYourHighway.StateListActivity
import com.fendarix.rajmargyatra.locationServices.Constant
import com.fendarix.rajmargyatra.locationServices.LocationService
import com.fendarix.rajmargyatra.login.OTPActivity
import com.fendarix.rajmargyatra.maps.MapsActivity
import com.fendarix.rajmargyatra.misc.OtherServices
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.misc.googleLocation
import com.fendarix.rajmargyatra.profile.ProfileActivity
import com.fendarix.rajmargyatra.rateUs.RateUsActivity
import com.fendarix.rajmargyatra.report.ReportIssueActivity
import com.fendarix.rajmargyatra.report.ReportedIssueListActivity
import com.fendarix.rajmargyatra.trackJourney.Tracking
import com.fendarix.rajmargyatra.weather.WeatherActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.math.roundToInt

/**
 * Ties the permission request made in onCreate to its answer in onRequestPermissionsResult;
 * results carrying any other code are ignored there.
 */
private const val REQUEST_FOREGROUND_ONLY_PERMISSIONS_REQUEST_CODE = 34

private const val TAG = "MainActivity"

/**
 * The dashboard: one entry for each screen, the emergency sheet, and the foreground-location
 * permission request.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Assigned first thing in onCreate. The lifecycle observer, onStart and the emergency sheet
     * all read it, so nothing may touch it before onCreate runs.
     */
    lateinit var preferencemanager: Preferencemanager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        preferencemanager = Preferencemanager(this)
        // The reference lists are downloaded here, on the screen that stays, after any sign-in.
        OTPActivity().getAllData(this)
        // The observer follows this activity's own lifecycle. The background flag turns true
        // whenever the dashboard stops and turns false again in onStart.
        lifecycle.addObserver(AppLifecycleObserver { preferencemanager.setIsAppBackGround(true) })

        // Every id passed to open and openMap must exist in activity_main. The findViewById result
        // is forced with !!, so a missing view throws during onCreate.
        open(R.id.profileBtn, ProfileActivity::class.java)
        open(R.id.weather_time, WeatherActivity::class.java)
        open(R.id.btn_track_journey, Tracking::class.java)
        open(R.id.btn_journey_rate_us, RateUsActivity::class.java)
        open(R.id.txt_highway_name, StateListActivity::class.java)
        open(R.id.fastagBtn, FastagActivity::class.java)
        open(R.id.reportIssueBtn, ReportIssueActivity::class.java)
        open(R.id.statusTxt, ReportedIssueListActivity::class.java)
        // MapsActivity reads its mode from the extra TARGET_TYPE: the two toll-plaza modes, or an
        // amenity label (the strings NearByListAdapter compares its type with).
        openMap(R.id.nearbyBtn, MapsActivity.NEAR_BY_TOLL_PLAZA)
        openMap(R.id.enrouteBtn, MapsActivity.TOLL_PLAZA_ENROUTE)
        openMap(R.id.btn_restaurentsBtn, getString(R.string.restaurant))
        openMap(R.id.btn_petrolPumpBtn, getString(R.string.petrol_pumps))
        openMap(R.id.btn_hospitalBtn, getString(R.string.hospitals))
        openMap(R.id.btn_atmBtn, getString(R.string.atm))
        openMap(R.id.btn_nestminiBtn, getString(R.string.nestMini))
        openMap(R.id.btn_publicConvenienceBtn, getString(R.string.public_covenience))
        openMap(R.id.btn_policeStationBtn, getString(R.string.police))
        findViewById<View>(R.id.btn_emergence_call)!!.setOnClickListener { emergencyBottomSheet() }

        // Only fine location is checked. If the user grants just the coarse permission, the
        // service is started neither here nor in onRequestPermissionsResult.
        if (!foregroundPermissionApproved()) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                REQUEST_FOREGROUND_ONLY_PERMISSIONS_REQUEST_CODE
            )
        } else {
            startLocationService()
        }
        // Registered whether or not permission was granted. It hears nothing until LocationService
        // runs, and onDestroy unregisters it to match.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            locationReceiver, IntentFilter(Constant().ACTION_FOREGROUND_ONLY_LOCATION_BROADCAST)
        )
        // A dialog appears only when isUpdate is true, and it is built on the context the callback
        // hands back.
        FirebaseMessageServices().getRemoteConfig(this) { context, isUpdate -> if (isUpdate) updateDialog(context) }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(locationReceiver)
        super.onDestroy()
    }

    /**
     * ContextCompat chooses between startForegroundService and startService by platform level. On
     * newer levels the platform then expects the service to call startForeground soon after
     * starting.
     */
    private fun startLocationService() {
        ContextCompat.startForegroundService(
            this, Intent(this, LocationService::class.java).setAction(Constant().ACTION_START_LOCATION_SERVICE)
        )
    }

    /** LocationService's fixes: over the speed limit (EXTRA_LOCATION) and every fix (EXTRA_LOCATION_NH). */
    private val locationReceiver = object : BroadcastReceiver() {
        // One intent may carry either extra or both. The speed dialog is handled first when
        // EXTRA_LOCATION is set, and an intent without EXTRA_LOCATION_NH stops after that.
        override fun onReceive(context: Context, intent: Intent) {
            intent.getParcelableExtra<Location>(Constant().EXTRA_LOCATION)?.let { speedAlert(it) }
            val fix = intent.getParcelableExtra<Location>(Constant().EXTRA_LOCATION_NH) ?: return
            // Each fix is passed on as a LatLng to new googleLocation and OtherServices objects,
            // each given this activity.
            val latLng = LatLng(fix.latitude, fix.longitude)
            googleLocation().isUserInNH(latLng, this@MainActivity)
            OtherServices(this@MainActivity).checkIncidentOccurred(this@MainActivity, latLng)
        }
    }

    /**
     * Guards against a second over-limit fix stacking another dialog or replaying the tone while
     * one is open. Once the dialog is dismissed it is no longer showing, so the next fix opens a
     * new one.
     */
    private var speedDialog: AlertDialog? = null

    private fun speedAlert(location: Location) {
        if (speedDialog?.isShowing == true) return
        val alert = DialogueSpeedDetectBinding.inflate(layoutInflater)
        // Location.speed is in metres per second, and 3.6 converts it to km/h: 25 m/s gives 90.0,
        // shown as "90 km/h".
        alert.speedText.text = "${(location.speed * 3.6).roundToInt()} km/h"
        val dialog = AlertDialog.Builder(this).setView(alert.root).create()
        alert.speedClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
        speedDialog = dialog
        // create returns null when the tone cannot be prepared, and the safe call then skips
        // playback.
        MediaPlayer.create(this, R.raw.alert_tone)?.start()
    }

    private fun updateDialog(context: Context) {
        // The positive button opens this app's store page through a market: URI built from
        // packageName.
        AlertDialog.Builder(context)
            .setTitle(R.string.update_available_)
            .setMessage(R.string.a_newer_version)
            .setPositiveButton(R.string.update) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            }
            .show()
    }

    override fun onStart() {
        super.onStart()
        // Pairs with the observer added in onCreate and resets the background flag each time the
        // dashboard becomes visible again.
        preferencemanager.setIsAppBackGround(false)
    }

    /** The PIU entry (android:onClick in content_main): a state is picked first, then its PIUs. */
    fun openPiuList(v: View) {
        // Opens the same StateListActivity as txt_highway_name, but with the piu extra set to
        // true.
        startActivity(Intent(this, StateListActivity::class.java).putExtra("piu", true))
    }

    private fun open(id: Int, screen: Class<*>) {
        // Each tap starts screen with a plain intent that carries no extras.
        findViewById<View>(id)!!.setOnClickListener { startActivity(Intent(this, screen)) }
    }

    private fun openMap(id: Int, targetType: String) {
        findViewById<View>(id)!!.setOnClickListener {
            startActivity(Intent(this, MapsActivity::class.java).putExtra(MapsActivity.TARGET_TYPE, targetType))
        }
    }

    /**
     * Only ACCESS_FINE_LOCATION counts, so a grant of ACCESS_COARSE_LOCATION alone gives false.
     */
    private fun foregroundPermissionApproved(): Boolean =
        ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The grant is re-checked through foregroundPermissionApproved instead of reading
        // grantResults. A refusal, or a cancelled request with empty arrays, therefore just leaves
        // the service off.
        if (requestCode == REQUEST_FOREGROUND_ONLY_PERMISSIONS_REQUEST_CODE) {
            Log.d(TAG, "Location permission granted: ${foregroundPermissionApproved()}")
            if (foregroundPermissionApproved()) startLocationService()
        }
    }

    /** The emergency sheet: the profile's emergency number, highway and police assistance. */
    private fun emergencyBottomSheet() {
        // A new sheet and binding are built on every tap, so the number shown is read fresh from
        // preferences each time.
        val dialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        val sheet = EmergencyBottomsheetBinding.inflate(layoutInflater)
        dialog.setContentView(sheet.root)
        // A missing number becomes an empty string: the label is blank and its button opens the
        // dialer with nothing filled in.
        val emergencyNumber = preferencemanager.getEmergenceNumber() ?: ""
        sheet.txtEmergenceNumber.text = emergencyNumber
        sheet.btnEmergenceNumber.setOnClickListener { dial(emergencyNumber) }
        sheet.highwayAssistanceBtn.setOnClickListener { dial("1033") }
        sheet.policeAssistanceBtn.setOnClickListener { dial("112") }
        sheet.policeAssistanceAppBtn.setOnClickListener {
            // Unlike the other buttons, this one opens a store search instead of dialing.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=112%20India")))
        }
        sheet.closeBtn.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * ACTION_DIAL only fills in the dialer for the user to confirm, so no call permission is
     * needed.
     */
    private fun dial(number: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }
}
