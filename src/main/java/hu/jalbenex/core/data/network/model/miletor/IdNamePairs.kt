/*
 * Wraps a list of IdNamePair under the JSON key values.
 */
package hu.jalbenex.core.data.network.model.miletor

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class IdNamePairs(
    val values: List<IdNamePair>,
)
