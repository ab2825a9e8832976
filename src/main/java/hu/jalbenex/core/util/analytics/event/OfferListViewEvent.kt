/*
 * Reports that an offer list was shown, with its offer type, its tab index and whether the view
 * was forced.
 */
package hu.jalbenex.core.util.analytics.event

import app.analytics2.VisibilityEvent

class OfferListViewEvent(
    val offerType: OfferType,
    val force: Boolean,
    val tabIndex: Int
) : VisibilityEvent("offer_list_view") {

    @Suppress("EnumEntryName")
    enum class OfferType { coupon, challenge, tier_benefits, employee, bcm, partner_offers, subscriptions }

    /**
     * The force flag is sent under the key initial; tabIndex is sent unchanged, not shifted to
     * 1-based.
     */
    override fun getParameters(): Map<String, Any?> = mapOf(
        "offer_type" to offerType.name,
        "initial" to force,
        "tab_index" to tabIndex
    )
}
