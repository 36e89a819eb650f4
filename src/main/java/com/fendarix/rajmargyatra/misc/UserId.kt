/*
 * Wraps one integer user id for Gson under key user_id.
 */
package com.fendarix.rajmargyatra.misc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserId(@field:SerializedName("user_id") @field:Expose
             var userId: Int)
