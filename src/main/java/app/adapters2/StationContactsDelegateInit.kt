/*
 * Prepares a station contacts card from its holder. It looks up the name, address and postal-code
 * views, plus a label view and a value view for phone, international phone and email. It then
 * installs a StationContactsBinder that reuses all of them.
 */
package app.adapters2

import fuelamount.adapter.ItemViewHolder
import android.widget.TextView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.StationInfoContacts

class StationContactsDelegateInit : (ItemViewHolder<StationInfoContacts>) -> Unit {
    override fun invoke(adapter: ItemViewHolder<StationInfoContacts>) {
        val nameView: TextView = adapter.findView<TextView>(R.id.textName)
        val addressView: TextView = adapter.findView<TextView>(R.id.textAddress)
        val postalCodeView: TextView = adapter.findView<TextView>(R.id.textPostalCode)
        val phoneRowView: TextView = adapter.findView<TextView>(R.id.labelPhoneNumber)
        val phoneView: TextView = adapter.findView<TextView>(R.id.textPhoneNumber)
        val foreignPhoneRowView: TextView = adapter.findView<TextView>(R.id.labelForeignPhoneNumber)
        val foreignPhoneView: TextView = adapter.findView<TextView>(R.id.textForeignPhoneNumber)
        val emailRowView: TextView = adapter.findView<TextView>(R.id.labelEmail)
        val emailView: TextView = adapter.findView<TextView>(R.id.textEmail)
        // Arguments are positional, and the binder expects each value view before its label, the
        // reverse of the lookup order above; swapping a pair would show or hide the wrong view.
        adapter.bind(StationContactsBinder(
                nameView, adapter, addressView, postalCodeView, phoneView, phoneRowView,
                foreignPhoneView, foreignPhoneRowView, emailView, emailRowView))
    }
}
