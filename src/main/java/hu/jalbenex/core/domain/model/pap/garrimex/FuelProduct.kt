/*
 * Holds one fuel product's optional code and description as a serializable JSON model.
 */
package hu.jalbenex.core.domain.model.pap.garrimex

import java.io.Serializable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FuelProduct(
    val productCode: String?,
    val productDescription: String?
) : Serializable
