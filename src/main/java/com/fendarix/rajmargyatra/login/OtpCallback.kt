/*
 * Has one method, which hands an OTP string to its implementer.
 */
package com.fendarix.rajmargyatra.login

interface OtpCallback {
    fun onOtpReceived(otp:String)
}
