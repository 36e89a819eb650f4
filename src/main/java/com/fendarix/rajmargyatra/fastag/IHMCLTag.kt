package com.fendarix.rajmargyatra.fastag

import com.google.gson.annotations.SerializedName

/**
 * The IHMCL part of a vehicle-status answer; nothing reads it, it has the shape of NPCITag.
 */
class IHMCLTag(@SerializedName("TagDetails") var tagDetails: ArrayList<TagDetails> = ArrayList())
