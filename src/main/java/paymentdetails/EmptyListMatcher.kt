/*
 * Matches any PaymentDetailsEmptyListItem, ignoring the list and position arguments.
 */
package paymentdetails

import hu.jalbenex.core.domain.model.pap.paymentandbilling.PaymentDetailsEmptyListItem

val EmptyListMatcher : (Any?, List<Any?>, Int) -> Boolean = { item, _, _ ->
    item is PaymentDetailsEmptyListItem
}
