/*
 * Robolectric tests of the sign-in flows: mobile number and OTP, a returning user, refused input,
 * resending, reading the OTP SMS through SMS User Consent, Google and Facebook sign-in, an email
 * account verifying its phone, and the terms, the policy page and its certificate check. Each test
 * builds LoginActivity through login(), drives views by id and follows screens by polling the
 * intents an activity starts. OTPs are read from Backend.server, which records the code last sent
 * to each number. requestOtp stores the OTP screen's controller in otpScreen, so it must run
 * before anything uses that field, and noAccounts clears both SignInAccounts after every test.
 */
package com.fendarix.rajmargyatra.login

import android.app.Activity
import android.content.Intent
import android.net.http.SslCertificate
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.fendarix.rajmargyatra.MainActivity
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.db.DataSources
import com.fendarix.rajmargyatra.locationServices.Constant
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.misc.WebActivity
import com.fendarix.rajmargyatra.testing.Backend
import com.fendarix.rajmargyatra.testing.toastText
import com.fendarix.rajmargyatra.testing.waitUntil
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standins.SignInAccounts
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = Preferencemanager(app)
    /**
     * Set only by requestOtp and kept so that a test can move the OTP screen through lifecycle
     * steps.
     */
    private lateinit var otpScreen: ActivityController<OTPActivity>

    @After
    fun noAccounts() {
        SignInAccounts.google = null
        SignInAccounts.facebook = null
    }

    private fun login(intent: Intent? = null): LoginActivity {
        // The value is unused; the read ensures that Backend.server is obtained before
        // LoginActivity is created.
        Backend.server
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    /** Waits for the activity to start another and returns its intent. */
    private fun started(activity: Activity): Intent {
        var next: Intent? = null
        // nextStartedActivity takes the intent off Robolectric's queue, so also() keeps it in
        // next. The poll ends on the first intent, and a second call waits for a later one.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** Requests an OTP for the number on the login screen and returns the OTP screen it opens. */
    private fun requestOtp(login: LoginActivity, mobile: String): OTPActivity {
        prefs.setTermsAndCondition(true)
        login.findViewById<EditText>(R.id.phone_edt_txt)!!.setText(mobile)
        login.findViewById<View>(R.id.getBtn)!!.performClick()
        val next = started(login)
        assertEquals(OTPActivity::class.java.name, next.component!!.className)
        assertEquals(mobile, next.getStringExtra("phone"))
        // The controller is kept in otpScreen, and the activity it set up is returned.
        otpScreen = Robolectric.buildActivity(OTPActivity::class.java, next).setup()
        return otpScreen.get()
    }

    private fun verify(otp: OTPActivity, code: String) {
        // Each of the four digit boxes gets one character of code, so code needs at least four
        // characters or code[i] throws.
        listOf(R.id.digit1_edt_txt, R.id.digit2_edt_txt, R.id.digit3_edt_txt, R.id.digit4_edt_txt)
            .forEachIndexed { i, id -> otp.findViewById<EditText>(id)!!.setText(code[i].toString()) }
        otp.findViewById<View>(R.id.verifyBtn)!!.performClick()
    }

    /** The Google account sheet that the sign-in button started for a result. */
    private fun googleSheet(login: LoginActivity): Intent {
        // Robolectric keeps starts for a result and plain starts in separate queues. Taking the
        // intent off both leaves the next started() call to see only what follows the sign-in.
        val sheet = shadowOf(login).nextStartedActivityForResult.intent
        assertEquals(sheet, shadowOf(login).nextStartedActivity)
        return sheet
    }

    private fun assertDashboard(intent: Intent) =
        assertEquals(MainActivity::class.java.name, intent.component!!.className)

    @Test
    fun mobileNumberAndOtpOpenASessionAndTheDashboard() {
        val otp = requestOtp(login(), "9123400001")
        verify(otp, Backend.server.lastOtp("9123400001"))
        val dashboard = started(otp)
        assertDashboard(dashboard)
        // A new user's profile is completed with the number as name and the default vehicle type.
        assertEquals("0", prefs.getNewUser())
        assertEquals("9123400001", prefs.getPhone())
        assertEquals("35", prefs.getVehicleType())
        assertEquals(Backend.server.userByMobile("9123400001", false).api_token, prefs.getApiToken())
        Robolectric.buildActivity(MainActivity::class.java, dashboard).setup()
        // The dashboard fetches the four reference lists, and each must reach DataSources before
        // the test ends.
        waitUntil {
            listOf(Constant().VEHICLE_TYPE, Constant().CALLER_TYPE, Constant().ACCIDENT_TYPE, Constant().COMPLAINT_TYPE)
                .all { DataSources().getAllItemResponse(app, it).isNotEmpty() }
        }
    }

    @Test
    fun aReturningUserLeavesTheOtpScreenWithNoDialogOnIt() {
        // Marking the profile completed makes this number a returning user.
        Backend.server.userByMobile("9123400006", true).profile_completed = 1
        val otp = requestOtp(login(), "9123400006")
        // Counts the dialogs shown so far, so that only those added by the verify step are
        // checked.
        val dialogs = ShadowDialog.getShownDialogs().size
        verify(otp, Backend.server.lastOtp("9123400006"))
        assertDashboard(started(otp))
        // Only the verify progress dialog, already dismissed: the reference lists are the dashboard's to fetch.
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aShortNumberAndAWrongOrIncompleteOtpAreRefused() {
        val login = login()
        prefs.setTermsAndCondition(true)
        // A five-digit number is refused before any request: a toast appears and no new screen
        // opens.
        login.findViewById<EditText>(R.id.phone_edt_txt)!!.setText("91234")
        login.findViewById<View>(R.id.getBtn)!!.performClick()
        assertEquals(app.getString(R.string.please_enter_a_valid_mobile_number), toastText())
        assertNull(shadowOf(login).nextStartedActivity)

        val otp = requestOtp(login(), "9123400002")
        // Pressing verify with all four boxes empty is refused at once.
        otp.findViewById<View>(R.id.verifyBtn)!!.performClick()
        assertEquals("Please Enter a valid OTP", toastText())
        // Yields a four-digit code other than the real one. For 4321, (4321 − 999) % 9000 + 1000 =
        // 4322. For 9999, the remainder is 0, giving 1000.
        val wrong = ((Backend.server.lastOtp("9123400002").toInt() - 999) % 9000 + 1000).toString()
        verify(otp, wrong)
        // The server's rejection arrives later, so the test waits for the toast; no token is
        // stored after it.
        waitUntil { toastText() == "Invalid OTP" }
        assertNull(shadowOf(otp).nextStartedActivity)
        assertEquals("", prefs.getApiToken())
    }

    @Test
    fun resendSendsANewOtpAfterTheCountdown() {
        val otp = requestOtp(login(), "9123400003")
        val resend = otp.findViewById<View>(R.id.resendBtn)!!
        assertEquals(View.GONE, resend.visibility)
        // Moves the main looper's clock 30 seconds ahead and runs the countdown to its end.
        ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, resend.visibility)
        // Once the old code is forgotten, lastOtp becomes non-null again only after a new code is
        // sent.
        Backend.server.otps.remove("9123400003")
        resend.performClick()
        // The timer container showing again marks the restarted countdown.
        waitUntil { Backend.server.lastOtp("9123400003") != null && otp.findViewById<View>(R.id.timerContainer)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, resend.visibility)
        verify(otp, Backend.server.lastOtp("9123400003"))
        assertDashboard(started(otp))
    }

    @Test
    fun theOtpSmsIsReadThroughSmsUserConsent() {
        val otp = requestOtp(login(), "9123400004")
        // Leaving the app and coming back keeps one receiver: one SMS, one consent prompt.
        otpScreen.pause().stop().restart().start().resume()
        // Empties the for-result queue of any consent prompts started so far, so each smsArrives
        // call can insist on exactly one new prompt.
        while (shadowOf(otp).nextStartedActivityForResult != null) Unit
        val consent = Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
        fun smsArrives(): Intent {
            // Broadcasts a successful SMS_RETRIEVED result that carries the consent intent. The
            // screen must start that intent for a result exactly once, and it also appears as a
            // plain start.
            app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent))
            var prompt: Intent? = null
            waitUntil { shadowOf(otp).nextStartedActivityForResult?.also { prompt = it.intent } != null }
            assertEquals(prompt, shadowOf(otp).nextStartedActivity)
            assertNull(shadowOf(otp).nextStartedActivityForResult)
            return prompt!!
        }
        // An SMS whose code is not digits leaves the screen usable, with no progress dialog over it.
        shadowOf(otp).receiveResult(smsArrives(), Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your OTP to sign in is ABCD C-DAC"))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // A message holding the real code completes the sign-in.
        val sms = "Your OTP to sign in is " + Backend.server.lastOtp("9123400004")
        shadowOf(otp).receiveResult(smsArrives(), Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms))
        assertDashboard(started(otp))
    }

    @Test
    fun googleSignInLogsInByEmail() {
        SignInAccounts.google = SignInAccounts.Account("driver@example.com", "Driver One")
        val login = login()
        login.findViewById<View>(R.id.btn_google_login)!!.performClick()
        // The sheet returns OK with an empty intent, and the account used is the one set in
        // SignInAccounts.google.
        shadowOf(login).receiveResult(googleSheet(login), Activity.RESULT_OK, Intent())
        val dashboard = started(login)
        assertDashboard(dashboard)
        assertEquals(true, prefs.getLoggedFromEmail())
        assertEquals("driver@example.com", prefs.getEmail())
        assertEquals(Backend.server.userByEmail("driver@example.com", false).api_token, prefs.getApiToken())
        // The dashboard downloads the reference lists that an OTP sign-in would have.
        Robolectric.buildActivity(MainActivity::class.java, dashboard).setup()
        waitUntil { DataSources().getAllItemResponse(app, Constant().VEHICLE_TYPE).isNotEmpty() }
    }

    @Test
    fun facebookSignInLogsInByEmail() {
        SignInAccounts.facebook = SignInAccounts.Account("rider@example.com", "Rider Two")
        val login = login()
        login.findViewById<View>(R.id.btn_facebook_loginbtn)!!.performClick()
        // Facebook has no result step: the click alone leads to the dashboard.
        assertDashboard(started(login))
        assertEquals("rider@example.com", prefs.getEmail())
        assertEquals(Backend.server.userByEmail("rider@example.com", false).api_token, prefs.getApiToken())
    }

    @Test
    fun anEmailAccountVerifiesItsPhoneNumber() {
        // Builds an email user with a token and puts its id, token and email-login flag in
        // preferences, the state that an email sign-in leaves.
        val user = Backend.server.userByEmail("nophone@example.com", true)
        Backend.server.newToken(user)
        prefs.setApiToken(user.api_token)
        prefs.setUserId(user.userid)
        prefs.setLoggedFromEmail(true)
        // The isMobileVerification extra switches the screen to phone verification: the button
        // text changes and the Google button is hidden.
        val login = login(Intent(app, LoginActivity::class.java).putExtra("isMobileVerification", true))
        assertEquals(app.getString(R.string.verify_phone), login.findViewById<Button>(R.id.getBtn)!!.text.toString())
        assertEquals(View.GONE, login.findViewById<View>(R.id.btn_google_login)!!.visibility)
        val otp = requestOtp(login, "9123400005")
        verify(otp, Backend.server.lastOtp("9123400005"))
        assertDashboard(started(otp))
        // The verified number is written to the server's user record.
        assertEquals("9123400005", user.mobile)
    }

    @Test
    fun theTermsDialogAndThePolicyPage() {
        val login = login()
        login.findViewById<View>(R.id.txt_terms)!!.performClick()
        // Agreeing in the terms dialog stores the acceptance.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_i_agree)!!.performClick()
        assertEquals(true, prefs.getTermsAndCondition())

        login.findViewById<View>(R.id.txt_policy)!!.performClick()
        val page = shadowOf(login).nextStartedActivity
        assertEquals("privacy", page.getStringExtra("type"))
        val web = Robolectric.buildActivity(WebActivity::class.java, page).setup().get()
        val webView = web.findViewById<android.webkit.WebView>(R.id.disclaimer_webview)!!
        // The page loads from the URL in the rajmargyatra.portal.url system property, with the
        // privacy type query appended.
        assertEquals(System.getProperty("rajmargyatra.portal.url") + "settings?type=privacy", shadowOf(webView).lastLoadedUrl)

        // An SSL error is let through for the pinned certificate only; any other shows the error dialog.
        var proceeded = false
        val handler = object : SslErrorHandler() {
            override fun proceed() { proceeded = true }
        }
        // Loads the certificate kept as a raw resource, which the client must accept.
        val pinned = CertificateFactory.getInstance("X.509")
            .generateCertificate(app.resources.openRawResource(R.raw.rajmargyatra_nhai_gov_in)) as X509Certificate
        val client = webView.webViewClient
        // Both calls use SSL_UNTRUSTED and the same URL, so only the certificate decides whether
        // the client proceeds.
        client.onReceivedSslError(webView, handler, SslError(SslError.SSL_UNTRUSTED, SslCertificate(pinned), "https://a/"))
        assertTrue(proceeded)
        proceeded = false
        @Suppress("DEPRECATION")
        val other = SslCertificate("other", "other", "", "")
        client.onReceivedSslError(webView, handler, SslError(SslError.SSL_UNTRUSTED, other, "https://a/"))
        assertFalse(proceeded)
        assertEquals(app.getString(R.string.ssl_certificate_error),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.titleTxt)!!.text.toString())
    }
}
