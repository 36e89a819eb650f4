/*
 * Handles the reply to a report submission the same way as ReportSubmitCallback: it closes the
 * dialog, decrypts a successful payload and parses it into a ReportIssue, then finishes or shows
 * an error depending on the token and result. The only difference is in onFailure, which does not
 * print the throwable before choosing a toast.
 */
package com.fendarix.rajmargyatra.report

import android.util.Log

import androidx.appcompat.app.AlertDialog

import com.google.gson.Gson
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.api.response.ResponsePayload
import com.fendarix.rajmargyatra.misc.ChCrypto
import com.fendarix.rajmargyatra.misc.CustomToast

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReportSubmitCallbackAlt(
    private val builder: AlertDialog,
    private val activity: ReportIssueActivity
) : Callback<ResponsePayload<String>?> {

    override fun onResponse(
        call: Call<ResponsePayload<String>?>,
        response: Response<ResponsePayload<String>?>
    ) {
        builder.dismiss()
        // A non-2xx status, a null body or a null payload all end in the generic could-not-process
        // toast.
        if (response.isSuccessful && response.body() != null && response.body()!!.payload != null) {
            val gson = Gson()
            // The payload arrives AES-encrypted
            val postResponse = gson.fromJson(
                ChCrypto.aesDecrypt(response.body()!!.payload!!),
                ReportIssue::class.java
            )
            if (postResponse.token != "") {
                CustomToast(activity, 1, postResponse.result).show()
                activity.finish()
            } else if (postResponse.result == "Failure") {
                CustomToast(activity, 0, postResponse.error).show()
            }
        } else {
            CustomToast(activity, 0, activity.getString(R.string.couldn_t_process_your_request)).show()
        }
    }

    override fun onFailure(call: Call<ResponsePayload<String>?>, t: Throwable) {
        builder.dismiss()
        when {
            // Matching uses the throwable's toString, which holds its class name and message, so
            // an UnknownHostException gives the no-internet toast. The timeout test runs first.
            t.toString().contains("timeout") -> {
                CustomToast(activity, 0, activity.getString(R.string.timeout)).show()
            }
            t.toString().contains("UnknownHostException") -> {
                CustomToast(activity, 0, activity.getString(R.string.no_internet_found)).show()
            }
            else -> {
                CustomToast(activity, 0, activity.getString(R.string.something_went_wrong)).show()
            }
        }
        Log.e("TAG", "Unable to submit post to API.")
    }
}
