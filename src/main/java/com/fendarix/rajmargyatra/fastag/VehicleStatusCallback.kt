/*
 * Handles the encrypted answer of a vehicle-status request for FastagActivity. The payload is
 * decrypted with ChCrypto.aesDecrypt and read by Gson as VehicleStatusResponse. The tag list under
 * r.NPCITag then decides which panel of the activity's binding is shown. The progress dialog is
 * dismissed first on every path, success or failure.
 */
package com.fendarix.rajmargyatra.fastag

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.api.response.ResponsePayload
import com.fendarix.rajmargyatra.misc.ChCrypto
import com.fendarix.rajmargyatra.misc.CustomToast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer of fetchVehicleStatus: shows the first tag of the vehicle, or the error panel when the
 * vehicle has no tag.
 */
class VehicleStatusCallback(
    private val progress: AlertDialog,
    private val activity: FastagActivity
) : Callback<ResponsePayload<String>> {

    override fun onResponse(
        call: Call<ResponsePayload<String>>,
        response: Response<ResponsePayload<String>>
    ) {
        progress.dismiss()
        val binding = activity.binding
        val payload = response.body()?.payload
        if (response.isSuccessful && payload != null) {
            val r = Gson().fromJson(ChCrypto.aesDecrypt(payload), VehicleStatusResponse::class.java)
            val tags = r.NPCITag?.tagDetails
            if (!tags.isNullOrEmpty()) {
                activity.vehicleResponse = r
                binding.vehicleDetails = r
                binding.hiddenVehicleStatus.visibility = View.VISIBLE
                // The stepping buttons show only with more than one tag: two tags show them, one
                // tag hides them. setVehicleStatus(0) then shows the first tag.
                binding.viewNextPrevBtns.visibility = if (tags.size > 1) View.VISIBLE else View.GONE
                activity.setVehicleStatus(0)
            } else {
                binding.hiddenVehicleStatus.visibility = View.GONE
                binding.viewNextPrevBtns.visibility = View.GONE
                // The error text is Details, or Status when Details is null.
                binding.txtLog.text = r.Details ?: r.Status
                binding.hiddenErrorStatus.visibility = View.VISIBLE
            }
        } else {
            val msg = response.body()?.errorMsg
            CustomToast(activity, 0,
                if (!msg.isNullOrEmpty()) msg else activity.getString(R.string.couldn_t_process_your_request)).show()
        }
    }

    override fun onFailure(call: Call<ResponsePayload<String>>, t: Throwable) {
        progress.dismiss()
        val msg = when {
            // The throwable's text decides the message: a timeout is tested before an unknown
            // host, and anything else gets the generic message.
            t.toString().contains("timeout") -> R.string.timeout
            t.toString().contains("UnknownHostException") -> R.string.no_internet_found
            else -> R.string.something_went_wrong
        }
        CustomToast(activity, 0, activity.getString(msg)).show()
    }
}
