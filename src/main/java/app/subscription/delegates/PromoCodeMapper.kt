package app.subscription.delegates

import hu.jalbenex.core.data.network.model.loyalty.telletix.TelleTixPromoCodeResponse

// mappingId 0 ignores its input, any other value reads the promo code.
class PromoCodeMapper(
    private val mappingId: Int
) : (Any?) -> Any? {

    override fun invoke(viewHolderItem: Any?): Any? {
        return when (mappingId) {
            0 -> return Unit
            else -> (viewHolderItem as TelleTixPromoCodeResponse).promoCode
        }
    }
}
