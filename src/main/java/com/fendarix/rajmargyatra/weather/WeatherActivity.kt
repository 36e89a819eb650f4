/*
 * Shows the weather for the device's current position. onCreate makes the status bar transparent,
 * binds the layout, attaches a WeatherListAdapter to the recycler view and then calls loadWeather.
 * loadWeather shows a blocking progress dialog and asks the fused location client for one
 * high-accuracy fix. It sends the coordinates, AES-encrypted with ChCrypto, to the getWeather
 * endpoint together with the stored API token. The encrypted reply is decrypted and parsed into
 * WeatherModel entries: the first one fills the header views and all of them go to the list, while
 * every failure path ends in a CustomToast.
 */
package com.fendarix.rajmargyatra.weather

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.api.cdac.ApiUtilsCdac
import com.fendarix.rajmargyatra.api.response.ResponsePayload
import com.fendarix.rajmargyatra.databinding.ActivityWeatherBinding
import com.fendarix.rajmargyatra.misc.ChCrypto
import com.fendarix.rajmargyatra.misc.CustomToast
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.misc.dataModel
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This is a top-level value in the package, so any file in the package sees it as tag; here it is
 * the log tag for each Log.e call in loadWeather.
 */
val tag = "WeatherActivity"

class WeatherActivity : AppCompatActivity() {
    lateinit var binding:ActivityWeatherBinding
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    val gson = Gson()
    lateinit var preferencemanager:Preferencemanager
    /**
     * Each successful response appends its entries to this list with addAll, and this same list
     * object is then handed to the adapter's submitList.
     */
    var listOfWeather = arrayListOf<WeatherModel>()
    lateinit var adapter:WeatherListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any exception from the window calls below is swallowed, so the activity still gets its
        // layout, only with the default status bar.
        try {
            //make full transparent statusBar
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // statusBarColor only takes effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
            // the translucent flag is cleared, which is why those two calls come first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Lets the content draw under the status bar, so the transparent colour set next shows
            // the layout through it.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
            // end
        } catch (e: Exception) {

        }
        // binding must be assigned before the click listener and recycler adapter below are
        // attached to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_weather)

        binding.backBtn.setOnClickListener{
            onBackPressed()
        }
        // fusedLocationClient, adapter and preferencemanager are lateinit and are read by
        // loadWeather and its callbacks, so all three must be set before loadWeather is called.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        adapter = WeatherListAdapter()
        binding.recyclerView.adapter = adapter
        preferencemanager = Preferencemanager(this)
        loadWeather()
    }

    /**
     * The permission is not checked here. A SecurityException from getCurrentLocation is logged
     * by the outer catch, which closes the progress dialog.
     */
    @SuppressLint("MissingPermission")
    private fun loadWeather() {
        // This dialog is not cancelable, so every path below must dismiss it: a response, a
        // failure, no location or an exception.
        val meterialAlertdialog = AlertDialog.Builder(
            this@WeatherActivity
        ).create()
        try{
            val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogView = inflater.inflate(R.layout.dialog_progress, null)
            meterialAlertdialog.setView(dialogView)
            meterialAlertdialog.setCancelable(false)
            meterialAlertdialog.show()
            // The transparent background hides the default dialog frame, so only the inflated
            // progress layout is visible.
            meterialAlertdialog.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            // Captured here because inside the Callback object below, this refers to the callback
            // and not to the activity.
            val activity = this@WeatherActivity;
            // A null cancellation token requests one fresh fix. The completion listener runs
            // whether the task succeeds or fails, so both outcomes are handled inside it.
            fusedLocationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
                .addOnCompleteListener { task: Task<Location> ->
                    // a successful task may still carry no location
                    if (task.isSuccessful && task.result != null) {
                        // This try covers building and enqueueing the request. A missing API token
                        // (getApiToken()!!) or an encryption error throws here and is caught
                        // below, which dismisses the dialog.
                        try {
                            // The body is built inside out: latitude and longitude go into
                            // getWeatherRequest, which is turned into JSON and AES-encrypted,
                            // wrapped in dataModel, turned into JSON again and sent as
                            // application/json.
                            ApiUtilsCdac.apiServiceCdac
                                .getWeather(
                                    activity.preferencemanager.getApiToken()!!,
                                    RequestBody.create(
                                        MediaType.parse("application/json"),
                                        activity.gson.toJson(
                                            dataModel(
                                                ChCrypto.aesEncrypt(
                                                    gson.toJson(
                                                        getWeatherRequest(task.result.latitude,task.result.longitude)
                                                    )!!
                                                )
                                            )
                                        )
                                    )
                                )
                                .enqueue(object : Callback<ResponsePayload<String>> {
                                    override fun onResponse(
                                        call: Call<ResponsePayload<String>>,
                                        response: Response<ResponsePayload<String>>
                                    ) {
                                        // The dialog is dismissed first, so it closes on every
                                        // branch of the response handling below.
                                        meterialAlertdialog.dismiss()
                                        // The data path needs all three: an HTTP 2xx status, a
                                        // parsed body and a non-null encrypted payload.
                                        if (response.isSuccessful &&
                                            response.body() != null &&
                                            response.body()!!.payload != null
                                        ) {
                                            // The payload is decrypted and then parsed as a JSON
                                            // array of WeatherModel, so the decrypted text must be
                                            // an array even when it holds only one place.
                                            val weatherModelData = Gson().fromJson(
                                                ChCrypto.aesDecrypt(
                                                    response.body()!!.payload!!
                                                ),Array<WeatherModel>::class.java)
                                            // No place near the position, or no weather for it.
                                            val weather = weatherModelData.firstOrNull()?.weather
                                            // An empty array, or a first entry with no weather,
                                            // shows a toast and returns, which leaves the header
                                            // and the list unchanged.
                                            if (weather == null) {
                                                CustomToast(activity, 0, activity.getString(R.string.nothing_found)).show()
                                                return
                                            }
                                            activity.binding.txtCityName.text = weatherModelData.first().city
                                            // For example, a main of "Rain" with a temp of 28 is
                                            // shown as "Rain, 28".
                                            activity.binding.txtMainWeather.text = weather.main + ", "+weather.temp
                                            activity.binding.txtDescriptionWeather.text = weather.description
                                            activity.binding.imgMainWeather.setImageDrawable(activity.binding.root.getContext().getDrawable(activity.getWeatherIcon(weather.main)))
                                            activity.binding.imgMainWeather.setVisibility(View.VISIBLE)
                                            // All entries, including the first one shown in the
                                            // header, are also added to the list.
                                            activity.listOfWeather.addAll(weatherModelData)
                                            adapter.submitList(activity.listOfWeather)

                                            return
                                        } else if (response.body() != null &&
                                            response.body()!!.errorMsg != null
                                        ) {
                                            // The server's own errorMsg is shown, with type 1; the
                                            // other toasts in this method use type 0.
                                            CustomToast(
                                                activity, 1, response.body()!!.errorMsg!!
                                            ).show()
                                        } else {
                                            // This is reached for non-2xx responses without an
                                            // errorMsg, and for 2xx responses that lack a body or
                                            // a payload.
                                            CustomToast(
                                                activity, 0, activity.getString(
                                                    R.string.couldn_t_process_your_request_please_try_again_later
                                                )
                                            ).show()
                                        }
                                    }

                                    override fun onFailure(
                                        call: Call<ResponsePayload<String>>,
                                        t: Throwable
                                    ) {
                                        meterialAlertdialog.dismiss()
                                        // Errors are classified by the text of toString(), which
                                        // holds the exception class name and its message. A
                                        // SocketTimeoutException with the message "timeout"
                                        // matches the first check.
                                        if (t.toString().contains("timeout")) {
                                            CustomToast(
                                                activity, 0, activity.getString(R.string.timeout)
                                            ).show()
                                        } else if (t.toString().contains("UnknownHostException")) {
                                            CustomToast(
                                                activity, 0, activity.getString(
                                                    R.string.no_internet_found
                                                )
                                            ).show()
                                        } else {
                                            CustomToast(
                                                activity, 0, activity.getString(
                                                    R.string.something_went_wrong
                                                )
                                            ).show()
                                        }
                                    }
                                })
                        } catch (e: Exception) {
                            Log.e(tag, e.message.toString())
                            meterialAlertdialog.dismiss()
                        }
                    } else {
                        // This is reached when the location task failed or completed without a
                        // location.
                        Log.e(tag, "Location is not available")
                        // The dialog can only be showing here; the check just avoids dismissing a
                        // dialog that is already closed.
                        if (meterialAlertdialog.isShowing) {
                            meterialAlertdialog.dismiss()
                        }
                        CustomToast(
                            activity, 0, activity.getString(
                                R.string.couldn_t_process_your_request_please_try_again_later
                            )
                        ).show()
                    }
                }
        } catch (e: Exception) {
            // Catches synchronous errors from the dialog setup or from the getCurrentLocation
            // call, e.g. a SecurityException without the location permission.
            Log.e(tag, e.message.toString())
            meterialAlertdialog.dismiss()
        }
    }

    /**
     * The match is exact and case-sensitive. "rain", an unknown value or null all fall to else and
     * give ic_cloud, the same icon as "Clouds".
     */
    fun getWeatherIcon(weatherType: String?): Int {
        return when (weatherType) {
            "Rain" -> {
                R.drawable.ic_rainy
            }
            "Clear" -> {
                R.drawable.ic_sunney
            }
            "Thunderstorm" -> {
                R.drawable.ic_storm
            }
            "Clouds" -> {
                R.drawable.ic_cloud
            }
            else -> {
                R.drawable.ic_cloud
            }
        }
    }

}
