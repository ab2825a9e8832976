/*
 * An open pair of a required id and name, for Moshi.
 */
package hu.jalbenex.core.data.network.model.miletor

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class IdNamePair(
    val id: String,
    val name: String,
)
