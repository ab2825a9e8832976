/*
 * Holds one payment's station, pump, amount and billing choices as a single Serializable value.
 */
package hu.jalbenex.core.domain.model.pap

import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.pap.garrimex.Pump
import hu.jalbenex.core.domain.model.pap.garrimex.PumpStation
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.GarriMexSource
import java.io.Serializable

/**
 * Serializing fails at runtime unless Pump, PumpStation, GarriMexSource and ScreenName are
 * Serializable too; copy() is shallow, so copies share station and pump.
 */
data class PaymentBundle(
    var stationId: String,
    var station: PumpStation,
    var pump: Pump,
    var selectedAmount: Long? = null,
    var isSelectedAmountStarred: Boolean = false,
    var selectedBillingAddress: String? = null,
    var garriMexSource: GarriMexSource,
    val previousScreenName: ScreenName? = null,
) : Serializable
