/*
 * Runs the phone sign-in step where the user enters a four-digit one-time code sent by SMS.
 * onCreate links four single-digit fields so that filling one moves focus to the next, starts the
 * resend countdown, and starts the SMS user-consent request. The receiver registered in onStart
 * hands the consent intent to someActivityResultLauncher, whose result fills the digits and
 * submits them. verifyOTP posts the phone and code as AES-encrypted JSON and saves the decrypted
 * profile in Preferencemanager. It then opens MainActivity, or first calls updateProfile when the
 * server reports an incomplete profile, while resendOTP requests a new code and restarts the
 * consent request and the countdown.
 */
package com.fendarix.rajmargyatra.login

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import com.fendarix.rajmargyatra.MainActivity
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.api.cdac.ApiUtilsCdac
import com.fendarix.rajmargyatra.api.response.ResponsePayload
import com.fendarix.rajmargyatra.databinding.ActivityOtpactivityBinding
import com.fendarix.rajmargyatra.db.DataSources
import com.fendarix.rajmargyatra.locationServices.Constant
import com.fendarix.rajmargyatra.misc.ChCrypto
import com.fendarix.rajmargyatra.misc.CustomToast
import com.fendarix.rajmargyatra.misc.MobileNumber
import com.fendarix.rajmargyatra.misc.OtpRequest
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.misc.dataModel
import com.fendarix.rajmargyatra.misc.updateProfileRequest
import com.fendarix.rajmargyatra.report.ItemResponse

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callbacks share state through these fields: phone is read once in onCreate, countDownTimer and
 * otpbuilder are replaced by each countdown or verify, and otpBroadcastReceiver stays null until
 * onStart registers one.
 */
class OTPActivity : AppCompatActivity() {
    lateinit var binding: ActivityOtpactivityBinding
    /**
     * Countdown length in seconds. startCountDown multiplies it by 1000, so 30 gives a 30000 ms
     * timer that ticks every 1000 ms.
     */
    var time = 30L
    lateinit var preferencemanager: Preferencemanager
    /**
     * Set from the "phone" extra in onCreate and sent with the code in verifyOTP; it stays empty
     * until then.
     */
    var phone = ""
    /**
     * Assigned by each startCountDown call. onDestroy and a successful verify both cancel it, so
     * it must already be assigned; onCreate ensures this by calling startCountDown before any of
     * these can run.
     */
    lateinit var countDownTimer: CountDownTimer
    /**
     * Created only in registerBroadcastReceiver. The null check in onStart stops a restarted
     * activity from registering a second instance.
     */
    var otpBroadcastReceiver: OtpBroadcastReceiver? = null
    /**
     * Progress dialog of the latest verifyOTP call, dismissed by whichever callback of that
     * request runs.
     */
    lateinit var otpbuilder: AlertDialog
    val gson = Gson()

    /**
     * Launcher for the system SMS consent screen. It is assigned in init because
     * registerForActivityResult must be called before the activity is started.
     */
    var someActivityResultLauncher: ActivityResultLauncher<Intent>


    override fun onCreate(savedInstanceState: Bundle?) {

     super.onCreate(savedInstanceState)

        binding = ActivityOtpactivityBinding.inflate(layoutInflater)


    // Lays the content out behind a transparent status bar. Any exception from these window calls
    // is swallowed, so the screen still opens with the default bar.
    try {
        val decorView = window
        decorView.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
       decorView.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        window.statusBarColor = Color.TRANSPARENT
} catch (e: java.lang.Exception) {
    }

    setContentView(binding.root)
    preferencemanager = Preferencemanager(this)
    // The !! makes the activity throw on start if it was launched without a "phone" extra.
    phone = intent.getStringExtra("phone")!!


    binding.phoneTxt.setText(phone)
    // Auto-advance chain: as soon as a field holds any character, focus jumps to the next one. The
    // fourth field has no watcher; its keyboard done action submits instead.
    binding.digit1EdtTxt.addTextChangedListener(object: TextWatcher {
    override fun afterTextChanged(s: Editable) {
        if (s.length > 0){
            binding.digit2EdtTxt.requestFocus()
        }

    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
   }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

})
    binding.digit2EdtTxt.addTextChangedListener(object: TextWatcher {
        override fun afterTextChanged(s: Editable) {
            if (s.length > 0){
                binding.digit3EdtTxt.requestFocus()
            }

        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

    })

    binding.digit3EdtTxt.addTextChangedListener(object: TextWatcher {
        override fun afterTextChanged(s: Editable) {
            if (s.length > 0){
                binding.digit4EdtTxt.requestFocus()
            }

        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {        }

    })

    binding.verifyBtn.setOnClickListener {
    // All four fields must be non-empty. For example "4", "0", "7", "2" are joined into "4072" and
    // passed to verifyOTP, which parses the string as an Int.
    if(binding.digit1EdtTxt.text.toString().length != 0 && binding.digit2EdtTxt.text.toString().length != 0 && binding.digit3EdtTxt.text.toString().length != 0  && binding.digit4EdtTxt.text.toString().length != 0){
        verifyOTP(""+binding.digit1EdtTxt.text +binding.digit2EdtTxt.text +binding.digit3EdtTxt.text +binding.digit4EdtTxt.text)
    }else{
    CustomToast(this, 0, "Please Enter a valid OTP").show()
    }
}

    // Returning true for IME_ACTION_DONE consumes that keyboard action. Any other action returns
    // false and gets the default handling.
    binding.digit4EdtTxt.setOnEditorActionListener { v, actionId, event ->
        var handled = false
    if (actionId == EditorInfo.IME_ACTION_DONE) {
        binding.verifyBtn.performClick()
        handled = true
    }
        handled
}


    // Hides the resend button until the first 30-second countdown finishes.
    startCountDown()

    binding.resendBtn.setOnClickListener {
    resendOTP()
}

    // Both the back arrow and a tap on the number go through onBackPressed, which opens
    // LoginActivity and finishes this screen.
    binding.backBtn.setOnClickListener {
         onBackPressed()
}

    binding.phoneTxt.setOnClickListener {
    onBackPressed()
}

    // Starts waiting for one consented SMS. The matching broadcast reaches the receiver that
    // onStart registers.
    startSmsUserConsent()

}
    /**
     * Runs during construction, before onCreate, so the launcher is registered in time.
     */
    init {
        someActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            result.data
            // With no extras there is no message to read, and nothing is filled. Otherwise only
            // the text after the last "is " and before the first later closing marker is kept. If
            // neither marker is present, the whole message reaches autoFillOtp, which then uses
            // its first four characters.
            if (result.data?.extras != null){
                // the code sits between "is " and " C-DAC" in the consented SMS
                autoFillOtp(result.data?.extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE).toString().split("is ").last().split(" C-DAC").first())
            }
        }
    }

    /**
     * The receiver is registered before super.onStart() on the first start only. onDestroy
     * unregisters the instance held in otpBroadcastReceiver.
     */
    override fun onStart() {
        if (otpBroadcastReceiver == null) registerBroadcastReceiver()
        super.onStart()

    }

    /**
     * Cancelling the timer stops onFinish from touching views after the activity is gone. The
     * receiver held in otpBroadcastReceiver is unregistered here.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
        unregisterReceiver(otpBroadcastReceiver)
    }


    /**
     * Puts the first four characters into the four fields and submits them right away, so "40721"
     * becomes "4072". Text shorter than four characters is ignored. Any exception is swallowed,
     * including the NumberFormatException that verifyOTP throws when it meets a non-digit. Each
     * setText also fires that field's watcher, so focus moves along while the digits are filled.
     */
    private fun autoFillOtp(otp: String?){
     try{
    if (otp != null) {
        if (otp.length >= 4){
            binding.digit1EdtTxt.setText(otp[0].toString())
            binding.digit2EdtTxt.setText(otp[1].toString())
            binding.digit3EdtTxt.setText(otp[2].toString())
            binding.digit4EdtTxt.setText(otp[3].toString())
            verifyOTP(""+binding.digit1EdtTxt.text +binding.digit2EdtTxt.text +binding.digit3EdtTxt.text +binding.digit4EdtTxt.text)
        }
    }

}catch (e:Exception){

    }

}

    /**
     * Requests RECEIVE_SMS with request code 1, and only when it has not been granted yet.
     */
    private fun requestsmspermission(){
    var permission =  Manifest.permission.RECEIVE_SMS
    val grant: Int = ContextCompat.checkSelfPermission(this, permission)
    if (grant != PackageManager.PERMISSION_GRANTED) {
        val permision_list = arrayOfNulls<String>(1)
        permision_list[0] = permission
        ActivityCompat.requestPermissions(this, permision_list, 1)
    }
}

    /**
     * The non-cancelable dialog blocks input until a callback dismisses it. The OTP is sent as an
     * Int, so "0123" travels as 123. A non-digit character makes toInt() throw before the dialog
     * is shown.
     */
    private fun verifyOTP(otp:String) {
    val otpNumber = otp.toInt()

    val builder: AlertDialog.Builder = AlertDialog.Builder(this@OTPActivity)
    // Kept in a field so the response and failure callbacks below can dismiss it.
    otpbuilder = builder.create()
    val inflater = this@OTPActivity.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val dialogView: View = inflater.inflate(R.layout.dialog_progress, null)
    otpbuilder.setView(dialogView)
    otpbuilder.setCancelable(false)
    otpbuilder.show()
    otpbuilder.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    val apiService = ApiUtilsCdac.apiServiceCdac


    val mediaType = MediaType.parse("application/json")
    // The body is encoded twice. OtpRequest is turned into JSON and AES-encrypted by ChCrypto. The
    // ciphertext is then wrapped in dataModel and turned into JSON again as the HTTP body.
    // resendOTP and updateProfile build their bodies the same way.
    val body =
        RequestBody.create(mediaType,
            gson.toJson(
                dataModel(ChCrypto.aesEncrypt(gson.toJson(OtpRequest(phone,otpNumber)))))
        )
    apiService.verifyOTP(body).enqueue(object : Callback<ResponsePayload<String>> {
        override fun onResponse(
            call: Call<ResponsePayload<String>>,
            response: Response<ResponsePayload<String>>
        ) {
            otpbuilder.dismiss()


            // Success needs a 2xx status, a body and a non-null payload. The payload is decrypted
            // by ChCrypto and parsed by Gson into the login result.
            if (response.isSuccessful && response.body() != null) {
                if (response.body()!!.payload != null) {
                    val verifyOtpResponse = gson.fromJson(ChCrypto.aesDecrypt(response.body()!!.payload.toString()),verifyOtpResponse::class.java)
                    if (countDownTimer != null) {
                        countDownTimer.cancel()
                    }
                    // Session fields are saved before the branch below, so updateProfile can read
                    // the token and phone. userId is converted with toInt(). A notification value
                    // of 1 becomes true, and any other value becomes false.
                    preferencemanager.setApiToken(verifyOtpResponse.apiToken)
                    preferencemanager.setPhone(phone)
                    preferencemanager.setEmergenceNumber(verifyOtpResponse.emergencyNumber)
                    preferencemanager.setUserId(verifyOtpResponse.userId.toInt())
                    preferencemanager.setName(verifyOtpResponse.name)
                    preferencemanager.setCity(verifyOtpResponse.city)
                    preferencemanager.setEmail(verifyOtpResponse.email)
                    preferencemanager.setIsNotification(verifyOtpResponse.notification == 1)
                    preferencemanager.setVehicleType(verifyOtpResponse.vehicleType)
                    preferencemanager.setLoggedFromEmail(false)
                    // profileCompleted equal to 0 sends the user through updateProfile, which
                    // opens MainActivity itself once the server accepts. Any other value marks the
                    // user as existing with setNewUser("0").
                    if (verifyOtpResponse.profileCompleted == 0) {
                        updateProfile()
                    } else {
                        preferencemanager.setNewUser("0")
                        val intent = Intent(this@OTPActivity, MainActivity::class.java)
                        // finish() removes this screen from the stack, so pressing back in
                        // MainActivity does not return to code entry.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                        finish()
                    }
                } else if (response.body()?.errorMsg != null) {
                    // Text sent by the server is shown as it is. A response with neither payload
                    // nor errorMsg gets the generic message instead.
                    CustomToast(
                        this@OTPActivity,
                        0,
                        response.body()?.errorMsg!!
                    ).show()
                } else {
                    CustomToast(
                        this@OTPActivity,
                        0,
                        getString(R.string.couldn_t_process_your_request)
                    ).show()
                }
            } else {
                CustomToast(
                    this@OTPActivity,
                    0,
                    getString(R.string.couldn_t_process_your_request)

                ).show()

            }
        }

        override fun onFailure(
            call: Call<ResponsePayload<String>>,
            t: Throwable
        ) {
            otpbuilder.dismiss()

            // Failures are sorted by the throwable's text. A "timeout" substring shows the timeout
            // message, and an UnknownHostException shows the no-internet message. Anything else
            // shows the generic message. resendOTP and updateProfile use the same checks.
            if (t.toString().contains("timeout")) {
                CustomToast(
                    this@OTPActivity,
                    0,
                    getString(R.string.timeout)

                ).show()

            } else if (t.toString()
                    .contains("UnknownHostException")
            ) {
                CustomToast(
                    this@OTPActivity,
                    0,
                    getString(R.string.no_internet_found)

                ).show()

            } else {
                CustomToast(
                    this@OTPActivity,
                    0,
                    getString(R.string.something_went_wrong)

                ).show()
            }
            Log.e("TAG", "Unable to submit post to API.")
        }
    })
}

    /**
     * Asks the server for a new code behind its own local progress dialog, separate from
     * otpbuilder. The body holds only the phone number, wrapped the same way as in verifyOTP.
     */
    private fun resendOTP() {
    val builder: AlertDialog.Builder = AlertDialog.Builder(this@OTPActivity)
    val dialog: AlertDialog = builder.create()
    val inflater =
        this@OTPActivity.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val dialogView: View = inflater.inflate(R.layout.dialog_progress, null)
    dialog.setView(dialogView)
    dialog.setCancelable(false)
    dialog.show()
    dialog.window!!.setBackgroundDrawable(
        ColorDrawable(Color.TRANSPARENT)
    )
    val apiService = ApiUtilsCdac.apiServiceCdac

    // Read again from the launching intent rather than from the phone field. Both come from the
    // same extra, so the value is the same.
    val phoneNumber = intent.getStringExtra("phone")!!
    val mediaType = MediaType.parse("application/json")
    val body =
        RequestBody.create(mediaType,
            gson.toJson(
                dataModel(ChCrypto.aesEncrypt(gson.toJson(MobileNumber(phoneNumber)))))
        )
    apiService.requestOTP(body).enqueue(object : Callback<ResponsePayload<String>> {
        override fun onResponse(
            call: Call<ResponsePayload<String>>,
            response: Response<ResponsePayload<String>>
        ) {
            dialog.dismiss()
            if (response.isSuccessful && response.body() != null) {
                // A success needs both payload and resultString. resultString is shown with toast
                // type 1 rather than the 0 used for errors. If a response has neither these nor
                // errorMsg, no message appears and the resend button stays visible.
                if (response.body()!!.payload != null && response.body()!!.resultString != null){
                    CustomToast(
                        this@OTPActivity,
                        1,
                        response.body()?.resultString!!
                    ).show()

                    // A new consent request is started for the new message. startCountDown hides
                    // the resend button again for another 30 seconds.
                    startSmsUserConsent()
                    startCountDown()
                }else if (response.body()?.errorMsg != null) {
                     CustomToast(
                        this@OTPActivity,
                        0,
                        response.body()?.errorMsg!!
                    ).show()


                }
            }else {
                CustomToast(
                    this@OTPActivity,
                    0,
                    getString(R.string.couldn_t_process_your_request)

                ).show()

            }
        }

        override fun onFailure(
            call: Call<ResponsePayload<String>>,
            t: Throwable
        ) {
            dialog.dismiss()
            if (t.toString().contains("timeout")) {

                CustomToast(
                    this@OTPActivity,
                    0,
                    getString(R.string.timeout)

                ).show()

            } else if (t.toString().contains("UnknownHostException")) {
                CustomToast(
                    this@OTPActivity,
                    0,
                    getString(R.string.no_internet_found)

                ).show()

            } else {
                CustomToast(
                    this@OTPActivity,
                    0,
                    getString(R.string.something_went_wrong)

                ).show()

            }
            Log.e("TAG", "Unable to submit post to API.")
        }
    })
}

    /**
     * Swaps the resend button for the timer view, and onFinish swaps them back. Each call builds a
     * new timer and stores it in countDownTimer.
     */
    fun startCountDown() {
    binding.resendBtn.visibility = View.GONE
    binding.timerContainer.visibility = View.VISIBLE
    countDownTimer = object : CountDownTimer(time * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Minutes and seconds are shown without zero padding. With 29500 ms left, 29500 / 1000
            // = 29 s, shown as "0 : 29". With 5000 ms left, it shows "0 : 5".
            binding.timerTxt.text = ((millisUntilFinished / 1000) / 60).toString() + " : " + ((millisUntilFinished / 1000) % 60).toString()
        }

        override fun onFinish() {
            countDownTimer.cancel()
            binding.resendBtn.visibility = View.VISIBLE
            binding.timerContainer.visibility = View.GONE
        }

    }.start()
}

     /**
      * Always starts LoginActivity and closes this screen, instead of returning to whatever is
      * below it on the back stack.
      */
     override fun onBackPressed() {
    startActivity(Intent(this, LoginActivity::class.java))
    finish()
}

    /**
     * Fills the local vehicle, caller, accident and complaint type tables from the server. Each
     * payload is decrypted into an array of ItemResponse, and each item is inserted with its
     * Constant key. The four requests are queued together and may finish in any order. The dialog,
     * preferences and inserts all use the context passed in, not this activity.
     */
    fun getAllData(context: Context) {
    try {
        var apiService = ApiUtilsCdac.apiServiceCdac
        val preferencemanager = Preferencemanager(context)
        val builder = AlertDialog.Builder(context)
        val dialog: AlertDialog = builder.create()
        val inflater = context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: android.view.View = inflater.inflate(R.layout.dialog_progress, null)
        dialog.setView(dialogView)
        dialog.setCancelable(false)

        // Only this one table decides the fetch. If vehicle types are already stored, none of the
        // four tables is refreshed, even if the others are empty.
        var vehicletype =  DataSources().getAllItemResponse(context,Constant().VEHICLE_TYPE)

            if (vehicletype.isEmpty()) {

                dialog.show()
                dialog.window!!.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )

                // The token was stored by the sign-in before this runs. Only this
                // call drives the progress dialog; the other three calls fail silently and leave
                // their tables as they were.
                apiService.getVehicleType(preferencemanager.getApiToken()!!)
                    .enqueue(object : Callback<ResponsePayload<String>> {
                        override fun onResponse(
                            call: Call<ResponsePayload<String>>,
                            response: Response<ResponsePayload<String>>
                        ) {
                            if (response.isSuccessful && response.body() != null) {
                                if (response.body()!!.payload != null) {

                                    var response1 = gson.fromJson(
                                        ChCrypto.aesDecrypt(response.body()!!.payload.toString()),
                                        Array<ItemResponse>::class.java
                                    )

                                    // An empty array inserts nothing, but the dialog is still
                                    // dismissed.
                                    for (res in response1) {

                                        DataSources().insertItemResponse(res,context,Constant().VEHICLE_TYPE)

                                    }

                                    dialog.dismiss()

                                } else if (response.body() != null && response.body()!!.errorMsg != null) {

                                    Log.e("Vehicle fetch", response.body()!!.errorMsg.toString())
                                    dialog.dismiss()

                                } else {

                                    dialog.dismiss()
                                    Log.e("Vehicle fetch", "Something went wrong")

                                }
                            } else {
                                dialog.dismiss()
                                Log.e("Vehicle fetch", "Something went wrong")


                            }
                        }

                        override fun onFailure(
                            call: Call<ResponsePayload<String>>,
                            t: Throwable
                        ) {
                            dialog.dismiss()
                            Log.e("Vehicle fetch", t.toString())
                            // Only this network failure shows a toast. A non-success response on
                            // this call is logged and the dialog is closed.
                            CustomToast(
                                context,
                                0,
                                context.getString(R.string.couldn_t_connect_to_server)
                            ).show()

                        }
                    })


                apiService.getCallerType(preferencemanager.getApiToken()!!)
                    .enqueue(object : Callback<ResponsePayload<String>> {
                        override fun onResponse(
                            call: Call<ResponsePayload<String>>,
                            response: Response<ResponsePayload<String>>
                        ) {
                            if (response.isSuccessful && response.body() != null) {
                                if (response.body()!!.payload != null) {

                                    var response1 = gson.fromJson(
                                        ChCrypto.aesDecrypt(response.body()!!.payload.toString()),
                                        Array<ItemResponse>::class.java
                                    )

                                    for (res in response1) {

                                        DataSources().insertItemResponse(res,context,Constant().CALLER_TYPE)

                                    }

                                }
                            }

                        }

                        override fun onFailure(
                            call: Call<ResponsePayload<String>>,
                            t: Throwable
                        ) {}

                    })


                apiService.getAccidentType(preferencemanager.getApiToken()!!)
                    .enqueue(object : Callback<ResponsePayload<String>> {
                        override fun onResponse(
                            call: Call<ResponsePayload<String>>,
                            response: Response<ResponsePayload<String>>
                        ) {
                            if (response.isSuccessful && response.body() != null) {
                                if (response.body()!!.payload != null) {

                                    var response1 = gson.fromJson(
                                        ChCrypto.aesDecrypt(response.body()!!.payload.toString()),
                                        Array<ItemResponse>::class.java
                                    )

                                    for (res in response1) {

                                        DataSources().insertItemResponse(res,context,Constant().ACCIDENT_TYPE)

                                    }

                                }
                            }

                        }

                        override fun onFailure(
                            call: Call<ResponsePayload<String>>,
                            t: Throwable
                        ) {}

                    })

                apiService.getComplainType(preferencemanager.getApiToken()!!)
                    .enqueue(object : Callback<ResponsePayload<String>> {
                        override fun onResponse(
                            call: Call<ResponsePayload<String>>,
                            response: Response<ResponsePayload<String>>
                        ) {
                            if (response.isSuccessful && response.body() != null) {
                                if (response.body()!!.payload != null) {

                                    var response1 = gson.fromJson(
                                        ChCrypto.aesDecrypt(response.body()!!.payload.toString()),
                                        Array<ItemResponse>::class.java
                                    )

                                    for (res in response1) {

                                        DataSources().insertItemResponse(res,context,Constant().COMPLAINT_TYPE)

                                    }

                                }
                            }

                        }

                        override fun onFailure(
                            call: Call<ResponsePayload<String>>,
                            t: Throwable
                        ) {}

                    })
            }

    } catch (e: Exception) {
        // An exception while building the dialog or queuing the calls, such as a null token at !!,
        // is printed. Any calls not yet queued are then skipped.
        println(e.message)
    }

}

    /**
     * Creates a new user's profile on the server with default values. The stored phone is sent in
     * two argument positions, along with the vehicle type string "35", nulls, empty strings, 0,
     * true, the token and the email-login flag. Argument order follows updateProfileRequest. It
     * relies on verifyOTP having stored the phone and token; a null from either getter throws at
     * !! and is printed by the catch.
     */
    private fun updateProfile() {
    try {
        val updateProfileRequest = updateProfileRequest(
            preferencemanager.getPhone(),
            null,
            preferencemanager.getPhone()!!,
            null,
            "35",
            "",
            0,
            preferencemanager.getApiToken()!!,
            "",
            true,
            preferencemanager.getLoggedFromEmail()!!
        )
        val apiService = ApiUtilsCdac.apiServiceCdac
        val mediaType = MediaType.parse("application/json")
        val body =
            RequestBody.create(mediaType,
                gson.toJson(
                    dataModel(ChCrypto.aesEncrypt(gson.toJson(updateProfileRequest))))
            )
        apiService.updateProfile(preferencemanager.getApiToken()!!,body)
            .enqueue(object : Callback<ResponsePayload<String>> {
                override fun onResponse(
                    call: Call<ResponsePayload<String>>,
                    response: Response<ResponsePayload<String>>
                ) {
                    // The HTTP status is not checked here; any body with a payload counts as
                    // accepted. The same "35" vehicle type is then stored locally, and
                    // MainActivity is started without extra flags before this screen finishes.
                    if (response.body() != null) {
                        if (response.body()!!.payload!= null) {
                            preferencemanager.setNewUser("0")
                            preferencemanager.setVehicleType("35")
                            startActivity(
                                Intent(
                                    this@OTPActivity,
                                    MainActivity::class.java
                                )
                            )
                            finish()
                        } else if (response.body()!!.errorMsg != null) {
                            CustomToast(
                                this@OTPActivity,
                                0,
                                response.body()!!.errorMsg!!
                            ).show()
                        } else {
                            CustomToast(
                                this@OTPActivity,
                                0,
                                this@OTPActivity.getString(R.string.couldn_t_process_your_request)
                            ).show()
                        }
                    } else {
                        CustomToast(
                            this@OTPActivity,
                            0,
                            this@OTPActivity.getString(R.string.couldn_t_process_your_request)
                        ).show()
                    }
                }

                // No progress dialog is shown for this call, so a failure only shows a toast and
                // logs.
                override fun onFailure(
                    call: Call<ResponsePayload<String>>,
                    t: Throwable
                ) {
                    if (t.toString().contains("timeout")) {
                        CustomToast(this@OTPActivity, 0, getString(R.string.timeout)).show()
                    } else if (t.toString().contains("UnknownHostException")) {
                        CustomToast(this@OTPActivity, 0, getString(R.string.no_internet_found)).show()
                    } else {
                        CustomToast(this@OTPActivity, 0, getString(R.string.something_went_wrong)).show()
                    }
                    Log.e("TAG", "Unable to submit post to API.")
                }
            })
    } catch (e: java.lang.Exception) {
        println(e.message)
    }
}

    /**
     * The listener passes the consent intent from the receiver to someActivityResultLauncher,
     * which shows the system consent prompt. The prompt's result comes back through the init
     * block. Any exception while setting up or registering is printed and not rethrown.
     */
    private fun registerBroadcastReceiver() {
    try{
    otpBroadcastReceiver = OtpBroadcastReceiver()
    otpBroadcastReceiver!!.setOtpBroadcastReceiverListener(object :
            OtpBroadcastReceiver.OtpBroadcastReceiverListener {
        override fun onSuccess(intent: Intent?) {
            someActivityResultLauncher.launch(intent)

        }

        override fun onFailure() {
            println("FAILED")
        }

    })
    // SMS_RETRIEVED_ACTION is the broadcast that the SMS Retriever API sends for the user-consent
    // flow started in startSmsUserConsent.
    val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
    registerReceiver(otpBroadcastReceiver, intentFilter)}catch (e:java.lang.Exception){
        println("EXCEPTION: " + e.message)
    }
}

    fun startSmsUserConsent() {
    // A null sender lets a message from any sender qualify. Success and failure of the request are
    // ignored, so if the start fails no prompt appears and the code must be typed by hand.
    SmsRetriever.getClient(this).startSmsUserConsent(null)
            .addOnSuccessListener {
            }
            .addOnFailureListener {  }
}

}
