/*
 * Shows the list of states from a string resource and, on each resume, finds the national highway
 * and toll plaza nearest the device's current location. getNearestNh sends the coordinates and the
 * stored vehicle type as an encrypted JSON body, then fills the header text and stores the
 * returned toll id in tid. That tid is state shared between the two requests: the nearest-highway
 * button calls getHighways only once tid is set, and getHighways sends it to fetch toll plaza
 * details and shows the first result. Tapping a state opens either the highway list or the PIU
 * list for that state, depending on the intent that started this activity.
 */
package com.fendarix.rajmargyatra.knowYourHighway

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.annotation.NonNull
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil

import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.gson.Gson
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.api.cdac.APIServiceCdac
import com.fendarix.rajmargyatra.api.cdac.ApiUtilsCdac
import com.fendarix.rajmargyatra.api.response.ResponsePayload
import com.fendarix.rajmargyatra.databinding.ActivityStateListBinding
import com.fendarix.rajmargyatra.maps.TollPlaza
import com.fendarix.rajmargyatra.misc.ChCrypto
import com.fendarix.rajmargyatra.misc.CustomToast
import com.fendarix.rajmargyatra.misc.OtherServices
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.misc.dataModel
import com.fendarix.rajmargyatra.misc.getNearestNHRequest
import com.fendarix.rajmargyatra.misc.getNearestNHResponse
import com.fendarix.rajmargyatra.misc.getTollListRequest

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StateListActivity : AppCompatActivity(), HighwayListItemClickListener{
    /**
     * Id of the nearest toll plaza, null until getNearestNh gets a successful response;
     * getHighways dereferences it with !!, so it must be set before that call.
     */
    var tid: String?=null;

    lateinit var  gson: Gson
    lateinit var preferencemanager: Preferencemanager
    lateinit var mAPIService: APIServiceCdac

    lateinit var adapter: StateListAdapter
    lateinit var binding:ActivityStateListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lays content out behind a transparent status bar; if any of these window calls throws,
        // the error is dropped and the default window look stays.
        try{
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        }catch (e:Exception){
        }

        mAPIService = ApiUtilsCdac.apiServiceCdac
        gson= Gson()
        preferencemanager = Preferencemanager(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_state_list)

        binding.backBtn.setOnClickListener { onBackPressed() }

        // Initialize the adapter and set it on the RecyclerView
         adapter = StateListAdapter(this)
         // The adapter reports each row's index in this array together with its text, so the order
         // of the resource decides the position that is passed on.
         val stateList = resources.getStringArray(R.array.states_list);

        adapter.submitList(stateList.toList())
        binding.recyclerView.adapter = adapter

        // Until the nearest toll id arrives the button does nothing, which keeps getHighways from
        // reaching tid!! while it is null.
        binding.btnNearestNh.setOnClickListener {
            if (tid!= null){
                getHighways()
            }
        }
    }

    /**
     * Runs on every return to the screen, so the nearest highway, the toll and tid are refreshed
     * each time, for example after the user turns on GPS from the alert.
     */
    override fun onResume() {
        getNearestNh()
        super.onResume()
    }

    /**
     * The receiving activity reads the extras "state" and "position". Opened with the extra "piu"
     * (the dashboard's PIU entry), a state opens its PIU list instead.
     */
    override fun onHighwayListItemClickListener(position: Int, name: String) {
        // Here intent is still the one that started this activity; the local val declared on the
        // next line shadows it for the rest of the method.
        val next = if (intent.getBooleanExtra("piu", false)) PiuListActivity::class.java else HighwayListActivity::class.java
        val intent = Intent(this, next)
        intent.putExtra("state", name)
        intent.putExtra("position", position)
        startActivity(intent)
    }

    /**
     * The adapter only ever calls onHighwayListItemClickListener, so this interface callback has
     * no body.
     */
    override fun onTollPlazaListItemClickListener(position: Int, tollPlaza: TollPlaza) {
    }

    fun getNearestNh() {
        try {
            val locationClient = LocationServices.getFusedLocationProviderClient(this)
            val token = CancellationTokenSource()
            // Without either location permission the method returns quietly, with no request made
            // and no dialog shown.
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // The stored vehicle type must be a numeric string; if it is null or not a number, the
            // exception goes to the catch at the end before any dialog is shown.
            val vehicleClass = preferencemanager.getVehicleType()!!.toInt()

          //show progress dialog
            val dialog: AlertDialog
            val builder = AlertDialog.Builder(this)
            @NonNull val inflater =
                this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            @SuppressLint("InflateParams") val dialogView: View =
                inflater.inflate(R.layout.dialog_progress, null)
            builder.setView(dialogView)
            builder.setCancelable(false)
            dialog = builder.create()
            // The dialog cannot be cancelled by the user, so each branch below has to dismiss it
            // itself.
            dialog.show()
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // With GPS off, the dialog is closed and the GPS alert is shown instead of asking for
            // a location.
            if (!OtherServices(this).isGpsEnabled(this)) {
                dialog.dismiss()
                OtherServices(this).showGPSAlertBox(this)
            } else {
                locationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, token.token)
                    .addOnCompleteListener {

                        // A failed task and a null location both end in the same "location not
                        // found" toast.
                        if (it.isSuccessful && it.result != null) {

                            // The request JSON (latitude, longitude, vehicle class) is encrypted,
                            // wrapped in a dataModel, and that wrapper is serialized again as the
                            // request body; the API token comes from preferences.
                            mAPIService.getNearestNH(
                                preferencemanager.getApiToken()!!,
                                RequestBody.create(
                                    MediaType.parse("application/json"),
                                    gson.toJson(
                                        dataModel(
                                            ChCrypto.aesEncrypt(
                                                gson.toJson(
                                                    getNearestNHRequest(
                                                        it.result.latitude, it.result.longitude,
                                                        vehicleClass
                                                    )
                                                )
                                            )
                                        )
                                    )
                                )
                            ).enqueue(object : Callback<ResponsePayload<String>?> {
                                override fun onResponse(
                                    call: Call<ResponsePayload<String>?>,
                                    response: Response<ResponsePayload<String>?>
                                ) {
                                    dialog.dismiss()
                                    // Only a successful response with a non-null payload is
                                    // decrypted and parsed; a body with an error message shows
                                    // that message, and anything else shows the generic server
                                    // toast.
                                    if (response.isSuccessful && response.body() != null && response.body()!!.payload != null) {
                                        val nearestNHResponse = Gson().fromJson(
                                            ChCrypto.aesDecrypt(
                                                response.body()!!.payload!!
                                            ), getNearestNHResponse::class.java
                                        )
                                        binding.txtNhName.setText( nearestNHResponse.roadName )
                                        binding.txtTollName.setText( nearestNHResponse.tollname )
                                        // Kept for the nearest-highway button and for getHighways.
                                        tid = nearestNHResponse.tollid
                                        println(((nearestNHResponse.speed + "nhResponseSpeed")))
                                        // A null or empty speed leaves the previously saved speed
                                        // unchanged.
                                        if (nearestNHResponse.speed!=null && nearestNHResponse.speed!="") {
                                            preferencemanager.setLocSpeed(nearestNHResponse.speed)
                                        }
                                    } else if (response.body()!=null && response.body()!!.errorMsg!=null) {
                                        CustomToast(this@StateListActivity,0,response.body()!!.errorMsg!!).show()
                                    }else{
                                        CustomToast(this@StateListActivity,0,getString(R.string.couldn_t_connect_to_server)).show()
                                        Log.e(
                                                "StateList Activity",
                                                "Error in getNearestNH"
                                            )
                                    }
                                }

                                // Network failures only dismiss the dialog and log the message;
                                // this path shows the user no toast.
                                override fun onFailure(
                                    call: Call<ResponsePayload<String>?>,
                                    t: Throwable
                                ) {
                                    dialog.dismiss()
                                    if (t.message != null) Log.e(
                                        "StateList Activity",
                                        t.message!!
                                    )
                                }
                            })
                        } else {
                            dialog.dismiss()
                            CustomToast(this@StateListActivity, 0, getString(R.string.couldn_t_find_location)).show()
                        }
                    }
            }
        } catch (e: Exception) {
            // Covers exceptions thrown while setting up the request; the callbacks run later and
            // are outside this try.
            Log.e("StateList Activity", e.message.toString())
        }
    }


    /**
     * Fetches the toll plaza details for tid and shows the first plaza returned; callers must
     * first check that tid is not null.
     */
    fun getHighways(){
        println(gson.toJson(getTollListRequest("nhai_test", tid!!)))
        val dialog:AlertDialog
        val builder =  AlertDialog.Builder(this)
        @NonNull val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        @SuppressLint("InflateParams") val dialogView: View = inflater.inflate(R.layout.dialog_progress, null)
        builder.setView(dialogView)
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Uses the same envelope as getNearestNh: the request JSON carrying tid is encrypted,
        // wrapped in a dataModel and sent as a JSON body.
        mAPIService.getHighways(preferencemanager.getApiToken()!!,
            RequestBody.create(MediaType.parse("application/json"),
                gson.toJson(dataModel(ChCrypto.aesEncrypt(gson.toJson(getTollListRequest("nhai_test", tid!!))))))).enqueue(object :
            Callback<ResponsePayload<String>?> {
            override fun onResponse(
                call: Call<ResponsePayload<String>?>,
                response: Response<ResponsePayload<String>?>
            ) {

                dialog.dismiss()

                if (response.isSuccessful && response.body()!=null && response.body()!!.payload!=null ){

                    // The decrypted payload is parsed as a JSON array of TollPlaza; an empty array
                    // shows "no data found" instead.
                    val tollPlazas: Array<TollPlaza> = Gson().fromJson(ChCrypto.aesDecrypt(response.body()!!.payload!!),
                        Array<TollPlaza>::class.java)
                    if (tollPlazas.isNotEmpty()) {

                        // showTollPlazaDetails is called on a new HighwayListActivity instance,
                        // with this activity passed as its second argument.
                        val activity = HighwayListActivity()
                        activity.showTollPlazaDetails(tollPlazas.first(),this@StateListActivity)


                    } else {
                        CustomToast(this@StateListActivity,0,getString(R.string.no_data_found)).show()
                    }
                }else{
                    CustomToast(this@StateListActivity,0,getString(R.string.couldn_t_connect_to_server)).show()
                }
            }

            override fun onFailure(call: Call<ResponsePayload<String>?>, t: Throwable) {
                dialog.dismiss()
                // The message is picked by searching t.toString(), which holds the class name plus
                // the message: an UnknownHostException matches by its class name, and any text
                // containing "timeout" picks the timeout toast.
                if (t.toString().contains("timeout")) CustomToast(this@StateListActivity,0,getString(R.string.timeout_please_try_again_later)).show()
                else if(t.toString().contains("UnknownHostException")) CustomToast(this@StateListActivity,0,getString(R.string.no_internet_found)).show()
                else CustomToast(this@StateListActivity,0,getString(R.string.couldn_t_connect_to_server)).show()
                // After any network failure this screen is closed, so the user returns to the
                // previous one.
                finish()
                Log.e("TAG", "Unable to submit post to API.")
            }
        })
    }

}
