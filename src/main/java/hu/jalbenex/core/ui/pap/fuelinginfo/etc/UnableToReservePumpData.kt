/*
 * Serializable value pairing a GarriMexSource with an optional fueling amount and a post-payment
 * flag.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo.etc

import java.io.Serializable

data class UnableToReservePumpData(
    val garriMexSource: GarriMexSource,
    val fuelingAmount: Long?,
    val isPostPayment: Boolean,
) : Serializable
