/*
 * Holds one audioContent string from JSON, null when the key is absent.
 */
package com.fendarix.rajmargyatra.report

import com.google.gson.annotations.SerializedName

class Audio(@SerializedName("audioContent") var audioContent: String? = null)
