package com.fendarix.rajmargyatra.testing

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.misc.Preferencemanager
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * The stub server of this JVM (one per Robolectric sandbox: the ApiUtils* base URLs and RetrofitClientCdac's Retrofit
 * are fixed on first use), and a signed-in session. Touch [server] (or call [signIn]) before the app's first API call.
 */
object Backend {
    val server: StubServer by lazy {
        // Retrofit (and OkHttp) pick their platform by this property: as on a device, Retrofit then
        // delivers callbacks on the main looper instead of OkHttp's threads.
        System.setProperty("java.vm.name", "Dalvik")
        StubServer.start(0).also { it.useForApp() }
    }

    /**
     * Registers a user with a completed profile on the server and stores the session in Preferencemanager as
     * OTPActivity.verifyOTP does for a returning user (profile_completed 1, NewUser "0").
     */
    fun signIn(
        context: Context,
        mobile: String = "9876543210",
        name: String = "Test User",
        city: String = "Sample City",
        vehicleType: String = "35",
    ): StubServer.User {
        // Robolectric resets the platform between tests, not LocalBroadcastManager's singleton: the dashboards
        // of earlier tests would still receive this test's location broadcasts and call the server for them.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        val user = server.userByMobile(mobile, true)
        user.name = name
        user.city = city
        user.vehicletype = vehicleType
        user.profile_completed = 1
        server.newToken(user)
        val prefs = Preferencemanager(context)
        prefs.setApiToken(user.api_token)
        prefs.setPhone(mobile)
        prefs.setEmergenceNumber(user.emergency_number)
        prefs.setUserId(user.userid)
        prefs.setName(user.name)
        prefs.setCity(user.city)
        prefs.setEmail(user.emailid)
        prefs.setIsNotification(user.notification == 1)
        prefs.setVehicleType(user.vehicletype)
        prefs.setLoggedFromEmail(false)
        prefs.setNewUser("0")
        return user
    }
}

/** Idles the main looper (where Retrofit's callbacks arrive) until [condition] holds; fails the test on timeout. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) fail("condition not met within $timeoutMs ms")
        Thread.sleep(5)
    }
}

/** The text of the latest CustomToast (its messageTxt), or null when none was shown. */
fun toastText(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.messageTxt)?.text?.toString()

/** A GPS fix at [kmh] km/h, fed to the fused-location stand-in through the platform's LocationManager. */
fun fix(lat: Double, lng: Double, kmh: Double = 0.0) {
    val location = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lng; accuracy = 5f; speed = (kmh / 3.6).toFloat(); time = System.currentTimeMillis()
    }
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(location)
    shadowOf(Looper.getMainLooper()).idle()
}
