/*
 * Wraps a list of Audio entries under the JSON key audio, empty by default.
 */
package com.fendarix.rajmargyatra.report

import com.google.gson.annotations.SerializedName

class InputData(

    @SerializedName("audio")
      var audio: ArrayList<Audio> = ArrayList()
)
