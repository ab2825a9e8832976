/*
 * Builds the adapter delegate that pairs the empty-list layout with EmptyListMatcher and
 * CardDelegateInit.
 */
package paymentdetails

import fuelamount.adapter.ItemDelegate
import hu.jalbenex.core.R

object PaymentDelegates {

    @JvmStatic
    internal fun createCardDelegate(): ItemDelegate<*, *> {
        return ItemDelegate(
            R.layout.layout_payment_details_empty,
            EmptyListMatcher,
            CardDelegateInit(),
        )
    }

}
