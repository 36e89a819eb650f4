package com.fendarix.rajmargyatra.fastag

import android.content.Context
import android.util.Base64
import com.fendarix.rajmargyatra.misc.CryptoMain
import javax.crypto.Cipher

/**
 * Seals the monthly-pass request text for the NPCI form: RSA with the public key of the app's
 * certificate (CryptoMain.getPublicKeyFromPEM), as URL-safe Base64 without padding, so it can be
 * sent unencoded in the form field. Null when it cannot be sealed.
 */
class MonthlyPass {
    fun encrypt(text: String, context: Context): ByteArray? {
        return try {
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, CryptoMain().getPublicKeyFromPEM(context))
            Base64.encode(cipher.doFinal(text.toByteArray(Charsets.UTF_8)),
                Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        } catch (e: Exception) {
            null
        }
    }
}
