/*
 * Prepares an invoice row in a list. Per view holder it finds the link text view once, then on
 * each bind shows a translated label and attaches a click listener. The click listener builds an
 * invoice address from a base string resource plus the item's url, and hands that address to the
 * InvoiceLinkHandler.
 */
package invoicelist

import hu.jalbenex.core.R
import android.widget.TextView
import app.di.getTranslationByResId
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.pap.transactionhistory.Invoice
import evvalio.InvoiceLinkHandler
import clicks.setClickListener

internal class InvoiceDelegateBuilder(
    private val onItemClick:InvoiceLinkHandler,
) : (ItemViewHolder<*>) -> Unit {

    override fun invoke(itemViewHolder: ItemViewHolder<*>) {

        val textView = itemViewHolder.findView<TextView>(R.id.text_view_invoice_link)

        itemViewHolder.bind {

            val errorStringResource =
                getTranslationByResId(
                    R.string.PAP_InvoiceHistory_Item_InvoiceDownLink,
                    itemViewHolder.context,
                    false,
                )

            textView.text = errorStringResource

            textView.setClickListener {

                // The item is cast to Invoice unchecked, so this delegate fits only Invoice rows;
                // substring(1) drops the url's first character, so "/a.pdf" is appended as
                // "a.pdf".
                val link = itemViewHolder
                    .context
                    .getString(R.string.lib_pdm_billing_invoices_link) +
                        (itemViewHolder
                            .item as Invoice)
                            .url
                            .substring(1)

                onItemClick.invoke(link)
            }
        }
    }
}
