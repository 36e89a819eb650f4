/*
 * Receives the result of a Retrofit call that returns a BashiniResponse and puts its text into the
 * report's comments field. The progress dialog is closed first. The language code then decides
 * which end of the pipeline output is read, and a missing body or missing text ends in an error
 * toast.
 */
package com.fendarix.rajmargyatra.report

import androidx.appcompat.app.AlertDialog

import com.fendarix.rajmargyatra.misc.CustomToast

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BashiniCallback(
    private val progress: AlertDialog,
    private val language: String,
    private val activity: ReportIssueActivity
) : Callback<BashiniResponse?> {

    /**
     * For example, with language "hi" the last stage's last output target is written, and with
     * "en" the first stage's first output source is written, so the other outputs are ignored.
     */
    override fun onResponse(call: Call<BashiniResponse?>, response: Response<BashiniResponse?>) {
        progress.dismiss()

        // Non-English input uses the translated target, English uses the recognised source text
        if (response.body() != null && language != "en" &&
            response.body()!!.pipelineResponse.last().output.last().target != null
        ) {
            activity.binding.commentsEdtTxt.setText(
                "${response.body()!!.pipelineResponse.last().output.last().target}"
            )
        } else if (response.body() != null && language == "en" &&
            response.body()!!.pipelineResponse.first().output.first().source != null
        ) {
            activity.binding.commentsEdtTxt.setText(
                "${response.body()!!.pipelineResponse.first().output.first().source}"
            )
        } else {
            CustomToast(activity, 0, "Something went wrong").show()
        }
    }

    /**
     * The dialog closes and a toast is shown; the comments field keeps whatever text it already had.
     */
    override fun onFailure(call: Call<BashiniResponse?>, t: Throwable) {
        progress.dismiss()
        CustomToast(activity, 0, "Something went wrong").show()
    }
}
