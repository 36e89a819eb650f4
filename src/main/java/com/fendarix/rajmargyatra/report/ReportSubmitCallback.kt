/*
 * Handles the server's reply to a report submission. After the progress dialog closes, a
 * successful reply's payload is decrypted with ChCrypto and parsed by Gson into a ReportIssue. Its
 * token and result decide whether the activity closes with a success toast or shows the error.
 * Network failures are sorted into timeout, no-connection or generic messages by the throwable's
 * text.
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

class ReportSubmitCallback(
    private val builder: AlertDialog,
    private val activity: ReportIssueActivity
) : Callback<ResponsePayload<String>?> {

    override fun onResponse(
        call: Call<ResponsePayload<String>?>,
        response: Response<ResponsePayload<String>?>
    ) {
        builder.dismiss()
        if (response.isSuccessful && response.body() != null && response.body()!!.payload != null) {
            val gson = Gson()
            // The payload arrives AES-encrypted
            val postResponse = gson.fromJson(
                ChCrypto.aesDecrypt(response.body()!!.payload!!),
                ReportIssue::class.java
            )
            // Any non-empty token counts as success and closes the screen. Otherwise only a
            // "Failure" result gives a toast, and any other result leaves the screen silent.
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
        println(t)
        builder.dismiss()
        when {
            // The timeout test runs first, so a throwable whose text contains both words gets the
            // timeout message.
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
