/*
 * Holds one tier benefit decoded from JSON. The id, name key and description key are required, and
 * every other field may be null or absent.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StaticTierBenefitResponse(
    val id: String,
    val benefitNameKey: TextResources,
    val descriptionKey: TextResources,
    val benefitNameOnDetailKey: TextResources?,
    val imageUrl: String?,
    val value: Double?,
    val calculationMethod: CalculationMethod?,
    val bottomBarcodeOverlayText: TextResources?,
    val offerType: OfferType?,
    val displayTextKey: String?,
    val disclaimerTextKey: String?
)
