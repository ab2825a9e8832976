/*
 * Matches any item that is BillingAddressData, ignoring the list and index arguments.
 */
package billing

import hu.jalbenex.core.domain.model.BillingAddressData

object BillingAddressPredicate :
    (Any?, List<Any?>, /*index*/ Int) -> Boolean {

    override fun invoke(item: Any?, list: List<Any?>, index: Int): Boolean {
        return item is BillingAddressData
    }

}
