package app.remote

import app.ext.dpToPx
import hu.jalbenex.core.data.network.model.customer.loyaltycard.LoyaltyCardChangeResponse
import ui.outline.CircleOutlineProvider

/**
 * Type 0 returns the customer of a loyalty card change response; any other type
 * sets the oval height of an outline provider.
 */
class ResponseFieldMapper(val type: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (type) {
            0 -> (value as LoyaltyCardChangeResponse).customer

            else -> (value as CircleOutlineProvider).run {
                ovalHeight = context.resources.dpToPx(45f).toInt()
            }
        }
    }
}
