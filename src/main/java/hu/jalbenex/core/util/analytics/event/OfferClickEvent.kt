package hu.jalbenex.core.util.analytics.event

class OfferClickEvent(
    val offerType: OfferType,
    val offerName: String?,
    val offerId: String?,
    val offerLocation: Location,
    val offerPosition: Int,
    val isCodeIncluded: Boolean
) : BaseOfferEvent("offer_click") {

    override fun getParameters(): Map<String, Any> = mapOf(
        "offer_type" to offerType.name,
        "offer_name" to offerName.orEmpty(),
        "offer_id" to offerId.orEmpty(),
        "location" to offerLocation.name,
        "position" to offerPosition + 1,
        "code_included" to isCodeIncluded
    )
}
