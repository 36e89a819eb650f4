/*
 * Builds the profile screen from two sources: the settings rows are read from Preferencemanager,
 * and the user's details come from the server each time the screen resumes. All server calls share
 * one body format: the request is turned into JSON, encrypted, wrapped and sent as JSON again.
 * Encrypted answers are decrypted before parsing. The loaded details are kept in profileDetails,
 * which feeds the edit button and the notification toggle. Every settings dialog writes to the
 * preferences and then calls showSettings, so the rows always show what was just saved. A
 * successful log-out clears all preferences and restarts at LoginActivity.
 */
package com.fendarix.rajmargyatra.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.PopupMenu
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.api.cdac.ApiUtilsCdac
import com.fendarix.rajmargyatra.api.response.ResponsePayload
import com.fendarix.rajmargyatra.databinding.ActivityProfileBinding
import com.fendarix.rajmargyatra.databinding.DialogSpeedAlertBinding
import com.fendarix.rajmargyatra.db.DataSources
import com.fendarix.rajmargyatra.locationServices.Constant
import com.fendarix.rajmargyatra.login.LoginActivity
import com.fendarix.rajmargyatra.misc.ChCrypto
import com.fendarix.rajmargyatra.misc.CustomToast
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.misc.WebActivity
import com.fendarix.rajmargyatra.misc.apiTokenRequest
import com.fendarix.rajmargyatra.misc.dataModel
import com.fendarix.rajmargyatra.misc.profileRequest
import com.fendarix.rajmargyatra.misc.updateProfileRequest
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The profile screen: the user's details (getProfile) and the settings (speed limit and speed
 * alert, smart alert, voice assistance, language, notifications), edit profile, the about,
 * disclaimer and policy pages, and log out (deRegister).
 */
class ProfileActivity : AppCompatActivity() {

    lateinit var binding: ActivityProfileBinding
    lateinit var preferencemanager: Preferencemanager
    /**
     * Null until getProfile's first answer arrives, so the edit button can pass null and
     * toggleNotification does nothing until then.
     */
    var profileDetails: ProfileDetails? = null
    val gson = Gson()

    /** Language codes in the order of R.array.language_list. */
    private val languageCodes = listOf("en", "pa", "bn", "hi", "mr", "gu", "ta", "te", "kn", "ml", "or", "as")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile)
        preferencemanager = Preferencemanager(this)

        binding.versionTxt.text = "VERSION : 2.1.0"
        binding.backBtn.setOnClickListener { finish() }
        binding.editBtn.setOnClickListener {
            // Passes whatever profileDetails holds at the time of the tap.
            startActivity(Intent(this, EditProfileActivity::class.java).putExtra("data", profileDetails))
        }
        binding.phoneNumber.setOnClickListener {
            // An e-mail account without a number verifies one (LoginActivity's verification mode).
            if (preferencemanager.getPhone().isNullOrEmpty()) {
                startActivity(Intent(this, LoginActivity::class.java).putExtra("isMobileVerification", true))
            }
        }
        binding.aboutUsBtn.setOnClickListener { webPage(getString(R.string.main_about_us), "about") }
        binding.disclaimerBtn.setOnClickListener { webPage(getString(R.string.disclaimer_main), "disclaimer") }
        binding.policyBtn.setOnClickListener { webPage(getString(R.string.privacy_policy_profile), "privacy") }
        binding.txtSpeedAlert.setOnClickListener { speedAlertDialog() }
        binding.txtSmartAlert.setOnClickListener { smartAlertDialog() }
        binding.txtVoiceAssistance.setOnClickListener { voiceDialog() }
        binding.txtLanguage.setOnClickListener { languageDialog() }
        binding.txtNotificationCheckedBox.setOnClickListener { toggleNotification() }
        binding.logoutBtn.setOnClickListener { deRegister() }
        binding.imgSettings.setOnClickListener {
            val menu = PopupMenu(this, it)
            menu.menuInflater.inflate(R.menu.dropdown_profile_settings, menu.menu)
            // Returns true for every item, so each click counts as handled, though only
            // delete_item does anything.
            menu.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.delete_item) {
                    AlertDialog.Builder(this)
                        .setTitle(R.string.delete_account)
                        .setMessage(R.string.delete_account_message)
                        .setPositiveButton(R.string.delete) { _, _ -> deRegister() }
                        .setNegativeButton(R.string.cancel, null)
                        .show()
                }
                true
            }
            menu.show()
        }
        // Only the preference-based rows are filled here; the profile fields wait for getProfile,
        // which onResume starts right after onCreate.
        showSettings()
    }

    override fun onResume() {
        super.onResume()
        // Running this on every resume also reloads the details after a return from
        // EditProfileActivity.
        getProfile()
    }

    private fun webPage(title: String, type: String) {
        startActivity(Intent(this, WebActivity::class.java).putExtra("title", title).putExtra("type", type))
    }

    /**
     * Double serialization: the request's JSON is AES-encrypted by ChCrypto and wrapped in
     * dataModel, and that wrapper is serialized again as the plain JSON body. The server sees only
     * the wrapper.
     */
    private fun body(request: Any): RequestBody = RequestBody.create(
        MediaType.parse("application/json"), gson.toJson(dataModel(ChCrypto.aesEncrypt(gson.toJson(request))))
    )

    /** The values of the settings rows, from the preferences. */
    private fun showSettings() {
        binding.speedDisplayText.text =
            if (preferencemanager.getspeednotification()) "${speedLimit()} km/hr" else getString(R.string.disabled)
        binding.chkbxSmartAlert.text =
            getString(if (preferencemanager.getSmartAlert()) R.string.enabled else R.string.disabled)
        binding.enabledDisabled.text =
            getString(if (preferencemanager.getVoice() == true) R.string.enabled else R.string.disabled)
        // indexOf gives -1 for a code not in languageCodes, and coerceAtLeast turns that into 0.
        // So an unknown code shows the first list entry, while "hi" shows entry 3.
        val index = languageCodes.indexOf(preferencemanager.getLanguage()).coerceAtLeast(0)
        binding.txtLanguageDisplayText.text = resources.getStringArray(R.array.language_list)[index]
    }

    /** The speed limit LocationService alerts above: the one set here, 80 km/h until then. */
    private fun speedLimit(): Int = preferencemanager.getSpeed()?.toIntOrNull() ?: 80

    private fun getProfile() {
        ApiUtilsCdac.apiServiceCdac.getProfile(
            preferencemanager.getApiToken(), body(profileRequest(preferencemanager.getUserId() ?: 0))
        ).enqueue(object : Callback<ResponsePayload<String>> {
            override fun onResponse(call: Call<ResponsePayload<String>>, response: Response<ResponsePayload<String>>) {
                // The payload is an encrypted string; null means the server refused, and errorMsg,
                // or a generic message if that is missing, is shown instead.
                val payload = response.body()?.payload
                if (payload != null) {
                    // Decrypts before parsing; a ProfileResponse without profileDetails leaves the
                    // screen as it was.
                    val details = gson.fromJson(ChCrypto.aesDecrypt(payload), ProfileResponse::class.java).profileDetails
                    if (details != null) showProfile(details)
                } else {
                    CustomToast(this@ProfileActivity, 0,
                        response.body()?.errorMsg ?: getString(R.string.couldn_t_process_your_request)).show()
                }
            }

            override fun onFailure(call: Call<ResponsePayload<String>>, t: Throwable) {
                CustomToast(this@ProfileActivity, 0, getString(R.string.couldn_t_connect_to_server)).show()
            }
        })
    }

    private fun showProfile(details: ProfileDetails) {
        profileDetails = details
        // Data binding fills the profile fields from this object.
        binding.profileDetails = details
        // Matches the cached vehicle-type entry by comparing its numeric id as text with the
        // profile's vehicletype string. With no match the binding gets null.
        binding.vehicleType = DataSources().getAllItemResponse(this, Constant().VEHICLE_TYPE)
            .firstOrNull { it.detailId.toString() == details.vehicletype }
        // Forces the bound views to update now instead of on the next frame.
        binding.executePendingBindings()
        // An empty name gives an empty initial rather than an error.
        binding.nameFirstLetterTxt.text = details.name.take(1).uppercase()
    }

    private fun speedAlertDialog() {
        val dialogBinding = DialogSpeedAlertBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        // The seekbar covers 0 to 120 km/h, so a saved limit above 120 shows at the top of the
        // bar.
        dialogBinding.seekbar.max = 120
        dialogBinding.speedMax.text = "120 km/hr"
        // The listener is set before progress so that later drags update the label. The label is
        // set again below because the listener may not fire if progress does not change.
        dialogBinding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                dialogBinding.speedTEXT.text = "$progress km/hr"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        dialogBinding.seekbar.progress = speedLimit()
        dialogBinding.speedTEXT.text = "${speedLimit()} km/hr"
        dialogBinding.speedAlertCheckedBox.isChecked = preferencemanager.getspeednotification()
        dialogBinding.OKButton.setOnClickListener {
            // Stored as text; speedLimit reads it back with toIntOrNull, so 95 is saved as "95"
            // and read as 95.
            preferencemanager.setSpeed(dialogBinding.seekbar.progress.toString())
            preferencemanager.setspeednotification(dialogBinding.speedAlertCheckedBox.isChecked)
            showSettings()
            dialog.dismiss()
        }
        // Closing discards any change to the bar and the checkbox.
        dialogBinding.speedDialogueClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** An enable/disable dialog; onChoice gets true for enabled. */
    private fun enableDialog(layout: Int, enableId: Int, disableId: Int, closeId: Int, onChoice: (Boolean) -> Unit) {
        // The views are looked up after show(), because the dialog inflates its layout only then.
        // Each id must exist in that layout, or the !! throws.
        val dialog = AlertDialog.Builder(this).setView(layout).show()
        // The choice is saved before showSettings runs, so the row shows the new value.
        dialog.findViewById<View>(enableId)!!.setOnClickListener { onChoice(true); showSettings(); dialog.dismiss() }
        dialog.findViewById<View>(disableId)!!.setOnClickListener { onChoice(false); showSettings(); dialog.dismiss() }
        dialog.findViewById<View>(closeId)!!.setOnClickListener { dialog.dismiss() }
    }

    private fun smartAlertDialog() = enableDialog(R.layout.dialog_smart_alert,
        R.id.ok_btn, R.id.cancel_btn, R.id.Btnclose) { preferencemanager.setSmartAlert(it) }

    private fun voiceDialog() = enableDialog(R.layout.dialog_enabled_disabled,
        R.id.btn_voice_enabled, R.id.btn_voice_disabled, R.id.btn_voiceassistanceclose) { preferencemanager.setVoice(it) }

    private fun languageDialog() {
        val dialog = AlertDialog.Builder(this).setView(R.layout.dialog_select_language).show()
        val listView = dialog.findViewById<ListView>(R.id.languageListView)!!
        listView.adapter = ArrayAdapter(this, R.layout.dialog_language_list, resources.getStringArray(R.array.language_list))
        listView.setOnItemClickListener { _, _, position, _ ->
            preferencemanager.setLanguage(languageCodes[position])
            showSettings()
            dialog.dismiss()
        }
        dialog.findViewById<Button>(R.id.btn_languageclose)!!.setOnClickListener { dialog.dismiss() }
    }

    /** Notifications on or off, saved in the profile on the server (updateProfile). */
    private fun toggleNotification() {
        // Does nothing until the profile has loaded.
        val details = profileDetails ?: return
        // Flips 1 to 0, and any other value to 1.
        val notification = if (details.notification == 1) 0 else 1
        // Resends every other profile field unchanged, with only the notification flag changed.
        val request = updateProfileRequest(details.mobile, details.emergencyNumber, details.name, details.emailid,
            details.vehicletype, details.city, notification, preferencemanager.getApiToken()!!, details.fcmToken, true,
            preferencemanager.getLoggedFromEmail()!!)
        ApiUtilsCdac.apiServiceCdac.updateProfile(preferencemanager.getApiToken(), body(request))
            .enqueue(object : Callback<ResponsePayload<String>> {
                override fun onResponse(call: Call<ResponsePayload<String>>, response: Response<ResponsePayload<String>>) {
                    if (response.body()?.payload != null) {
                        // The local copy and the preference change only after the server accepts,
                        // so a failed call leaves the old state on screen.
                        details.notification = notification
                        preferencemanager.setIsNotification(notification == 1)
                        // Rebinds the same details so the checkbox shows the new value.
                        showProfile(details)
                    } else {
                        CustomToast(this@ProfileActivity, 0,
                            response.body()?.errorMsg ?: getString(R.string.couldn_t_process_your_request)).show()
                    }
                }

                override fun onFailure(call: Call<ResponsePayload<String>>, t: Throwable) {
                    CustomToast(this@ProfileActivity, 0, getString(R.string.couldn_t_connect_to_server)).show()
                }
            })
    }

    /** Log out: deRegister on the server, the session cleared, back to LoginActivity. */
    private fun deRegister() {
        ApiUtilsCdac.apiServiceCdac.deRegister(
            preferencemanager.getApiToken(), body(apiTokenRequest(preferencemanager.getApiToken() ?: ""))
        ).enqueue(object : Callback<ResponsePayload<String>> {
            override fun onResponse(call: Call<ResponsePayload<String>>, response: Response<ResponsePayload<String>>) {
                if (response.body()?.payload != null) {
                    // commit writes the cleared preferences at once, before the login screen
                    // starts.
                    preferencemanager.editor.clear().commit()
                    // NEW_TASK with CLEAR_TASK removes every activity of the task, so Back cannot
                    // return to the signed-in screens.
                    startActivity(Intent(this@ProfileActivity, LoginActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    finish()
                } else {
                    // On a refused or failed call the session stays, and the user remains signed
                    // in.
                    CustomToast(this@ProfileActivity, 0,
                        response.body()?.errorMsg ?: getString(R.string.couldn_t_process_your_request)).show()
                }
            }

            override fun onFailure(call: Call<ResponsePayload<String>>, t: Throwable) {
                CustomToast(this@ProfileActivity, 0, getString(R.string.couldn_t_connect_to_server)).show()
            }
        })
    }
}
