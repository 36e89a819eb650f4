package com.fendarix.rajmargyatra.misc

import com.fendarix.rajmargyatra.db.DataSources
import com.fendarix.rajmargyatra.db.HighwayModel
import com.fendarix.rajmargyatra.testing.Backend
import com.fendarix.rajmargyatra.testing.waitUntil
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date

/** The "highways travelled" table that googleLocation keeps from getLocationNH, and that rating reads. */
@RunWith(RobolectricTestRunner::class)
class HighwayTableTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.signIn(app)
    }

    private fun hoursAgo(hours: Int) =
        SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Date(System.currentTimeMillis() - hours * 3600_000L))

    private fun rows() = DataSources().getAllHighway(app)

    /** Travelled only within 100 m of the highway; later fixes update the same row, and within 100 m mark it. */
    @Test
    fun travelledWithin100Metres() {
        googleLocation().isUserInNH(LatLng(26.45, 74.62), app)
        waitUntil { rows().isNotEmpty() }
        assertEquals(listOf("NH 901" to "false"), rows().map { it.nhName to it.isTraveled })
        assertEquals("100", Preferencemanager(app).getLocSpeed())

        googleLocation().isUserInNH(LatLng(26.45, 74.6), app)
        waitUntil { rows().single().isTraveled == "true" }
        assertEquals("true", rows().single().isInNhai)
    }

    /** A row of the same highway older than 24 h is closed and a new one begins. */
    @Test
    fun aNewRowAfter24Hours() {
        DataSources().insertHighway(HighwayModel(1, "26.45,74.6", "0.0", "NH 901", "true", hoursAgo(25), "NH 901", "true"), app)
        googleLocation().isUserInNH(LatLng(26.45, 74.6), app)
        waitUntil { rows().size == 2 }
        assertEquals(listOf("false", "true"), rows().map { it.isInNhai })
    }

    /** Within 24 h the same row is updated. */
    @Test
    fun theSameRowWithin24Hours() {
        DataSources().insertHighway(HighwayModel(1, "26.45,74.6", "900.0", "NH 901", "true", hoursAgo(23), "NH 901", "false"), app)
        googleLocation().isUserInNH(LatLng(26.45, 74.6), app)
        waitUntil { rows().single().isTraveled == "true" }
        assertTrue(rows().single().nhDistance.toDouble() < 100)
    }
}
