/*
 * Accepts a list entry only when it is an Invoice, ignoring list and position.
 */
package invoicelist

import hu.jalbenex.core.domain.model.pap.transactionhistory.Invoice

internal object InvoiceFilter : (Any?, List<Any>, Int) -> Boolean {

    override operator fun invoke(
        item: Any?,
        items: List<Any>,
        position: Int,
    ): Boolean = item is Invoice

}
