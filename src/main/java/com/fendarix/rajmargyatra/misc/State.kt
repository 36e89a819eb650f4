/*
 * Wraps one state name string for Gson under JSON key state.
 */
package com.fendarix.rajmargyatra.misc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class State(@field:SerializedName("state") @field:Expose var state: String)
