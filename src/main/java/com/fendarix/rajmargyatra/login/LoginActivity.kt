/*
 * Runs the sign-in screen: a phone number is sent to request an OTP, or Google or Facebook sign-in
 * through Firebase is exchanged with the app's server for a profile. Each request body is a
 * request object serialized to JSON, passed through ChCrypto.aesEncrypt, wrapped in dataModel and
 * serialized again. Each response payload goes through ChCrypto.aesDecrypt before Gson parses it.
 * The intent extra read in onCreate sets isVerification, which switches requestOTP from the OTP
 * request to the mobile-verification call and hides the social buttons. Successful flows fill
 * Preferencemanager and then open OTPActivity, MainActivity or EditProfileActivity, finishing this
 * screen.
 */
package com.fendarix.rajmargyatra.login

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
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.fendarix.rajmargyatra.MainActivity
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.api.cdac.APIServiceCdac
import com.fendarix.rajmargyatra.api.cdac.ApiUtilsCdac
import com.fendarix.rajmargyatra.api.response.ResponsePayload
import com.fendarix.rajmargyatra.databinding.ActivityLoginBinding
import com.fendarix.rajmargyatra.misc.ChCrypto
import com.fendarix.rajmargyatra.misc.CustomToast
import com.fendarix.rajmargyatra.misc.MobileNumber
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.misc.VerifyMobileNumber
import com.fendarix.rajmargyatra.misc.WebActivity
import com.fendarix.rajmargyatra.misc.dataModel
import com.fendarix.rajmargyatra.misc.emailLogin
import com.fendarix.rajmargyatra.misc.updateProfileRequest
import com.fendarix.rajmargyatra.profile.EditProfileActivity
import com.fendarix.rajmargyatra.profile.ProfileDetails
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback

/**
 * Top-level public value, visible across the package under the bare name tag.
 */
val tag = "LoginActivity"

class LoginActivity : AppCompatActivity() {

    //    Facebook
    private lateinit var callbackManager: CallbackManager

    /**
     * View binding inflated in onCreate; every listener and callback reads the phone field and
     * buttons through it.
     */
    lateinit var binding: ActivityLoginBinding
    /**
     * Built in onCreate and used both to launch Google sign-in and to sign the Google account out
     * again after server-side failures.
     */
    lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Firebase Auth instance assigned in onCreate; both Google and Facebook credentials are signed
     * in through it.
     */
    private lateinit var auth: FirebaseAuth
    /**
     * Holds the terms flag, API token, user id and profile fields that the flows here read and
     * write.
     */
    lateinit var preferencemanager: Preferencemanager
    /**
     * Retrofit service for the app's server, used by requestOTP, loginWithEmail and (through a
     * local copy) updateProfile.
     */
    lateinit var mAPIService: APIServiceCdac
    /**
     * Shared Gson used for both the inner request JSON and the outer dataModel wrapper.
     */
    val gson: Gson = Gson()
    /**
     * Stays false unless the launching intent carries true under the isMobileVerification key;
     * read in onCreate and again in requestOTP to pick the endpoint.
     */
    var isVerification: Boolean = false
    /**
     * Intent extra key, not a flag; its value is the key string looked up in onCreate.
     */
    val isMobileVerification: String = "isMobileVerification"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)

        //make translucent statusBar
        try {
            // Clearing the translucent flag and enabling system bar backgrounds lets the
            // transparent statusBarColor take effect with content laid out under the bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // LAYOUT_FULLSCREEN draws the layout behind the status bar without hiding it.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            window.statusBarColor = Color.TRANSPARENT
        } catch (e: Exception) {

        }


        // Any exception from the window setup above is swallowed, so the content view is still
        // set.
        setContentView(binding.root)
        preferencemanager = Preferencemanager(this);

        mAPIService = ApiUtilsCdac.apiServiceCdac;


        // The button checks the terms flag first: a stored value of false or null both count as
        // not accepted and show the disclaimer. Only a phone text of exactly 10 characters reaches
        // requestOTP; for example "98765" or an 11-digit entry shows the invalid-number toast.
        binding.getBtn.setOnClickListener {
            if (preferencemanager.getTermsAndCondition() != true) {
                showDisclaimerDialog()
            } else if (binding.phoneEdtTxt.getText().toString() != "" && binding.phoneEdtTxt.getText() != null && binding.phoneEdtTxt.getText().toString().length == 10) {
                requestOTP()
            } else {
                CustomToast(this, 0, getString(R.string.please_enter_a_valid_mobile_number)).show()
            }
        }

        // The keyboard Done action reuses the button's click path, so the same terms and length
        // checks apply; returning true consumes the action.
        binding.phoneEdtTxt.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.getBtn.performClick()
                true
            } else {
                false
            }
        }
        auth = Firebase.auth

//          Facebook
        callbackManager = CallbackManager.Factory.create()

//        Google sign in
        // Configure Google Sign In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
        // The client carries the ID-token request configured above, which onActivityResult relies
        // on when it reads account.idToken.
        googleSignInClient = GoogleSignIn.getClient(this, gso);


        // Signs out any Google account cached on this client as the screen opens, before either
        // login button can be used.
        googleSignInClient.signOut().addOnCompleteListener {
            System.out.println("Google signed out")
        }
        binding.btnGoogleLogin.setOnClickListener {
            signIn()
        }

        // Asks Facebook for the email and public_profile permissions; the email is what later lets
        // the Facebook flow reach loginWithEmail.
        binding.btnFacebookLoginbtn.setReadPermissions("email", "public_profile");

        binding.btnFacebookLoginbtn.setOnClickListener {
            facebookSignin()
        }



        // Defaults to false when the extra is absent. In verification mode the Google, Facebook
        // and "or" views are hidden and the title and button read "verify phone", leaving only the
        // phone route.
        isVerification = intent.getBooleanExtra(isMobileVerification, false)

        if (isVerification) {
            binding.btnGoogleLogin.visibility = View.GONE
            binding.btnFacebookLoginbtn.visibility = View.GONE
            binding.txtOr.visibility = View.GONE
            binding.txtLogin.text = getString(R.string.verify_phone)
            binding.getBtn.setText(R.string.verify_phone)


        }

        // The terms link opens the same disclaimer dialog as the gated button, so agreeing there
        // also unlocks requestOTP.
        binding.txtTerms.setOnClickListener {
            showDisclaimerDialog()

        }

        binding.txtPolicy.setOnClickListener {

            // WebActivity receives a display title and a "privacy" type extra for the page it
            // shows.
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("title", "Privacy and Policy")
            intent.putExtra("type", "privacy")
            startActivity(intent)
        }
    }

    //for facebook
    private fun facebookSignin() {
        // Runs on each tap of the Facebook button, registering a callback with callbackManager.
        // Only success continues, by handing the access token to handleFacebookAccessToken; cancel
        // and error are logged under TAG and nothing else happens.
        binding.btnFacebookLoginbtn.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    Log.d(
                        TAG,
                        "facebook:onSuccess:$loginResult"
                    )
                    handleFacebookAccessToken(loginResult.accessToken)

                }

                override fun onCancel() {
                    Log.d(TAG, "facebook:onCancel")
                }

                override fun onError(error: FacebookException) {
                    Log.d(TAG, "facebook:onError", error)
                }
            })
    }


    /**
     * Shows a non-cancellable progress dialog, then makes one of two calls depending on
     * isVerification. Each callback dismisses the dialog first, then either moves to OTPActivity
     * with the phone number or shows a toast and leaves the user on this screen.
     */
    private fun requestOTP() {
        val alertd = AlertDialog.Builder(this).create()
        val layoutInflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_progress, null)
        alertd.setView(dialogView)
        alertd.setCancelable(false)
        alertd.show()
        // The window exists once show() has run, so the non-null assertion holds here; the
        // transparent background leaves only the inflated progress view visible.
        val window: Window = alertd.getWindow()!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if (!isVerification) {
            // Nesting order: MobileNumber to JSON, that string through aesEncrypt, the result
            // wrapped in dataModel and serialized again as the application/json body.
            var body: RequestBody =
                RequestBody.create(
                    MediaType.parse("application/json"), gson.toJson(
                        dataModel(
                            ChCrypto.aesEncrypt(
                                gson.toJson(
                                    MobileNumber(
                                        mobileNumber = binding.phoneEdtTxt.getText().toString()
                                    )
                                )
                            )
                        )
                    )
                )


            // enqueue runs the call asynchronously; Retrofit on Android delivers onResponse and
            // onFailure on the main thread, which is why the callbacks can touch views and start
            // activities directly.
            mAPIService.requestOTP(body).enqueue(object :
                Callback<ResponsePayload<String>> {
                override fun onResponse(
                    call: Call<ResponsePayload<String>>,
                    response: retrofit2.Response<ResponsePayload<String>>,
                ) {
                    alertd.dismiss()
                    if (response.body() != null) {

                        if (response.body() != null) {
                            // A non-null payload is the only success signal; its content is not
                            // read. The phone text goes to OTPActivity under "phone", and finish()
                            // keeps the back button from returning here.
                            if (response.body()!!.payload != null) {

                                val intent = Intent(this@LoginActivity, OTPActivity::class.java)
                                intent.putExtra("phone", binding.phoneEdtTxt.getText().toString())
                                startActivity(intent)
                                finish()
                                return
                            }
                        }
                        // With a body but no payload, the server's resultString is shown as the
                        // message.
                        CustomToast(
                            this@LoginActivity,
                            0,
                            response.body()!!.resultString
                        ).show()
                    } else {
                        CustomToast(
                            this@LoginActivity,
                            0,
                            getString(R.string.couldn_t_process_your_request)
                        ).show()
                    }
                }

                // The error is classified by the throwable's text: anything containing "timeout"
                // shows the timeout message, anything containing "UnknownHostException" shows the
                // no-internet message, and everything else shows the generic one.
                override fun onFailure(call: Call<ResponsePayload<String>>, t: Throwable) {
                    alertd.dismiss()
                    if (t.toString().contains("timeout")) {
                        CustomToast(this@LoginActivity, 0, getString(R.string.timeout)).show()
                    } else if (t.toString().contains("UnknownHostException")) {
                        CustomToast(this@LoginActivity, 0, getString(R.string.no_internet_found))
                            .show()
                    } else {
                        CustomToast(
                            this@LoginActivity,
                            0,
                            getString(R.string.something_went_wrong)
                        ).show()
                    }
                    Log.e("TAG", "Unable to submit post to API.")
                }
            })
        } else {

            // Verification mode expects an API token stored by an earlier login; if getApiToken()
            // returns null, the !! throws here.
            val apiToken = preferencemanager.getApiToken()!!

            // Same nesting as the OTP body, but with VerifyMobileNumber, which also carries the
            // stored user id converted with toString().
            var body: RequestBody =
                RequestBody.create(
                    MediaType.parse("application/json"), gson.toJson(
                        dataModel(
                            ChCrypto.aesEncrypt(
                                gson.toJson(
                                    VerifyMobileNumber(
                                        mobileNumber = binding.phoneEdtTxt.getText().toString(),
                                        userId = preferencemanager.getUserId().toString()
                                    )
                                )
                            )
                        )
                    )
                )
            // The stored API token goes to verifyMobile as its first argument alongside the body.
            mAPIService.verifyMobile(apiToken, body).enqueue(object :
                Callback<ResponsePayload<String>> {
                override fun onResponse(
                    call: Call<ResponsePayload<String>>,
                    response: retrofit2.Response<ResponsePayload<String>>,
                ) {
                    alertd.dismiss()

                    // Success here needs an HTTP 2xx status, a body and a payload. The payload is
                    // decrypted and parsed as OtpResponse, so a payload that does not parse throws
                    // from fromJson before navigation happens.
                    if (response.isSuccessful && response.body()!=null && response.body()!!.payload != null) {

                        val gson = Gson()

                        val otpResponse: OtpResponse = gson.fromJson(
                            ChCrypto.aesDecrypt(response.body()!!.payload!!),
                            OtpResponse::class.java
                        );

                        // Same hand-off as the non-verification branch: the phone goes to
                        // OTPActivity under "phone" and this screen finishes.
                        val intent = Intent(this@LoginActivity, OTPActivity::class.java)
                        intent.putExtra("phone", binding.phoneEdtTxt.getText().toString())
                        startActivity(intent)
                        finish()
                        return
                    }else  if (response.body()!=null &&response.body()!!.errorMsg != null) {
                        CustomToast(
                            this@LoginActivity,
                            0,
                            response.body()!!.errorMsg!!
                        ).show()
                        return
                    } else {
                        CustomToast(
                            this@LoginActivity,
                            0,
                            getString(R.string.couldn_t_process_your_request)
                        ).show()
                        return
                    }
                }

                // Same text-based error classification as the OTP request's onFailure.
                override fun onFailure(call: Call<ResponsePayload<String>>, t: Throwable) {


                    alertd.dismiss()
                    if (t.toString().contains("timeout")) {
                        CustomToast(this@LoginActivity, 0, getString(R.string.timeout)).show()
                    } else if (t.toString().contains("UnknownHostException")) {
                        CustomToast(this@LoginActivity, 0, getString(R.string.no_internet_found))
                            .show()
                    } else {
                        CustomToast(
                            this@LoginActivity,
                            0,
                            getString(R.string.something_went_wrong)
                        ).show()
                    }

                    Log.e("TAG", "Unable to submit post to API.")
                }
            })
        }
    }

    /**
     * The Google account picker returns its result to onActivityResult under RC_SIGN_IN.
     */
    private fun signIn() {
        val signInIntent = googleSignInClient.getSignInIntent()
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    /**
     * Only RC_SIGN_IN is handled here; other request codes go only to the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            // getResult throws ApiException when Google sign-in did not succeed, such as a
            // cancelled picker; that is only logged, with no dialog or toast.
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)!!
                Log.d("ContentValues", "firebaseAuthWithGoogle:" + account.id)
                // The id token is non-null only because the sign-in options requested one; the !!
                // throws otherwise.
                firebaseAuthWithGoogle(account.idToken!!)
            } catch (e: ApiException) {
                // Google Sign In failed, update UI appropriately
                Log.w("ContentValues", "Google sign in failed", e)
            }
        }
    }


    /**
     * Shows the progress dialog and signs the Google id token into Firebase, with no access token.
     * On success, dialog ownership passes to loginWithEmail, which dismisses it on every outcome;
     * every other branch here dismisses it itself.
     */
    private fun firebaseAuthWithGoogle(idToken: String) {


        val alertd = AlertDialog.Builder(this).create()
        val layoutInflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_progress, null)
        alertd.setView(dialogView)
        alertd.setCancelable(false)
        alertd.show()
        val window: Window = alertd.getWindow()!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A null second argument means the Google credential is built from the id token alone.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        auth.signInWithCredential(credential).addOnCompleteListener(
            this
        ) { task ->
            if (task.isSuccessful) {
                // Sign in success, update UI with the signed-in user's information
                Log.d(
                    "ContentValues",
                    "signInWithCredential:success"
                )
                val user = auth.currentUser

                // Three outcomes: a verified user with an email goes to loginWithEmail; an
                // unverified user gets the "email not verified" toast; any other case, such as a
                // null user or a verified user with a null email, gets the generic error.
                if (user != null && user.email != null && user.isEmailVerified) {
                    loginWithEmail(user, alertd)
                } else if (user != null && !user.isEmailVerified) {
                    alertd.dismiss()
                    CustomToast(
                        this@LoginActivity,
                        0,
                        getString(R.string.email_is_not_verified)
                    ).show()
                } else {
                    alertd.dismiss()
                    CustomToast(
                        this@LoginActivity,
                        0,
                        getString(R.string.something_went_wrong)
                    ).show()
                }


            } else {
                // If sign in fails, display a message to the user.
                alertd.dismiss()
                CustomToast(
                    this@LoginActivity,
                    0,
                    getString(R.string.something_went_wrong)
                ).show()
                Log.w("ContentValues", "signInWithCredential:failure", task.exception)
            }
        }
    }

    /** emailLogin for a signed-in Firebase user with an e-mail (Google, and Facebook too). */
    private fun loginWithEmail(user: FirebaseUser, alertd: AlertDialog) {


                    // The body carries the Firebase email (asserted non-null; both callers check
                    // it) and its verification flag, nested the same way as the OTP bodies.
                    var body: RequestBody =
                        RequestBody.create(
                            MediaType.parse("application/json"), gson.toJson(
                                dataModel(
                                    ChCrypto.aesEncrypt(
                                        gson.toJson(
                                            emailLogin(
                                                email = user.email!!,
                                                isVerifed = user.isEmailVerified
                                            )
                                        )
                                    )
                                )
                            )
                        )




                    // Google and Facebook sign-ins both reach this same gmailLogin endpoint, and
                    // success is judged the same way for both.
                    mAPIService.gmailLogin(body).enqueue(object :
                        Callback<ResponsePayload<String>> {
                        override fun onResponse(
                            call: Call<ResponsePayload<String>>,
                            response: retrofit2.Response<ResponsePayload<String>>,
                        ) {
                            // Success requires a 2xx status, a body and a payload; the decrypted
                            // payload is parsed as ProfileDetails.
                            if (response.isSuccessful && response.body() != null && response.body()!!.payload != null) {
                                val gson = Gson()
                                val profileDetails: ProfileDetails = gson.fromJson(
                                    ChCrypto.aesDecrypt(response.body()!!.payload!!),
                                    ProfileDetails::class.java
                                );

                                // The Firebase display name is stored first and then replaced
                                // below by the server's profile name, so the server value is what
                                // remains.
                                preferencemanager.setName(user.displayName)
                                preferencemanager.setEmail(user.email)
                                preferencemanager.setLoggedFromEmail(true)

                                // The API token stored here is what updateProfile and the
                                // verification branch of requestOTP later read with !!.
                                preferencemanager.setApiToken(profileDetails.apiToken)

                                // The phone is stored only when the server sent a real value;
                                // null, an empty string and the literal text "null" all leave the
                                // stored phone unchanged.
                                if(profileDetails.mobile!=null &&profileDetails.mobile!=""&&profileDetails.mobile!="null"){
                                preferencemanager.setPhone(profileDetails.mobile)}

                                preferencemanager.setEmergenceNumber(profileDetails.emergencyNumber)
                                preferencemanager.setName(profileDetails.name)
                                preferencemanager.setVehicleType(profileDetails.vehicletype)
                                // The server sends notification as a number: 1 stores true, and
                                // any other value, such as 0 or 2, stores false.
                                preferencemanager.setIsNotification(profileDetails.notification == 1)
                                preferencemanager.setCity(profileDetails.city)
                                preferencemanager.setUserId(profileDetails.userid)



                                // A profileCompleted of 0 sends the user through updateProfile
                                // before MainActivity. Any other value marks the user as not new
                                // ("0") and opens MainActivity right away.
                                if(profileDetails.profileCompleted==0){
                                    alertd.dismiss()
                                    updateProfile()

                                }else{
                                    preferencemanager.setNewUser("0")

                                    alertd.dismiss()
                                    val intent =
                                        Intent(this@LoginActivity, MainActivity::class.java)
                                    startActivity(intent)
                                    finish()
                                }

                                // Returning here keeps the success path from falling through to
                                // the error handling below.
                                return
                            }
                            // Any non-success response, whether a non-2xx status, a missing body
                            // or a missing payload, ends here. The server's errorMsg, if present,
                            // is only logged under the top-level tag, and the user sees the
                            // generic message.
                            alertd.dismiss()
        if(response.body()!=null && response.body()!!.errorMsg != null)   Log.e(tag, response.body()!!.errorMsg!!)
                            CustomToast(
                                this@LoginActivity,
                                0,
                                getString(R.string.something_went_wrong)
                            ).show()
                            // Signing Google out after a server rejection clears the cached
                            // account for the next attempt.
                            googleSignInClient.signOut().addOnCompleteListener {
                                System.out.println("Google signed out")
                            }
                        }

                        // Network failure: the dialog is dismissed and Google is signed out before
                        // the same text-based classification as in requestOTP.
                        override fun onFailure(
                            call: Call<ResponsePayload<String>>,
                            t: Throwable,
                        ) {
                            alertd.dismiss()

                            googleSignInClient.signOut().addOnCompleteListener {
                                System.out.println("Google signed out")
                            }

                            if (t.toString().contains("timeout")) {
                                CustomToast(
                                    this@LoginActivity,
                                    0,
                                    getString(R.string.timeout)
                                ).show()
                            } else if (t.toString().contains("UnknownHostException")) {
                                CustomToast(
                                    this@LoginActivity,
                                    0,
                                    getString(R.string.no_internet_found)
                                ).show()
                            } else {
                                CustomToast(
                                    this@LoginActivity,
                                    0,
                                    getString(R.string.something_went_wrong)
                                ).show()
                            }
                            Log.e(tag, "Unable to submit post to API.")
                        }
                    })
    }

    /**
     * A null user does nothing, so the user stays on this screen. A non-null user opens
     * EditProfileActivity and finishes this one; only the Facebook flow calls this.
     */
    private fun updateUI(user: FirebaseUser?) {

        if (user != null) {
            startActivity(Intent(this, EditProfileActivity::class.java))
            finish()
        }
    }

    /**
     * Exchanges the Facebook access token for a Firebase credential and signs in with the progress
     * dialog shown. As in the Google flow, loginWithEmail dismisses the dialog when it is called;
     * every other branch dismisses it here.
     */
    private fun handleFacebookAccessToken(token: AccessToken) {
        Log.d(
            TAG,
            "handleFacebookAccessToken:$token"
        )
        val alertd = AlertDialog.Builder(this).create()
        val layoutInflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_progress, null)
        alertd.setView(dialogView)
        alertd.setCancelable(false)
        alertd.show()
        val window: Window = alertd.getWindow()!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val credential = FacebookAuthProvider.getCredential(token.token)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(
                this
            ) { task ->
                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    Log.d(
                        TAG,
                        "signInWithCredential:success"
                    )
                    val user = auth.currentUser
                    // The new-user flag "1" and the Firebase name and email are written before the
                    // branch. If loginWithEmail later succeeds with a completed profile, the flag
                    // becomes "0".
                    preferencemanager.setNewUser("1")
                    preferencemanager.setName(auth.getCurrentUser()?.getDisplayName())
                    preferencemanager.setEmail(auth.getCurrentUser()?.getEmail())
                    // A Facebook account with no email cannot use the email login, so it goes
                    // straight to EditProfileActivity through updateUI.
                    if (user?.email != null) {
                        loginWithEmail(user, alertd)
                    } else {
                        alertd.dismiss()
                        updateUI(user)
                    }
                } else {
                    // If sign in fails, display a message to the user.
                    Log.w(
                        TAG,
                        "signInWithCredential:failure",
                        task.exception
                    )
                    alertd.dismiss()
                    Toast.makeText(
                        baseContext, "Authentication failed.",
                        Toast.LENGTH_SHORT
                    ).show()
                    // Passing null leaves the user on the login screen after the failure toast.
                    updateUI(null)
                }
            }
    }

    companion object {

        /**
         * Public constant with the string "EXTRA_NAME" as its value.
         */
        const   val EXTRA_NAME: String = "EXTRA_NAME"


        /**
         * The request code that signIn launches with and that onActivityResult matches.
         */
        const val RC_SIGN_IN = 1001


        /**
         * Inside this class the Facebook-related logs use TAG ("FacebookLogin"), while
         * loginWithEmail logs under the top-level tag ("LoginActivity").
         */
        private const val TAG = "FacebookLogin"
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap; the I-agree button is the only way
     * to close it, and that button records acceptance, which unlocks the phone button's gate.
     */
    private fun showDisclaimerDialog(){

        val alertd = AlertDialog.Builder(this).create()
        val layoutInflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_disclaimer, null)
        alertd.setView(dialogView)
        alertd.setCancelable(false)
        alertd.show()
        val window: Window = alertd.getWindow()!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // findViewById on the dialog works here only because show() above has already attached the
        // inflated view.
        val button = alertd.findViewById<Button>(R.id.btn_i_agree)

        if (button != null) {
            button.setOnClickListener {
                preferencemanager.setTermsAndCondition(true);
                alertd.dismiss()
            }
        }
    }

    /**
     * Called when the email login reports profileCompleted 0. It sends a profile update built from
     * the stored email, API token and login-source flag plus fixed values; on success it marks the
     * user as not new and opens MainActivity.
     */
    fun updateProfile() {
        try {

            // The stored email fills two positions, and "35" is the same value stored as the
            // vehicle type on success. The !! reads assume loginWithEmail has already saved the
            // email, API token and login-source flag.
            val updateProfileRequest = updateProfileRequest(null,
                null,
                preferencemanager.getEmail()!!,
                preferencemanager.getEmail()!!,
                "35",
                "",
                0,
                preferencemanager.getApiToken()!!,
                "",
                true,
                preferencemanager.getLoggedFromEmail()!!
            )


            // A local copy of the same ApiUtilsCdac.apiServiceCdac assigned to the field in
            // onCreate.
            val mAPIService = ApiUtilsCdac.apiServiceCdac


            var body: RequestBody =
                RequestBody.create(
                    MediaType.parse("application/json"), gson.toJson(
                        dataModel(
                            ChCrypto.aesEncrypt(
                                gson.toJson(
                                    updateProfileRequest
                                )
                            )
                        )
                    )
                )


            // The stored API token is passed alongside the nested body, as in the verification
            // call.
            mAPIService.updateProfile( preferencemanager.getApiToken()!!,body).enqueue(object :
                Callback<ResponsePayload<String>> {
                override fun onResponse(
                    call: Call<ResponsePayload<String>>,
                    response: retrofit2.Response<ResponsePayload<String>>,
                ) {
                    // Success is a body with a payload, and the payload is not read. The fixed
                    // "35" sent in the request is then stored locally as the vehicle type.
                    if (response.body() != null && response.body()!!.payload != null) {
                        preferencemanager.setNewUser("0")
                        preferencemanager.setVehicleType("35")
                        startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                        finish()
                    } else if (response.body() != null && response.body()!!.errorMsg != null) {
                        CustomToast(
                            this@LoginActivity,
                            0,
                            response.body()!!.errorMsg!!
                        ).show()
                    } else {
                        CustomToast(
                            this@LoginActivity,
                            0,
                            getString(R.string.couldn_t_process_your_request)
                        ).show()
                    }
                }

                // There is no dialog to dismiss here because loginWithEmail dismissed it before
                // calling; only the text-based toast is shown.
                override fun onFailure(call: Call<ResponsePayload<String>>, t: Throwable) {
                    if (t.toString().contains("timeout")) {
                        CustomToast(this@LoginActivity, 0, getString(R.string.timeout)).show()
                    } else if (t.toString().contains("UnknownHostException")) {
                        CustomToast(this@LoginActivity, 0, getString(R.string.no_internet_found)).show()
                    } else {
                        CustomToast(this@LoginActivity, 0, getString(R.string.something_went_wrong)).show()
                    }
                    Log.e("TAG", "Unable to submit post to API.")
                }
            })
        } catch (e: Exception) {
            // An exception while building the request, such as a null preference hit by !!, is
            // only printed. No toast is shown and there is no navigation, so the user stays on the
            // login screen.
            System.out.println(e.message)
        }
    }

}
