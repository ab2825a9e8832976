/*
 * Matches any StoredCard item, ignoring the list and position arguments.
 */
package paymentdetails

import hu.jalbenex.core.domain.model.pap.paymentandbilling.StoredCard

val StoredCardMatcher : (Any?, List<Any?>, Int) -> Boolean = { item, _, _ ->
    item is StoredCard
}
