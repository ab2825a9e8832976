/*
 * Orders offer types by ascending priority; every element must be an OfferType.
 */
package app.rewards

import hu.jalbenex.core.data.network.model.loyalty.OfferType

class OfferPriorityComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as OfferType).priority, (o2 as OfferType).priority)
    }
}
