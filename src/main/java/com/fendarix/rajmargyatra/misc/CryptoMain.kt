/*
 * Provides AES-CBC string encryption, hashing helpers and loading of a public key from a bundled
 * certificate. Key strings come from sha512, which keeps the first 32 hex characters of the
 * digest. encrypt draws a fresh 16-character IV on each call and appends it after a dot to the
 * Base64 ciphertext, and decrypt splits that same format back apart. The class keeps no fields, so
 * a new instance can be made per call, as ChCrypto does.
 */
package com.fendarix.rajmargyatra.misc

import android.content.Context
import android.util.Base64
import com.fendarix.rajmargyatra.R
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.PublicKey
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.random.asKotlinRandom
import kotlin.text.Charsets

const val secretKey = "SECRET_KEY_PLACEHOLDER"

class CryptoMain {
    fun hash(): String {
        return MessageDigest
            .getInstance("SHA-256")
            .digest(this.toString().toByteArray())
            .fold("", { str, it -> str + "%02x".format(it) })
    }

    fun sha512(input: String): String {

        val HEX_CHARS = "0123456789abcdef".toCharArray()

        val bytes = MessageDigest
            .getInstance("SHA-512")
            .digest(input.toByteArray())
        // Sized for two hex characters per digest byte.
        val result = StringBuilder(bytes.size * 2)


        bytes.forEach {
            val i = it.toInt()
            // The infix shr and and apply left to right, so this is (i shr 4) and 0x0f; the mask
            // matters because bytes are signed, e.g. byte -1 gives i = -1, shifted -1, masked 15,
            // so 'f'.
            result.append(HEX_CHARS[i shr 4 and 0x0f])
            result.append(HEX_CHARS[i and 0x0f])
        }
        // Keeps 32 hex characters, the first 16 digest bytes; as ASCII text these become 32 key
        // bytes in cipher, so the key is AES-256.
        return result.toString().substring(0, 32)
    }

    fun getRandomString(length: Int): String {
        val allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz0123456789"
        // SecureRandom wrapped as a Kotlin Random, so the IV characters come from a cryptographic
        // source.
        val random = SecureRandom().asKotlinRandom()
        return (1..length)
            .map { allowedChars.random(random) }
            .joinToString("")
    }


    fun hexStringToByteArray(hexString: String): ByteArray {
        val len = hexString.length
        val data = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            // Each pair of hex digits makes one byte, high digit first; "a1ff" yields 0xa1 then
            // 0xff.
            data[i / 2] = ((Character.digit(hexString[i], 16) shl 4)
                    + Character.digit(hexString[i + 1], 16)).toByte()
            i += 2
        }
        return data
    }

    private fun cipher(opmode: Int, secretKey: String, iv: String): Cipher {
        // AES needs a key of 16, 24 or 32 bytes and CBC a 16-byte IV, otherwise init throws.
        val c: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        c.init(
            opmode,
            SecretKeySpec(secretKey.toByteArray(), "AES"),
            IvParameterSpec(iv.toByteArray())
        )
        return c
    }

    fun encrypt(str: String, secretKey: String): String {
        // 16 ASCII characters give the 16-byte IV that CBC requires.
        val iv: String = getRandomString(16)
        // Base64.DEFAULT inserts line breaks, which are removed to keep one line; the result is
        // ciphertext, a dot, then the IV, and Base64 never uses a dot, so the separator is
        // unambiguous.
        return String(Base64.encode(cipher(Cipher.ENCRYPT_MODE, secretKey, iv).doFinal(str.toByteArray()), Base64.DEFAULT), Charsets.UTF_8).replace(" ", "").replace("\n","")+"."+ iv.replace(" ", "").replace("\n","")
    }

    fun decrypt(str: String, secretKey: String): String {
        // The first piece is taken as ciphertext and the last as the IV.
        val a = str.split(".")
        val iv = a.last()
        return String(cipher(Cipher.DECRYPT_MODE, secretKey, iv).doFinal(
            Base64.decode(a.first(), Base64.DEFAULT)
        ), Charsets.UTF_8)
    }

    fun getPublicKeyFromPEM(context:Context): PublicKey {
        // The key comes out of an X.509 certificate in raw resources, not from a bare key file.
        val certificate = context.resources.openRawResource(R.raw.rajmargyatra_nhai_gov_in)
        val keyString = StringBuilder()
        // Collect the base64 body of the PEM, skipping the BEGIN/END marker lines
        certificate.bufferedReader().useLines { lines ->
            lines.forEach { line ->
                if (!line.startsWith("-----"))
                    keyString.append(line.trim())
            }
        }
        val decodedBytes = Base64.decode(keyString.toString(), Base64.DEFAULT)
        val certFactory = CertificateFactory.getInstance("X.509")
        val cert = certFactory.generateCertificate(ByteArrayInputStream(decodedBytes))
        return cert.publicKey
    }


}
