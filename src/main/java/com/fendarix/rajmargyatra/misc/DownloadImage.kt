/*
 * Gson model whose complaintImage field is read from the JSON key image_data.
 */
package com.fendarix.rajmargyatra.misc

import com.google.gson.annotations.SerializedName

data class DownloadImage(
  @SerializedName("image_data")
    var complaintImage: String? = null
)
