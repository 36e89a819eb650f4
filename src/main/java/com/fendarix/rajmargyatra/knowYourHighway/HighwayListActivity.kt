/*
 * Lists toll plazas for one state or piu and shows the details of a tapped plaza in a bottom
 * sheet. onCreate reads the intent extras, titles the screen and picks one query string, either a
 * state name looked up by position or the piu. getHighways then sends that string in a request,
 * turns the reply into TollPlaza objects and hands them to the adapter. The adapter reports taps
 * back through HighwayListItemClickListener, and the toll-plaza callback opens
 * showTollPlazaDetails. binding, preferencemanager, mAPIServiceCdac and adapter are all set in
 * onCreate before getHighways runs, and the response callback depends on them.
 */
package com.fendarix.rajmargyatra.knowYourHighway

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.api.cdac.APIServiceCdac
import com.fendarix.rajmargyatra.api.cdac.ApiUtilsCdac
import com.fendarix.rajmargyatra.api.response.ResponsePayload
import com.fendarix.rajmargyatra.databinding.ActivityHighwayListBinding
import com.fendarix.rajmargyatra.maps.TollPlaza
import com.fendarix.rajmargyatra.misc.ChCrypto
import com.fendarix.rajmargyatra.misc.CustomToast
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.misc.dataModel
import com.fendarix.rajmargyatra.misc.getTollDetailsRequest
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as its own list listener, so the adapter built in onCreate sends item taps straight back
 * into this class.
 */
class HighwayListActivity : AppCompatActivity(), HighwayListItemClickListener {

    /**
     * Text for the screen title, taken from the "state" extra or else the piu; it stays "" if
     * neither extra is present.
     */
    var state=""
    /**
     * Nullable because getStringExtra returns null when the "piu" extra is missing; onCreate
     * checks it for null before using it as a query.
     */
    var piu:String?=""
    var tid=""

    /**
     * These lateinit fields are set near the start of onCreate; touching any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityHighwayListBinding
    lateinit var preferencemanager: Preferencemanager
    lateinit var mAPIServiceCdac: APIServiceCdac
    /**
     * Turns the request objects into JSON in getHighways; the response callback builds its own
     * Gson for parsing.
     */
    val gson = Gson()
    lateinit var adapter: HighwayListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clears translucency, lets the window draw its own bar background and lays content out
        // under a now transparent status bar; any exception is swallowed so the screen still gets
        // its layout below.
        try {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        }catch (e:Exception){}

        // The binding must exist before the back button, title and recycler view below are
        // touched.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_highway_list)
        preferencemanager= Preferencemanager(this)
        mAPIServiceCdac= ApiUtilsCdac.apiServiceCdac

        binding.backBtn.setOnClickListener {
            onBackPressed()
        }

        piu=intent.getStringExtra("piu")
        // A PIU list passes only "piu"; its name then stands in for the state.
        state=intent.getStringExtra("state") ?: piu ?: ""
        // Passing this makes the activity the adapter's listener, so taps land in
        // onTollPlazaListItemClickListener or onHighwayListItemClickListener.
        adapter=HighwayListAdapter(this)
        binding.recyclerView.adapter=adapter

        // Example: with state "Kerala" the title reads "Kerala" plus a space and the highways
        // string resource.
        binding.txtHighwayName.text="$state ${getString(R.string.highways)}"
        // The order of this list is a contract with the caller: the "position" extra indexes into
        // it, so position 10 queries "Kerala". A position outside 0..21 throws
        // IndexOutOfBoundsException.
        val states: List<String> = listOf(
            "Andhra Pradesh",
            "Assam",
            "Bihar",
            "Chhattisgarh",
            "Delhi",
            "Gujarat",
            "Himachal Pradesh",
            "Jammu and Kashmir",
            "Jharkhand",
            "Karnataka",
            "Kerala",
            "Madhya Pradesh",
            "Maharashtra",
            "Meghalaya",
            "Odisha",
            "Punjab and Haryana",
            "Rajasthan",
            "Tamil Nadu",
            "Telangana",
            "Uttar Pradesh",
            "Uttarakhand",
            "West Bengal")
        // -1 means no position was passed: the list is then the PIU's, if one was passed. The
        // second read defaults to 0, but it is only reached after the first read found a real
        // value.
        if(intent.getIntExtra("position",-1)!=-1){
            // The state name sent to the server comes from this list, not from the "state" extra,
            // so the title and the query can differ if the caller passes mismatched extras.
            getHighways(states[intent.getIntExtra("position",0)])
        } else if (piu != null) {
            // The !! is needed because piu is a mutable property, which Kotlin will not smart-cast
            // after the null check. If neither a position nor a piu was passed, no request is made
            // and the list stays empty with no message.
            getHighways(piu!!)
        }
    }


    /**
     * The position is ignored; only the tapped TollPlaza is used to fill the sheet.
     */
    override fun onTollPlazaListItemClickListener(position: Int, tollPlaza: TollPlaza) {
        showTollPlazaDetails(tollPlaza,this)
    }
    /**
     * Builds a new bottom sheet for each call from nearby_tollplaza_bottomsheet. Every
     * findViewById below uses !!, so the layout must contain each id, or the call throws
     * NullPointerException before the sheet is shown.
     */
    fun showTollPlazaDetails(tollPlaza: TollPlaza,context: Context){
        val mBottomSheetDialog = BottomSheetDialog(context,R.style.AppBottomSheetDialogTheme)
        // Inflated with a null parent, then given to the dialog, which supplies the container.
        val sheetView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.nearby_tollplaza_bottomsheet, null)
        mBottomSheetDialog.setCancelable(true)
        mBottomSheetDialog.setContentView(sheetView)
        val window = mBottomSheetDialog.window
        // The sheet spans the full screen width and is only as tall as its content.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // FLAG_NOT_TOUCH_MODAL lets touches outside the sheet's window reach the windows behind it
        // instead of being consumed by the dialog.
        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        // Gravity is set on a copy of the attributes and written back with setAttributes, which
        // pins the window to the bottom edge.
        val wlp: WindowManager.LayoutParams? = window?.getAttributes()
        wlp?.gravity = Gravity.BOTTOM
        window?.setAttributes(wlp)

        // setting layout properties object
        val toll_name_txt: TextView = mBottomSheetDialog.findViewById(R.id.toll_name_txt)!!
        val location_txt: TextView = mBottomSheetDialog.findViewById(R.id.location_txt)!!
        val chainage_txt: TextView = mBottomSheetDialog.findViewById(R.id.chainage_txt)!!
        val tollable_length_txt: TextView = mBottomSheetDialog.findViewById(R.id.tollable_length_txt)!!
        val fee_effective_date_txt: TextView = mBottomSheetDialog.findViewById(R.id.fee_effective_date_txt)!!
        val toll_revision_due_date_txt: TextView = mBottomSheetDialog.findViewById(R.id.toll_revision_due_date_txt)!!
        val txt_piuname: TextView = mBottomSheetDialog.findViewById(R.id.txt_piuname)!!

        //setting datas
        toll_name_txt.text=tollPlaza.tollName
        location_txt.text=tollPlaza.location
        chainage_txt.text=tollPlaza.chainage
        tollable_length_txt.text=tollPlaza.tollableLength
        fee_effective_date_txt.text=tollPlaza.dtEffectiveRates
        toll_revision_due_date_txt.text=tollPlaza.dtRateRevision
        txt_piuname.text=tollPlaza.piu

        //closebtn
        mBottomSheetDialog.findViewById<CardView>(R.id.closeBtn)!!.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }

        // car details object
        val carBtn: LinearLayout = mBottomSheetDialog.findViewById(R.id.carBtn)!!
        val car_accordian: ImageView = mBottomSheetDialog.findViewById(R.id.car_accordian)!!
        val car_item_container: LinearLayout = mBottomSheetDialog.findViewById(R.id.car_item_container)!!
        val car_single_journey_txt: TextView = mBottomSheetDialog.findViewById(R.id.car_single_journey_txt)!!
        val car_return_journey_txt: TextView = mBottomSheetDialog.findViewById(R.id.car_return_journey_txt)!!
        val car_monthly_pass_txt: TextView = mBottomSheetDialog.findViewById(R.id.car_monthly_pass_txt)!!
        val car_same_district_txt: TextView = mBottomSheetDialog.findViewById(R.id.car_same_district_txt)!!

        //setting data
        car_single_journey_txt.text=if(tollPlaza.carRateSingle!=null){"₹ ${tollPlaza.carRateSingle}"} else ""
        car_return_journey_txt.text=if(tollPlaza.carRateMulti!=null){"₹ ${tollPlaza.carRateMulti}"} else ""
        car_monthly_pass_txt.text=if(tollPlaza.carRateMth!=null){"₹ ${tollPlaza.carRateMth}"} else ""
        car_same_district_txt.text=if(tollPlaza.carRateCommReg!=null){"₹ ${tollPlaza.carRateCommReg}"} else ""

            // The arrow's rotation is decided from the visibility before it flips. A visible
            // container gets rotation 0 and is hidden; otherwise it gets 180 and is shown. The
            // starting state therefore comes from the layout.
            carBtn.setOnClickListener {
                car_accordian.rotation= if(car_item_container.visibility== View.VISIBLE){0f}else {180f}
                if(car_item_container.visibility== View.VISIBLE){
                    car_item_container.visibility= View.GONE
                }else{
                    car_item_container.visibility= View.VISIBLE
                }
            }

        // LCV details object
        val lcvBtn: LinearLayout = mBottomSheetDialog.findViewById(R.id.lcvBtn)!!
        val lcv_accordian: ImageView = mBottomSheetDialog.findViewById(R.id.lcv_accordian)!!
        val lcv_item_container: LinearLayout = mBottomSheetDialog.findViewById(R.id.lcv_item_container)!!
        val lcv_single_journey_txt: TextView = mBottomSheetDialog.findViewById(R.id.lcv_single_journey_txt)!!
        val lcv_return_journey_txt: TextView = mBottomSheetDialog.findViewById(R.id.lcv_return_journey_txt)!!
        val lcv_monthly_pass_txt: TextView = mBottomSheetDialog.findViewById(R.id.lcv_monthly_pass_txt)!!
        val lcv_same_district_txt: TextView = mBottomSheetDialog.findViewById(R.id.lcv_same_district_txt)!!

        //setting data
        lcv_single_journey_txt.text=if(tollPlaza.lCVRateSingle!=null){"₹ ${tollPlaza.lCVRateSingle}"} else ""
        lcv_return_journey_txt.text=if(tollPlaza.lCVRateMulti!=null){"₹ ${tollPlaza.lCVRateMulti}"} else ""
        lcv_monthly_pass_txt.text=if(tollPlaza.lCVRateMth!=null){"₹ ${tollPlaza.lCVRateMth}"} else ""
        lcv_same_district_txt.text=if(tollPlaza.lCVRateCommReg!=null){"₹ ${tollPlaza.lCVRateCommReg}"} else ""

        lcvBtn.setOnClickListener {
            lcv_accordian.rotation= if(lcv_item_container.visibility== View.VISIBLE){0f}else {180f}
            if(lcv_item_container.visibility== View.VISIBLE){
                lcv_item_container.visibility= View.GONE
            }else{
                lcv_item_container.visibility= View.VISIBLE
            }
        }

        // Bus details object
        val busBtn: LinearLayout = mBottomSheetDialog.findViewById(R.id.busBtn)!!
        val bus_accordian: ImageView = mBottomSheetDialog.findViewById(R.id.bus_accordian)!!
        val bus_item_container: LinearLayout = mBottomSheetDialog.findViewById(R.id.bus_item_container)!!
        val bus_single_journey_txt: TextView = mBottomSheetDialog.findViewById(R.id.bus_single_journey_txt)!!
        val bus_return_journey_txt: TextView = mBottomSheetDialog.findViewById(R.id.bus_return_journey_txt)!!
        val bus_monthly_pass_txt: TextView = mBottomSheetDialog.findViewById(R.id.bus_monthly_pass_txt)!!
        val bus_same_district_txt: TextView = mBottomSheetDialog.findViewById(R.id.bus_same_district_txt)!!

        //setting data
        bus_single_journey_txt.text=if(tollPlaza.busRateSingle!=null){"₹ ${tollPlaza.busRateSingle}"} else ""
        bus_return_journey_txt.text=if(tollPlaza.busRateMulti!=null){"₹ ${tollPlaza.busRateMulti}"} else ""
        bus_monthly_pass_txt.text=if(tollPlaza.busRateMth!=null){"₹ ${tollPlaza.busRateMth}"} else ""
        bus_same_district_txt.text=if(tollPlaza.busRateCommReg!=null){"₹ ${tollPlaza.busRateCommReg}"} else ""

        busBtn.setOnClickListener {
            bus_accordian.rotation= if(bus_item_container.visibility== View.VISIBLE){0f}else {180f}
            if(bus_item_container.visibility== View.VISIBLE){
                bus_item_container.visibility= View.GONE
            }else{
                bus_item_container.visibility= View.VISIBLE
            }
        }

        // upto3Axle details object
        val upto3axleBtn: LinearLayout = mBottomSheetDialog.findViewById(R.id.upto3axleBtn)!!
        val upto3axle_accordian: ImageView = mBottomSheetDialog.findViewById(R.id.upto3axle_accordian)!!
        val upto3Axle_item_container: LinearLayout = mBottomSheetDialog.findViewById(R.id.upto3Axle_item_container)!!
        val upto3axle_single_journey_txt: TextView = mBottomSheetDialog.findViewById(R.id.upto3axle_single_journey_txt)!!
        val upto3axle_return_journey_txt: TextView = mBottomSheetDialog.findViewById(R.id.upto3axle_return_journey_txt)!!
        val upto3axle_monthly_pass_txt: TextView = mBottomSheetDialog.findViewById(R.id.upto3axle_monthly_pass_txt)!!
        val upto3axle_same_district_txt: TextView = mBottomSheetDialog.findViewById(R.id.upto3axle_same_district_txt)!!

        //setting data
        upto3axle_single_journey_txt.text=if(tollPlaza.multiAxleRateSingle!=null){"₹ ${tollPlaza.multiAxleRateSingle}"} else ""
        upto3axle_return_journey_txt.text=if(tollPlaza.multiAxleRateMulti!=null){"₹ ${tollPlaza.multiAxleRateMulti}"} else ""
        upto3axle_monthly_pass_txt.text=if(tollPlaza.multiAxleRateMth!=null){"₹ ${tollPlaza.multiAxleRateMth}"} else ""
        upto3axle_same_district_txt.text=if(tollPlaza.multiAxleRateCommReg!=null){"₹ ${tollPlaza.multiAxleRateCommReg}"} else ""

        upto3axleBtn.setOnClickListener {
            upto3axle_accordian.rotation= if(upto3Axle_item_container.visibility== View.VISIBLE){0f}else {180f}
            if(upto3Axle_item_container.visibility== View.VISIBLE){
                upto3Axle_item_container.visibility= View.GONE
            }else{
                upto3Axle_item_container.visibility= View.VISIBLE
            }
        }

        // sixAxle details object
        val sixAxleBtn: LinearLayout = mBottomSheetDialog.findViewById(R.id.sixAxleBtn)!!
        val sixAxle_accordian: ImageView = mBottomSheetDialog.findViewById(R.id.sixAxle_accordian)!!
        val sixAxle_item_container: LinearLayout = mBottomSheetDialog.findViewById(R.id.sixAxle_item_container)!!
        val sixAxle_single_journey_txt: TextView = mBottomSheetDialog.findViewById(R.id.sixAxle_single_journey_txt)!!
        val sixAxle_return_journey_txt: TextView = mBottomSheetDialog.findViewById(R.id.sixAxle_return_journey_txt)!!
        val sixAxle_monthly_pass_txt: TextView = mBottomSheetDialog.findViewById(R.id.sixAxle_monthly_pass_txt)!!
        val sixAxle_same_district_txt: TextView = mBottomSheetDialog.findViewById(R.id.sixAxle_same_district_txt)!!

        //setting data
        sixAxle_single_journey_txt.text=if(tollPlaza.fourToSixExelSingle!=null){"₹ ${tollPlaza.fourToSixExelSingle}"} else ""
        sixAxle_return_journey_txt.text=if(tollPlaza.fourToSixExelReturn!=null){"₹ ${tollPlaza.fourToSixExelReturn}"} else ""
        sixAxle_monthly_pass_txt.text=if(tollPlaza.fourToSixExelMonthly!=null){"₹ ${tollPlaza.fourToSixExelMonthly}"} else ""
        sixAxle_same_district_txt.text=if(tollPlaza.fourToSixExelCommReg!=null){"₹ ${tollPlaza.fourToSixExelCommReg}"} else ""

        sixAxleBtn.setOnClickListener {
            sixAxle_accordian.rotation= if(sixAxle_item_container.visibility== View.VISIBLE){0f}else {180f}
            if(sixAxle_item_container.visibility== View.VISIBLE){
                sixAxle_item_container.visibility= View.GONE
            }else{
                sixAxle_item_container.visibility= View.VISIBLE
            }
        }

        // hcm details object
        val hcmBtn: LinearLayout = mBottomSheetDialog.findViewById(R.id.hcmBtn)!!
        val hcm_accordian: ImageView = mBottomSheetDialog.findViewById(R.id.hcm_accordian)!!
        val hcm_item_container: LinearLayout = mBottomSheetDialog.findViewById(R.id.hcm_item_container)!!
        val hcm_single_journey_txt: TextView = mBottomSheetDialog.findViewById(R.id.hcm_single_journey_txt)!!
        val hcm_return_journey_txt: TextView = mBottomSheetDialog.findViewById(R.id.hcm_return_journey_txt)!!
        val hcm_monthly_pass_txt: TextView = mBottomSheetDialog.findViewById(R.id.hcm_monthly_pass_txt)!!
        val hcm_same_district_txt: TextView = mBottomSheetDialog.findViewById(R.id.hcm_same_district_txt)!!

        //setting data
        hcm_single_journey_txt.text=if(tollPlaza.hCMEMESingle!=null){"₹ ${tollPlaza.hCMEMESingle}"} else ""
        hcm_return_journey_txt.text=if(tollPlaza.hCMEMEReturn!=null){"₹ ${tollPlaza.hCMEMEReturn}"} else ""
        hcm_monthly_pass_txt.text=if(tollPlaza.hCMEMEMonthly!=null){"₹ ${tollPlaza.hCMEMEMonthly}"} else ""
        hcm_same_district_txt.text=if(tollPlaza.hCMEMECommReg!=null){"₹ ${tollPlaza.hCMEMECommReg}"} else ""

        hcmBtn.setOnClickListener {
            hcm_accordian.rotation= if(hcm_item_container.visibility== View.VISIBLE){0f}else {180f}
            if(hcm_item_container.visibility== View.VISIBLE){
                hcm_item_container.visibility= View.GONE
            }else{
                hcm_item_container.visibility= View.VISIBLE
            }
        }

        // Seven Axle details object
        val sevenAxleBtn: LinearLayout = mBottomSheetDialog.findViewById(R.id.sevenAxleBtn)!!
        val sevenAxle_accordian: ImageView = mBottomSheetDialog.findViewById(R.id.sevenAxle_accordian)!!
        val sevenAxle_item_container: LinearLayout = mBottomSheetDialog.findViewById(R.id.sevenAxle_item_container)!!
        val sevenAxle_single_journey_txt: TextView = mBottomSheetDialog.findViewById(R.id.sevenAxle_single_journey_txt)!!
        val sevenAxle_return_journey_txt: TextView = mBottomSheetDialog.findViewById(R.id.sevenAxle_return_journey_txt)!!
        val sevenAxle_monthly_pass_txt: TextView = mBottomSheetDialog.findViewById(R.id.sevenAxle_monthly_pass_txt)!!
        val sevenAxle_same_district_txt: TextView = mBottomSheetDialog.findViewById(R.id.sevenAxle_same_district_txt)!!

        //setting data
        sevenAxle_single_journey_txt.text=if(tollPlaza.sevenOrmoreExelSingle!=null){"₹ ${tollPlaza.sevenOrmoreExelSingle}"} else ""
        sevenAxle_return_journey_txt.text=if(tollPlaza.sevenOrmoreExelReturn!=null){"₹ ${tollPlaza.sevenOrmoreExelReturn}"} else ""
        sevenAxle_monthly_pass_txt.text=if(tollPlaza.sevenOrmoreExelMonthly!=null){"₹ ${tollPlaza.sevenOrmoreExelMonthly}"} else ""
        sevenAxle_same_district_txt.text=if(tollPlaza.sevenOrmoreExelCommReg!=null){"₹ ${tollPlaza.sevenOrmoreExelCommReg}"} else ""

        sevenAxleBtn.setOnClickListener {
            sevenAxle_accordian.rotation= if(sevenAxle_item_container.visibility== View.VISIBLE){0f}else {180f}
            if(sevenAxle_item_container.visibility== View.VISIBLE){
                sevenAxle_item_container.visibility= View.GONE
            }else{
                sevenAxle_item_container.visibility= View.VISIBLE
            }
        }

        //setting important numbers
        mBottomSheetDialog.findViewById<TextView>(R.id.crane_phone_txt)!!.text=tollPlaza.helplineNumberCrane
        mBottomSheetDialog.findViewById<TextView>(R.id.ambulance_phone_txt)!!.text=tollPlaza.helplineNumberAmbulance
        mBottomSheetDialog.findViewById<TextView>(R.id.patrol_phone_txt)!!.text=tollPlaza.helplineNumberRoutePetrol
        mBottomSheetDialog.findViewById<TextView>(R.id.emergency_phone_txt)!!.text=tollPlaza.emergencyServices

        //setting important persons
        mBottomSheetDialog.findViewById<TextView>(R.id.contractor_name_txt)!!.text=tollPlaza.oMTContractorName
        mBottomSheetDialog.findViewById<TextView>(R.id.incharge_name_txt)!!.text=tollPlaza.inchargeName
        mBottomSheetDialog.findViewById<TextView>(R.id.incharge_phone_txt)!!.text=tollPlaza.inchargeContactDetail
        mBottomSheetDialog.findViewById<TextView>(R.id.admin_name_txt)!!.text=tollPlaza.nameOfHighwayAdministrator
        mBottomSheetDialog.findViewById<TextView>(R.id.admin_phone_txt)!!.text=tollPlaza.contactNoHighwayAdministrator
        println(tollPlaza.contactNoHighwayAdministrator)
        //showing bottomsheet
        mBottomSheetDialog.show()
    }

    /**
     * The parameter shadows the state field, so the query string here is whatever onCreate passed,
     * not the title text.
     */
    private fun getHighways(state:String){
        // A progress dialog that cannot be cancelled blocks the screen until one of the two
        // callbacks dismisses it. Its window background is made transparent after show so only the
        // inflated progress view is visible.
        val builder = AlertDialog.Builder(this).create()
        val inflater = this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_progress, null)
        builder.setView(dialogView)
        builder.setCancelable(false)
        builder.show()
        builder.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The request is built in two layers. getTollDetailsRequest with a fixed first value and
        // the state is turned into JSON and passed through ChCrypto.aesEncrypt. That result is
        // wrapped in dataModel and turned into JSON again to form the body.
        var payload =
            ChCrypto.aesEncrypt(gson.toJson(getTollDetailsRequest("nhai_test", state)))
        // The stored API token goes with the call; !! throws if preferencemanager returns null,
        // before any request is queued.
        this.mAPIServiceCdac.getHighways(preferencemanager.getApiToken()!!, RequestBody.create(
            MediaType.parse("application/json"), gson.toJson(
                dataModel(
                    payload
                )
            ))).enqueue(object : Callback<ResponsePayload<String>> {
            // Retrofit on Android delivers this callback on the main thread, so the adapter and
            // toasts can be touched directly.
            override fun onResponse(
                call: Call<ResponsePayload<String>>,
                response: Response<ResponsePayload<String>>
            ) {
                builder.dismiss()
                // Retrofit returns a null body for non-2xx responses, so this branch needs both a
                // successful code and a non-null payload. A 2xx reply with no payload falls to the
                // errorMsg check.
                if (response.isSuccessful && response.body()?.payload != null) {
                    val gson = Gson()
                    // The payload goes back through ChCrypto.aesDecrypt and is parsed as a JSON
                    // array of TollPlaza. Malformed text makes Gson throw inside the callback.
                    val data = gson.fromJson(
                        ChCrypto.aesDecrypt(response.body()!!.payload!!),
                        Array<TollPlaza>::class.java
                    )
                    if (response.body() != null) {
                        // An empty array shows "no data found" and leaves the list as it was,
                        // while the activity stays open.
                        if (data.isNotEmpty()) {
                            adapter.submitList(data.toList())
                        } else {
                            CustomToast(
                                this@HighwayListActivity,
                                0,
                                getString(R.string.no_data_found)
                            ).show()
                        }
                    }
                } else if (response.body()?.errorMsg != null) {

                    // Reached only for a successful response whose payload is null and errorMsg is
                    // set; the server's message is shown and the screen stays open.
                    CustomToast(this@HighwayListActivity, 0, response.body()?.errorMsg!!).show()
                } else {
                    // Any other outcome, including every non-2xx code, shows a generic connection
                    // error and closes the screen.
                    CustomToast(
                        this@HighwayListActivity,
                        0,
                        getString(R.string.couldn_t_connect_to_server)
                    ).show()
                    finish()
                }
            }

            // Network failures are sorted by substring matches on the throwable's toString, which
            // holds its class name and message. The checks are case-sensitive and tried in order,
            // so "timeout" wins over "UnknownHostException".
            override fun onFailure(call: Call<ResponsePayload<String>>, t: Throwable) {
                builder.dismiss()
                when {
                    t.toString().contains("timeout") -> {
                        CustomToast(this@HighwayListActivity, 0, getString(R.string.timeout_please_try_again_later)).show()
                    }
                    t.toString().contains("UnknownHostException") -> {
                        CustomToast(this@HighwayListActivity, 0, getString(R.string.no_internet_found)).show()
                    }
                    else -> {
                        CustomToast(this@HighwayListActivity, 0, getString(R.string.couldn_t_connect_to_server)).show()
                    }
                }
                // Every failure closes the screen after the toast, so the user returns to the
                // previous screen.
                finish()
                Log.e("TAG", "Unable to submit post to API.")
            }
        })
    }

    /**
     * Required by HighwayListItemClickListener; a tap reported through this callback does nothing
     * here.
     */
    override fun onHighwayListItemClickListener(position: Int, name: String) {

    }
}
