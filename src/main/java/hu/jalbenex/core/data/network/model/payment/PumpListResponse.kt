/*
 * Pairs a station's list of fuel pumps with the station itself; both are required.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonClass
import hu.jalbenex.core.domain.model.pap.garrimex.Pump
import hu.jalbenex.core.domain.model.pap.garrimex.PumpStation

@JsonClass(generateAdapter = true)
data class PumpListResponse (
    val fuelPumps: List<Pump>,
    val pumpStation: PumpStation
)
