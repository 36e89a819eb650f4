/*
 * Persists user, session and journey settings in the private SharedPreferences file APP_PREF
 * through paired setters and getters, one key per value. Every setter writes through the one
 * shared editor and commits at once, so a later getter on any instance in the process sees the new
 * value. Getters never fail on a missing key; they fall back to a per-key default, which is null,
 * empty, or a fixed value such as "35", "public" or "en". Each key here is read with the same type
 * it is written with, since reading a key as another type throws ClassCastException.
 */
package com.fendarix.rajmargyatra.misc

import android.content.Context
import android.content.SharedPreferences

class Preferencemanager(var context : Context)
{
    /**
     * Within one process Android returns the same SharedPreferences object for the name APP_PREF,
     * so separate Preferencemanager instances share the same data.
     */
    var sharedPreferences: SharedPreferences = context.getSharedPreferences("APP_PREF", Context.MODE_PRIVATE)
    /**
     * One editor is made per instance and reused by every setter; each setter puts one value and
     * commits it, so no edits are left pending between calls.
     */
    var editor: SharedPreferences.Editor = sharedPreferences.edit()

    /**
     * commit() writes to storage synchronously on the calling thread, and its success result is
     * ignored here.
     */
    fun setTermsAndCondition(value : Boolean) { editor.putBoolean("terms_condition", value); editor.commit() }
    /**
     * getBoolean returns a primitive, so this never yields null despite the Boolean? type; an
     * absent key gives false.
     */
    fun getTermsAndCondition(): Boolean? = sharedPreferences.getBoolean("terms_condition", false)

    fun setApiToken(value : String?) { editor.putString("ApiToken", value); editor.commit() }
    /**
     * Passing null to putString removes the key, so after setApiToken(null) this returns the
     * empty-string default.
     */
    fun getApiToken() = sharedPreferences.getString("ApiToken", "")

    fun setPhone(value : String?) { editor.putString("Phone", value); editor.commit() }
    fun getPhone() = sharedPreferences.getString("Phone", null)

    fun setEmergenceNumber(value : String?) { editor.putString("emergence_phone", value); editor.commit() }
    fun getEmergenceNumber() = sharedPreferences.getString("emergence_phone", "")

    fun setEmail(value : String?) { editor.putString("email", value); editor.commit() }
    fun getEmail() = sharedPreferences.getString("email", "")

    fun setNewUser(value : String?) { editor.putString("NewUser", value); editor.commit() }
    /**
     * The flag is kept as a string, and an unset key reads as "1".
     */
    fun getNewUser() = sharedPreferences.getString("NewUser", "1")

    fun setVehicleType(value : String?) { editor.putString("VehicleType", value); editor.commit() }
    /**
     * Example: setVehicleType(null) clears the entry, and the next getVehicleType() returns "35".
     */
    fun getVehicleType() = sharedPreferences.getString("VehicleType", "35")

    fun setName(value : String?) { editor.putString("Name", value); editor.commit() }
    fun getName() = sharedPreferences.getString("Name", "")

    fun setCity(value : String?) { editor.putString("city", value); editor.commit() }
    fun getCity() = sharedPreferences.getString("city", "")

    fun setUserType(value : String?) { editor.putString("UserType", value); editor.commit() }
    fun getUserType() = sharedPreferences.getString("UserType", "public")

    fun setIsNotification(value: Boolean) { editor.putBoolean("is_notification_on", value); editor.commit() }
    /**
     * Defaults to true, so notifications read as on until false is stored.
     */
    fun getIsNotification(): Boolean? = sharedPreferences.getBoolean("is_notification_on", true)

    fun setLatestNews(value: String?) { editor.putString("LatestNews", value); editor.commit() }
    fun getLatestNews() = sharedPreferences.getString("LatestNews", null)

    fun setSpeed(value: String?) { editor.putString("speed", value); editor.commit() }
    fun getSpeed() = sharedPreferences.getString("speed", "")

    fun setLanguage(value: String?) { editor.putString("language", value); editor.commit() }
    fun getLanguage() = sharedPreferences.getString("language", "en")

    fun setspeednotification(value: Boolean) { editor.putBoolean("speednoti", value); editor.commit() }
    fun getspeednotification() = sharedPreferences.getBoolean("speednoti", true)

    fun setSmartAlert(value: Boolean) { editor.putBoolean("smartAlert", value); editor.commit() }
    fun getSmartAlert() = sharedPreferences.getBoolean("smartAlert", false)

    /**
     * Converts the incoming text: only the exact string "true" stores true, while "True", "1" or
     * "" all store false.
     */
    fun setIsPlaceKeyEnabled(value: String) { editor.putBoolean("is_place_key_enabled", value == "true"); editor.commit() }
    fun getIsPlaceKeyEnabled() = sharedPreferences.getBoolean("is_place_key_enabled", false)

    fun setMapKey(value : String) { editor.putString("map_key", value); editor.commit() }
    fun getMapKey() = sharedPreferences.getString("map_key", null)

    fun setVoice(value : Boolean) { editor.putBoolean("voice", value); editor.commit() }
    fun getVoice(): Boolean? = sharedPreferences.getBoolean("voice", false)

    /**
     * Stored under the key trackingIntervel; renaming it would leave values already saved on
     * devices unread.
     */
    fun setTrackingStartTime(value: String?) { editor.putString("trackingIntervel", value); editor.commit() }
    fun getTrackingStartTime() = sharedPreferences.getString("trackingIntervel", "")

    fun setTracking(value: Boolean) { editor.putBoolean("tracking", value); editor.commit() }
    fun getTracking(): Boolean? = sharedPreferences.getBoolean("tracking", false)

    fun getLocationServices(): Boolean? = sharedPreferences.getBoolean("locationServices", false)
    fun setLocationServices(value: Boolean) { editor.putBoolean("locationServices", value); editor.commit() }

    /**
     * The whole list is kept as one string, and this class does no encoding or parsing of it.
     */
    fun setListOfLatLng(value: String?) { editor.putString("listOfLatLng", value); editor.commit() }
    fun getListOfLatLng() = sharedPreferences.getString("listOfLatLng", "")

    fun setJourneyId(value: Int) { editor.putInt("journeyId", value); editor.commit() }
    /**
     * Never null despite Int?; an unset id reads as 0.
     */
    fun getJourneyId(): Int? = sharedPreferences.getInt("journeyId", 0)


    fun setJourneyDistance(value: String?) { editor.putString("JourneyDistance", value); editor.commit() }
    /**
     * Reads the key literally named getCurrentNH, the same key setCurrentNH writes.
     */
    fun getCurrentNH()= sharedPreferences.getString("getCurrentNH", null)
    fun setCurrentNH(value: String?) { editor.putString("getCurrentNH", value); editor.commit() }
    fun getJourneyDistance()= sharedPreferences.getString("JourneyDistance",null)

    fun setJourneyName(value: String?) { editor.putString("JourneyName", value); editor.commit() }
    fun getJourneyName()= sharedPreferences.getString("JourneyName","")

    /**
     * Key is spelled NeartestHighwayTime and matched by the getter below, so both must change
     * together.
     */
    fun setNearestHighwayTime(value: String?) { editor.putString("NeartestHighwayTime", value); editor.commit() }
    fun getNearestHighwayTime()= sharedPreferences.getString("NeartestHighwayTime",null)

    fun getNearestHighwayID(): Int? = sharedPreferences.getInt("neartestHighwayId",0)
    fun setNearestHighwayID(value: Int) { editor.putInt("neartestHighwayId",value); editor.commit() }

    fun setLoggedFromEmail(value: Boolean) { editor.putBoolean("isLoggedFromEmail",value); editor.commit() }
    fun getLoggedFromEmail(): Boolean? = sharedPreferences.getBoolean("isLoggedFromEmail",false)

    fun setPermissionHandler(value: Boolean) { editor.putBoolean("isPermissionHandler",value); editor.commit() }
    fun getPermissionHandler(): Boolean? = sharedPreferences.getBoolean("isPermissionHandler",false)

    fun setIsBank(value: Boolean) { editor.putBoolean("isBank",value); editor.commit() }
    fun getIsBank(): Boolean? = sharedPreferences.getBoolean("isBank",false)

    fun setUserId(value: Int) { editor.putInt("userId", value); editor.commit() }
    fun getUserId(): Int? = sharedPreferences.getInt("userId", 0)

    /**
     * The key is TimeoutForBroadcast, although the method names say Boardcast; the getter below
     * reads the same key and returns null when unset.
     */
    fun setTimeoutForBoardcast(value: String?) { editor.putString("TimeoutForBroadcast", value); editor.commit() }

    fun getTimeoutForBoardcast() = sharedPreferences.getString("TimeoutForBroadcast", null)

   fun setIsAppBackGround(value: Boolean) { editor.putBoolean("IsAppBackGround", value); editor.commit() }
   fun getisAppBackGround() = sharedPreferences.getBoolean("IsAppBackGround", false)

    fun setisnhFail(value: Boolean) { editor.putBoolean("isnhFail", value); editor.commit() }
    fun getisnhFail() = sharedPreferences.getBoolean("isnhFail", false)

    fun setLocSpeed(value: String?) { editor.putString("locspeed", value); editor.commit() }
    fun getLocSpeed() = sharedPreferences.getString("locspeed", "")
}
