/*
 * Checks that Moshi reads a stations response into StationsResponse. One full station object is
 * parsed and spot-checked. JSON lacking the station list, or a station lacking its address, must
 * throw JsonDataException. The shared station JSON also carries an extra unknownField, so the
 * successful parse shows that unknown keys are skipped.
 */
package hu.jalbenex.core.data.network.model.miletor

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class StationsResponseJsonTest {
    private val moshi = Moshi.Builder().build()
    /**
     * Template spliced into both tests: every field is present except openingStatus, and an
     * unexpected nested key is added.
     */
    private val station = """{"address":"Fő utca 1.","brand":"JALBENEX","city":"Budapest","company":"Jalbenex",
        "distance":1.5,"email":"s@x.hu","faxNum":"","fuelsAndAdditives":{"values":[{"id":"95","name":"Benzin 95"}]},
        "gpsPosition":{"latitude":47.5,"longitude":19.04},"mobileNum":"","name":"Budapest Fő utca",
        "openedHours":{"openedWeekDayList":[]},"phoneNum":"+36 1 000","services":{"values":[]},"id":"st-1",
        "hasFuel":true,"hasFreshCorner":false,"unknownField":{"x":1}}"""

    @Test
    fun parsesStationListThroughGeneratedAdapters() {
        val response = moshi.adapter(StationsResponse::class.java)
            .fromJson("""{"indicateMigratedStations":true,"stationList":[$station]}""")!!
        val parsed = response.stationList.single()
        assertEquals("Budapest Fő utca", parsed.name)
        assertEquals(47.5, parsed.gpsPosition.latitude!!, 0.0)
        assertEquals("Benzin 95", parsed.fuelsAndAdditives.values.single().name)
        assertEquals(true, parsed.hasFuel)
        // openingStatus is absent from the JSON, so it must come back null rather than fail the
        // parse.
        assertNull(parsed.openingStatus)
    }

    @Test
    fun missingRequiredFieldIsAnError() {
        val adapter = moshi.adapter(StationsResponse::class.java)
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"indicateMigratedStations":true}""") }
        assertThrows(JsonDataException::class.java) {
            // Removes the address key together with its trailing comma, so the rest stays valid
            // JSON and only the missing field can cause the error.
            adapter.fromJson("""{"stationList":[${station.replace("\"address\":\"Fő utca 1.\",", "")}]}""")
        }
    }
}
