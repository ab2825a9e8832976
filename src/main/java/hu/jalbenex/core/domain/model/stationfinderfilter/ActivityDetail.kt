/*
 * Holds a nullable product name and quantity, plus a non-null gift flag.
 */
package hu.jalbenex.core.domain.model.stationfinderfilter

data class ActivityDetail(
    val productName: String?,
    val quantity: Int?,
    val isGift: Boolean
)
