/*
 * Request body with three non-null fields (loyaltyProgramMemberId, garnoDexId, garnoDexCodeType)
 * and four nullable ones; a plain class, so equality is by reference.
 */
package hu.jalbenex.core.data.network.model.loyalty.telletix

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TelleTixPromoCodeRequest(
    val loyaltyProgramMemberId: String,
    val memberGarnoDexId: String?,
    val garnoDexId: String,
    val garnoDexCode: String?,
    val startDate: Long?,
    val endDate: Long?,
    val garnoDexCodeType: GarnoDexCodeType,
)
