/*
 * Shows the user's reported complaints with total, pending and solved counts, in a list that grows
 * ten items at a time, and sends feedback on a complaint. getIssues wraps the user id as JSON,
 * encrypts it with ChCrypto, posts it with the stored API token and decrypts the payload into a
 * Complaint array. The server returns the full list on every call. startingIndex and endingIndex
 * choose which slice is appended to listOfComplaint. onResume and a successful submitFeedback both
 * clear the list and reset the bounds before fetching again.
 */
package com.fendarix.rajmargyatra.report

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.google.gson.Gson
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.api.cdac.APIServiceCdac
import com.fendarix.rajmargyatra.api.cdac.ApiUtilsCdac
import com.fendarix.rajmargyatra.api.response.ResponsePayload
import com.fendarix.rajmargyatra.databinding.ActivityReportedIssueListBinding
import com.fendarix.rajmargyatra.misc.ChCrypto
import com.fendarix.rajmargyatra.misc.CustomToast
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.misc.UserId
import com.fendarix.rajmargyatra.misc.dataModel

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReportedIssueListActivity : AppCompatActivity() {

    /**
     * Builds the JSON bodies for both requests; getIssues parses its responses with a new Gson
     * instead.
     */
    val gson = Gson()

    /**
     * Set in onCreate and set again in submitFeedback, both times from
     * ApiUtilsCdac.apiServiceCdac.
     */
    lateinit var mAPIService: APIServiceCdac
    lateinit var preferencemanager: Preferencemanager
    lateinit var binding: ActivityReportedIssueListBinding
    /**
     * Holds the items shown so far and is handed to the adapter. It is cleared before each fetch
     * from the first page, or slice 0..9 would be appended after the old items.
     */
    lateinit var listOfComplaint: ArrayList<Complaint>
    lateinit var adapter: ReportedIssueListAdapter
    /**
     * True while fewer items are shown than the server returned; it decides whether the load-more
     * button is visible.
     */
    var isLoadmore = false
    /**
     * Inclusive slice bounds into the full server list; each page holds 10 items.
     */
    var startingIndex = 0
    var endingIndex = 9

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any exception while styling the window is swallowed, so the screen still opens.
        try {
            // Clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // Add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Lay out content behind the status bar:
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        } catch (e: Exception) {
        }

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_reported_issue_list)
        mAPIService =
            ApiUtilsCdac.apiServiceCdac

        preferencemanager = Preferencemanager(this)


        binding.backBtn.setOnClickListener {
            onBackPressed()
        }

        // Nothing is fetched here; onResume runs after onCreate, resets paging and makes the first
        // call.
        listOfComplaint = arrayListOf()
        // The adapter passes back the feedback, its open dialog and a context, so submitFeedback
        // can dismiss that dialog when the request ends.
        adapter = ReportedIssueListAdapter { mFeedback, builder, context ->
            submitFeedback(mFeedback, builder, context)
        }
        binding.recyclerView.adapter = adapter

        // Each press fetches the whole list again and appends the slice set by the current bounds.
        binding.loadMoreBtn.setOnClickListener {
            getIssues()
        }
    }

    /**
     * Shows a non-cancelable progress dialog, which both callbacks dismiss. The user id and token
     * are read with !!, so a missing value throws before any request is sent.
     */
    internal fun getIssues() {
        val builder =
            AlertDialog.Builder(this@ReportedIssueListActivity).create()
        val inflater =
            getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogLayout: View = inflater.inflate(R.layout.dialog_progress, null)
        builder.setView(dialogLayout)
        builder.setCancelable(false)
        builder.show()
        // Clears the dialog frame so only the progress layout is seen.
        builder.window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        val userId = preferencemanager.getUserId()
        val apiToken = preferencemanager.getApiToken()!!
        val MEDIA_TYPE = MediaType.parse("application/json")
        val userString = gson.toJson(UserId(userId!!))
        // The encrypted user JSON is wrapped again in dataModel and sent as a JSON body.
        val encodedUserId = ChCrypto.aesEncrypt(userString)
        val dataString = gson.toJson(dataModel(encodedUserId))
        val body = RequestBody.create(MEDIA_TYPE, dataString)
        mAPIService.getIssues(apiToken, body)
            .enqueue(object : Callback<ResponsePayload<String>?> {
                override fun onResponse(
                    call: Call<ResponsePayload<String>?>,
                    response: Response<ResponsePayload<String>?>
                ) {
                    builder.dismiss()
                    // A missing body or payload, or a non-2xx code, goes to the error branch
                    // below.
                    if (response.body() != null && response.isSuccessful && response.body()!!
                            .payload != null
                    ) {
                        val data: Array<Complaint> =
                            Gson().fromJson(ChCrypto.aesDecrypt(response.body()!!.payload!!),
                                Array<Complaint>::class.java)
                        // Counts come from the full server list, not the shown slice, and stay
                        // unchanged when the list is empty. Any status other than CLOSED after
                        // trimming counts as pending: with 12 items, 4 of them CLOSED, the labels
                        // read 12, 8 and 4.
                        if (data.isNotEmpty()) {
                            val totalCount = data.size
                            val pendingCount =
                                data.filter { it.complaintStatus.trim() != "CLOSED" }.size
                            binding.txtTotal.setText(totalCount.toString())
                            binding.txtPending.setText(pendingCount.toString())
                            binding.txtSolved.setText((totalCount - pendingCount).toString())
                        }
                        // With 25 items: the first call adds 0..9, then bounds become 10..19. The
                        // next call adds 10 items, and since 5 remain the bounds become 20..24.
                        // The third call adds those, leaving 25 of 25.
                        if (data.size > 10) {
                            listOfComplaint.addAll(data.slice(startingIndex..endingIndex))
                            startingIndex = endingIndex + 1
                            endingIndex = if (data.size - listOfComplaint.size > 10) {
                                endingIndex + 10
                            } else {
                                // Ends the next slice at the last index of the full list. For 15
                                // items this gives 10 + 5 - 1 = 14.
                                startingIndex + (data.size - listOfComplaint.size) - 1
                            }
                        } else {
                            // With ten or fewer items the whole list is added at once, so nothing
                            // is left to load.
                            listOfComplaint.addAll(data)
                        }
                        // The same list object is passed every time; notifyDataSetChanged then
                        // redraws every row.
                        adapter.submitList(listOfComplaint)
                        adapter.notifyDataSetChanged()
                        // With 25 items, the first call shows 10 of 25 and keeps the button
                        // visible; at 25 of 25 it is hidden.
                        isLoadmore = listOfComplaint.size != data.size
                        // The list can only be empty here if the server sent an empty array, so
                        // the text says nothing was reported.
                        if (listOfComplaint.isEmpty()) {
                            binding.emptyContainer.visibility = View.VISIBLE
                            binding.errorTxt.setText(getString(R.string.you_have_not_reported_any))
                        } else {
                            binding.emptyContainer.visibility = View.GONE
                        }
                        binding.loadMoreBtn.visibility =
                            if (isLoadmore) View.VISIBLE else View.GONE
                    } else {
                        // On a bad response the list and the counters keep their earlier values
                        // behind the empty view.
                        binding.emptyContainer.visibility = View.VISIBLE
                        binding.errorTxt.setText("")
                        binding.loadMoreBtn.visibility = View.GONE
                        CustomToast(
                            this@ReportedIssueListActivity,
                            0,
                            getString(R.string.couldn_t_process_your_request)
                        ).show()
                    }

                }

                // Errors are told apart by the throwable's text: first timeout, then
                // UnknownHostException, else a generic message.
                override fun onFailure(call: Call<ResponsePayload<String>?>, t: Throwable) {
                    builder.dismiss()
                    binding.emptyContainer.visibility = View.VISIBLE
                    binding.loadMoreBtn.visibility = View.GONE
                    binding.errorTxt.setText("")
                    if (t.toString()
                            .contains("timeout")
                    ) {
                        CustomToast(
                            this@ReportedIssueListActivity,
                            0,
                            getString(R.string.timeout_occured_please_try)
                        ).show()
                    } else if (t.toString()
                            .contains("UnknownHostException")
                    ) {
                        CustomToast(
                            this@ReportedIssueListActivity,
                            0,
                            getString(R.string.no_internet_found)
                        ).show()
                    } else {
                        CustomToast(
                            this@ReportedIssueListActivity,
                            0,
                            getString(R.string.something_went_wrong)
                        ).show()
                    }
                }
            })
    }


    /**
     * Encrypts the feedback as JSON, wraps it in dataModel and posts it with the token from a
     * Preferencemanager built on the given context. A result string dismisses the adapter's
     * dialog, is shown as a toast and reloads the list from the first page.
     */
    fun submitFeedback(mFeedback: ComplaintFeedback, builder: AlertDialog, context: Context) {
        val pfManager = Preferencemanager(context)
        mAPIService = ApiUtilsCdac.apiServiceCdac
        val apiToken = pfManager.getApiToken()!!
        val MEDIA_TYPE = MediaType.parse("application/json")
        val feedbackString: String = gson.toJson(mFeedback)
        val encodedFeedback = ChCrypto.aesEncrypt(feedbackString)
        val dataString: String = gson.toJson(dataModel(encodedFeedback))
        val body: RequestBody = RequestBody.create(MEDIA_TYPE, dataString)
        mAPIService.complaintFeedback(apiToken, body)
            .enqueue(object : Callback<ResponsePayload<String>?> {

                override fun onResponse(
                    call: Call<ResponsePayload<String>?>,
                    response: Response<ResponsePayload<String>?>
                ) {
                    // Success needs a 2xx code and a non-null resultString; anything else falls
                    // through to the error toast below.
                    if (response.isSuccessful) {

                        if (response.body() != null && response.body()!!
                                .resultString != null
                        ) {

                            if (builder.isShowing) {
                                builder.dismiss()
                            }
                            CustomToast(
                                context,
                                1,
                                response.body()?.resultString!!
                            ).show()
                            // Paging is reset the same way onResume does it, so the refreshed list
                            // starts again at items 0..9.
                            listOfComplaint.clear()
                            startingIndex = 0
                            endingIndex = 9
                            getIssues()
                            // Returns so the error toast below is not shown after a success.
                            return
                        }
                    }
                    CustomToast(
                        context,
                        0,
                        getString(R.string.couldn_t_process_your_request)
                    ).show()
                    if (builder.isShowing) {
                        builder.dismiss()
                    }
                }

                override fun onFailure(
                    call: Call<ResponsePayload<String>?>,
                    t: Throwable
                ) {
                    if (t.toString()
                            .contains("timeout")
                    ) {
                        CustomToast(
                            context,
                            0,
                            getString(R.string.timeout_occured_please_try)
                        ).show()
                    } else if (t.toString()
                            .contains("UnknownHostException")
                    ) {
                        CustomToast(context, 0, getString(R.string.no_internet_found))
                            .show()
                    } else {
                        CustomToast(context, 0, getString(R.string.something_went_wrong))
                            .show()
                    }
                    // After a network failure the activity also closes, but only if the feedback
                    // dialog was still showing.
                    if (builder.isShowing) {
                        builder.dismiss()
                        finish()
                    }
                }
            })
    }

    /**
     * Runs after onCreate and on each return to the screen, so the list is rebuilt from the first
     * page every time.
     */
    override fun onResume() {
        super.onResume()
        listOfComplaint.clear()
        startingIndex = 0
        endingIndex = 9
        getIssues()
    }
}
