package com.fendarix.rajmargyatra.fastag

import android.util.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer of the NPCI monthly-pass request: the reply text is only logged.
 */
class EncryptCallback : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        Log.d("EncryptCallback", "monthly pass: ${response.code()} ${response.body()}")
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        Log.e("EncryptCallback", t.toString())
    }
}
