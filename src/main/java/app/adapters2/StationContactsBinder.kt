/*
 * Fills a station contact card from the holder's current StationInfoContacts; payloads are
 * ignored. Name, address and city are always written. Phone, international phone and email each
 * have a label view and a value view, shown together only when the value is non-null and not the
 * placeholder "-", and hidden together otherwise. A shown phone number is made click-to-call, and
 * a shown email gets an EmailClickListener.
 */
package app.adapters2

import fuelamount.adapter.ItemViewHolder
import android.view.View
import android.widget.TextView
import clicks.bindClick
import app.ext.EmailClickListener
import app.ext.TextHighlighter
import hu.jalbenex.core.domain.model.StationInfoContacts

class StationContactsBinder(
    private val nameView: TextView,
    private val adapter: ItemViewHolder<StationInfoContacts>,
    private val addressView: TextView,
    private val postalCodeView: TextView,
    private val phoneView: TextView,
    private val phoneRowView: TextView,
    private val foreignPhoneView: TextView,
    private val foreignPhoneRowView: TextView,
    private val emailView: TextView,
    private val emailRowView: TextView,
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        nameView.text = adapter.item.companyName
        addressView.text = adapter.item.address
        postalCodeView.text = adapter.item.city

        // "-" counts as missing, so a phoneNumber of "-" hides both the label and the number, just
        // as null does.
        if (adapter.item.phoneNumber != null && adapter.item.phoneNumber != "-") {
            phoneRowView.visibility = View.VISIBLE
            phoneView.visibility = View.VISIBLE
            phoneView.text = adapter.item.phoneNumber
            TextHighlighter.makeClickToCall(phoneView)
        } else {
            phoneRowView.visibility = View.GONE
            phoneView.visibility = View.GONE
        }
        // Same rule as the phone: a null or "-" international number hides its label and value
        // view.
        if (adapter.item.internationalPhoneNumber != null && adapter.item.internationalPhoneNumber != "-") {
            foreignPhoneRowView.visibility = View.VISIBLE
            foreignPhoneView.visibility = View.VISIBLE
            foreignPhoneView.text = adapter.item.internationalPhoneNumber
            TextHighlighter.makeClickToCall(foreignPhoneView)
        } else {
            foreignPhoneRowView.visibility = View.GONE
            foreignPhoneView.visibility = View.GONE
        }
        // Setting visibility on both branches keeps each label paired with its value, so a
        // recycled card never shows a label with a stale or empty value.
        if (adapter.item.email != null && adapter.item.email != "-") {
            emailRowView.visibility = View.VISIBLE
            emailView.visibility = View.VISIBLE
            emailView.text = adapter.item.email
            emailView.bindClick(EmailClickListener(emailView))
        } else {
            emailRowView.visibility = View.GONE
            emailView.visibility = View.GONE
        }
    }
}
