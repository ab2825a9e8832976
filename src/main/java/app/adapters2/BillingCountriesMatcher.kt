/*
 * Adapter matcher that accepts an item only when it is a BillingCountriesResponse, ignoring the
 * list and the position.
 */
package app.adapters2

import hu.jalbenex.core.data.network.model.payment.BillingCountriesResponse

object BillingCountriesMatcher : (Any?, List<Any>, Int) -> Boolean {

    override fun invoke(item: Any?, curList: List<Any>, position: Int): Boolean {
        return item is BillingCountriesResponse
    }
}
