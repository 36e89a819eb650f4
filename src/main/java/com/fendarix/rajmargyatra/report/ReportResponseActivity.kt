/*
 * Shows the details of one reported complaint. The launching intent supplies a token and an issue
 * type, and the token is sent to the server in an encrypted JSON body. The decrypted reply becomes
 * a ComplaintHistoryIssues that feeds the layout's binding, the history list adapter and the
 * status badge. onCreate must create the binding, API service, preferences and adapter before it
 * enqueues the request, because the asynchronous callback uses all of them. The badge icon and
 * tint come from the same status mapping in setStatusBg and in the callback, so the two must stay
 * in step.
 */
package com.fendarix.rajmargyatra.report

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.api.cdac.APIServiceCdac
import com.fendarix.rajmargyatra.api.cdac.ApiUtilsCdac
import com.fendarix.rajmargyatra.api.response.ResponsePayload
import com.fendarix.rajmargyatra.databinding.ActivityReportResponseBinding
import com.fendarix.rajmargyatra.misc.ChCrypto
import com.fendarix.rajmargyatra.misc.ComplaintToken
import com.fendarix.rajmargyatra.misc.CustomToast
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.misc.dataModel
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

val tag = "ReportResponseActivity"

class ReportResponseActivity : AppCompatActivity() {


    lateinit var binding: ActivityReportResponseBinding

    var status: String = ""


    var issueToken = ""
    var issueType = ""
    /**
     * Set only once a successful response has been parsed, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var issue: ComplaintHistoryIssues

    val gson = Gson()

    lateinit var mAPIService: APIServiceCdac

    lateinit var preferencemanager: Preferencemanager
    lateinit var adapter: ReportedComplaintHistoryAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Makes the status bar transparent and lets the layout draw behind it; any exception here
        // is swallowed so the screen still opens.
        try {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        } catch (ignored: Exception) {

        }
        // Must run before any use of binding below, since every binding property is read from the
        // layout created here.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_response)


        binding.backBtn.setOnClickListener {
            this.onBackPressed()
        }
        mAPIService = ApiUtilsCdac.apiServiceCdac
        preferencemanager = Preferencemanager(this)

        // The cast fails and the activity crashes when the "data" extra is absent or not a String.
        issueToken = intent.getSerializableExtra("data") as String
        // The adapter is given the same token that is shown in txtToken and sent to the server.
        adapter = ReportedComplaintHistoryAdapter(issueToken)

        binding.lvComplaintHistory.adapter = adapter
        // The !! makes a missing "issueType" extra crash the activity at launch.
        issueType = intent.getStringExtra("issueType")!!
        binding.txtToken.text = "Token :#$issueToken"

        // The body is built in layers: the token is wrapped in ComplaintToken, turned into JSON,
        // AES-encrypted with ChCrypto, wrapped in dataModel and turned into JSON again. The stored
        // API token goes in as the first argument, and !! crashes if none has been saved.
        mAPIService.getComplaintDetails(
            preferencemanager.getApiToken()!!,
            RequestBody.create(
                MediaType.parse("application/json"), gson.toJson(
                    dataModel(ChCrypto.aesEncrypt(gson.toJson(ComplaintToken(issueToken))))
                )
            )
        ).enqueue(object :
            Callback<ResponsePayload<String>?> {
            override fun onResponse(
                call: Call<ResponsePayload<String>?>,
                response: Response<ResponsePayload<String>?>
            ) {
                // A non-2xx response, a null body or a null payload falls through silently,
                // leaving the screen unfilled with no message.
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        if (response.body()!!.payload != null) {
                            // The payload is decrypted before parsing. This local shadows the
                            // issue field, which is assigned from it further down.
                            val issue = Gson().fromJson(
                                ChCrypto.aesDecrypt(response.body()!!.payload!!),
                                ComplaintHistoryIssues::class.java
                            )

                            when (issueType) {
                                binding.root.context.resources.getStringArray(R.array.issue_list)[0] -> {
                                }

                                binding.root.context.resources.getStringArray(R.array.issue_list)[1] -> {
                                }

                                binding.root.context.resources.getStringArray(R.array.issue_list)[2] -> {
                                }

                                binding.root.context.resources.getStringArray(R.array.issue_list)[3] -> {
                                }

                                binding.root.context.resources.getStringArray(R.array.issue_list)[4] -> {
                                }

                                binding.root.context.resources.getStringArray(R.array.issue_list)[5] -> {
                                }

                                binding.root.context.resources.getStringArray(R.array.issue_list)[6] -> {
                                }


                            }

                            // Setting binding.issue refreshes the layout's data-binding
                            // expressions, and submitList hands the history entries to the list
                            // adapter.
                            binding.issue = issue
                            adapter.submitList(issue.complaintHistory)
                            // setStatusBg runs before the field is assigned, so it relies only on
                            // the parameter it receives.
                            setStatusBg(issue)
                            this@ReportResponseActivity.issue = issue
                            val icon: Int
                            val color_icon: Int
                            // Same mapping as setStatusBg: " CLOSED " trims to CLOSED and gets the
                            // success icon with tint _35D39D, while "closed" in lower case or a
                            // null status falls to the pending icon with FFC540.
                            when (issue.currentStatus?.trim()) {
                                "CLOSED" -> {
                                    icon = R.drawable.ic_success_small
                                    color_icon = R.color._35D39D

                                }

                                "REJECTED" -> {
                                    icon = R.drawable.ic_rejected
                                    color_icon = R.color.EF4D61

                                }

                                else -> {
                                    icon = R.drawable.ic_pending
                                    color_icon = R.color.FFC540

                                }
                            }
                            // The icon sits in the left slot; the zeros leave the top, right and
                            // bottom slots empty.
                            binding.statusTxt.setCompoundDrawablesWithIntrinsicBounds(
                                icon,
                                0,
                                0,
                                0
                            )
                            binding.statusTxt.backgroundTintList = ContextCompat.getColorStateList(
                                binding.root.context,
                                color_icon
                            )


                        }
                    }


                }
            }

            // The checks are case-sensitive substring matches on the throwable's toString, which
            // holds its class name and message. Any text containing "timeout" is reported as a
            // timeout, an UnknownHostException as no internet, and everything else gets the
            // generic message.
            override fun onFailure(call: Call<ResponsePayload<String>?>, t: Throwable) {
                if (t.toString().contains("timeout")) {
                    CustomToast(applicationContext, Toast.LENGTH_SHORT, "Timeout occurred..Please try again").show()
                } else if (t.toString().contains("UnknownHostException")) {
                    CustomToast(
                        applicationContext,
                        Toast.LENGTH_SHORT,
                        "No internet found..Please check your internet connectivity."
                    ).show()
                } else {
                    CustomToast(applicationContext, Toast.LENGTH_SHORT, "Something went wrong ... Please try again later....")
                        .show()
                }
            }

        })

        // This flushes bindings set so far right away; the issue bound later in the callback is
        // applied on a later frame.
        binding.executePendingBindings()

    }

    /**
     * Only "CLOSED" enables btn_feedback; other statuses leave its state unchanged. Status
     * matching is exact after trimming and case-sensitive; a missing status counts as pending.
     */
    private fun setStatusBg(issues: ComplaintHistoryIssues) {
        // The !! assumes the layout always contains btn_feedback. The button is only ever enabled
        // here, never disabled.
        val button = findViewById<Button>(R.id.btn_feedback)!!
        when (issues.currentStatus?.trim()) {
            "CLOSED" -> {
                button.isEnabled = true
                val icon = R.drawable.ic_success_small
                val color_icon = R.color._35D39D
                // The tint is resolved from the colour resource against the root view's context,
                // so the badge follows the resource values rather than fixed colours.
                binding.statusTxt.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
                binding.statusTxt.backgroundTintList =
                    ContextCompat.getColorStateList(binding.root.context, color_icon)
            }

            "REJECTED" -> {
                val icon = R.drawable.ic_rejected
                val color_icon = R.color.EF4D61
                binding.statusTxt.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
                binding.statusTxt.backgroundTintList =
                    ContextCompat.getColorStateList(binding.root.context, color_icon)
            }

            else -> {
                val icon = R.drawable.ic_pending
                val color_icon = R.color.FFC540
                binding.statusTxt.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
                binding.statusTxt.backgroundTintList =
                    ContextCompat.getColorStateList(binding.root.context, color_icon)
            }

        }

    }
}
