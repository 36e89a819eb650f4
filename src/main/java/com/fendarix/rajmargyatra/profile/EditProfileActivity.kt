/*
 * Lets a user review and edit profile fields, then sends them to the server and, on success, saves
 * them locally and opens MainActivity. onCreate fills the form from Preferencemanager first and
 * falls back to the ProfileDetails passed in the "data" extra, choosing which fields show and
 * which stay locked. The emergency-number field opens the contacts picker, and onActivityResult
 * trims the picked number to at most 10 characters. vehicleTypeDialog sets selectedVehicle from
 * the stored vehicle list. The submit button validates, then calls updateProfile, which builds an
 * encrypted request from the edit texts and selectedVehicle; listOfVehicle and selectedVehicle are
 * shared by loading, the picker dialog, validation and the request.
 */
package com.fendarix.rajmargyatra.profile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil

import com.google.gson.Gson
import com.fendarix.rajmargyatra.MainActivity
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.api.cdac.ApiUtilsCdac
import com.fendarix.rajmargyatra.api.response.ResponsePayload
import com.fendarix.rajmargyatra.databinding.ActivityEditProfileBinding
import com.fendarix.rajmargyatra.db.DataSources
import com.fendarix.rajmargyatra.locationServices.Constant
import com.fendarix.rajmargyatra.login.OTPActivity
import com.fendarix.rajmargyatra.misc.ChCrypto
import com.fendarix.rajmargyatra.misc.CustomToast
import com.fendarix.rajmargyatra.misc.Preferencemanager
import com.fendarix.rajmargyatra.misc.WebActivity
import com.fendarix.rajmargyatra.misc.dataModel
import com.fendarix.rajmargyatra.misc.updateProfileRequest
import com.fendarix.rajmargyatra.report.ItemResponse

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditProfileActivity : AppCompatActivity() {

    lateinit var binding: ActivityEditProfileBinding
    lateinit var preferencemanager: Preferencemanager
    lateinit var profileDetails: ProfileDetails
    /**
     * Request code the contacts picker is started with; onActivityResult acts only on results
     * carrying it.
     */
    val PICK_CONTACT_REQUEST = 1
    /**
     * Vehicle types read from DataSources under Constant().VEHICLE_TYPE; read again in onCreate
     * and each time the picker dialog opens.
     */
    var listOfVehicle = listOf<ItemResponse>()
    /**
     * detailId of the chosen vehicle type. It starts at 0, becomes null in onCreate when no list
     * item matches profileDetails.vehicletype, and is replaced when an item is tapped in the
     * picker dialog; submit refuses null, and updateProfile sends it as a string.
     */
    var selectedVehicle: Int? = 0
    val gson=Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the layout draw under a transparent status bar; any exception from these window
        // calls is ignored so the screen still loads.
        try {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        }catch (ex:Exception){}
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)
        preferencemanager = Preferencemanager(this)

        OTPActivity().getAllData(this)

        // Uses the serialized ProfileDetails from the "data" extra when present, else an empty
        // one; the cast throws if the extra holds another type.
        profileDetails = intent.run {
            if (hasExtra("data")) {
                getSerializableExtra("data") as ProfileDetails
            } else {
                ProfileDetails()
            }
        }

        binding.profileDetails=profileDetails
        binding.executePendingBindings()
        // A stored name wins over the passed-in one; an empty stored name falls back to
        // profileDetails.name.
        if (preferencemanager.getName()!="") {
            binding.nameEdtTxt.setText(preferencemanager.getName())
        }else{
            binding.nameEdtTxt.setText(profileDetails.name)
        }

        // The phone comes from preferences unless it is null, empty or the text "null" (any case,
        // after trimming). Otherwise it comes from profileDetails.mobile under the same checks,
        // but case-sensitive and untrimmed. If neither applies, the phone label and field are
        // hidden, which also exempts the mobile from the submit check.
        preferencemanager.getPhone().let {
            if (it != null && it != "" && it.trim().lowercase()!="null") {
                binding.phoneEdtTxt.setText(it)
            }
            else if (profileDetails.mobile!=null && profileDetails.mobile!="" && profileDetails.mobile!="null"){
                binding.phoneEdtTxt.setText(profileDetails.mobile)
            }else{
                binding.phoneEdtTxt.visibility=View.GONE
                binding.phoneTxt.visibility=View.GONE
            }
        }


        preferencemanager.getEmergenceNumber().let {
           var y= (it!=null && it!="" && it!="null")
            System.out.println(y)
            if (it!=null && it!="" && it!="null") {
                binding.etxtEmergenceNumber.setText(it)
            }
        }


        // The email row shows only for email logins here; a stored email below can still make it
        // visible.
        if (preferencemanager.getLoggedFromEmail()==true){
            binding.emailEdtTxt.visibility=View.VISIBLE
            binding.emailTxt.visibility=View.VISIBLE
        }else{
            binding.emailEdtTxt.visibility=View.GONE
            binding.emailTxt.visibility=View.GONE
        }

        // A phone filled in above is locked; only an empty phone field stays editable.
        if (binding.phoneEdtTxt.text.toString() == "") {
            binding.phoneEdtTxt.isEnabled = true
        } else {
            binding.phoneEdtTxt.isEnabled = false
        }

        // A stored non-empty email is shown and locked, whatever the login type.
        preferencemanager.getEmail().let {
            if (it != null && it != "") {
                    binding.emailEdtTxt.visibility=View.VISIBLE
                    binding.emailTxt.visibility=View.VISIBLE
                binding.emailEdtTxt.setText(it)
                binding.emailEdtTxt.isEnabled = false
            }
        }

        listOfVehicle = DataSources().getAllItemResponse(this, Constant().VEHICLE_TYPE)

        // listOfVehicle is not read again after this call, so when it was empty, selectedVehicle
        // below is computed from the empty list and comes out null.
        if (listOfVehicle.isEmpty()){
            OTPActivity().getAllData(this)
        }

        // Matches by comparing detailId as text with profileDetails.vehicletype, e.g. detailId 4
        // matches "4"; no match gives null.
        selectedVehicle=listOfVehicle.firstOrNull { it.detailId.toString()==profileDetails.vehicletype }?.detailId

        // Shows the matching item's detailName. The search repeats the one above on the same list,
        // so the !! holds whenever selectedVehicle is non-null.
        if(selectedVehicle!=null && selectedVehicle!=0){
            binding.vehicleTypeEdtTxt.setText(listOfVehicle.firstOrNull { it.detailId.toString()==profileDetails.vehicletype }!!.detailName)
        }

        binding.etxtEmergenceNumber.setOnClickListener {

            try {
            // Without READ_CONTACTS, a tap only asks for the permission (request code 101), and
            // the picker opens on a later tap once it is granted. Exceptions are logged rather
            // than thrown.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
                    startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), PICK_CONTACT_REQUEST)
            else{
                ActivityCompat.requestPermissions(this,  arrayOf(Manifest.permission.READ_CONTACTS), 101)
            }

        }catch (ex:Exception){
                Log.e("Edit Profile activity",ex.message.toString())
            }
        }
        clickableText()

        binding.submitBtn.setOnClickListener {

            // Reads profileDetails, not the edit texts, and stops at the first failing check. Name
            // needs at least 3 trimmed characters. Mobile is checked only when it is non-null and
            // the phone row is visible. Email and city are checked only when non-empty. The vehicle
            // type must also match the list on load or be picked from it (selectedVehicle).
            if (profileDetails.name.trim().length==0 || profileDetails.name.trim().length<3) {
                CustomToast(this,0, getString(R.string.please_enter_a_valid_name)).show()
                binding.nameEdtTxt.requestFocus()
                binding.nameEdtTxt.error = getString(R.string.invalid_name)
            } else if (profileDetails.mobile != null && (profileDetails.mobile!!.trim().length == 0 || profileDetails.mobile!!.length < 10) && binding.phoneEdtTxt.visibility==View.VISIBLE){
                CustomToast(this,0, getString(R.string.please_enter_a_valid_mobile_number)).show()
                binding.phoneEdtTxt.requestFocus()
                binding.phoneEdtTxt.error = getString(R.string.invalid_mobile_number)
            }
            else if (profileDetails.emailid != null && profileDetails.emailid!!.trim().length>0 && (!Patterns.EMAIL_ADDRESS.matcher(profileDetails.emailid).matches())) {

                CustomToast(this,0, getString(R.string.please_enter_a_valid_email_id)).show()
                binding.emailEdtTxt.requestFocus()
                binding.emailEdtTxt.error = getString(R.string.invalid_email_id)
            }
            else if (profileDetails.city!=null && profileDetails.city!!.trim().length>0 && profileDetails.city!!.length<3){

                CustomToast(this,0, getString(R.string.please_enter_a_valid_place)).show()
                binding.placeEdtTxt.requestFocus()
                binding.placeEdtTxt.error = getString(R.string.invalid_place)
            }
            else if (selectedVehicle == null || profileDetails.vehicletype.trim().length == 0 || profileDetails.vehicletype.length< 2) {
                CustomToast(this,0, getString(R.string.please_select_a_valid_vehicle_type)).show()
                binding.vehicleTypeEdtTxt.requestFocus()
                binding.vehicleTypeEdtTxt.error = getString(R.string.invalid_vehicle_type)
            } else {


                // Submits only when an API token is stored; an empty token shows a generic error
                // and sends nothing.
                if (preferencemanager.getApiToken() != "") {
                    updateProfile()
                }else {
                    CustomToast(this,0, getString(R.string.something_went_wrong)).show()
                }
            }

        }
    }

    /**
     * Turns the consent line into two links, each opening WebActivity with a title and a "type"
     * extra that differ per link.
     */
    private fun clickableText() {
        val GoToDisclaimer = object : ClickableSpan() {
            override fun onClick(view: View) {
                view.invalidate()
                val int = Intent(this@EditProfileActivity, WebActivity::class.java)
                int.putExtra("title",getString(R.string.disclaimer_main))
                int.putExtra("type","disclaimer")
                startActivity(int)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.BLUE
                binding.privacyBtn.invalidate()
            }
        }
        val GoToPrivacyPolicy = object : ClickableSpan() {
            override fun onClick(view: View) {
                view.invalidate()
                val int = Intent(this@EditProfileActivity, WebActivity::class.java)
                int.putExtra("title",getString(R.string.privacy_policy_profile))
                int.putExtra("type","privacy")
                startActivity(int)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.BLUE
                binding.privacyBtn.invalidate()
            }
        }
        // A transparent highlight hides the background flash when a link is pressed.
        binding.privacyBtn.highlightColor = Color.TRANSPARENT
        // The span offsets index into this exact text. 48 to 71 covers "Terms of User Agreement"
        // (23 characters), and 76 to 90 covers "Privacy Policy" (14 characters, ending at the
        // string's length of 90). Changing the wording means recomputing them.
        val ss = SpannableString("By registering, you confirm that you accept our Terms of User Agreement and Privacy Policy")
        ss.setSpan(GoToPrivacyPolicy, 76, 90, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The "Terms" span opens the disclaimer page, while GoToPrivacyPolicy on "Privacy Policy"
        // opens the privacy page.
        ss.setSpan(GoToDisclaimer, 48, 71, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.privacyBtn.setText(ss, TextView.BufferType.SPANNABLE)
        // LinkMovementMethod is what routes taps on the text to the spans' onClick.
        binding.privacyBtn.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Reads the form values, shows a blocking progress dialog and sends the encrypted request. On
     * success, it copies the sent values into preferences before moving to MainActivity.
     */
    private fun updateProfile() {


        // Apostrophes become spaces in the name and are dropped from the email, e.g. "O'Neil" is
        // sent as "O Neil".
        val name = binding.nameEdtTxt.text.toString().replace("'", " ")
        val emailId = binding.emailEdtTxt.text.toString().replace("'", "")
        var emergencyNumber:String?=binding.etxtEmergenceNumber.text.toString()
        // A blank emergency number is sent and stored as null instead of an empty string.
        if (emergencyNumber!=null && emergencyNumber.trim().length==0){
            emergencyNumber=null
        }

        val alertDialog = AlertDialog.Builder(this)
        val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_progress, null)
        alertDialog.setView(dialogView)
        // Not cancelable, so the user waits until onResponse or onFailure dismisses it.
        alertDialog.setCancelable(false)
        val dialog = alertDialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The !! throws if the token is null; submit only compares it with "".
        val apiToken = preferencemanager.getApiToken()!!
        val placeName= binding.placeEdtTxt.text.toString()
        // This gives "null" when no vehicle was chosen, but the submit checks stop that case
        // before this point.
        val vehicletype = selectedVehicle.toString()
        val notification = if (binding.notificationChkbx.isChecked) 1 else 0
        val phone = profileDetails.mobile
        val fcm_token = profileDetails.fcmToken
        // The email-update flag is always sent as true.
        val isemailupdate = true
        val externallyVerifiedYN = preferencemanager.getLoggedFromEmail()!!



        // Arguments are passed by position, so their order must match updateProfileRequest's
        // parameters.
        val updateProfile = updateProfileRequest(
            phone,
            emergencyNumber,
            name,
            emailId,
            vehicletype,
            placeName,
            notification,
            apiToken,
            fcm_token,
            isemailupdate,
            externallyVerifiedYN
        )

        val apiService = ApiUtilsCdac.apiServiceCdac
        val token = preferencemanager.getApiToken()!!

        // The profile JSON is AES-encrypted and wrapped in a dataModel before sending
     val requestBodyText = RequestBody.create(MediaType.parse("application/json"), gson.toJson(dataModel(ChCrypto.aesEncrypt(gson.toJson(updateProfile)))));

        apiService.updateProfile(token,requestBodyText).enqueue(object : Callback<ResponsePayload<String>> {
                override fun onResponse(call: Call<ResponsePayload<String>>, response: Response<ResponsePayload<String>>) {
                    dialog.dismiss()

                    // A non-null payload counts as success. Otherwise the server's errorMsg is
                    // shown if present, else a generic message. Non-2xx responses have a null body
                    // in Retrofit and land in the generic branch.
                    if (response.body()?.payload != null) {
                        CustomToast(this@EditProfileActivity, 1, getString(R.string.success)).show()
                        // Marks the user as no longer new and saves the same values that were
                        // sent, then replaces this screen with MainActivity.
                        preferencemanager.setNewUser("0")
                        preferencemanager.setName(name)
                        preferencemanager.setVehicleType(selectedVehicle.toString())
                        preferencemanager.setEmergenceNumber(emergencyNumber)
                        preferencemanager.setEmail(emailId)
                        preferencemanager.setCity(binding.placeEdtTxt.text.toString())
                        preferencemanager.setIsNotification(if (updateProfile.notification==1) true else false)
                        startActivity(Intent(this@EditProfileActivity, MainActivity::class.java))
                        finish()
                    } else if(response.body()?.errorMsg != null) {
                        CustomToast(this@EditProfileActivity, 0, response.body()?.errorMsg!!).show()
                    }else {
                        CustomToast(this@EditProfileActivity, 0, getString(R.string.couldn_t_process_your_request)).show()
                    }
                }

                override fun onFailure(call: Call<ResponsePayload<String>>, t: Throwable) {
                    dialog.dismiss()

                    // Picks the message by matching the throwable's text against "timeout" or
                    // "UnknownHostException"; anything else gets a generic error.
                    if (t.toString().contains("timeout")) {
                        CustomToast(this@EditProfileActivity, 0, getString(R.string.timeout)).show()
                    } else if (t.toString().contains("UnknownHostException")) {
                        CustomToast(this@EditProfileActivity, 0, getString(R.string.no_internet_found)).show()
                    } else {
                        CustomToast(this@EditProfileActivity, 0, getString(R.string.something_went_wrong)).show()
                    }

                    Log.e("TAG", "Unable to submit post to API.")
                }
            })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Acts only on a successful pick with data. Any exception while reading contacts is
            // swallowed and leaves the field unchanged.
            if (requestCode == PICK_CONTACT_REQUEST && resultCode == Activity.RESULT_OK && data!=null) {
                val contactUri = data.data ?: return
                // use closes each cursor even if reading throws; a null or empty cursor is
                // skipped.
                contentResolver.query(contactUri, null, null, null, null).use { cursor ->
                    if (cursor?.moveToFirst() == true) {
                        val contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                        val hasPhoneNumber = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER)) > 0

                        if (hasPhoneNumber) {
                            // Looks up phone rows whose CONTACT_ID equals the picked contact's id;
                            // only the first number found is used.
                            contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", arrayOf(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID))), null).use { phoneCursor ->
                                if (phoneCursor?.moveToFirst() == true) {
                                    val phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                    // Strips spaces and "+91", then keeps at most the last 10
                                    // characters. For example, "+91 12345 67890" becomes
                                    // "1234567890", and "012345 67890" (11 characters after
                                    // stripping) becomes "1234567890".
                                    val trimmedNumber=phoneNumber.replace(" ","").replace("  ","").replace("+91","")

                                    if (trimmedNumber.length<=10){
                                        binding.etxtEmergenceNumber.setText(trimmedNumber)
                                    }

                                    else{
                                        binding.etxtEmergenceNumber.setText(trimmedNumber.takeLast(10))

                                    }
                                }
                            }
                        }
                    }
                }
            }

        }catch (ex:Exception){}
    }

    /**
     * Reads the vehicle list again and shows a picker over it. Tapping an item sets
     * selectedVehicle to its detailId and shows its name in the vehicle field.
     */
    fun vehicleTypeDialog(view: View){

        val alertDialog = AlertDialog.Builder(this).create()
        val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_list, null)
        alertDialog.setView(dialogView)
        alertDialog.setCancelable(true)

        listOfVehicle = DataSources().getAllItemResponse(this, Constant().VEHICLE_TYPE)

        // When the list is empty, the dialog is still built but never shown, and its list stays
        // empty.
        if (listOfVehicle.isEmpty()){
            OTPActivity().getAllData(this)
        }else{
            alertDialog.show()
        }

        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val title = dialogView.findViewById<TextView>(R.id.titleTxt)!!
        val closeBtn = dialogView.findViewById<Button>(R.id.Btnclose)!!
        val listView = dialogView.findViewById<ListView>(R.id.listView)!!
        title.text = getString(R.string.select_your_vehicle_type)

        closeBtn.setOnClickListener {

            alertDialog.dismiss()

        }
        // Names keep the order of listOfVehicle, so a tapped position indexes both lists.
        val arrayList = listOfVehicle.map { it.detailName }
        listView.adapter = ArrayAdapter(this, R.layout.dropdown_item, arrayList)

        listView.setOnItemClickListener { parent, view, position, id ->

                   selectedVehicle= listOfVehicle.get(position).detailId
                   binding.vehicleTypeEdtTxt.setText(arrayList.get(position))

                    alertDialog.dismiss()
        }
    }
}
