/*
 * Holds six display strings for a prize-winning game card: a header, a chance count and a footer,
 * each in an initial and a participating variant.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PWGVisualAttributes(
    val initialHeader: String,
    val initialChanceCount: String,
    val initialFooter: String,
    val participatingHeader: String,
    val participatingChanceCount: String,
    val participatingFooter: String
)
