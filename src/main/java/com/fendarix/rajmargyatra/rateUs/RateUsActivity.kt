/*
 * Collects six star ratings, a comment and a chosen travelled highway, then posts them to the
 * rating service. onCreate loads the travelled highways from DataSources, wires the rating bars,
 * the submit checks and the highway picker, and starts a background location lookup that fills lat
 * and lng. The highway dialog writes nhaiName, nhLat and nhLon, and submitRating reads them
 * together with the ratings when the checks pass. submitRating shows a blocking progress dialog,
 * and its callback dismisses it and reports the server's answer.
 */
package com.fendarix.rajmargyatra.rateUs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.gson.Gson
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.api.cdac.ApiUtilsCdac
import com.fendarix.rajmargyatra.api.response.ResponsePayload
import com.fendarix.rajmargyatra.databinding.ActivityRateUsBinding
import com.fendarix.rajmargyatra.db.DataSources
import com.fendarix.rajmargyatra.db.HighwayModel
import com.fendarix.rajmargyatra.knowYourHighway.StateListAdapter
import com.fendarix.rajmargyatra.misc.ChCrypto
import com.fendarix.rajmargyatra.misc.CustomToast
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.misc.dataModel
import com.fendarix.rajmargyatra.misc.userRatingRequest
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.roundToInt

class RateUsActivity : AppCompatActivity() {
    lateinit var binding: ActivityRateUsBinding
    lateinit var preferencemanager: Preferencemanager
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    lateinit var cancellationSource: CancellationTokenSource
    /**
     * Last known device coordinates. They stay 0.0 when no cached fix exists or when the rating is
     * submitted before getLastKnownLocation's callback runs.
     */
    var lat: Double = 0.0
    var lng: Double = 0.0
    /**
     * Name and coordinates of the highway picked in highway(), sent with the rating. They stay
     * empty and 0.0 until a row is picked.
     */
    var nhaiName:String = ""
    var nhLat = 0.0
    var nhLon = 0.0
    var state:String = ""
    lateinit var statelist:View
    lateinit var adapter: StateListAdapter
    val gson = Gson()

    /**
     * Holds only highways whose isTraveled equals the string "true". It is assigned in onCreate
     * after the submit listener is attached, but before any click can reach that listener. Its
     * order matches the picker's display list row for row.
     */
    lateinit var highwaylist:List<HighwayModel>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window styling is optional here. Any exception is swallowed so the layout still loads.
        try {
            // Clear the translucent status flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Draw the layout behind the status bar
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // set the color
            window.statusBarColor = Color.TRANSPARENT
        } catch (e: Exception) {
        }


        // The binding must exist before any binding view is touched below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rate_us)

        preferencemanager = Preferencemanager(this)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        cancellationSource = CancellationTokenSource()

        // Started before the listeners are wired, so the lookup runs while the user fills in the
        // form. Its result lands in lat and lng whenever it arrives.
        getLastKnownLocation()

        binding.backBtn.setOnClickListener {
            onBackPressed()
        }

        binding.submitBtn.setOnClickListener {
            // The checks run in this order and only the first failure is shown. roundToInt turns a
            // bar value into whole stars, so a value of 0.4 counts as 0 (not selected) while 0.5
            // rounds to 1.
            if (binding.tollPlazaExpRating.rating.roundToInt() == 0) {
                CustomToast(
                    this,
                    1,
                    getString(R.string.please_select_your_toll_plaza_experience_rating)
                ).show()
            } else if (binding.drivingExpRating.rating.roundToInt() == 0) {
                CustomToast(
                    this,
                    1,
                    getString(R.string.please_select_your_driving_experience_rating)
                ).show()
            } else if (binding.greeneryRating.rating.roundToInt() == 0) {
                CustomToast(
                    this,
                    1,
                    getString(R.string.please_select_your_greenery_on_highway_rating)
                ).show()
            } else if (binding.roadSignRating.rating.roundToInt() == 0) {
                CustomToast(
                    this,

                    1,
                    getString(R.string.please_select_your_road_sign_visibility_lighting_rating)
                ).show()
            } else if (binding.amenitiesRating.rating.roundToInt() == 0) {
                CustomToast(
                    this,
                    1,
                    getString(R.string.please_select_your_civic_amenities_on_highway_rating)
                ).show()
            } else if (binding.cleanlinessRating.rating.roundToInt() == 0) {
                CustomToast(
                    this,
                    1,
                    getString(R.string.please_select_your_cleanliness_of_road_rating)
                ).show()
            } else if (binding.commentsEdtTxt.text.toString().length <= 3) {
                CustomToast(
                    this,
                    1,
                    getString(R.string.please_enter_your_comments)
                ).show()
            }else if (highwaylist.isEmpty() ) {
                CustomToast(
                    this,
                    1,
                    getString(R.string.please_select_your_cleanliness_of_no_nh_road)
                ).show()
            } else if (binding.txtDisplayhighwayHighway.text=="") {
                CustomToast(
                    this,
                    1,
                    getString(R.string.please_select_your_cleanliness_of_nh_road)
                ).show()
            }
            else {
                submitRating()
            }
        }

        // A failing data source is treated as an empty list, so the screen still opens.
        highwaylist = try {
            DataSources().getAllHighway(this)
        }catch (e:Exception){
            emptyList()
        }
        highwaylist = highwaylist.filter { it.isTraveled == "true" }

        if (highwaylist.isEmpty()){
            binding.highwaybar.visibility = View.GONE
        }

        binding.ibtnListhighway.setOnClickListener {
            highway()
        }

        // Each listener mirrors its bar as a rounded count, using the same rounding as the
        // submitted value. For example, a value of 3.5 shows "4 Out of 5".
        binding.tollPlazaExpRating.setOnRatingBarChangeListener { ratingBar, fl, b ->
            binding.tollPlazaExpRatingTxt.text = "${fl.roundToInt()} Out of 5"
        }

        binding.drivingExpRating.setOnRatingBarChangeListener { ratingBar, fl, b ->
            binding.drivingRatingTxt.text = "${fl.roundToInt()} Out of 5"
        }

        binding.greeneryRating.setOnRatingBarChangeListener { ratingBar, fl, b ->
            binding.greeneryRatingTxt.text = "${fl.roundToInt()} Out of 5"
        }

        binding.roadSignRating.setOnRatingBarChangeListener { ratingBar, fl, b ->
            binding.roadSignRatingTxt.text = "${fl.roundToInt()} Out of 5"
        }

        binding.amenitiesRating.setOnRatingBarChangeListener { ratingBar, fl, b ->
            binding.amenitiesRatingTxt.text = "${fl.roundToInt()} Out of 5"
        }

        binding.cleanlinessRating.setOnRatingBarChangeListener { ratingBar, fl, b ->
            binding.cleanlinessRatingTxt.text = "${fl.roundToInt()} Out of 5"
        }


    }

    private fun submitRating() {

        // This non-cancellable progress dialog blocks further taps, including a second submit,
        // until onResponse or onFailure dismisses it.
        val dialog =  AlertDialog.Builder(this).create()
        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_progress, null)
        dialog.setView(dialogView)
        dialog.setCancelable(false)
        dialog.show()
        // The transparent window lets the progress layout draw its own shape. The request body is
        // built inside out: userRatingRequest is turned into JSON, that string goes through
        // ChCrypto.aesEncrypt, the result is wrapped in dataModel, and that is turned into JSON as
        // the application/json payload. The API token is sent both as the call's first argument
        // and inside the request.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The rating request is encrypted and wrapped in a dataModel before sending
        ApiUtilsCdac.apiServiceCdac.userRating(
            preferencemanager.getApiToken()!!,
            RequestBody.create(MediaType.parse("application/json"), gson.toJson(dataModel(ChCrypto.aesEncrypt(
                gson.toJson(
                    userRatingRequest(
                        preferencemanager.getApiToken()!!,
                        binding.tollPlazaExpRating.rating.roundToInt(),
                        binding.greeneryRating.rating.roundToInt(),
                        binding.drivingExpRating.rating.roundToInt(),
                        binding.roadSignRating.rating.roundToInt(),
                        binding.amenitiesRating.rating.roundToInt(),
                        binding.cleanlinessRating.rating.roundToInt(),
                        binding.commentsEdtTxt.text.toString(),
                        lat,
                        lng,
                        nhaiName,
                        nhLat,
                        nhLon
                    )
                )
            )))
        )
        ).enqueue(object : Callback<ResponsePayload<String>> {
            // The progress dialog is dismissed first, on every response path.
            override fun onResponse(
                call: Call<ResponsePayload<String>>,
                response: Response<ResponsePayload<String>>
            ) {
                dialog.dismiss()

                if (response.isSuccessful && response.body() != null) {
                    // Success needs an HTTP success code, a body, resultCode 200 and a non-empty
                    // resultString. That string itself is shown to the user.
                    if (response.body()!!.resultCode == 200 && response.body()!!.resultString != "") {

                        CustomToast(
                            this@RateUsActivity,
                            1,
                            response.body()!!.resultString
                        ).show()

                        // The form closes only on success. On every other outcome the entries stay
                        // so the user can submit again.
                        this@RateUsActivity.finish()
                    } else {
                        // A server-supplied errorMsg is preferred. Without one, the generic retry
                        // message is shown.
                        if (response.body()!!.errorMsg !=null){
                            CustomToast(
                                this@RateUsActivity,
                                1,
                                response.body()!!.errorMsg!!
                            ).show()
                        }else{
                            CustomToast(
                                this@RateUsActivity,
                                0,
                                getString(R.string.couldn_t_process_your_request_please_try_again_later)
                            ).show()
                        }

                    }
                } else {
                    // Reached for a non-success HTTP status or a missing body.
                    CustomToast(
                        this@RateUsActivity,
                        0,
                        getString(R.string.couldn_t_process_your_request_please_try_again_later)
                    ).show()
                }
            }

            override fun onFailure(call: Call<ResponsePayload<String>>, t: Throwable) {
                dialog.dismiss()
                // The throwable's string form, its class name plus its message, is matched by
                // case-sensitive substring. Anything matching neither text gets the generic
                // message.
                if (t.toString().contains("timeout")) {
                    CustomToast(
                        this@RateUsActivity,
                        0,
                        getString(R.string.timeout)
                    ).show()
                } else if (t.toString().contains("UnknownHostException")) {
                    CustomToast(
                        this@RateUsActivity,
                        0,
                        getString(R.string.no_internet_found)
                    ).show()
                } else {
                    CustomToast(
                        this@RateUsActivity,
                        0,
                        getString(R.string.something_went_wrong)
                    ).show()
                }
            }
        })
    }

    private fun getLastKnownLocation() {
        // lastLocation returns a cached fix, not a fresh one. A null result, or a task that fails
        // (there is no failure listener), leaves lat and lng unchanged.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                if (location != null) {
                    lat = location.latitude
                    lng = location.longitude
                }
            }
    }
    /**
     * Opens a cancellable dialog listing the travelled highways. Picking a row fills the on-screen
     * label and the nh fields that submitRating sends.
     */
    fun highway() {
        var dialog = AlertDialog.Builder(this).create()

        var inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var dialogView = inflater.inflate(R.layout.dialogue_highway_list, null)
        dialog.setView(dialogView)
        dialog.setCancelable(true)
        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnclose :Button  = dialogView.findViewById(R.id.btn_highwayclose)
        btnclose.setOnClickListener {
            dialog.dismiss()

        }
        val lv_dataList:ListView =  dialogView.findViewById(R.id.lv_highwaylistview)
        // Each entry reads "nhName (timeStamp) ". map keeps the order, so one position indexes
        // both this list and highwaylist.
        var list = highwaylist.map { it.nhName+" ("+it.timeStamp +") " }
        with(lv_dataList) {
            adapter = ArrayAdapter(
                this@RateUsActivity,
                R.layout.dropdown_item,
                list
            )
        }
        // Location is stored as "lat,lon"
        lv_dataList.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            binding.txtDisplayhighwayHighway.text=(list[position])
            nhaiName=highwaylist[position].nhName
            // Requires a comma between two numbers. For example, "28.61, 77.20" gives nhLat 28.61
            // and nhLon 77.20 after trim.
            nhLat=highwaylist[position].location.split(",")[0].trim().toDouble()
            nhLon=highwaylist[position].location.split(",")[1].trim().toDouble()

            // The dialog closes only after all three fields are set, so submitRating always sees a
            // consistent name and coordinate pair.
            dialog.dismiss()
        }
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

}
