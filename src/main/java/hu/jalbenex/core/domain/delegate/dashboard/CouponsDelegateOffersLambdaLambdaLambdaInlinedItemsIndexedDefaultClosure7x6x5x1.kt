package hu.jalbenex.core.domain.delegate.dashboard

import kotlin.jvm.internal.Lambda

// Item key function of the offers list; it is never meant to be called.
class CouponsDelegateOffersLambdaLambdaLambdaInlinedItemsIndexedDefaultClosure7x6x5x1 protected constructor() :
    Lambda<Any?>(0), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (p1 as Number).toInt()
        throw NullPointerException()
    }
}
