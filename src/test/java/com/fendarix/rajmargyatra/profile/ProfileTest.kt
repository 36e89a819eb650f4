/*
 * Robolectric tests of ProfileActivity for a signed-in user. setUp signs in with a known name,
 * mobile, city and vehicle type, builds the activity and waits until profileDetails is filled, so
 * each test starts from the profile loaded from the server. Tests tap rows and dialog buttons
 * through the text, tap and dialogTap helpers. They then check what lands in Preferencemanager, in
 * the server's user record, or in the intents the activity starts.
 */
package com.fendarix.rajmargyatra.profile

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import com.fendarix.rajmargyatra.MainActivity
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.login.LoginActivity
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.misc.WebActivity
import com.fendarix.rajmargyatra.testing.Backend
import com.fendarix.rajmargyatra.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Reads the same application preferences that the activity writes, so a setting changed in a
     * dialog can be checked here directly.
     */
    private val prefs = Preferencemanager(app)
    /**
     * Assigned in setUp before each test; it is the server's record, so changes the activity sends
     * are visible on it.
     */
    private lateinit var user: stubserver.StubServer.User
    private lateinit var profile: ProfileActivity

    @Before
    fun setUp() {
        user = Backend.signIn(app, mobile = "9000011111", name = "Asha Rao", city = "Lakeview", vehicleType = "36")
        profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // Without this wait the views could still show their defaults rather than the server's
        // profile.
        waitUntil { profile.profileDetails != null }
    }

    private fun text(id: Int) = profile.findViewById<TextView>(id)!!.text.toString()
    private fun tap(id: Int) = profile.findViewById<View>(id)!!.performClick()
    /**
     * Always acts on the latest dialog shown, so it is only correct right after the tap that
     * opened the intended dialog.
     */
    private fun dialogTap(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()

    @Test
    fun theProfileIsShownFromTheServer() {
        assertEquals("Asha Rao", text(R.id.name_txt))
        assertEquals("Lakeview", text(R.id.place_txt))
        assertEquals("9000011111", text(R.id.phoneNumber))
        // "A" is the first letter of the name "Asha Rao".
        assertEquals("A", text(R.id.name_first_letter_txt))
    }

    @Test
    fun theSpeedLimitSetHereIsTheOneTheLocationServiceAlertsAbove() {
        tap(R.id.txt_speed_alert)
        val dialog = ShadowDialog.getLatestDialog()
        // A progress of 40 is shown as "40 km/hr" once OK is pressed.
        dialog.findViewById<SeekBar>(R.id.seekbar)!!.progress = 40
        dialog.findViewById<CheckBox>(R.id.speed_alert_checked_box)!!.isChecked = true
        dialog.findViewById<View>(R.id.OK_Button)!!.performClick()
        assertEquals("40 km/hr", text(R.id.speedDisplayText))
        // LocationService alerts above getSpeed() while getspeednotification() holds.
        assertEquals("40", prefs.getSpeed())
        assertTrue(prefs.getspeednotification())
    }

    @Test
    fun smartAlertVoiceAndLanguageAreSaved() {
        tap(R.id.txt_smart_alert)
        dialogTap(R.id.ok_btn)
        assertTrue(prefs.getSmartAlert())
        tap(R.id.txt_voice_assistance)
        dialogTap(R.id.btn_voice_enabled)
        assertEquals(true, prefs.getVoice())
        assertEquals(app.getString(R.string.enabled), text(R.id.enabled_disabled))
        tap(R.id.txt_language)
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.languageListView)!!
        // Position 3 matches entry 3 of R.array.language_list, and the code stored for it is "hi".
        shadowOf(list).performItemClick(3)
        assertEquals("hi", prefs.getLanguage())
        assertEquals(app.resources.getStringArray(R.array.language_list)[3], text(R.id.txt_languageDisplayText))
    }

    @Test
    fun notificationsAreSwitchedInTheServersProfile() {
        assertEquals(1, user.notification)
        tap(R.id.txt_notification_checked_box)
        // The tap changes the server's user first, from the 1 asserted above to 0; the local flag
        // is awaited separately, since both changes arrive asynchronously.
        waitUntil { user.notification == 0 }
        waitUntil { prefs.getIsNotification() == false }
    }

    @Test
    fun editAndThePagesOpenTheirScreens() {
        tap(R.id.edit_btn)
        val edit = shadowOf(profile).nextStartedActivity
        assertEquals(EditProfileActivity::class.java.name, edit.component!!.className)
        assertEquals("Asha Rao", (edit.getSerializableExtra("data") as ProfileDetails).name)
        // Each page button must start WebActivity with its own "type" extra.
        mapOf(R.id.about_us_btn to "about", R.id.disclaimer_btn to "disclaimer", R.id.policy_btn to "privacy").forEach { (id, type) ->
            tap(id)
            val page = shadowOf(profile).nextStartedActivity
            assertEquals(WebActivity::class.java.name, page.component!!.className)
            assertEquals(type, page.getStringExtra("type"))
        }
    }

    @Test
    fun logOutEndsTheSessionOnTheServerAndHere() {
        val token = user.api_token
        tap(R.id.logout_btn)
        var next: Intent? = null
        // nextStartedActivity removes the intent from the queue, so it is kept in next the moment
        // it appears; polling again would lose it.
        waitUntil { shadowOf(profile).nextStartedActivity?.also { next = it } != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        // The old token no longer maps to a session on the server.
        assertNull(Backend.server.tokens[token])
        assertEquals("", prefs.getApiToken())
        // After logout getNewUser no longer returns "0".
        assertFalse(prefs.getNewUser() == "0")
    }
}
