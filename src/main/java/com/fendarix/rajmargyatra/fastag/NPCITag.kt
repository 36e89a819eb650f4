package com.fendarix.rajmargyatra.fastag

import com.google.gson.annotations.SerializedName

/**
 * The NPCI part of a vehicle-status answer: the FASTags issued for the vehicle.
 */
class NPCITag(@SerializedName("TagDetails") var tagDetails: ArrayList<TagDetails> = ArrayList())
