/*
 * Describes one pump by number, availability and fuel products. isSelected sits outside the
 * constructor, so equals, hashCode and copy ignore it.
 */
package hu.jalbenex.core.domain.model.pap.garrimex

import app.di.AutoLoginModel

import java.io.Serializable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Pump(
    val pumpNumber: Int,
    val available: Boolean,
    val fuelProducts: List<FuelProduct>,
) : AutoLoginModel,
    Serializable {
    var isSelected: Boolean = false

    fun <E> ifAvailable(
        whenAvailable: E,
        whenNotAvailable: E,
    ): E = if (available) whenAvailable else whenNotAvailable
}
