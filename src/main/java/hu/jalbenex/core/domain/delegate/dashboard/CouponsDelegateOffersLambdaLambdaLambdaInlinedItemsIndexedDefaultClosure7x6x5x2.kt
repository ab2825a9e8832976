package hu.jalbenex.core.domain.delegate.dashboard

import hu.jalbenex.core.domain.model.CouponItem
import kotlin.jvm.internal.Lambda

// Content type of an offer item: looks the item up and reports no type.
class CouponsDelegateOffersLambdaLambdaLambdaInlinedItemsIndexedDefaultClosure7x6x5x2(val items: List<CouponItem>) :
    Lambda<Any?>(1),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val index = (p1 as Number).toInt()
        items[index]
        return null
    }
}
