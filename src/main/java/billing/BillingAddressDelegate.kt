/*
 * Binds one billing-address row. Views are looked up once per holder and the container is
 * outlined. The block handed to holder.bind then copies the item's display name, icon, multiline
 * address and selection flag into those views. Clicks on the container go to a LongClickListener
 * built from the selection action and the holder.
 */
package billing

import fuelamount.adapter.ItemViewHolder
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import clicks.bindClick
import app.ext.setOutline
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.ui.common.RemoteTextView
import billing.selection.SelectBillingAddressReference

class BillingAddressDelegate(
    private val action: SelectBillingAddressReference
) :
    (ItemViewHolder<*>) -> Unit {

    override fun invoke(holder: ItemViewHolder<*>) {

        val itemLL = holder.findView<ConstraintLayout>(R.id.addressInnerLl)
        val logo = holder.findView<ImageView>(R.id.longImage)
        val description = holder.findView<RemoteTextView>(R.id.title)
        val address = holder.findView<TextView>(R.id.address)
        val cb = holder.findView<CheckBox>(R.id.cb_main)
        itemLL.setOutline()

        holder.bind {
            // Each cast assumes the current item is BillingAddressData; any other item throws
            // ClassCastException.
            description.text = (holder.getItem() as BillingAddressData).nameToDisplay
            logo.setImageResource((holder.getItem() as BillingAddressData).icon)
            address.text = (holder.getItem() as BillingAddressData).addressDetailMultilineText
            cb.isChecked = (holder.getItem() as BillingAddressData).isSelected
            itemLL.bindClick(LongClickListener(action, holder))
        }
    }
}
