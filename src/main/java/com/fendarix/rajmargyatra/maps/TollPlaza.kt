/*
 * Holds the full record for one toll plaza as Gson reads it from JSON. Each property is bound to a
 * fixed key through @SerializedName, so the Kotlin name can change freely but the key string
 * cannot. Every value is kept as text, coordinates and rates included, and defaults to an empty
 * string when its key is absent. The class is Serializable, so a record can go through Java
 * serialization as one object.
 */
package com.fendarix.rajmargyatra.maps

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The no-argument constructor runs every initializer, so Gson starts each instance with all
 * properties set to empty strings and overwrites only the keys present in the input.
 */
class TollPlaza : Serializable {
    /**
     * Key matching is case-sensitive: this record expects "Latitude" and "Longitude" with
     * capitals, while TollPlazaOverview binds lowercase keys.
     */
    @SerializedName("Latitude")
    @Expose
    var latitude = ""
    @SerializedName("Longitude")
    @Expose
    var longitude = ""
    @SerializedName("tollplaza_id")
    @Expose
    var tollplazaid = ""
    @SerializedName("tollplaza_name")
    @Expose
    var tollName = ""
    @SerializedName("typeofproject")
    @Expose
    var typeOfProject: String = ""
    @SerializedName("location")
    @Expose
    var location: String = ""
    @SerializedName("nh_no")
    @Expose
    var nhNo: String = ""

    @SerializedName("statename")
    @Expose
    var statename: String = ""

    @SerializedName("chainage")
    @Expose
    var chainage: String = ""
    @SerializedName("tollablelength")
    @Expose
    var tollableLength: String = ""
    @SerializedName("dteffectiverates")
    @Expose
    var dtEffectiveRates: String = ""
    @SerializedName("dtraterevision")
    @Expose
    var dtRateRevision: String = ""
    /**
     * Rate properties pair a vehicle-class prefix with a trip suffix; the car, LCV, bus and
     * multi-axle groups use _single, _multi, _comm_reg and _mth.
     */
    @SerializedName("carrate_single")
    @Expose
    var carRateSingle: String = ""
    @SerializedName("carrate_multi")
    @Expose
    var carRateMulti: String = ""
    @SerializedName("carrate_comm_reg")
    @Expose
    var carRateCommReg: String = ""
    @SerializedName("carrate_mth")
    @Expose
    var carRateMth: String = ""
    @SerializedName("lcvrate_comm_reg")
    @Expose
    var lCVRateCommReg: String = ""
    @SerializedName("lcvrate_single")
    @Expose
    var lCVRateSingle: String = ""
    @SerializedName("lcvrate_multi")
    @Expose
    var lCVRateMulti: String = ""
    @SerializedName("lcvrate_mth")
    @Expose
    var lCVRateMth: String = ""
    @SerializedName("busrate_single")
    @Expose
    var busRateSingle: String = ""
    @SerializedName("busrate_comm_reg")
    @Expose
    var busRateCommReg: String = ""
    @SerializedName("busrate_multi")
    @Expose
    var busRateMulti: String = ""
    @SerializedName("busrate_mth")
    @Expose
    var busRateMth: String = ""
    @SerializedName("multiaxlerate_single")
    @Expose
    var multiAxleRateSingle: String = ""
    @SerializedName("multiaxlerate_multi")
    @Expose
    var multiAxleRateMulti: String = ""
    @SerializedName("multiaxlerate_comm_reg")
    @Expose
    var multiAxleRateCommReg: String = ""
    @SerializedName("multiaxlerate_mth")
    @Expose
    var multiAxleRateMth: String = ""
    /**
     * From here the axle-count and hcm_eme groups use _return and _monthly in place of _multi and
     * _mth, so code that picks a rate by suffix must handle both schemes.
     */
    @SerializedName("fourtosixexel_single")
    @Expose
    var fourToSixExelSingle: String = ""
    @SerializedName("fourtosixexel_return")
    @Expose
    var fourToSixExelReturn: String = ""
    @SerializedName("fourtosixexel_monthly")
    @Expose
    var fourToSixExelMonthly: String = ""
    @SerializedName("fourtosixexel_comm_reg")
    @Expose
    var fourToSixExelCommReg: String = ""
    @SerializedName("sevenormoreexel_single")
    @Expose
    var sevenOrmoreExelSingle: String = ""
    @SerializedName("sevenormoreexel_return")
    @Expose
    var sevenOrmoreExelReturn: String = ""
    @SerializedName("sevenormoreexel_monthly")
    @Expose
    var sevenOrmoreExelMonthly: String = ""
    @SerializedName("sevenormoreexel_comm_reg")
    @Expose
    var sevenOrmoreExelCommReg: String = ""
    @SerializedName("hcm_eme_single")
    @Expose
    var hCMEMESingle: String = ""
    @SerializedName("hcm_eme_return")
    @Expose
    var hCMEMEReturn: String = ""
    @SerializedName("hcm_eme_monthly")
    @Expose
    var hCMEMEMonthly: String = ""
    @SerializedName("hcm_eme_comm_reg")
    @Expose
    var hCMEMECommReg: String = ""
    /**
     * Helpline and contact fields are free text as delivered, and no format is enforced here.
     */
    @SerializedName("helplinenumber_crane")
    @Expose
    var helplineNumberCrane: String = ""
    @SerializedName("helplinenumber_ambulance")
    @Expose
    var helplineNumberAmbulance: String = ""
    @SerializedName("helplinenumber_routepetrol")
    @Expose
    var helplineNumberRoutePetrol: String = ""
    @SerializedName("emergency_services")
    @Expose
    var emergencyServices: String = ""
    @SerializedName("omtcontractorname")
    @Expose
    var oMTContractorName: String = ""
    @SerializedName("inchargename")
    @Expose
    var inchargeName: String = ""
    @SerializedName("inchargecontactdetail")
    @Expose
    var inchargeContactDetail: String = ""
    @SerializedName("nameofhighwayadministrator")
    @Expose
    var nameOfHighwayAdministrator: String = ""
    @SerializedName("contactnohighwayadministrator")
    @Expose
    var contactNoHighwayAdministrator: String = ""
    @SerializedName("piu")
    @Expose
    var piu: String = ""
}
