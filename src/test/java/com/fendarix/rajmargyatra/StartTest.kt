/*
 * Robolectric tests drive the app's start-up screens in a simulated Android runtime. Each test
 * builds an activity through its lifecycle and acts on its views. It then reads back, through
 * shadows, the intents started, the dialogs shown and the preference values written. splashOpens
 * advances fake time and reports which screen the splash launched. dashboard signs in through
 * Backend before MainActivity is created. Preferencemanager is shared application state, so call
 * order matters: a value stored between two builds changes what the second build sees.
 */
package com.fendarix.rajmargyatra

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.fendarix.rajmargyatra.fastag.FastagActivity
import com.fendarix.rajmargyatra.knowYourHighway.StateListActivity
import com.fendarix.rajmargyatra.login.LoginActivity
import com.fendarix.rajmargyatra.maps.MapsActivity
import com.fendarix.rajmargyatra.misc.DeepLinkActivity
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.profile.ProfileActivity
import com.fendarix.rajmargyatra.rateUs.RateUsActivity
import com.fendarix.rajmargyatra.report.ReportIssueActivity
import com.fendarix.rajmargyatra.report.ReportedIssueListActivity
import com.fendarix.rajmargyatra.testing.Backend
import com.fendarix.rajmargyatra.trackJourney.Tracking
import com.fendarix.rajmargyatra.weather.WeatherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The splash, the dashboard's entries and emergency sheet, going to the background, and deep links. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * The Robolectric application context, used for string resources, preferences and the package
     * manager.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun splashOpens(): String {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // idleFor runs main-looper tasks due within two seconds of fake time, so work the splash
        // posted with a delay up to that long runs without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(splash.isFinishing)
        // nextStartedActivity removes and returns the oldest intent the splash started; the !!
        // fails the test if that intent has no component.
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun theSplashOpensTheLoginForANewUserAndTheDashboardForAReturningOne() {
        assertEquals(LoginActivity::class.java.name, splashOpens())
        // Both splash runs read the same preferences: the first sees them as the test began, and
        // the second runs after the new-user flag is set to "0".
        Preferencemanager(app).setNewUser("0")
        assertEquals(MainActivity::class.java.name, splashOpens())
    }

    /**
     * buildActivity only constructs the controller, so signIn runs before setup() calls onCreate;
     * callers must still call setup().
     */
    private fun dashboard() = Robolectric.buildActivity(MainActivity::class.java).also { Backend.signIn(app) }

    @Test
    fun theDashboardAsksForLocationAndEachEntryOpensItsScreen() {
        val main = dashboard().setup().get()
        // The permission request is made during setup, so it is already recorded here; its request
        // code must be 34.
        val permission = shadowOf(main).lastRequestedPermission
        assertEquals(34, permission.requestCode)
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in permission.requestedPermissions)
        // Each click must start one activity; nextStartedActivity removes it from the queue, and a
        // click that starts none gives null and fails at component.
        fun open(id: Int): Intent {
            main.findViewById<View>(id)!!.performClick()
            return shadowOf(main).nextStartedActivity
        }
        mapOf(
            R.id.profileBtn to ProfileActivity::class.java, R.id.weather_time to WeatherActivity::class.java,
            R.id.btn_track_journey to Tracking::class.java, R.id.btn_journey_rate_us to RateUsActivity::class.java,
            R.id.txt_highway_name to StateListActivity::class.java, R.id.fastagBtn to FastagActivity::class.java,
            R.id.reportIssueBtn to ReportIssueActivity::class.java, R.id.statusTxt to ReportedIssueListActivity::class.java,
        ).forEach { (id, screen) -> assertEquals(screen.name, open(id).component!!.className) }
        // These entries all open MapsActivity and differ only in the targetType extra: two literal
        // labels and seven taken from string resources.
        mapOf(
            R.id.nearbyBtn to "Near By Toll Plaza", R.id.enrouteBtn to "Toll Plaza Enroute",
            R.id.btn_restaurentsBtn to app.getString(R.string.restaurant), R.id.btn_petrolPumpBtn to app.getString(R.string.petrol_pumps),
            R.id.btn_hospitalBtn to app.getString(R.string.hospitals), R.id.btn_atmBtn to app.getString(R.string.atm),
            R.id.btn_nestminiBtn to app.getString(R.string.nestMini),
            R.id.btn_publicConvenienceBtn to app.getString(R.string.public_covenience),
            R.id.btn_policeStationBtn to app.getString(R.string.police),
        ).forEach { (id, type) ->
            val map = open(id)
            assertEquals(MapsActivity::class.java.name, map.component!!.className)
            assertEquals(type, map.getStringExtra("targetType"))
        }
    }

    @Test
    fun theEmergencySheetCallsTheProfilesNumberAndTheHelplines() {
        val main = dashboard().setup().get()
        // The number is stored after the dashboard is set up, so the sheet must read it when the
        // button is clicked.
        Preferencemanager(app).setEmergenceNumber("9811122233")
        main.findViewById<View>(R.id.btn_emergence_call)!!.performClick()
        // getLatestDialog returns the most recently created dialog, which here is the emergency
        // sheet.
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("9811122233", sheet.findViewById<TextView>(R.id.txt_emergence_number)!!.text.toString())
        // Drawn over the dashboard, the sheet needs a background of its own.
        assertNotNull((sheet.findViewById<View>(R.id.highwayAssistanceBtn)!!.parent.parent as View).background)
        fun tap(id: Int): Intent {
            sheet.findViewById<View>(id)!!.performClick()
            return shadowOf(main).nextStartedActivity
        }
        // Each call button must start ACTION_DIAL with a tel: URI, which opens the dialer without
        // placing the call.
        mapOf(R.id.btn_emergence_number to "tel:9811122233", R.id.highwayAssistanceBtn to "tel:1033",
            R.id.policeAssistanceBtn to "tel:112").forEach { (id, number) ->
            val call = tap(id)
            assertEquals(Intent.ACTION_DIAL, call.action)
            assertEquals(number, call.data.toString())
        }
        // Only the action of the app button's intent is checked, not its target.
        assertEquals(Intent.ACTION_VIEW, tap(R.id.policeAssistanceAppBtn).action)
    }

    @Test
    fun goingToTheBackgroundIsRecorded() {
        val controller = dashboard().setup()
        val prefs = Preferencemanager(app)
        // The flag follows the lifecycle: false after setup, true once paused and stopped, false
        // again after start.
        assertEquals(false, prefs.getisAppBackGround())
        controller.pause().stop()
        assertEquals(true, prefs.getisAppBackGround())
        controller.start()
        assertEquals(false, prefs.getisAppBackGround())
    }

    @Test
    fun aBrowsableLinkOpensTheDeepLinkActivity() {
        val component = ComponentName(app, DeepLinkActivity::class.java)
        val filter = shadowOf(app.packageManager).getIntentFiltersForActivity(component).first()
        // Scheme and host come from the first intent filter declared for DeepLinkActivity, so only
        // the path and the id are fixed by the test.
        val link = Uri.parse("${filter.getDataScheme(0)}://${filter.getDataAuthority(0).host}/complaint?id=7")
        val view = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
        // resolveActivity checks that a VIEW intent with the BROWSABLE category and this URI
        // resolves to DeepLinkActivity.
        assertEquals(DeepLinkActivity::class.java.name, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, view).setup().get()
        // The activity must keep the launching URI unchanged in its intent.
        assertEquals(link, activity.intent.data)
    }
}
