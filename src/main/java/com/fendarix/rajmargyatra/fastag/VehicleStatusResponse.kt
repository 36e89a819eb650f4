/*
 * Gson fills this vehicle status reply by the JSON key on each field, and both tag fields default
 * to freshly built tag objects.
 */
package com.fendarix.rajmargyatra.fastag

import com.google.gson.annotations.SerializedName

data class VehicleStatusResponse(@SerializedName("StatusCode") var StatusCode: String? = null,

    @SerializedName("Status") var Status: String? = null,

    @SerializedName("Details") var Details: String? = null,

    @SerializedName("NPCITag") var NPCITag: NPCITag? = NPCITag(),

    @SerializedName("IHMCLTag") var IHMCLTag: IHMCLTag? = IHMCLTag()
)
