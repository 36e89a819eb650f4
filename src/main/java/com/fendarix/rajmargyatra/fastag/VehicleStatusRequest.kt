/*
 * Gson request body whose single field is serialized under the key "vehicleDetails".
 */
package com.fendarix.rajmargyatra.fastag

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VehicleStatusRequest(
    @field:Expose @field:SerializedName("vehicleDetails") var VNR: String,
    )
