/*
 * Prepares a holder for the empty-list layout by finding its icon, title and instruction views
 * once. It binds them through EmptyListBinder, which fills them from the holder's item.
 */
package paymentdetails

import android.widget.ImageView
import android.widget.TextView
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.R

class CardDelegateInit: (ItemViewHolder<*>) -> Unit {

    override fun invoke(it: ItemViewHolder<*>) {
        val icon = it.findView<ImageView>(R.id.icon)
        val title = it.findView<TextView>(R.id.title)
        val instruction = it.findView<TextView>(R.id.instruction)

        it.bind(
            EmptyListBinder(
                it,
                icon,
                title,
                instruction,
            )
        )
    }

}
