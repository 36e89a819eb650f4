/*
 * Shows the PIU names for one state. onCreate reads the "state" extra, sets up the list and calls
 * getPiu. getPiu posts the state as JSON and fills the adapter with the returned names while a
 * progress dialog blocks the screen. Tapping a name opens HighwayListActivity for that PIU. The
 * adapter must be assigned before getPiu runs, because the asynchronous callback submits into it.
 */
package com.fendarix.rajmargyatra.knowYourHighway

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.api.cdac.ApiUtilsCdac
import com.fendarix.rajmargyatra.api.response.ResponsePayload
import com.fendarix.rajmargyatra.databinding.ActivityPiuListBinding
import com.fendarix.rajmargyatra.maps.TollPlaza
import com.fendarix.rajmargyatra.misc.CustomToast
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.misc.State
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PiuListActivity: AppCompatActivity(), HighwayListItemClickListener {
    lateinit var binding: ActivityPiuListBinding
    lateinit var adapter: StateListAdapter
    lateinit var preferencemanager: Preferencemanager
    var state = ""
    var piu = ""
    var tid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Makes the status bar transparent with the layout drawn beneath it; any exception here is
        // ignored so the screen still opens.
        try {
            val w: Window = window
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            w.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            w.statusBarColor = Color.TRANSPARENT
        } catch (ignored: Exception) {
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_piu_list)
        preferencemanager = Preferencemanager(this)
        // The "state" extra is required; without it the !! throws and the activity fails to start.
        state = intent.getStringExtra("state")!!

        binding.backBtn.setOnClickListener { onBackPressed() }
        // The activity is handed to the adapter, which must exist before getPiu so the response
        // callback can submit to it.
        adapter = StateListAdapter(this)


        getPiu(state)

        binding.recyclerView.adapter = adapter
    }
    private fun getPiu(state: String) {
        // A non-cancelable progress dialog; every branch of both callbacks dismisses it.
        val dialogBuilder = AlertDialog.Builder(this).create()
        val layoutView: View =
            (getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.dialog_progress, null)

        dialogBuilder.setView(layoutView)
        dialogBuilder.setCancelable(false)
        dialogBuilder.show()
        val window = dialogBuilder.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val mApiService = ApiUtilsCdac.apiServiceCdac
        val gson = Gson()
        val token = preferencemanager.getApiToken()

        // Shadows the state parameter with its JSON form, built by serializing a State wrapper
        // around the name.
        val state = gson.toJson(State(state))
        val body = RequestBody.create(MediaType.parse("application/json"), state)
        // The stored API token is required; a null token throws here before any request is sent.
        // The call runs asynchronously.
        mApiService.getPiu(token!!, body).enqueue(object : Callback<ResponsePayload<List<JsonObject>>> {
            override fun onResponse(
                call: Call<ResponsePayload<List<JsonObject>>>,
                response: Response<ResponsePayload<List<JsonObject>>>) {
                // An HTTP error, a null body or a null payload shows the generic failure toast; an
                // empty payload shows the no-data toast instead.
                if (response.isSuccessful && response.body()!=null && response.body()!!.payload != null) {
                    if (response.body()!=null && response.body()!!.payload!!.isNotEmpty()) {
                        // Keeps only the "piu" string of each returned object, so
                        // [{"piu":"A"},{"piu":"B"}] becomes ["A","B"]; an object without "piu"
                        // fails here.
                        adapter.submitList(response.body()!!.payload!!.map{ i -> i.get("piu").asString }.toList())
                        dialogBuilder.dismiss()
                    } else {
                        CustomToast(this@PiuListActivity, 0, getString(R.string.no_data_found)).show()
                        dialogBuilder.dismiss()
                    }
                } else {
                    CustomToast(this@PiuListActivity, 0, getString(R.string.couldn_t_process_your_request)).show()
                    dialogBuilder.dismiss()

                }
            }

            override fun onFailure(call: Call<ResponsePayload<List<JsonObject>>>, t: Throwable) {

                dialogBuilder.dismiss()
                // The failure is classified by the throwable's text: "timeout" is checked first,
                // then UnknownHostException, and anything else gets a generic message.
                if (t.toString().contains("timeout")) {
                    CustomToast(this@PiuListActivity, 0, "Timeout").show()
                }
                else if (t.toString().contains("UnknownHostException")) {
                    CustomToast(
                        this@PiuListActivity,
                        0,
                        getString(R.string.no_internet_found)
                    ).show()
                } else {
                    CustomToast(
                        this@PiuListActivity,
                        0,
                        getString(R.string.something_went_wrong)
                    ).show()
                }
                Log.e(
                    "TAG",
                    "Unable to submit post to API."
                )
            }
        })
    }

    override fun onHighwayListItemClickListener(position: Int, name: String) {

        try {
            // Opens the highway list for the tapped PIU, passing its name as the "piu" extra; a
            // failure to start shows a toast instead.
            val highway_intent =  Intent(this, HighwayListActivity::class.java)

            highway_intent.putExtra("piu",name)
            startActivity(highway_intent)

        }catch (e:Exception){
            CustomToast(this,0,getString(R.string.something_went_wrong)).show()
        }
    }

    override fun onTollPlazaListItemClickListener(position: Int, tollPlaza: TollPlaza) {
    }
}
