/*
 * Request body carrying one image name, written by Gson under the key image_name.
 */
package com.fendarix.rajmargyatra.misc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class downloadImageRequest(s: String) {
    @Expose
    @SerializedName("image_name")
    var image_name: String

    init {
        this.image_name = s
    }
}
