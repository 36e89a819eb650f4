/*
 * Hosts the FASTag screen: one entry opens the bank or purchase pages in UpiActivity, two open
 * external links, one shows a placeholder dialog, and one expands a panel for checking a vehicle's
 * tag status. A status check sends an encrypted registration number through the CDAC service while
 * a blocking progress dialog is shown, and hands both to VehicleStatusCallback. setVehicleStatus
 * shows one tag from vehicleResponse at a time and stores the indexes that the Next and Previous
 * buttons use next. onCreate must assign binding, preferenceManager and both services before any
 * listener runs, since the lateinit fields are read only inside those listeners.
 */
package com.fendarix.rajmargyatra.fastag

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.api.cdac.APIServiceCdac
import com.fendarix.rajmargyatra.api.cdac.ApiUtilsCdac
import com.fendarix.rajmargyatra.api.fastagApi.APIService
import com.fendarix.rajmargyatra.api.fastagApi.ApiUtils
import com.fendarix.rajmargyatra.databinding.ActivityFastTagBinding
import com.fendarix.rajmargyatra.misc.ChCrypto
import com.fendarix.rajmargyatra.misc.OtherServices
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.misc.dataModel
import okhttp3.MediaType
import okhttp3.RequestBody
import java.text.SimpleDateFormat
import java.util.Date

class FastagActivity : AppCompatActivity() {
    lateinit var mAPIService: APIServiceCdac
    lateinit var fAPIService: APIService
    /**
     * Index that Next shows. setVehicleStatus advances it and clamps it at the last tag, so it
     * stays a valid index.
     */
    var startIndex: Int = 0
    /**
     * Index that Previous shows, always one below the current tag. It is -1 on the first tag,
     * where Previous is disabled.
     */
    var prevIndex: Int = 0
    lateinit var binding: ActivityFastTagBinding
    lateinit var preferenceManager: Preferencemanager
    /**
     * Status result that setVehicleStatus reads. Collapsing the status panel sets it back to null.
     */
    var vehicleResponse: VehicleStatusResponse? = null
    val gson = Gson()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFastTagBinding.inflate(layoutInflater)

        binding.backBtn.setOnClickListener { onBackPressed() }

        // Makes the status bar transparent and lets the layout draw under it. A failure only loses
        // this styling, because the empty catch lets onCreate carry on to setContentView.
        try {
            val window = this.window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        } catch (e: Exception) {
        }

        setContentView(binding.root)

        preferenceManager = Preferencemanager(this)
        mAPIService = ApiUtilsCdac.apiServiceCdac
        fAPIService = ApiUtils.apiService
        // Both entries open UpiActivity, and this flag is what tells them apart: false for the
        // banks' login portals, true for the pages that sell a FASTag (UpiActivity's two tables).
        binding.tvLogonbank.setOnClickListener {
            startActivity(Intent(this, UpiActivity::class.java))
            preferenceManager.setIsBank(false)
        }
        binding.tvBuyrecharge.setOnClickListener {
            startActivity(Intent(this, UpiActivity::class.java))
            preferenceManager.setIsBank(true)
        }

        binding.tvFastagrecharge.setOnClickListener {
            underconstruction()
        }

        binding.tvCheckstatus.setOnClickListener {
            // Collapsing also clears the input, hides the result and paging views, and drops both
            // the bound details and vehicleResponse, so the next expand starts blank.
            if (binding.hiddenViewStatus.visibility == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(
                    binding.baseCardview,
                    AutoTransition()
                )
                binding.hiddenViewStatus.visibility = View.GONE
                binding.edVehicleNumber.setText("")
                binding.hiddenVehicleStatus.visibility = View.GONE
                binding.viewNextPrevBtns.visibility = View.GONE
                binding.vehicleDetails = null;
                vehicleResponse = null

            } else {
                TransitionManager.beginDelayedTransition(
                    binding.baseCardview,
                    AutoTransition()
                )
                binding.hiddenViewStatus.visibility = View.VISIBLE
            }

        }

        binding.tvNetcfastag.setOnClickListener {
            OtherServices(this).showExternalalert(this,"https://www.npci.org.in/what-we-do/netc-fastag/check-your-netc-fastag-status")
        }

        binding.tvMonthlypass.setOnClickListener {
            OtherServices(this).showExternalalert(this,"http://monthlypass.example")
        }

        binding.btnStatus.setOnClickListener({
            binding.hiddenErrorStatus.visibility = View.GONE
            val str: String = binding.edVehicleNumber.text.toString()
            // Only a fully empty field is rejected. It shows the error and hides any earlier
            // result, so a stale tag is not left beside the error.
            if (str.isEmpty()) {
                binding.hiddenErrorStatus.visibility = View.VISIBLE
                binding.viewNextPrevBtns.visibility = View.GONE
                binding.hiddenVehicleStatus.visibility = View.GONE

            } else
                checkVehicleStatus(binding.edVehicleNumber.text.toString())
        })
        binding.btnNext.setOnClickListener({
            setVehicleStatus(startIndex)
        })
        binding.btnPrevious.setOnClickListener({
            setVehicleStatus(prevIndex)
        })
    }


    private fun getencrypt() {
        val milliSecond = System.currentTimeMillis()
        val formatter = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")

        val result = Date(milliSecond)
        val dateNow = formatter.format(result)

        val mypass = MonthlyPass()
        val passString = "IHMCL~$dateNow"
        var desencrypt =
            mypass.encrypt(passString, applicationContext)
        if (desencrypt != null) {
            val outputStr = String(desencrypt, Charsets.UTF_8)
            try {
                fAPIService.requestMonthlyPass("application/x-www-form-urlencoded", outputStr)
                    .enqueue(EncryptCallback())
            } catch (e: Exception) {
                println(e)
            }

        }

    }


    /**
     * The request is wrapped in layers: VehicleStatusRequest(regNo) is serialised to JSON,
     * AES-encrypted by ChCrypto, wrapped in dataModel, serialised again and sent as an
     * application/json body. The stored API token is passed with it.
     */
    fun checkVehicleStatus(regNo: String) {
        val progressdialog = AlertDialog.Builder(this@FastagActivity).create()
        val inflater =
            (this@FastagActivity).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialoglayout =
            inflater.inflate(R.layout.dialog_progress, null)
        progressdialog.setView(dialoglayout)
        // Not cancelable, so the user cannot dismiss it while the call is pending. It goes to
        // VehicleStatusCallback with the activity.
        progressdialog.setCancelable(false)
        progressdialog.show()
        val window = progressdialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        this@FastagActivity.mAPIService.chkVehicleStatus(
            preferenceManager.getApiToken()!!,
            RequestBody.create(
                MediaType.parse("application/json"),
                gson.toJson(
                    dataModel(
                        ChCrypto.aesEncrypt(
                            gson.toJson(
                                VehicleStatusRequest(regNo)
                            )
                        )
                    )
                )
            )
        )
            .enqueue(VehicleStatusCallback(progressdialog, this))
    }

    /**
     * Maps one two-digit status code to its label. Any other input, including untrimmed text such
     * as " 03", gives an empty string.
     */
    fun getExceptionCode(exceptionCode: String): String {
        var exceptionString = ""
        exceptionString = when (exceptionCode) {
            "00" -> "ACTIVE"
            "01" -> "HOTLIST"
            "02" -> "EXEMPTED LIST"
            "03" -> "LOW BALANCE"
            "04" -> "INVALID CARRIAGE"
            "05" -> "BLACKLIST"
            "06" -> "CLOSED/REPLACED"
            else -> ""
        }
        return exceptionString
    }

    /**
     * Fills the tag fields for tagDetails[index] and then sets the paging indexes and button
     * states. Nothing happens if vehicleResponse or its NPCITag is null. Any exception, such as an
     * index outside the list, is printed and the rest of the update is skipped.
     */
    fun setVehicleStatus(index: Int) {
        try {
            if (vehicleResponse != null) {
                if (vehicleResponse!!.NPCITag != null) {

                    binding.txtTagId.setText(vehicleResponse!!.NPCITag!!.tagDetails.get(index).TagID)
                    binding.txtIssueDate.setText(vehicleResponse!!.NPCITag!!.tagDetails.get(index).IssueDate)
                    binding.txtIssueBank.setText(vehicleResponse!!.NPCITag!!.tagDetails.get(index).BankName)

                    binding.txtIsCommercial.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        getCommcercialVehicleDrawable(vehicleResponse!!.NPCITag!!.tagDetails.get(
                            index
                        ).CommercialVehicle.toString()),
                        null,
                        null,
                        null
                    );
                    var StatusString: String = ""
                    var exceptionCode =
                        vehicleResponse!!.NPCITag!!.tagDetails.get(index).ExceptionCode.toString()
                    // several codes come comma separated and are shown joined
                    if (exceptionCode.contains(",")) {
                        for (code in exceptionCode.split(",")) {
                            StatusString = if (StatusString == "") {
                                StatusString + getExceptionCode(code.trim())
                            } else {
                                StatusString + ", " + getExceptionCode(code.trim())
                            }
                            // The text is written when the current piece equals the last piece. If
                            // the same piece appears earlier, it is also written early, but the
                            // last iteration still writes the full joined string.
                            if (exceptionCode.split(",").last().equals(code)) {
                                binding.txtStatusInfo.setText(StatusString)
                            }
                        }
                    } else {
                        binding.txtStatusInfo.setText(getExceptionCode(vehicleResponse!!.NPCITag!!.tagDetails.get(index).ExceptionCode.toString()))
                    }

                    // Example with 3 tags: index 0 gives start 1 and prev -1. Index 1 gives start
                    // 2 and prev 0. Index 2 keeps start at 2 and gives prev 1. So Next never moves
                    // past the last tag.
                    if (vehicleResponse!!.NPCITag!!.tagDetails.size - 1 == index) {
                        startIndex = index
                        prevIndex = index - 1
                    } else if (vehicleResponse!!.NPCITag!!.tagDetails.size - 1 > index) {
                        startIndex = index + 1
                        prevIndex = index - 1
                    } else {
                        startIndex = index
                        prevIndex = index - 1
                    }
                    // The disabled states match the index bounds. Previous is off on the first
                    // tag, where prevIndex is -1, and Next is off on the last tag, where
                    // startIndex would not move. Together they stop the buttons from asking for an
                    // invalid index.
                    if (index == 0) {
                        binding.btnPrevious.setBackgroundColor(getColor(R.color.white_50))
                        binding.btnPrevious.isEnabled = false
                        binding.btnPrevious.isClickable = false
                    } else {
                        binding.btnPrevious.setBackgroundColor(getColor(R.color.blue))
                        binding.btnPrevious.isEnabled = true
                        binding.btnPrevious.isClickable = true
                    }
                    if (index == vehicleResponse!!.NPCITag!!.tagDetails.size - 1) {
                        binding.btnNext.setBackgroundColor(getColor(R.color.white_50))
                        binding.btnNext.isEnabled = false
                        binding.btnNext.isClickable = false
                    } else {
                        binding.btnNext.setBackgroundColor(getColor(R.color.blue))
                        binding.btnNext.isEnabled = true
                        binding.btnNext.isClickable = true
                    }
                }
            }

        } catch (e: Exception) {
            println(e)
        }


    }

    /**
     * Only the exact string "T" shows the active checkbox. Any other value, including the "null"
     * that toString gives for a missing flag, shows the inactive one.
     */
    private fun getCommcercialVehicleDrawable(str: String): Drawable? {
        return if (str == "T") {
            getDrawable(R.drawable.ic_checkbox_active)
        } else {
            getDrawable(R.drawable.ic_checkbox_inactive)
        }
    }

    /**
     * Shows the dialog_fastag layout in a cancelable dialog with a transparent window background,
     * so only the layout's own shape is visible.
     */
    private fun underconstruction() {
        val progressdialog = AlertDialog.Builder(this@FastagActivity).create()
        val inflater =
            (this@FastagActivity).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialoglayout =
            inflater.inflate(R.layout.dialog_fastag, null)
        progressdialog.setView(dialoglayout)
        progressdialog.setCancelable(true)
        progressdialog.show()
        val window = progressdialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The button is looked up after show(), once the set view is in the dialog. If the layout
        // has no such button, the null check leaves the dialog closable only by cancelling.
        val closeBtn = progressdialog.findViewById<Button>(R.id.btn_closedialog)
        if (closeBtn != null) {
            closeBtn.setOnClickListener(View.OnClickListener {
                progressdialog.dismiss()
            })
        }


    }


}
