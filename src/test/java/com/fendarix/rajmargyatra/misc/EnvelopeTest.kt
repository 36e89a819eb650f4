package com.fendarix.rajmargyatra.misc

import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.Envelope

@RunWith(RobolectricTestRunner::class)
class EnvelopeTest {
    private val server = Envelope(secretKey)

    @Test
    fun requestAndPayloadCrossBetweenAppAndServer() {
        val json = """{"mobile_number":"9876543210"}"""
        val wire = Gson().toJson(dataModel(ChCrypto.aesEncrypt(json)))
        val sealed = JsonParser().parse(wire).asJsonObject.get("data").asString
        val (body, iv) = sealed.split(".")
        assertEquals(16, iv.length)
        assertEquals(false, body.contains("\n"))
        assertEquals(json, server.decrypt(sealed))
        // A fresh IV each time: the same text never seals the same way twice.
        assertNotEquals(sealed, ChCrypto.aesEncrypt(json))

        val payload = """[{"detail_id":1,"detail_name":"Car / Jeep / Van"}]"""
        assertEquals(payload, ChCrypto.aesDecrypt(server.encrypt(payload)))
    }
}
