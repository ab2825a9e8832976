/*
 * Holds one benefit from the loyalty response, where only benefitName and type must be non-null.
 * Being java.io.Serializable, it needs every held value, including list contents, to be
 * serializable too.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonClass
import hu.jalbenex.core.data.network.model.VisualAttributes
import java.io.Serializable

/**
 * Absent availableInCarousel, isSpecialOffer and visualAttributes keys fall back to false, false
 * and null.
 */
@JsonClass(generateAdapter = true)
class BenefitResponse(
    val id: String?,
    val benefitName: String,
    val imageUrl: String?,
    val type: BenefitType,
    val couponNumber: String?,
    val validityDate: Long?,
    val value: Double?,
    val description: String?,
    val freeTextTag: String?,
    val couponStatus: CouponStatus?,
    val calculationMethod: CalculationMethod?,
    val availableInCarousel: Boolean = false,
    val isSpecialOffer: Boolean = false,
    val reusability: Int?,
    val usageNumber: Int?,
    val limitedToSeS: Boolean?,
    val sesIds: List<String>?,
    val startTime: String?,
    val endTime: String?,
    val tags: List<BenefitTag>?,
    val visualAttributes: VisualAttributes? = null,
    val offerType: OfferType?,
    val displayTextKey: String?,
    val disclaimerTextKey: String?,
) : Serializable
