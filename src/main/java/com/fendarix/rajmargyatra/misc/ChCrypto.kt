/*
 * Passes strings through CryptoMain's AES encrypt and decrypt, using the sha512-derived form of
 * the secretKey constant as key.
 */
package com.fendarix.rajmargyatra.misc

object ChCrypto {
    @JvmStatic
    fun aesEncrypt(v:String) : String{
        return CryptoMain().encrypt(v, CryptoMain().sha512(secretKey))
    }

    @JvmStatic
    fun aesDecrypt(v:String) : String{
        return CryptoMain().decrypt(v, CryptoMain().sha512(secretKey))
    }
}
