package com.fendarix.rajmargyatra.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives SMS User Consent's SMS_RETRIEVED broadcast: on success hands the consent intent to the
 * listener (which shows the consent prompt), on timeout reports a failure.
 */
class OtpBroadcastReceiver : BroadcastReceiver() {

    private var listener: OtpBroadcastReceiverListener? = null

    fun setOtpBroadcastReceiverListener(listener: OtpBroadcastReceiverListener) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status? ?: return
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS ->
                listener?.onSuccess(extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT))
            CommonStatusCodes.TIMEOUT -> listener?.onFailure()
        }
    }

    interface OtpBroadcastReceiverListener {
        fun onSuccess(intent: Intent?)
        fun onFailure()
    }
}
