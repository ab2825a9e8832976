/*
 * Describes a station with a required address, id and open flag, and with optional city, country
 * and postcode.
 */
package hu.jalbenex.core.domain.model.pap.garrimex

import java.io.Serializable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PumpStation(
    val address: String,
    val city: String?,
    val country: String?,
    val id: String,
    val postcode: String?,
    val isOpen: Boolean,
) : Serializable
