/*
 * Holds a short per-plaza summary that Gson reads from JSON: a distance plus the single-trip rate
 * for each vehicle class. Distance defaults to 0.0, so an absent key can't be told apart from a
 * real zero.
 */
package com.fendarix.rajmargyatra.maps

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class   TollPlazaOverview : Serializable {

    @SerializedName("distance")
    @Expose
    var distance: Double = 0.0


    @SerializedName("latitude")
    @Expose
    var latitude = ""


    @SerializedName("longitude")
    @Expose
    var longitude = ""


    @SerializedName("tollplaza_id")
    @Expose
    var tollplazaid = ""

    @SerializedName("tollplaza_name")
    @Expose
    var tollName = ""

    /**
     * These rate keys use mixed case, unlike TollPlaza's lowercase keys, and a missing key leaves
     * "00" rather than an empty string.
     */
    @SerializedName("CarRate_single")
    @Expose
    var carRateSingle = "00"

    @SerializedName("LCVRate_single")
    @Expose
    var lCVRateSingle = "00"

    @SerializedName("BusRate_single")
    @Expose
    var busRateSingle = "00"

    @SerializedName("MultiAxleRate_single")
    @Expose
    var multiAxleRateSingle = "00"

    @SerializedName("FourToSixExel_Single")
    @Expose
    var fourToSixExelSingle = "00"

    @SerializedName("HCM_EME_Single")
    @Expose
    var hCMEMESingle = "00"

    @SerializedName("SevenOrmoreExel_Single")
    @Expose
    var sevenOrmoreExelSingle = "00"



}
