/*
 * Pulls one-time passwords out of incoming SMS messages and passes each one to the OtpCallback
 * given at construction, through handleExtractedOtp.
 */
package com.fendarix.rajmargyatra.misc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import com.fendarix.rajmargyatra.login.OtpCallback

class OTPReceiver(private val callback: OtpCallback) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            val messages = Telephony.Sms.Intents.getMessagesFromIntent(intent)
            // Each message in the intent produces one callback. A body without "is " makes the
            // index 1 lookup throw, and the catch then drops that message and any after it.
            for (message in messages) {
                // The OTP sits between "is " and " C-DAC" in the SMS body
                val otp = message.messageBody.split("is ".toRegex())
                    .toTypedArray()[1].split(" C-DAC")[0]
                handleExtractedOtp(otp)
            }
        } catch (_: Exception) {
        }
    }

    private fun handleExtractedOtp(otp: String) {
        callback.onOtpReceived(otp)
    }
}
