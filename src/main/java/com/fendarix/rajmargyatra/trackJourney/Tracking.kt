/*
 * Records and replays road journeys on a Google map: the map centres on the device's last known
 * location, and reverse geocoding fills in the source field. The user can start, stop or cancel
 * tracking, pick a destination, and draw finished journeys again. Tracking state lives in
 * preferencemanager: a tracking flag, the last journey id, a start time and the collected path
 * string. The button handlers and updateButton read that flag, so it decides which controls are
 * shown. Journeys are stored through DataSources as text in "{key=value}" form, and the parsers
 * below turn that text back into coordinates for a polyline and markers.
 */
package com.fendarix.rajmargyatra.trackJourney

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.api.maps.ApiUtilsMaps
import com.fendarix.rajmargyatra.databinding.ActivityTrackYourJourneyBinding
import com.fendarix.rajmargyatra.db.DataSources
import com.fendarix.rajmargyatra.locationServices.Constant
import com.fendarix.rajmargyatra.locationServices.LocationService
import com.fendarix.rajmargyatra.maps.NearByResponse
import com.fendarix.rajmargyatra.maps.SearchPlacesActivity
import com.fendarix.rajmargyatra.misc.CustomToast
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.rateUs.RateUsActivity

import org.json.JSONArray

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.io.IOException

class Tracking : AppCompatActivity(), OnMapReadyCallback{
    lateinit var binding: ActivityTrackYourJourneyBinding
    private lateinit var mMap : GoogleMap
    /**
     * onMapReady centres the camera only while this still equals R.id.id_map, which is its
     * starting value.
     */
    var targetType = R.id.id_map
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    lateinit var preferencemanager : Preferencemanager
    /**
     * Set by startJourney to the newly inserted id and by stopJourney from the id stored in
     * preferences.
     */
    var journeyId : Int? =null
    var destinationLatLng : LatLng? =null
    var destinationMarker : Marker? =null
    lateinit var onCameraIdleListener: GoogleMap.OnCameraIdleListener
    /**
     * Filled with every stored journey, finished or not, each time the journey list dialog opens.
     */
    var journeyLatLngArray : ArrayList<JourneyModel> = arrayListOf()
    var startMarker : Marker? = null
    var stopMarker : Marker? = null
    var polyLine : Polyline? = null
    /**
     * sourceName comes from reverse geocoding in onMapReady and becomes the name of the next
     * started journey.
     */
    var journeyName : String = ""
    var sourceName : String = ""
    var destinationName : String = ""

    lateinit var mapFragment : SupportMapFragment

    lateinit var destinationResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window styling is wrapped so that any exception here is ignored and the layout below is
        // still inflated.
        try {
            window.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_VISIBLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                statusBarColor = android.graphics.Color.TRANSPARENT
            }
        }
        catch (_ : Exception){}
        binding = ActivityTrackYourJourneyBinding.inflate(layoutInflater)
        preferencemanager = Preferencemanager(this)
        setContentView(binding.root)
        // Runs before the map is requested, and only shows a blocking dialog when the GPS provider
        // is off.
        checkGPS()

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        binding.backBtn.setOnClickListener{ onBackPressed() }
        mapFragment = supportFragmentManager.findFragmentById(R.id.id_map) as SupportMapFragment
        // onMapReady is called later with the map; mMap stays unassigned until then.
        mapFragment.getMapAsync(this)

        binding.btnTrackJourney.setOnClickListener {
            // After a replay, drawJourney sets this button's text to the close string. A tap then
            // clears the drawn route and restores the start label instead of starting a journey.
            if(binding.btnTrackJourney.text.toString() == getString(R.string.close)){
                mMap.clear()
                binding.btnTrackJourney.setText(R.string.start_location_updates_button_text)
                return@setOnClickListener
            }
            // A journey starts only when the flag is exactly false; a null flag starts nothing.
            var traking = preferencemanager.getTracking()
           if(traking == false){
                    startJourney()
            }
        }
        binding.btnCancelTracking.setOnClickListener {
           // The cancel dialog opens only while the tracking flag is true.
           var traking = preferencemanager.getTracking()
            if(traking != null && traking == true){
                trackingCancelDialoge()
            }
        }

        binding.btnView.setOnClickListener {
            listOfJourneyDialog()
        }

        // The launcher is registered here in onCreate, as the Activity Result API requires it to
        // be registered before the activity starts.
        destinationResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            // The place picked in SearchPlacesActivity becomes the destination.
            val data = result.data
            if (result.resultCode == RESULT_OK && data != null) {
                destinationName = data.getStringExtra("place") ?: ""
                binding.etxtDestinationTxt.setText(destinationName)
                // The place id goes to setDestinationMarker; a missing extra becomes an empty id.
                setDestinationMarker(data.getStringExtra("placeID") ?: "")
            }
        }
        binding.etxtDestinationTxt.setOnClickListener {
            val intent = Intent(this, SearchPlacesActivity::class.java)
            destinationResultLauncher.launch(intent)
        }

    }

    /**
     * Checks only the GPS provider. If the check throws, the flag stays false and the settings
     * dialog is shown.
     */
    private fun checkGPS(){
        var isGPSEnabled = false
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            isGPSEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
        catch (ex: Exception){
            Log.d("Exception", ex.toString())
        }
        if(!isGPSEnabled){
            permissionDialog("gps")
            return
        }
    }

    /**
     * PERMISSIONS and RequestCode are used only by the non-"gps" branch of permissionDialog.
     */
    var PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )
    var RequestCode = 100
    /**
     * Shows a non-cancellable dialog whose button either opens the system location settings (type
     * "gps", with retitled text) or requests both location permissions with code 100. Any other
     * type keeps the layout's own text.
     */
    private fun permissionDialog(type : String) {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_permission, null)
        builder.setView(dialogLayout)
        val dialog = builder.create()
        dialog.apply {
            window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            show()
            setCancelable(false)
        }
        val btn : Button = dialogLayout.findViewById(R.id.grant_btn)
        if (type == "gps"){
            btn.text = "Open Settings"
            dialogLayout.findViewById<TextView>(R.id.titleTxt).text = getString(R.string.gps_required)
            dialogLayout.findViewById<TextView>(R.id.messageTxt).text = getString(R.string.please_turn_on_your_location_services)
        }

        btn.setOnClickListener {
            dialog.dismiss()
            if(type == "gps"){
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }else{
                ActivityCompat.requestPermissions(this, PERMISSIONS, RequestCode)
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Enabling the my-location layer needs location permission to have been granted by this
        // point.
        mMap.isMyLocationEnabled = true

        if (targetType == R.id.id_map) {
            // lastLocation can deliver null when no recent fix exists; then the camera, source
            // field and buttons are all left as they were.
            fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                if (location != null) {
                    mMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(location.latitude, location.longitude),
                            16f
                        )
                    )
                    val geocoder = Geocoder(this)
                    try {
                        // Asks for one address. Example: subLocality "Kothrud" and locality "Pune"
                        // give the field "Kothrud, Pune" and sourceName "Kothrud". With no
                        // subLocality, both become "Pune".
                        var address = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                        if(address != null && address.size > 0) {
                            var sourceText = ""
                            if(address[0].subLocality != null){
                                sourceText += address[0].subLocality + ", "
                                sourceName = address[0].subLocality.toString()
                            }
                            if(address[0].locality != null){
                                sourceText += address[0].locality
                                if(sourceName == "")
                                    sourceName = address[0].locality.toString()
                            }
                            binding.etxtSourceTxt.setText(sourceText)
                        }
                    }
                    catch (ex : Exception){
                        println(ex)
                    }
                    // After the try, so a geocoder exception does not skip the button update.
                    updateButton()

                }
            }
        }
    }

    /**
     * Begins a journey at the last known location. The start map is stored through
     * HashMap.toString, which writes the "{key=value, key=value}" text that StringToMap reads
     * back. The stop coordinates are left blank until stopJourney fills them.
     */
    private fun startJourney(){
        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            if (location != null) {
                var startLocation = HashMap<String, String>()
                var stopLocation = HashMap<String, String>()
                startLocation[Constant().LATITUDE] = "" + location.latitude
                startLocation[Constant().LONGITUDE] = "" + location.longitude
                stopLocation[Constant().LATITUDE] = ""
                stopLocation[Constant().LONGITUDE] = ""

                val startTime = LocationService().getCurrentDataTime()
                // The id counter is advanced before the insert; 0 is treated as failure and only
                // shows a toast.
                val journeyid = nextJourneyId()
                if(journeyid != 0) {
                    var journey = JourneyModel(journeyid, sourceName, startLocation.toString(), stopLocation.toString(), startTime)
                    journeyId = journey.id
                    var id = DataSources().insertJourney(journey, this)
                    // A failed insert returns -1, and in that case tracking is not switched on.
                    if (id > 0) {
                        // The new journey's path starts empty.
                        preferencemanager.setListOfLatLng("")
                        // Setting the flag true makes updateButton swap the start and view buttons
                        // for the cancel controls.
                        preferencemanager.setTracking(true)

                        // The stored start time is blanked again when stopJourney completes the
                        // journey.
                        preferencemanager.setTrackingStartTime(LocationService().getCurrentDataTime())
                        updateButton()
                    }
                }
                else{
                    CustomToast(this, 0, getString(R.string.something_went_wrong)).show()
                }
            }
        }
    }

    /**
     * Finishes the current journey from the last known location. It looks up the stored record,
     * builds a destination label, and writes the stop location, stop time and collected path. Only
     * if that write succeeds does it switch tracking off.
     */
    private fun stopJourney() {
        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            if (location != null) {
                var stopLocation = HashMap<String, String>()
                stopLocation[Constant().LATITUDE] = "" + location.latitude
                stopLocation[Constant().LONGITUDE] = "" + location.longitude
                // The last id handed out by nextJourneyId is taken to be the journey currently
                // being tracked.
                journeyId = preferencemanager.getJourneyId()
                if (journeyId != null && journeyId != 0){
                    // Null when no stored journey has this id; nothing is saved in that case and
                    // tracking stays on.
                    var journey = DataSources().getAllJourney(this).find { it.id == journeyId }

                    // The path string collected while tracking; if it is null or blank, the
                    // journey is not updated and tracking stays on.
                    var latLngList = preferencemanager.getListOfLatLng()
                    var stopTime = LocationService().getCurrentDataTime()


                    // Offline the lookup throws: the journey is still completed, without a place name.
                    var addressList = try { Geocoder(this).getFromLocation(location.latitude, location.longitude, 1) }
                        catch (ex : IOException) { null }
                    // The label prefers subLocality and falls back to locality only when no
                    // subLocality was found.
                    var destinationText = ""
                    if(addressList != null && addressList.size > 0) {
                        if(addressList.first().subLocality != null){
                            destinationText += addressList.first().subLocality
                        }
                        if(addressList.first().locality != null){
                            if(destinationText == "")
                                destinationText += addressList.first().locality
                        }
                    }

                    // Blank padding as wide as the journey name, to align the destination line
                    var padding = journey?.name?.map{
                        " "
                    }?.joinToString("") ?: ""

                    // Example: name "Kothrud", start time S, destination "Baner", stop time E
                    // gives "Kothrud (S)", then seven spaces and "to", then "Baner (E)", on three
                    // lines. The name is left as it was when no place name was found.
                    if(destinationText != "" && journey != null){
                        journey.name = "${journey?.name} (${journey.startTime})\n${padding}to\n${destinationText} (${stopTime})"
                    }
                    if (latLngList != "" && latLngList != null && stopLocation.isNotEmpty() && journey != null){

                        // This model shadows the looked-up journey. It carries the possibly
                        // rewritten name, the stop data, the path and a completed flag stored as
                        // the string "true".
                        var journey = JourneyModel(
                            id = journeyId!!,
                            name = journey?.name.toString(),
                            stopLocation = stopLocation.toString(),
                            stopTime = stopTime,
                            arrayLocation = latLngList,
                            isCompleted = "true"
                        )

                        // A nonzero result counts as success: the flag and start time are cleared,
                        // the buttons are restored and the rate-us dialog opens.
                        val id = DataSources().updateJourney(journey, this)
                        if (id != 0){
                            preferencemanager.setTracking(false)
                            preferencemanager.setTrackingStartTime("")
                            updateButton()
                            rateusDialog(this)
                        }
                    }
                }
            }
        }
    }

    // Parses a map written as "{key=value,key=value}"
    private fun StringToMap(latlngString: String): Map<String, String> {
        // Example: "{a=1,b=2}" gives a=1 and b=2. Entries split on commas and each entry splits on
        // "="; an entry without "=" makes the destructuring throw.
        val map = latlngString
            .replace("{", "")
            .replace("}", "")
            .split(",")
            .map { it.split("=") }
            .associate { (key, value) -> key to value }
        return map
    }

    // Parses a space separated list of maps written as "[{...}, {...}]"
    private fun ListofStringToListOfMap(stringList: String): List<Map<String, String>> {

        // Example: "[{a=1,b=2}, {a=3,b=4}]" loses its brackets and is split on spaces into
        // "{a=1,b=2}," and "{a=3,b=4}". Each piece drops its trailing comma before parsing, so
        // every map must be written without inner spaces.
        val returnValue = stringList
            .replace("[", "")
            .replace("]", "")
            .trim()
            .toString()
            .split(" ")
            .filter { it.isNotEmpty() }
            .toList()

        var mapofList = returnValue.map { StringToMap(it.removeSuffix(",")) }

        return mapofList
    }

    /**
     * Shows the cancel controls while tracking and the start and view buttons otherwise; a null
     * flag leaves visibility unchanged.
     */
    private fun updateButton() {
        var traking = preferencemanager.getTracking()
        if (traking != null) {
            if (traking == true){
                binding.cancelTracking.visibility = View.VISIBLE
                binding.btnTrackJourney.visibility = View.GONE
                binding.btnView.visibility = View.GONE
            }
            else if (traking == false) {
                binding.cancelTracking.visibility = View.GONE
                binding.btnTrackJourney.visibility = View.VISIBLE
                binding.btnView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Keeps a counter in preferences: a missing or 0 value yields 1, otherwise the stored value
     * plus one is saved and returned, so stored 4 gives 5. stopJourney reads this stored value as
     * the id of the journey being tracked.
     */
    private fun nextJourneyId() : Int{
        var id = preferencemanager.getJourneyId()
        if(id == null || id == 0){
            preferencemanager.setJourneyId(1)
            return 1
        }
        else {
            id++
            preferencemanager.setJourneyId(id)
            return id
        }
    }

    fun rateusDialog(context: Context) {
        // Any exception while building or showing the dialog is swallowed, so no dialog appears.
        try {
            var alertdialog = AlertDialog.Builder(context).create()
            val inflater =
                getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogView = inflater.inflate(R.layout.dialog_journey_rate_us, null)
            alertdialog.setView(dialogView)
            alertdialog.setCancelable(true)
            alertdialog.show()
            alertdialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

            // The close button is looked up on the dialog after show(), when it holds the inflated
            // view; if it is not found, ?. skips the listener.
            val close = alertdialog.findViewById<Button>(R.id.btn_journeyclose)
            close?.setOnClickListener {
                alertdialog.dismiss()
            }
            dialogView.findViewById<Button>(R.id.btn_journey_rate_us).setOnClickListener {
                val intent = Intent(context, RateUsActivity::class.java)
                startActivity(intent)
                alertdialog.dismiss()
            }

        } catch (_: Exception) {
        }
    }


    /**
     * Lists only journeys whose completed flag is the string "true". journey_list and
     * journeyListModel are filled together, so a row position indexes the same journey in both.
     */
    private fun listOfJourneyDialog(){
        var journeylist = DataSources().getAllJourney(this)
        var listView: ListView
        var journey_list = arrayListOf<String>()
        var journeyListModel = arrayListOf<JourneyModel>()
        if(journeylist != null){
            journeyLatLngArray = journeylist
            journeylist.map {
                if(it.isCompleted == "true"){
                    journey_list.add(it.name)
                    journeyListModel.add(it)
                }
            }
        }
        var alertdialog = AlertDialog.Builder(this).create()
        val inflater =
            getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_journey_list, null)
        alertdialog.setView(dialogView)
        alertdialog.setCancelable(true)
        alertdialog.show()
        alertdialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        listView = dialogView.findViewById(R.id.JourneyListView)
        val close = alertdialog.findViewById<Button>(R.id.btn_closejourneyview)
        close?.setOnClickListener {
            alertdialog.dismiss()
        }
        // With no completed journeys, the list is hidden and the no-data message is shown instead.
        if (journey_list.isEmpty()){
            listView.visibility = View.GONE
            dialogView.findViewById<TextView>(R.id.txt_no_data_found).visibility = View.VISIBLE
        }
        else{
            listView.adapter = ArrayAdapter(this, R.layout.dropdown_item, journey_list)
            listView.setOnItemClickListener { _, _, i, l ->
                drawJourney(journeyListModel[i].name, journeyListModel[i])
                alertdialog.dismiss()
            }
        }
    }

    /**
     * Clears the map and draws the stored path as a blue polyline 15 pixels wide. Every point map
     * must hold both coordinate keys, or the !! conversion throws.
     */
    private fun drawJourney(item: String?, journey: JourneyModel) {
        mMap.clear()
        val latlngList = arrayListOf<LatLng>()
        val points = ListofStringToListOfMap(journey.arrayLocation)
        points.forEach { map ->
            val latitude = map[Constant().LATITUDE]?.toDouble()
            val longitude = map[Constant().LONGITUDE]?.toDouble()
            val latLng = LatLng(latitude!!, longitude!!)
            latlngList.add(latLng)
        }
        polyLine = mMap.addPolyline(PolylineOptions().addAll(latlngList).color(getColor(R.color.blue)).width(15f))

        // Markers are added only when both the start and stop texts are present. Only in that case
        // does the main button turn into the close control.
        if(journey.startLocation != "" && journey.startLocation != "{}" &&
            journey.stopLocation != "" && journey.stopLocation != "{}"){
            var startloc = StringToMap(journey.startLocation)
            var stoploc = StringToMap(journey.stopLocation)
            // Coordinates are taken by position: the first parsed value is used as latitude and
            // the second as longitude.
            val startLatLng = LatLng(startloc.values.toList()[0].toDouble(), startloc.values.toList()[1].toDouble())
            val stopLatLng = LatLng(stoploc.values.toList()[0].toDouble(), stoploc.values.toList()[1].toDouble())
            startMarker = mMap.addMarker(MarkerOptions().position(startLatLng).icon(generateBitmapDescriptorFromRes(this, R.drawable.ic_city)).flat(true))
            stopMarker = mMap.addMarker(MarkerOptions().position(stopLatLng).icon(generateBitmapDescriptorFromRes(this, R.drawable.ic_city)).flat(true))
            binding.btnTrackJourney.setText(R.string.close)
        }
    }

    /**
     * Map markers need a bitmap, so the drawable is drawn at its intrinsic size onto an ARGB_8888
     * bitmap that backs the descriptor.
     */
    private fun generateBitmapDescriptorFromRes(context: Context, resId: Int): BitmapDescriptor {
        val drawable = ContextCompat.getDrawable(context, resId)!!
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Resolves a place id through the geocode API, using the key from preferences. For each result
     * whose place_id matches, it moves the camera there at zoom 16; no marker is added. A failed
     * call or a non-200 reply leaves the map unchanged.
     */
    private fun setDestinationMarker(placeId: String) {
        ApiUtilsMaps.apiServiceMaps.getGeocode(preferencemanager.getMapKey() ?: "YOUR_MAPS_API_KEY",
            placeId).enqueue(object :
            Callback<NearByResponse> {
            override fun onResponse(call: Call<NearByResponse>, response: Response<NearByResponse>) {
                if (response.isSuccessful && response.code() == 200) {
                    val nearbyResponse = response.body().toString()
                    if(nearbyResponse.length != 0){
                        val nearbyList = response.body()!!.results
                        // The results are wrapped in a JSONArray so each entry's place_id and
                        // geometry.location can be read by key.
                        val array = JSONArray(nearbyList)
                        for (i in 0 until array.length()) {
                            val each = array.getJSONObject(i)
                            var resultPlaceId = each.getString("place_id")
                            if(resultPlaceId != null && resultPlaceId == placeId) {
                                val loc = each.getJSONObject("geometry").getJSONObject("location")
                                val lati = loc.getDouble("lat")
                                val longi = loc.getDouble("lng")

                                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lati, longi), 16f))
                            }
                        }
                    }
                    else{
                        CustomToast(this@Tracking, 0, getString(R.string.nothing_found)).show()
                    }
                }
            }

            override fun onFailure(call: Call<NearByResponse>, t: Throwable) {
            }
        })
    }
    /**
     * Offers three choices. Close only dismisses. Cancel switches tracking off without updating
     * the journey, so it never becomes completed or listed. Stop runs stopJourney, which finishes
     * asynchronously after the dialog is already dismissed.
     */
    fun trackingCancelDialoge() {
        var alertdialog = AlertDialog.Builder(this).create()
        val inflater =
            getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_tracking_cancel, null)
        alertdialog.setView(dialogView)
        alertdialog.setCancelable(true)
        alertdialog.show()

        var close = alertdialog.findViewById<Button>(R.id.Btnclose)
        close?.setOnClickListener { alertdialog.dismiss() }
        alertdialog.findViewById<Button>(R.id.btn_stop_cancel)?.setOnClickListener{
            preferencemanager.setTracking(false)
            updateButton()
            alertdialog.dismiss()
        }
        alertdialog.findViewById<Button>(R.id.btn_stop_joruney)?.setOnClickListener{
            stopJourney()
            alertdialog.dismiss()
        }
        alertdialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

}
