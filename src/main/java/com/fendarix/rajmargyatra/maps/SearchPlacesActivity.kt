/*
 * Lets the user pick a place and hands it back to the calling activity as a result. Each edit of
 * the search field starts a lookup, either through Places SDK autocomplete or through the backend
 * suggestion call, and both paths refill the shared predictedPlaceList that the adapter shows.
 * Once the map is ready and location permission is held, the map centres on the last known
 * location. It then turns that location, and every later camera stop, into one locality suggestion
 * and writes it into the field, which starts a new lookup. Tapping a suggestion geocodes its text
 * to coordinates and finishes with RESULT_OK carrying place, placeID, lat and lng.
 */
package com.fendarix.rajmargyatra.maps

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.gson.Gson
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.api.cdac.APIServiceCdac
import com.fendarix.rajmargyatra.api.cdac.ApiUtilsCdac
import com.fendarix.rajmargyatra.api.response.ResponsePayload
import com.fendarix.rajmargyatra.databinding.ActivitySearchPlacesBinding
import com.fendarix.rajmargyatra.misc.ChCrypto
import com.fendarix.rajmargyatra.misc.ListPlaceSuggestion
import com.fendarix.rajmargyatra.misc.PlaceSuggestion
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.misc.dataModel

import java.io.IOException

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity passes itself to PlacesListAdapter as the click listener, so a tapped row comes
 * back through onPlaceClickListener.
 */
class SearchPlacesActivity : AppCompatActivity(), OnMapReadyCallback, PlaceClickListener {

    lateinit var binding: ActivitySearchPlacesBinding
    lateinit var placesClient: PlacesClient
    /**
     * Every path empties this one list and refills it, then hands the same instance to the
     * adapter. notifyDataSetChanged follows each time so the rows are redrawn.
     */
    lateinit var predictedPlaceList: ArrayList<PredictedPlaces>
    lateinit var adapter: PlacesListAdapter
    lateinit var preferencemanager: Preferencemanager
    lateinit var mAPIServiceCdac: APIServiceCdac
    private val gson = Gson()

    // Location service
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var mMap: GoogleMap
    lateinit var mapFragment: SupportMapFragment
    /**
     * This listener is assigned only in onMapReady after the permission check passes, so it stays
     * null while the map is not ready or permission is missing.
     */
    var onCameraIdleListener: GoogleMap.OnCameraIdleListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_places)
        // Focusing the field does not change its text, so no search starts here.
        binding.searchEdttxt.requestFocus()
        predictedPlaceList = ArrayList()

        binding.backBtn.setOnClickListener {
            onBackPressed()
        }

        // Initialize the Places SDK
        Places.initialize(this@SearchPlacesActivity, Preferencemanager(this).getMapKey() ?: "YOUR_PLACES_API_KEY")
        //Create a new Places client instance
        placesClient = Places.createClient(this@SearchPlacesActivity)

        // Setting empty text runs afterTextChanged with an empty value, which clears the
        // suggestion list.
        binding.clearBtn.setOnClickListener {
            binding.searchEdttxt.setText("")
        }

        // The adapter and preferencemanager are created before the text watcher below is added,
        // because afterTextChanged reads both as soon as the text changes.
        adapter = PlacesListAdapter(this, "")
        mAPIServiceCdac = ApiUtilsCdac.apiServiceCdac
        preferencemanager = Preferencemanager(this@SearchPlacesActivity)
        binding.recyclerView.adapter = adapter

        // Edit Text Watcher
        binding.searchEdttxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                // Each edit starts a new lookup. The preference picks the Places SDK or the
                // backend, and only the response for the text still in the field fills the list.
                if (s!!.isNotEmpty()) {
                    if (preferencemanager.getIsPlaceKeyEnabled()) {
                        searchPlaces(binding.searchEdttxt.text.toString())
                    } else {
                        searchPlacesSuggestion(binding.searchEdttxt.text.toString())
                    }
                } else {
                    if (s.isEmpty()) {
                        // An empty field drops every suggestion. With the list just cleared, the
                        // size check below always takes the zero-padding branch.
                        predictedPlaceList.clear()
                        adapter.submitList(predictedPlaceList)
                        adapter.notifyDataSetChanged()
                        if (predictedPlaceList.size > 0) {
                            // setPadding takes pixels, so a non-empty list gets 36 px of bottom
                            // space, and an empty list gets none.
                            binding.recyclerView.setPadding(0, 0, 0, 36);
                        } else {
                            binding.recyclerView.setPadding(0, 0, 0, 0);
                        }
                    }
                }
            }
        })


        //Location service initialization
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this@SearchPlacesActivity)

        mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this@SearchPlacesActivity)
    }

    /**
     * Builds an autocomplete request limited to country "IN" and to TypeFilter.REGIONS. Each call
     * uses a new session token, so separate keystrokes are not grouped into one session.
     */
    private fun searchPlaces (key: String) {
        // Create a new token for the autocomplete session.
        val token = AutocompleteSessionToken.newInstance()

        // Use the builder to create a FindAutocompletePredictionsRequest.
        val bounds: RectangularBounds =
            RectangularBounds.newInstance(LatLng(10.5327248,73.8838919)
                , LatLng(10.5327248,73.8838919)
            )

        val request = FindAutocompletePredictionsRequest.builder()
            .setCountries("IN")
            .setTypeFilter(TypeFilter.REGIONS)
            .setSessionToken(token)
            .setQuery(key)
            .build()

        // The lookup is asynchronous. Its listeners run later on the main thread, so they can
        // touch binding and the adapter directly.
        val response = placesClient.findAutocompletePredictions(request)
        response.addOnSuccessListener(OnSuccessListener { response: FindAutocompletePredictionsResponse ->
            // An earlier query answered late: the field has moved on.
            if (key != binding.searchEdttxt.text.toString()) return@OnSuccessListener
            predictedPlaceList.clear()
            for (prediction in response.autocompletePredictions) {
                // getFullText, getPrimaryText and getSecondaryText are given null as the style, so
                // they return plain text. The trailing 0 is passed for every row.
                predictedPlaceList.add(PredictedPlaces(prediction.placeId,
                    prediction.getFullText(null).toString(),
                    prediction.getPrimaryText(null).toString(), prediction.getSecondaryText(null).toString(), 0))
            }
            adapter.submitList(predictedPlaceList)
            if (predictedPlaceList.size > 0) {
                binding.recyclerView.setPadding(0, 0, 0, 36);
            } else {
                binding.recyclerView.setPadding(0, 0, 0, 0);
            }
            adapter.notifyDataSetChanged()

        }).addOnFailureListener(OnFailureListener { exception: Exception? ->
            if (exception is ApiException) {
                // Only ApiException failures are logged, with their status code. Any failure
                // leaves the list as it was.
                Log.e("PlaceNotFound", "Place not found: " + exception.statusCode)
            }
        })
    }

    // Fetches place suggestions from the backend service
    private fun searchPlacesSuggestion (placesKey: String) {
        // The try covers only the synchronous part: building the body, the !! on getApiToken()
        // when the token is null, and enqueue. Errors raised later arrive in onFailure.
        try {
            val placesSuggestionData = PlaceSuggestion()
            placesSuggestionData.inputString = placesKey
            // The body is built in layers. PlaceSuggestion holding the typed text goes to JSON,
            // that JSON goes through ChCrypto.aesEncrypt, the result is wrapped in dataModel, and
            // that is serialised again as application/json. The API token is the first argument.
            mAPIServiceCdac.getSuggestion(
                preferencemanager.getApiToken()!!,
                RequestBody.create(
                    MediaType.parse("application/json"),
                    gson.toJson(dataModel(ChCrypto.aesEncrypt(gson.toJson(placesSuggestionData))))
                )
            ).enqueue(object : Callback<ResponsePayload<String>> {
                override fun onResponse(
                    call: Call<ResponsePayload<String>>,
                    response: Response<ResponsePayload<String>>
                ) {
                    // Non-2xx responses, a null body or payload, and the answer to an earlier
                    // text than the field's leave the current list unchanged.
                    if (response.isSuccessful && placesKey == binding.searchEdttxt.text.toString()) {
                        response.body()?.let { it ->
                            it.payload?.let {
                                // The payload is decrypted with ChCrypto.aesDecrypt and then
                                // parsed as a JSON array of ListPlaceSuggestion.
                                val listPlaceSuggestion = Gson().fromJson(
                                    ChCrypto.aesDecrypt(it),
                                    Array<ListPlaceSuggestion>::class.java)
                                predictedPlaceList.clear()
                                listPlaceSuggestion.forEach {
                                    // Backend suggestions carry only text, so that text fills
                                    // every string slot of PredictedPlaces. Whatever a tap later
                                    // reads back is that same text.
                                    predictedPlaceList.add(
                                        PredictedPlaces(it.text, it.text,
                                            it.text, it.text, 0)) }
                                adapter.submitList(predictedPlaceList)
                                if (predictedPlaceList.size > 0) {
                                    binding.recyclerView.setPadding(0, 0, 0, 36);
                                } else {
                                    binding.recyclerView.setPadding(0, 0, 0, 0);
                                }
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
                // Network or conversion failures are only logged, and the current list stays
                // unchanged.
                override fun onFailure(call: Call<ResponsePayload<String>>, t: Throwable) {
                    Log.e("PlaceNotFound", "Place not found:- "+t.message)
                }
            })
        } catch (exception: java.lang.Exception) {
            Log.e("PlaceNotFound", "Place not found: "+exception.message)
        }
    }

    override fun onPlaceClickListener(position: Int, predictedPlaces: PredictedPlaces) {
        val coder = Geocoder(this)
        val output = Intent()
        output.putExtra("place", predictedPlaces.address)
        output.putExtra("placeID", predictedPlaces.placeID)
        // Geocoder runs synchronously on the UI thread. If it finds no match, or throws without a
        // network or geocoder service, no result is set and the activity stays open.
        val address: List<Address>? = try {
            // Only the best match is requested (max results 1). The call blocks until the geocoder
            // answers.
            coder.getFromLocationName(predictedPlaces.address.orEmpty(), 1)
        } catch (e: IOException) {
            null
        }
        if (address != null && address.isNotEmpty()) {
            // The first address supplies the coordinates. They are stored as Double extras under
            // "lat" and "lng".
            val location = address[0]
            output.putExtra("lat", location.latitude)
            output.putExtra("lng", location.longitude)
            // The result must be set before finish() so the caller receives RESULT_OK with place,
            // placeID, lat and lng.
            setResult(RESULT_OK, output)
            finish()
        }
    }

    /**
     * This is empty on purpose: this screen has no amenity items, but PlaceClickListener requires
     * the method.
     */
    override fun onAminitesItemClickListener(position: Int) {
    }

    /**
     * Runs once the map from getMapAsync is ready. Without fine or coarse location permission it
     * returns at once. mMap then stays unassigned and no camera listener is set.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        if ((ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED)
            && (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED)) {
            return
        }
        mMap = googleMap
        // The permission check above has to come first, because enabling the my-location layer
        // without location permission throws a SecurityException.
        mMap.isMyLocationEnabled = true
        val geoCoder = Geocoder(this)

        // Move the camera to the last known location
        val locationResult: Task<Location> = fusedLocationClient.lastLocation
        // lastLocation is null when the device has no cached fix. The camera then stays where it
        // was, and no suggestion is added.
        locationResult.addOnSuccessListener { location: Location? ->
            if (location != null) {
                // Zoom 16 is roughly street level around the current location.
                mMap.moveCamera(
                    CameraUpdateFactory
                        .newLatLngZoom(LatLng(location.latitude, location.longitude), 16f)
                )
                try {
                    // This reverse-geocodes the fix to at most one address. It runs synchronously
                    // inside the success callback.
                    val addressList = geoCoder.getFromLocation(location.latitude, location.longitude, 1)
                    if (addressList != null && addressList.size > 0) {
                        // The label is built from the sub-locality and locality. For example,
                        // "Kothrud" and "Pune" give "Kothrud, Pune", and locality alone gives
                        // "Pune". If both are null the label stays empty and nothing changes.
                        var sourceAddress = ""

                        if (addressList[0].subLocality != null)
                            sourceAddress += addressList[0].subLocality+", "
                        if (addressList[0].locality != null)
                            sourceAddress += addressList[0].locality

                        if (sourceAddress.isNotEmpty()) {
                            predictedPlaceList.clear()
                            predictedPlaceList.add(PredictedPlaces("", sourceAddress, sourceAddress, sourceAddress, 0))
                            adapter.submitList(predictedPlaceList)
                            adapter.notifyDataSetChanged()
                            // Writing the label into the field fires afterTextChanged. That starts
                            // a search for the label, and its results replace this single entry.
                            binding.searchEdttxt.setText(sourceAddress)
                        }
                    }
                } catch (e: Exception) {
                    Log.e("MapActivity", "Exception at Source set text: "+e.message)
                }
            }
        }

        // Fires each time the camera stops moving, including after the user pans. The address at
        // the new map centre becomes the only suggestion.
        onCameraIdleListener = GoogleMap.OnCameraIdleListener {
            val cameraPosition = mMap.cameraPosition.target
            try {
                // As at start-up, the lookup blocks and returns at most one address. Any
                // exception, for example from a missing geocoder service, is caught and logged
                // below.
                val addressList = geoCoder.getFromLocation(cameraPosition.latitude, cameraPosition.longitude, 1)
                if (addressList != null && addressList.size > 0) {
                    var sourceAddress = ""

                    if (addressList[0].subLocality != null)
                        sourceAddress += addressList[0].subLocality+", "
                    if (addressList[0].locality != null)
                        sourceAddress += addressList[0].locality

                    if (sourceAddress.isNotEmpty()) {
                        predictedPlaceList.clear()
                        predictedPlaceList.add(PredictedPlaces("", sourceAddress, sourceAddress, sourceAddress, 0))
                        adapter.submitList(predictedPlaceList)
                        if (predictedPlaceList.size > 0) {
                            binding.recyclerView.setPadding(0, 0, 0, 36);
                        } else {
                            binding.recyclerView.setPadding(0, 0, 0, 0);
                        }
                        adapter.notifyDataSetChanged()
                        // As with the start-up location, setting the text starts a new search, so
                        // this single entry is soon replaced by that search's results.
                        binding.searchEdttxt.setText(sourceAddress)
                    }
                }
            } catch (e: Exception) {
                Log.e("SreachPlaceActivity", "Exception at camera idle listner: "+e)
            }
        }
        // The listener is registered only here, after the permission check has passed.
        mMap.setOnCameraIdleListener(onCameraIdleListener)
    }
}
