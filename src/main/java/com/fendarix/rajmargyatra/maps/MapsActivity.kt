/*
 * Runs the map screen in one of three modes chosen by targetType: nearby amenities, nearby toll
 * plazas, or tolls on a route between two picked places. Once the map is ready and location
 * permission is granted, the last known position is stored and handed to CurrentLocationCallback.
 * activateNearby and activateNearByTollPlaza fetch their lists through post, which encrypts the
 * request with body and decrypts the payload, and show them as markers and a reused bottom sheet.
 * Amenity buttons and spoken commands go through showKind. getEnroute hands the route request to
 * EnrouteCallback.
 */
package com.fendarix.rajmargyatra.maps

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.api.cdac.ApiUtilsCdac
import com.fendarix.rajmargyatra.api.response.ResponsePayload
import com.fendarix.rajmargyatra.databinding.ActivityMapsBinding
import com.fendarix.rajmargyatra.databinding.NearbyTollplazaBottomsheetBinding
import com.fendarix.rajmargyatra.databinding.TollCostListItemBinding
import com.fendarix.rajmargyatra.db.DataSources
import com.fendarix.rajmargyatra.locationServices.Constant
import com.fendarix.rajmargyatra.misc.ChCrypto
import com.fendarix.rajmargyatra.misc.CustomToast
import com.fendarix.rajmargyatra.misc.EnrouteRequest
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.misc.dataModel
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The map screen. The dashboard hands the target type in the extra TARGET_TYPE: NEAR_BY_TOLL_PLAZA,
 * TOLL_PLAZA_ENROUTE, or an amenity label (getString(R.string.restaurant) etc.) for nearby amenities.
 */
class MapsActivity : AppCompatActivity(), OnMapReadyCallback, PlaceClickListener {
    companion object {
        const val TARGET_TYPE = "targetType"
        const val NEAR_BY_TOLL_PLAZA = "Near By Toll Plaza"
        const val TOLL_PLAZA_ENROUTE = "Toll Plaza Enroute"
        /**
         * Page size of each amenity request. A page that comes back full (10 items) shows the
         * load-more button, while a page of 7 hides it.
         */
        private const val PAGE_SIZE = 10
    }

    lateinit var binding: ActivityMapsBinding
    /**
     * Set at the start of onMapReady, before the permission check, so the permission result can
     * call onMapReady(mMap) again. Reading it earlier throws.
     */
    lateinit var mMap: GoogleMap
    /**
     * Decides which containers onCreate shows, which amenity loadNearby asks for, and whether a
     * list tap opens toll rates or moves the camera. showKind changes it.
     */
    var targetType: String = ""
    var sourcePlaceName: String? = null
    var destinationPlaceName: String? = null

    private lateinit var preferencemanager: Preferencemanager
    private val gson = Gson()
    /**
     * The last known device position; while it is null, showKind does nothing.
     */
    private var currentLatLng: LatLng? = null
    private var sourceLatLng: LatLng? = null
    private var destinationLatLng: LatLng? = null
    /**
     * 0 means no vehicle type is chosen, and getEnroute refuses to run.
     */
    private var vehicleTypeId = 0
    private var rates = ArrayList<TollCost>()
    private var enrouteDistance = ""
    private var enrouteDuration = ""
    private var enrouteTotalCost = ""
    /**
     * Every loaded page of the current nearby list in server order, so adapter positions index
     * straight into it. It is cleared when a new kind is loaded.
     */
    private val nearByItems = ArrayList<NearByItem>()
    /**
     * The last nearby-toll answer. While the toll list is shown, it is indexed by the same
     * positions as nearByItems.
     */
    private var tolls: List<TollPlazaOverview> = emptyList()
    /**
     * Kept so that load more refreshes the sheet already open instead of stacking a new one.
     */
    private var nearbySheet: BottomSheetDialog? = null
    /**
     * Set by showSpeakDialog and never cleared, so onResume opens the voice prompt by itself at
     * most once per activity instance.
     */
    private var speakDialog: AlertDialog? = null
    private var onSpeakResult: ((String, AlertDialog) -> Unit)? = null

    /**
     * Pairs each amenity button with its label string. The order matters: onSpeak takes the first
     * label named in the speech, and loadNearby maps a label back to its string resource's entry
     * name.
     */
    private val amenities = listOf(
        R.id.btn_restaurentsBtn to R.string.restaurant, R.id.btn_petrolPumpBtn to R.string.petrol_pumps,
        R.id.btn_hospitalBtn to R.string.hospitals, R.id.btn_atmBtn to R.string.atm,
        R.id.btn_nestminiBtn to R.string.nestMini, R.id.btn_publicConvenienceBtn to R.string.public_covenience,
        R.id.btn_policeStationBtn to R.string.police, R.id.btn_Charging_station to R.string.charging_station,
        R.id.btn_repairshop to R.string.repair_shops, R.id.btn_tourist_place to R.string.tourist_places
    )

    private val sourceLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A cancelled pick, or one without data, leaves the previous place as it was. Missing
        // coordinates default to 0.0.
        val data = it.data ?: return@registerForActivityResult
        if (it.resultCode != RESULT_OK) return@registerForActivityResult
        sourcePlaceName = data.getStringExtra("place")
        sourceLatLng = LatLng(data.getDoubleExtra("lat", 0.0), data.getDoubleExtra("lng", 0.0))
        binding.etxtSourceTxt.text = sourcePlaceName
    }

    private val destinationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val data = it.data ?: return@registerForActivityResult
        if (it.resultCode != RESULT_OK) return@registerForActivityResult
        destinationPlaceName = data.getStringExtra("place")
        destinationLatLng = LatLng(data.getDoubleExtra("lat", 0.0), data.getDoubleExtra("lng", 0.0))
        binding.etxtDestinationTxt.text = destinationPlaceName
    }

    private val speechLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only the recogniser's first result is used. A cancelled or empty recognition just closes
        // the dialog.
        val text = it.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
        val dialog = speakDialog ?: return@registerForActivityResult
        if (it.resultCode == RESULT_OK && text != null) onSpeakResult?.invoke(text, dialog) else dialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferencemanager = Preferencemanager(this)
        // Without the extra, the screen behaves as the restaurant search.
        targetType = intent.getStringExtra(TARGET_TYPE) ?: getString(R.string.restaurant)
        binding = ActivityMapsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val enroute = targetType == TOLL_PLAZA_ENROUTE
        binding.enrouteContainer.visibility = if (enroute) View.VISIBLE else View.GONE
        // The amenity buttons show only when the mode is neither enroute nor nearby toll plaza.
        binding.nearbyContainer.visibility =
            if (enroute || targetType == NEAR_BY_TOLL_PLAZA) View.GONE else View.VISIBLE

        val vehicleTypes = DataSources().getAllItemResponse(this, Constant().VEHICLE_TYPE)
        // The stored vehicle type is matched against each detailId as a string. When none matches,
        // the label keeps its layout text and vehicleTypeId stays 0.
        vehicleTypes.firstOrNull { it.detailId.toString() == preferencemanager.getVehicleType() }?.let {
            vehicleTypeId = it.detailId
            binding.txtVehicleTypeTxt.text = it.detailName
        }
        binding.txtVehicleTypeTxt.setOnClickListener {
            AlertDialog.Builder(this).setTitle(R.string.select_your_vehicle_type)
                .setItems(vehicleTypes.map { it.detailName }.toTypedArray()) { _, which ->
                    vehicleTypeId = vehicleTypes[which].detailId
                    binding.txtVehicleTypeTxt.text = vehicleTypes[which].detailName
                }.show()
        }
        binding.etxtSourceTxt.setOnClickListener { sourceLauncher.launch(Intent(this, SearchPlacesActivity::class.java)) }
        binding.etxtDestinationTxt.setOnClickListener {
            destinationLauncher.launch(Intent(this, SearchPlacesActivity::class.java))
        }
        binding.enrouteBtn.setOnClickListener { getEnroute() }
        amenities.forEach { (id, label) ->
            findViewById<View>(id).setOnClickListener { showKind(getString(label)) }
        }
        binding.micButton.setOnClickListener { showSpeakDialog(OnCreateSpeakReference(this)) }

        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
    }

    override fun onResume() {
        super.onResume()
        // getVoice is compared with true, so a null preference counts as off.
        if (preferencemanager.getVoice() == true && speakDialog == null) showSpeakDialog(OnResumeSpeakReference(this))
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // The answer arrives in onRequestPermissionsResult, which calls onMapReady again when
            // permission is granted.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
            return
        }
        val dialog = progressDialog()
        // The position is stored before CurrentLocationCallback runs, so showKind and later loads
        // can use it. With no last known location, the progress dialog is closed here and a toast
        // is shown instead.
        LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnSuccessListener { location ->
            if (location != null) {
                currentLatLng = LatLng(location.latitude, location.longitude)
                CurrentLocationCallback(dialog, this).invoke(location)
            } else {
                dialog.dismiss()
                CustomToast(this, 0, getString(R.string.couldn_t_find_location)).show()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grant array, as when the request is interrupted, counts as a denial and shows
        // the toast.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) onMapReady(mMap)
        else CustomToast(this, 0, getString(R.string.app_needs_your_location_permission_to_get_your_location)).show()
    }

    private fun progressDialog(): AlertDialog {
        // The user cannot cancel this dialog, so each caller must dismiss it when its call ends.
        val dialog = AlertDialog.Builder(this).setView(layoutInflater.inflate(R.layout.dialog_progress, null))
            .setCancelable(false).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        return dialog
    }

    /**
     * The request becomes JSON, is encrypted with ChCrypto.aesEncrypt, is wrapped in dataModel,
     * and becomes JSON again; that is the body sent.
     */
    private fun body(request: Any): RequestBody = RequestBody.create(
        MediaType.parse("application/json"), gson.toJson(dataModel(ChCrypto.aesEncrypt(gson.toJson(request))))
    )

    /** Calls [onPayload] with the decrypted payload, or with null when the answer has none; a failure is toasted. */
    private fun post(call: Call<ResponsePayload<String>>, onPayload: (String?) -> Unit) {
        val dialog = progressDialog()
        call.enqueue(object : Callback<ResponsePayload<String>> {
            override fun onResponse(call: Call<ResponsePayload<String>>, response: Response<ResponsePayload<String>>) {
                dialog.dismiss()
                val payload = response.body()?.payload
                // A failed status or a missing payload still calls onPayload, with null, and
                // callers read that as an empty list. On a network failure onPayload is not called
                // at all.
                if (response.isSuccessful && payload != null) onPayload(ChCrypto.aesDecrypt(payload))
                else onPayload(null)
            }

            override fun onFailure(call: Call<ResponsePayload<String>>, t: Throwable) {
                dialog.dismiss()
                CustomToast(this@MapsActivity, 0, getString(
                    if (t.toString().contains("timeout")) R.string.timeout
                    else if (t.toString().contains("UnknownHostException")) R.string.no_internet_found
                    else R.string.something_went_wrong
                )).show()
            }
        })
    }

    fun activateNearby(latLng: LatLng) {
        // Clearing first restarts paging at offset 0.
        nearByItems.clear()
        loadNearby(latLng)
    }

    private fun loadNearby(latLng: LatLng) {
        // The request names the amenity by the entry name of its label resource, so
        // R.string.hospitals gives "hospitals". A targetType that matches no label falls back to
        // the restaurant entry.
        val amenity = resources.getResourceEntryName(
            amenities.firstOrNull { getString(it.second) == targetType }?.second ?: R.string.restaurant
        )
        // The offset is the count already loaded: after one full page it is 10, so load more asks
        // for the items that follow the first 10.
        val request = NearbyRequest(latLng.latitude, latLng.longitude, amenity, nearByItems.size, PAGE_SIZE)
        post(ApiUtilsCdac.apiServiceCdac.getAminities(preferencemanager.getApiToken()!!, body(request))) { json ->
            val found = json?.let { gson.fromJson(it, Array<NearbyAminityResponse>::class.java) }.orEmpty()
            found.forEach {
                nearByItems.add(NearByItem().apply {
                    name = it.amenity_name
                    // One decimal in the default locale, so 2.345 becomes "2.3 km".
                    address = String.format("%.1f km", it.amenity_distance)
                    location = LatLng(it.amenity_latitude, it.amenity_longitude)
                    marker = mMap.addMarker(MarkerOptions().position(location!!).title(name))
                })
            }
            // Load more calls loadNearby again without clearing, so the next page is appended and
            // the sheet is redrawn with every item so far.
            showNearby(targetType, found.size == PAGE_SIZE) { loadNearby(latLng) }
        }
    }

    fun activateNearByTollPlaza(latLng: LatLng) {
        val request = mapOf("latitude" to latLng.latitude, "longitude" to latLng.longitude)
        post(ApiUtilsCdac.apiServiceCdac.getNearbyTolls(preferencemanager.getApiToken()!!, body(request))) { json ->
            tolls = json?.let { gson.fromJson(it, NearByTollPlazaResponse::class.java).tolls }.orEmpty()
            nearByItems.clear()
            tolls.forEach {
                nearByItems.add(NearByItem().apply {
                    name = it.tollName
                    address = String.format("%.1f km", it.distance)
                    location = LatLng(it.latitude.toDouble(), it.longitude.toDouble())
                    marker = mMap.addMarker(MarkerOptions().position(location!!).title(name)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_toll_pin)))
                })
            }
            showNearby(getString(R.string.nearby_toll_plaza), false) {}
        }
    }

    /** The nearby_bottom_sheet list; its empty view shows when nothing was found. */
    private fun showNearby(type: String, more: Boolean, loadMore: () -> Unit) {
        // The sheet is built once and then reused. Each call gives it a new adapter and a copy of
        // nearByItems, so later additions do not change the list already submitted.
        val sheet = nearbySheet ?: BottomSheetDialog(this).apply { setContentView(R.layout.nearby_bottom_sheet) }
        nearbySheet = sheet
        val adapter = NearByListAdapter(type, this)
        sheet.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
        adapter.submitList(ArrayList(nearByItems))
        sheet.findViewById<View>(R.id.emptyContainer)!!.visibility =
            if (nearByItems.isEmpty()) View.VISIBLE else View.GONE
        sheet.findViewById<View>(R.id.loadMoreBtn)!!.apply {
            visibility = if (more) View.VISIBLE else View.GONE
            // The listener is replaced on each call, so the button runs the loader from the latest
            // call.
            setOnClickListener { loadMore() }
        }
        sheet.show()
    }

    private fun getEnroute() {
        val source = sourceLatLng
        val destination = destinationLatLng
        if (source == null || destination == null) {
            CustomToast(this, 0, getString(R.string.please_select_destination)).show()
            return
        }
        // Checked after the places, so a missing place is reported first.
        if (vehicleTypeId == 0) {
            CustomToast(this, 0, getString(R.string.please_select_a_valid_vehicle_type)).show()
            return
        }
        // Old markers are removed before the route request is sent.
        mMap.clear()
        val request = EnrouteRequest(source.latitude, source.longitude, destination.latitude, destination.longitude, vehicleTypeId)
        // This call does not go through post: EnrouteCallback gets both places, the activity and
        // its own progress dialog.
        ApiUtilsCdac.apiServiceCdac.getEnroute(preferencemanager.getApiToken(), body(request))
            .enqueue(EnrouteCallback(source, destination, this, progressDialog()))
    }

    fun setTollPlazaRates(rates: ArrayList<TollCost>) { this.rates = rates }
    fun setTollPlazaDistance(distance: String) { enrouteDistance = distance }
    fun setTollPlazaDuration(duration: String) { enrouteDuration = duration }
    fun setTollPlazaTotalCost(totalCost: String) { enrouteTotalCost = totalCost }

    fun showEnrouteCost(rates: ArrayList<TollCost>, totalCost: String, distance: String, duration: String) {
        val sheet = BottomSheetDialog(this)
        sheet.setContentView(R.layout.enroute_total_cost_bottomsheet)
        sheet.findViewById<TextView>(R.id.total_cost_txt)!!.text = "₹ $totalCost"
        sheet.findViewById<TextView>(R.id.total_distance_txt)!!.text = distance
        sheet.findViewById<TextView>(R.id.total_time_txt)!!.text = duration
        val list = sheet.findViewById<LinearLayout>(R.id.linearLayout)!!
        rates.forEach {
            // Each rate row is attached to the sheet's list as it is inflated.
            // executePendingBindings applies tollCost at once instead of on the next frame.
            val row = TollCostListItemBinding.inflate(layoutInflater, list, true)
            row.tollCost = it
            row.txtCost.text = "₹ ${it.rate}"
            row.executePendingBindings()
        }
        sheet.show()
    }

    /** dialog_speak stays up while the recogniser listens; its answer comes back to [speechLauncher]. */
    private fun showSpeakDialog(onResult: (String, AlertDialog) -> Unit) {
        val view = layoutInflater.inflate(R.layout.dialog_speak, null)
        view.findViewById<View>(R.id.timerContainer).visibility = View.GONE
        val dialog = AlertDialog.Builder(this).setView(view).create()
        // Both are stored before the recogniser starts, because speechLauncher reads them when the
        // result comes back.
        speakDialog = dialog
        onSpeakResult = onResult
        dialog.show()
        speechLauncher.launch(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.pleasespeak)))
    }

    /** Opens what the spoken text names: the nearby toll plazas, or an amenity kind. */
    fun onSpeak(text: String, dialog: AlertDialog) {
        dialog.dismiss()
        // A label is named by its whole words, singular or plural, in any case ("hospital" for "Hospitals").
        fun names(label: String) =
            Regex("\\b${Regex.escape(label.removeSuffix("s"))}s?\\b", RegexOption.IGNORE_CASE).containsMatchIn(text)
        // Amenities are tried in list order, and the first one named wins. The toll-plaza phrase
        // is tested before them, so it wins when both are spoken. For the label "Hospitals" the
        // pattern needs a word boundary after the optional s, so "hospitality" does not match.
        val amenity = amenities.firstOrNull { names(getString(it.second)) }
        if (names(getString(R.string.nearbytollplazaspeak))) showKind(NEAR_BY_TOLL_PLAZA)
        else if (amenity != null) showKind(getString(amenity.second))
        else CustomToast(this, 0, getString(R.string.nothing_found)).show()
    }

    /** Switches the screen to another kind around the current position. */
    private fun showKind(kind: String) {
        // With no position yet, the switch is dropped without a message.
        val latLng = currentLatLng ?: return
        // targetType is switched before loading, because loadNearby and item taps read it.
        targetType = kind
        mMap.clear()
        if (kind == NEAR_BY_TOLL_PLAZA) activateNearByTollPlaza(latLng) else activateNearby(latLng)
    }

    override fun onPlaceClickListener(position: Int, predictedPlaces: PredictedPlaces) {}

    override fun onAminitesItemClickListener(position: Int) {
        // In toll mode a position indexes tolls. It lines up with the list because nearByItems was
        // built from tolls in the same order.
        if (targetType == NEAR_BY_TOLL_PLAZA) return showTollRates(tolls[position])
        // Other kinds move the camera to the tapped place at zoom 16.
        nearByItems[position].location?.let { mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 16f)) }
    }

    /** The nearby_tollplaza_bottomsheet with the plaza's single-journey rate per vehicle class. */
    private fun showTollRates(toll: TollPlazaOverview) {
        val sheet = BottomSheetDialog(this)
        val rates = NearbyTollplazaBottomsheetBinding.inflate(layoutInflater)
        sheet.setContentView(rates.root)
        rates.tollNameTxt.text = toll.tollName
        rates.carSingleJourneyTxt.text = "₹ ${toll.carRateSingle}"
        rates.lcvSingleJourneyTxt.text = "₹ ${toll.lCVRateSingle}"
        rates.busSingleJourneyTxt.text = "₹ ${toll.busRateSingle}"
        rates.upto3axleSingleJourneyTxt.text = "₹ ${toll.multiAxleRateSingle}"
        rates.sixAxleSingleJourneyTxt.text = "₹ ${toll.fourToSixExelSingle}"
        rates.hcmSingleJourneyTxt.text = "₹ ${toll.hCMEMESingle}"
        rates.sevenAxleSingleJourneyTxt.text = "₹ ${toll.sevenOrmoreExelSingle}"
        // Each class row opens and closes its rates, as the same sheet does in know your highway.
        listOf(
            Triple(rates.carBtn, rates.carAccordian, rates.carItemContainer),
            Triple(rates.lcvBtn, rates.lcvAccordian, rates.lcvItemContainer),
            Triple(rates.busBtn, rates.busAccordian, rates.busItemContainer),
            Triple(rates.upto3axleBtn, rates.upto3axleAccordian, rates.upto3AxleItemContainer),
            Triple(rates.sixAxleBtn, rates.sixAxleAccordian, rates.sixAxleItemContainer),
            Triple(rates.hcmBtn, rates.hcmAccordian, rates.hcmItemContainer),
            Triple(rates.sevenAxleBtn, rates.sevenAxleAccordian, rates.sevenAxleItemContainer)
        ).forEach { (row, arrow, section) ->
            row.setOnClickListener {
                // The arrow follows the state before the toggle: an open section closes with the
                // arrow at 0, and a closed one opens with it turned 180 degrees. Each section
                // toggles on its own.
                arrow.rotation = if (section.visibility == View.VISIBLE) 0f else 180f
                section.visibility = if (section.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
        rates.closeBtn.setOnClickListener { sheet.dismiss() }
        sheet.show()
    }
}
