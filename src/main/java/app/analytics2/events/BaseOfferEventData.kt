package app.analytics2.events

import hu.jalbenex.core.util.analytics.event.BaseOfferEvent

/** An offer (coupon, reward, challenge, scratch card, subscription, ...) came into view; the tap counterpart is TapOfferEvent. */
class BaseOfferEventData(
    val offerType: BaseOfferEvent.OfferType,
    val offerName: String?,
    val offerID: String?,
    val location: BaseOfferEvent.Location,
    val position: Int,
    val isCouponAvailable: Boolean
) : BaseOfferEvent("offer_visible") {

    override fun getParameters(): Map<String, Any?> = mapOf(
        "offer_type" to offerType.name,
        "offer_name" to offerName.orEmpty(),
        "offer_id" to offerID.orEmpty(),
        "location" to location.name,
        "position" to position + 1,
        "code_included" to isCouponAvailable
    )
}
