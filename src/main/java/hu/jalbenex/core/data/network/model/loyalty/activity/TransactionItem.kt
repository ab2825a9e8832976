/*
 * Holds one item's product name, quantity and gift flag, each of which may be null.
 */
package hu.jalbenex.core.data.network.model.loyalty.activity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TransactionItem(
    val productName: String?,
    val quantity: Int?,
    val gift: Boolean?,
)
